/*
 * Drives MainActivity by taps and draws every frame the View asks for after each one. It checks
 * the chooser, the leaving buttons, a round of 31 and a hand of gin rummy through the shared
 * CARDS, G31 and RUMMYGIN state. Idle taps are checked by comparing the person's hand, Pula and
 * totals before and after.
 */
package ru.solberen.punch52_1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.solberen.units.CARDS;
import ru.solberen.units.G31;
import ru.solberen.units.RUMMYGIN;

/**
 * The taps below assume an 800 by 480 pixel View: KK is 1, tile rows are 105 high and columns 160
 * wide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MainActivityTest
{
	MainActivity A;
	Bitmap Screen;

	@Before
	public void start()
	{
		A = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
		show();
	}

	// Draws frames while the View is invalidated, as the screen would
	void show()
	{
		int N = 0;
		// The cap ends a game that keeps invalidating, so a test cannot hang.
		while (A.Board.isDirty() && ++N < 20000)
		{
			Screen.eraseColor(0);
			A.Board.draw(new Canvas(Screen));
		}
	}

	void tap(float X, float Y)
	{
		long T = SystemClock.uptimeMillis();
		A.Board.dispatchTouchEvent(MotionEvent.obtain(T, T, MotionEvent.ACTION_DOWN, X, Y, 0));
		show();
	}

	// What an idle tap must leave as it was: the person's hand, Pula and the totals
	String table(int[] Geld, int[] Money, int Seat)
	{
		return java.util.Arrays.toString(CARDS.cards_i[Seat]) + CARDS.Pula + java.util.Arrays.toString(Geld) + java.util.Arrays.toString(Money);
	}

	// Tile (column, row) of the chooser, then OK
	void choose(int Col, int Row)
	{
		// For example, choose(4, 4) taps (560, 365): row 365/105 + 1 = 4 and column 560/160 + 1 =
		// 4, which is code 90.
		tap((Col - 0.5f)*160, (Row - 1)*105 + 50);
		tap(400, 455);
	}

	@Test
	public void chooserSelectsATileAndOkOpensTheDealtGame()
	{
		tap(240, 260);
		assertEquals(84, A.Board.NG);
		assertFalse(A.Board.InGame);
		tap(400, 455);
		assertTrue(A.Board.InGame);
		assertEquals(84, CARDS.CardN);
		assertEquals(40, CARDS.MaxKons);
		for (int I = 1; I <= 4; I++) assertEquals(3, CARDS.Kol_Cards[I]);
		assertEquals(39, G31.KolR);
		assertTrue(shadowOf(A.Board.Sounds).wasResourcePlayed(R.raw.s_tasoko));

		String Dealt = table(G31.Geld, G31.Money, 4);
		tap(A.Board.getWidth() - 10, 10);			// off every control
		// Not in the final phase, so button 8 does not leave.
		tap(CARDS.xBtn8 + 5, CARDS.yBtn8 + 5);		// grey "Exit to menu"
		assertTrue(A.Board.InGame);
		assertEquals(Dealt, table(G31.Geld, G31.Money, 4));
		// The popup menu button leaves in any phase.
		tap(CARDS.aPopupMenu + 5, CARDS.bPopupMenu + 5);
		assertFalse(A.Board.InGame);

		choose(4, 4);
		assertTrue(A.Board.InGame);
		assertEquals(90, CARDS.CardN);
		assertEquals(10, CARDS.Kol_Cards[1]);
		assertEquals(10, CARDS.Kol_Cards[2]);
		assertEquals(31, RUMMYGIN.KolR);
	}

	@Test
	public void aConfiguredGameWithoutItsClassKeepsTheChooser()
	{
		// Code 41 is set up by Open but is neither 84 nor 90, so the chooser stays.
		choose(3, 1);
		assertEquals(41, CARDS.CardN);
		assertEquals(50, CARDS.MaxKons);
		assertFalse(A.Board.InGame);
	}

	@Test
	public void popupButtonsLeaveTheGame()
	{
		choose(2, 3);
		tap(CARDS.aPopupMenu + 5, CARDS.bPopupMenu + 5);
		assertFalse(A.Board.InGame);
		choose(2, 3);
		tap(CARDS.aPopupClose + 5, CARDS.bPopupClose + 5);
		assertTrue(A.isFinishing());
	}

	@Test
	public void aRoundOf31IsPlayedByTaps()
	{
		choose(2, 3);
		tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);			// start
		byte Mode = G31.ModeTabs;
		tap(CARDS.Ta[4] + 5, CARDS.Tb[4] + 5);			// own panel: points or money
		assertNotEquals(Mode, G31.ModeTabs);
		playRoundOf31();
		assertTrue(G31.NKnock != 0 | CARDS.Och >= 53);
		for (int I = 1; I <= 4; I++)
		{
			assertEquals("##", CARDS.cards_i[I][4]);
			// After the round each hand holds three different cards, and slot 4 is empty again.
			assertEquals(3, new java.util.HashSet<>(java.util.Arrays.asList(CARDS.cards_i[I]).subList(1, 4)).size());
		}
		int Sum = 0;
		for (int I = 1; I <= 4; I++) Sum += G31.Money[I];
		// Money only moves between players: the four totals add up to zero, and the person's total
		// is reported in Res.
		assertEquals(0, Sum);
		assertEquals(G31.Money[4], CARDS.Res);
		int Geld4 = G31.Geld[4];
		tap(5, 470);									// a tap that changes nothing
		assertEquals(Geld4, G31.Geld[4]);
		assertEquals(G31.Money[4], CARDS.Res);

		tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);			// next round
		assertEquals(2, CARDS.Kon[CARDS.NPlayer]);
		assertEquals(0, CARDS.XX);
		assertEquals(3, CARDS.Kol_Cards[4]);
		assertEquals(2, CARDS.Pula);
		assertEquals(Geld4, G31.Geld[4]);
		String Dealt = table(G31.Geld, G31.Money, 4);
		tap(400, 240);									// the empty table
		tap(CARDS.xBtn8 + 5, CARDS.yBtn8 + 5);			// grey "Exit to menu"
		assertTrue(A.Board.InGame);
		assertEquals(Dealt, table(G31.Geld, G31.Money, 4));

		tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);			// start
		playRoundOf31();
		// Phase 6 now, so button 8 is red and leaves.
		tap(CARDS.xBtn8 + 5, CARDS.yBtn8 + 5);			// red "Exit to menu"
		assertFalse(A.Board.InGame);
	}

	// Takes from the closed pile, discards the first card and knocks when it may, to the summary
	void playRoundOf31()
	{
		int Taps = 0;
		// Knocks with button 7 once G31.NHod reaches 5 and nobody has knocked. Otherwise it takes
		// from the centre of the right pile's top card, and on the other step it discards the
		// first of the person's four cards. 500 taps bound the loop.
		while (CARDS.XX != 6 && ++Taps < 500)
		{
			if (CARDS.YY == 1 && G31.NHod >= 5 && G31.NKnock == 0) tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);	// knock
			else if (CARDS.YY == 1) tap(G31.RightK_X + CARDS.WCard/2, G31.HKoloda(2, G31.KolR) + CARDS.HCard/2);
			else tap(CARDS.DrawCardsHelp(CARDS.Ka[4], CARDS.Kc[4], CARDS.Kb[4], 4)[1] + 5, CARDS.Kb[4] + 20);
		}
		assertEquals(6, CARDS.XX);
	}

	@Test
	public void aHandOfGinIsPlayedByTaps()
	{
		choose(4, 4);
		tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);
		int Taps = 0;
		while (CARDS.XX != 6 && ++Taps < 500)
		{
			if (CARDS.YY == 1) {tap(RUMMYGIN.RightK_X + CARDS.WCard/2, RUMMYGIN.HKoloda(2, RUMMYGIN.KolR) + CARDS.HCard/2); continue;}
			byte Knock = 0;
			// Keeps the highest card whose discard leaves deadwood within MaxDed. With none found,
			// the eleventh card is discarded and the knock must be refused.
			for (byte I = 1; I <= 11; I++)
				if (RUMMYGIN.DedwoodWithOutCard(CARDS.cards_i[2], CARDS.cards_j[2], CARDS.cards_k[2], RUMMYGIN.cards_l[2], I) <= RUMMYGIN.MaxDed) Knock = I;
			byte Card = Knock != 0 ? Knock : 11;
			int[] L = CARDS.DrawCardsHelp(CARDS.Ka[2], CARDS.Kc[2], CARDS.Kb[2], 11);
			// Tapping 3 points right of slot Card keeps the tap on that card even when the cards
			// overlap.
			tap(L[Card] + 3, CARDS.Kb[2] + 20);
			assertEquals(Card, RUMMYGIN.SellectC[1]);
			tap(RUMMYGIN.Knock_X + 5, RUMMYGIN.Knock_Y + 5);		// knocks only when Knock is found
			if (Knock == 0)
			{
				assertEquals(2, CARDS.XX);
				assertTrue(shadowOf(A.Board.Sounds).wasResourcePlayed(R.raw.s_wrongs));
				tap(RUMMYGIN.LeftK_X + 5, RUMMYGIN.HKoloda(1, RUMMYGIN.KolL) + 5);
			}
		}
		assertEquals(6, CARDS.XX);
		// The result box shows Dedv1, Dedv2, the undercut, the gin bonus and Geld
		int[] Shown = {RUMMYGIN.Dedv1, RUMMYGIN.Dedv2, RUMMYGIN.Podr1 + RUMMYGIN.Podr2, RUMMYGIN.Jins1 + RUMMYGIN.Jins2, RUMMYGIN.Geld[2] - RUMMYGIN.Geld[1]};
		tap(5, 470);
		assertArrayEquals(Shown, new int[] {RUMMYGIN.Dedv1, RUMMYGIN.Dedv2, RUMMYGIN.Podr1 + RUMMYGIN.Podr2, RUMMYGIN.Jins1 + RUMMYGIN.Jins2, RUMMYGIN.Geld[2] - RUMMYGIN.Geld[1]});
		assertEquals(RUMMYGIN.Money[2] - RUMMYGIN.Money[1], CARDS.Res);
		if (!RUMMYGIN.Nich)
		{
			// K ended the hand and O is the other player; 3 − K maps 1 to 2 and 2 to 1.
			int K = RUMMYGIN.WhoEnd, O = 3 - K;
			int DK = K == 1 ? RUMMYGIN.Dedv1 : RUMMYGIN.Dedv2, DO = K == 1 ? RUMMYGIN.Dedv2 : RUMMYGIN.Dedv1;
			assertEquals(RUMMYGIN.Dedwood(CARDS.cards_i[K], CARDS.cards_k[K], RUMMYGIN.cards_l[K]), DK);
			assertTrue(DK <= RUMMYGIN.MaxDed);
			int Times = RUMMYGIN.Double ? 2 : 1;
			// For example, DK 4 and DO 20 give Geld[K] 16, DK 0 and DO 20 give 45 for gin, and DK
			// 7 and DO 5 give Geld[O] 27. Each doubles when Double is set.
			if (DK < DO) assertEquals((DO - DK + (DK == 0 ? 25 : 0))*Times, RUMMYGIN.Geld[K]);
			else assertEquals((DK - DO + 25)*Times, RUMMYGIN.Geld[O]);
		}
		tap(CARDS.xBtn7 + 5, CARDS.yBtn7 + 5);			// next hand, or the final result
		// Past 100 on either side the game goes to phase 7, the final result; otherwise to phase
		// 0, a new deal.
		assertEquals(RUMMYGIN.Money[1] >= 100 | RUMMYGIN.Money[2] >= 100 ? 7 : 0, CARDS.XX);
		String Dealt = table(RUMMYGIN.Geld, RUMMYGIN.Money, 2);
		tap(560, 150);									// the empty table
		assertEquals(Dealt, table(RUMMYGIN.Geld, RUMMYGIN.Money, 2));
	}
}
