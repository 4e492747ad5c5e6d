/*
 * Robolectric unit tests for shared card code: dealing in two games, sorting a hand, spreading a
 * row of cards and per-game setup by NewGame52_1. Each test first sets the static CARDS fields its
 * calls rely on, since the methods under test share that static state.
 */
package ru.solberen.units;

import static org.junit.Assert.*;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardsTest
{
	static void assertWholeDeck()
	{
		HashSet<String> Deck = new HashSet<>();
		// Only slots 1..52 are read; slot 0 is left out.
		for (int I = 1; I <= 52; I++) Deck.add(CARDS.d[I]);
		// A set of 52 means no card was dealt twice.
		assertEquals(52, Deck.size());
		// 13 ranks times 4 suits gives all 52 cards, so each must be present.
		for (String R : "234567891ВДКТ".split("")) for (String M : "чбкп".split("")) assertTrue(Deck.contains(R + M));
	}

	@Test
	public void bothShufflesDealEachCardOnce()
	{
		G31.b1();
		assertWholeDeck();
		RUMMYGIN.b1();
		assertWholeDeck();
	}

	@Test
	public void porydokSortsBySuitThenRankWithEmptySlotsLast()
	{
		CARDS.MaxCardsHand = 4;
		String[] I = {"#", "9п", "##", "2ч", "Кб", "Тч", "##", "##", "##", "##", "##", "##"};
		byte[] J = {0, 8, 99, 1, 12, 99, 99, 99, 99, 99, 99, 99};
		byte[] K = {0, 9, 99, 2, 10, 99, 99, 99, 99, 99, 99, 99};
		// Three cards sit in slots 1..4; the result orders them by suit, then by rank.
		CARDS.TCards1 T = CARDS.Porydok(I, J, K, (byte) 0, (byte) 2, "#");
		assertEquals(3, T.KolC);
		assertArrayEquals(new String[] {"2ч", "Кб", "9п", "##", "##"}, java.util.Arrays.copyOfRange(T.CaI, 1, 6));
		// K values follow their cards: the king of that suit lands in slot 2 with its 10.
		assertEquals(10, T.CaK[2]);
		// Sorted in place too, so slots past the hand's size come back empty
		assertEquals("##", I[4]);
		assertEquals("##", I[5]);
	}

	@Test
	public void drawCardsHelpSpreadsARowAndOverlapsWhenFull()
	{
		CARDS.KK = 1; CARDS.WCard = 71;
		int[] L = CARDS.DrawCardsHelp(200, 600, 341, 4);
		// The midpoint of 200..600 is 400, so the row's left edge is 400 minus half its width.
		assertEquals(400 - (L[4] + 71 - L[1])/2, L[1]);
		for (int I = 1; I <= 4; I++) assertTrue(L[I + 1] - L[I] > 71);
		L = CARDS.DrawCardsHelp(150, 650, 341, 11);
		assertTrue(L[1] >= 150 && L[11] + 71 <= 650);
		// Eleven cards in a 500-wide span must overlap, with equal steps throughout.
		assertTrue(L[2] - L[1] < 71);
		assertEquals(L[12] - L[11], L[2] - L[1]);
	}

	@Test
	public void newGameSetsTheChosenGamesLimitsAndLayout()
	{
		CARDS.KK = 1.5f;
		CARDS.WCard = 107; CARDS.HCard = 144;
		CARDS.CardN = 84;
		assertTrue(CARDSNG52_1.NewGame52_1());
		assertEquals(40, CARDS.MaxKons);
		assertEquals(4, CARDS.MaxCardsHand);
		assertEquals("indexcrd11.php", CARDS0.Index);
		assertEquals(23, CARDS.Ta[1]);					// left in layout units
		assertEquals(938, G31.LeftK_X);					// turned into screen units
		assertEquals(CARDS.bPopupMenu + 44, CARDS.dPopupClose);

		CARDS.CardN = 90;
		CARDSNG52_1.NewGame52_1();
		assertEquals(11, CARDS.MaxCardsHand);
		assertEquals(100, CARDS.CrushAc);
		assertEquals(615, CARDS.Knop_i);

		CARDS.CardN = 94;
		CARDSNG52_1.NewGame52_1();
		assertEquals(107, POKERC.WWCard);
		assertEquals(85, CARDS.WCard);

		CARDS.CardN = 41;
		CARDSNG52_1.NewGame52_1();
		assertEquals(Math.round(375*1.5f), HOLDEM4.Banka);
		assertEquals(HOLDEM4.Banka + 75, HOLDEM4.Bankc);

		CARDS.CardN = 111;
		CARDS.MaxKons = 7;
		assertTrue(CARDSNG52_1.NewGame52_1());
		assertEquals(7, CARDS.MaxKons);
	}
}
