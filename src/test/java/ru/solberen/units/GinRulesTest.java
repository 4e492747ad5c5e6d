package ru.solberen.units;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GinRulesTest
{
	String[] C = new String[12];
	byte[] J = new byte[12], K = new byte[12], L = new byte[12];

	// Slots 1..11 of a hand, "##" after the cards given
	void hand(String... Cards)
	{
		for (int I = 1; I <= 11; I++)
		{
			C[I] = I <= Cards.length ? Cards[I - 1] : "##";
			J[I] = 99; K[I] = 99; L[I] = 0;
		}
		RUMMYGIN.PorydokJin(C, J, K, L);
	}

	// The hand goes to the computer's seat 1
	void seat1()
	{
		System.arraycopy(C, 0, CARDS.cards_i[1], 0, 12);
		System.arraycopy(J, 0, CARDS.cards_j[1], 0, 12);
		System.arraycopy(K, 0, CARDS.cards_k[1], 0, 12);
		System.arraycopy(L, 0, RUMMYGIN.cards_l[1], 0, 12);
	}

	byte slot(String Card)
	{
		for (byte I = 1; I <= 11; I++) if (C[I].equals(Card)) return I;
		return 0;
	}

	@Test
	public void porydokJinMarksRunsAndSetsAndKeepsEmptySlots()
	{
		hand("Кп", "3ч", "7б", "4ч", "2б", "7ч", "5ч", "7к");
		for (String M : new String[] {"3ч", "4ч", "5ч", "7ч", "7б", "7к"}) assertEquals(M, 1, L[slot(M)]);
		assertEquals(0, L[slot("Кп")]);
		assertEquals(0, L[slot("2б")]);
		int Empty = 0;
		for (int I = 1; I <= 11; I++) if (C[I].equals("##")) Empty++;
		assertEquals(3, Empty);
		assertEquals(12, RUMMYGIN.Dedwood(C, K, L));
	}

	@Test
	public void porydokJinTakesTheSplitWithTheLeastDeadwood()
	{
		// The run 4-5-6 of hearts leaves 6+6; the three sixes leave 4+5
		hand("4ч", "5ч", "6ч", "6б", "6к");
		assertEquals(9, RUMMYGIN.Dedwood(C, K, L));
		assertEquals(1, L[slot("6б")]);
		// A run of four beside a set that would break it
		hand("4ч", "5ч", "6ч", "7ч", "6б", "6к", "Тп");
		assertEquals(13, RUMMYGIN.Dedwood(C, K, L));
		// A run of five and a set of three with three cards left over
		hand("3ч", "4ч", "5ч", "6ч", "7ч", "9б", "9к", "9п", "Кп", "2б", "Дк");
		assertEquals("53111", RUMMYGIN.TestJin);
	}

	@Test
	public void dedwoodWithOutCardDropsOneCardAndLeavesTheHand()
	{
		hand("3ч", "4ч", "5ч", "7ч", "7б", "7к", "Кп", "Дб", "2к", "9п", "Тб");
		assertEquals(32, RUMMYGIN.Dedwood(C, K, L));
		String[] Before = C.clone();
		assertEquals(22, RUMMYGIN.DedwoodWithOutCard(C, J, K, L, slot("Кп")));
		// Taking 5 out of the run leaves 3 and 4 unmatched
		assertEquals(39, RUMMYGIN.DedwoodWithOutCard(C, J, K, L, slot("5ч")));
		assertArrayEquals(Before, C);
	}

	@Test
	public void intTakeWantsACardThatMelds()
	{
		hand("5ч", "6ч", "Кп", "Дб", "2к", "9п", "Тб", "3б", "8к", "1п");
		assertEquals(1, RUMMYGIN.IntTake(C, J, K, L, "7ч"));
		assertEquals(2, RUMMYGIN.IntTake(C, J, K, L, "Кб"));
		assertEquals("##", C[11]);
	}

	@Test
	public void intPutsDiscardsAnUnmatchedCard()
	{
		hand("3ч", "4ч", "5ч", "7ч", "7б", "7к", "Кп", "2к", "9п", "Тб", "8б");
		String[] Bito = new String[53];
		java.util.Arrays.fill(Bito, "##");
		byte Put = RUMMYGIN.IntPuts(C, J, K, L, Bito);
		assertTrue(Put >= 1);
		assertEquals(0, L[Put]);
		// The jack of spades is out, so the king-queen pair of spades is dead and the king goes
		hand("3ч", "4ч", "5ч", "7б", "7к", "7п", "Кп", "Дп");
		Bito[1] = "Вп";
		assertEquals("Кп", C[RUMMYGIN.IntPuts(C, J, K, L, Bito)]);
	}

	@Test
	public void intHodKnocksOnlyWithLittleDeadwood()
	{
		RUMMYGIN.MaxDed = 10;
		java.util.Arrays.fill(CARDS.Bito, "##");
		hand("3ч", "4ч", "5ч", "7ч", "7б", "7к", "9п", "9б", "9к", "Тб", "Кп");
		seat1();
		assertEquals(1, RUMMYGIN.IntHod((byte) 1, (byte) 2));
		assertEquals("Кп", CARDS.cards_i[1][RUMMYGIN.SellectC[1]]);

		hand("3ч", "5ч", "8ч", "Кб", "Дк", "9п", "2б", "1к", "Тб", "Кп", "6к");
		seat1();
		assertEquals(0, RUMMYGIN.IntHod((byte) 1, (byte) 2));
		assertEquals(1, RUMMYGIN.SellectN);
	}
}
