package ru.solberen.units;

// Full card size that NewGame52_1 keeps for this poker game; the game itself is not part of this code.
public class POKERC
{
	static public int WWCard, HHCard;
}
