package ru.solberen.units;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class G31RulesTest
{
	static final String Ranks = "234567891ВДКТ";

	// Points of a card as G31.b1 deals them
	static byte points(String Card)
	{
		int R = Ranks.indexOf(Card.charAt(0));
		return (byte) (R <= 8 ? R + 2 : R <= 11 ? 10 : 11);
	}

	static double stoit(String... Cards)
	{
		String[] I = {"#", "##", "##", "##", "##"};
		byte[] K = new byte[5];
		for (int N = 1; N <= Cards.length; N++) {I[N] = Cards[N - 1]; K[N] = points(Cards[N - 1]);}
		return G31.StoitHand(I, K);
	}

	// Seat 1 holds Cards, the left pile shows Left
	static void seat(String Left, String... Cards)
	{
		for (int N = 1; N <= 4; N++)
		{
			CARDS.cards_i[1][N] = N <= Cards.length ? Cards[N - 1] : "##";
			CARDS.cards_k[1][N] = N <= Cards.length ? points(Cards[N - 1]) : 0;
		}
		G31.KolL = 1;
		G31.CardsIL[1] = Left;
		G31.CardsKL[1] = points(Left);
	}

	@Test
	public void stoitHandScoresTheBestSuit()
	{
		assertEquals(21.05, stoit("Тч", "Кч", "5б"), 1e-9);
		// Three suits: the lowest card counts a hundredth, the others add hundredths
		assertEquals(10.0902, stoit("Кч", "9б", "2к"), 1e-9);
		assertEquals(30, stoit("7ч", "7б", "7к"), 1e-9);
		// An empty slot among 1..3 moves to slot 4
		String[] I = {"#", "Тч", "##", "Кч", "5б"};
		byte[] K = {0, 11, 0, 10, 5};
		assertEquals(21.05, G31.StoitHand(I, K), 1e-9);
		assertEquals("##", I[4]);
		assertEquals("ч", G31.MAST);
	}

	@Test
	public void intHodTakesLeftOnlyForAGainAndKnocksWhenStrong()
	{
		G31.NKnock = 0;
		G31.NHod = 2;
		seat("Дч", "Тч", "Кч", "2б");
		assertEquals(1, G31.IntHod((byte) 1, (byte) 1));
		seat("3к", "Тч", "Кч", "2б");
		assertEquals(2, G31.IntHod((byte) 1, (byte) 1));
		// 31 in hand and nothing better on the left: knock, but only from the fifth turn
		seat("2б", "Тч", "Кч", "Дч");
		assertEquals(2, G31.IntHod((byte) 1, (byte) 1));
		G31.NHod = 5;
		assertEquals(0, G31.IntHod((byte) 1, (byte) 1));
		G31.NKnock = 2;
		assertEquals(2, G31.IntHod((byte) 1, (byte) 1));
	}

	@Test
	public void intHodDiscardsTheCardThatCostsLeast()
	{
		seat("2б", "Тч", "2б", "Кч", "Дч");
		assertEquals(2, G31.IntHod((byte) 1, (byte) 2));
		assertEquals(0, G31.IntHod((byte) 1, (byte) 3));
	}
}
