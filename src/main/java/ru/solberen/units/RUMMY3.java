package ru.solberen.units;

// Layout of this rummy table that NewGame52_1 sets; the game itself is not part of this code.
public class RUMMY3
{
	static public int LeftK_X, LeftK_Y, RightK_X, RightK_Y, QX, QY;
	static public int[] xOpens = new int[31], yOpens = new int[31];
}
