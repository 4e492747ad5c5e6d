package ru.solberen.units;

// Layout of the Omaha table that NewGame52_1 sets; the game itself is not part of this code.
public class OMAHA4
{
	static public int[] PreMa = new int[5], PreMb = new int[5], PreMc = new int[5], PreMd = new int[5];
	static public int Banka, Bankb, Bankc, Bankd;
}
