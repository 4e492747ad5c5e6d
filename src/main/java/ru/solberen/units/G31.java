/*
 * Runs one four-seat card game drawn onto an Android Bitmap, with all game state held in static
 * fields here and in CARDS. DrawGame084 is called once per frame and works as a state machine on
 * CARDS.XX (0 deal, 1 to 4 the seat to move, 6 round tally), CARDS.YY (1 draw, 2 discard) and
 * CARDS.ZZ (chosen pile, or the tally flag), advancing a phase and returning the bitmap. Touch
 * turns taps by the human at seat 4 into changes of the same fields, while seats 1 to 3 choose
 * through IntHod, which rates trial hands with StoitHand. Cards move between hands, the face-up
 * left pile and the face-down right pile as a flight animated over several frames through the
 * CARDS fly coordinates. b1 must run before each deal to fill the deck arrays CARDS.d, e and q.
 */
package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Every member is static, so the class holds a single game at a time and its values persist
 * between frames; game arrays are indexed from 1.
 */
public class G31
{
	/**
	 * Face-up left pile: codes in CardsIL, rank ordinals in CardsJL and point values in CardsKL,
	 * in slots 1 to KolL with the top card at KolL; a deal sets every slot from 1 to 52 to "##"
	 * and 99 before placing the first card.
	 */
	static public String[] CardsIL = new String[53];
	static public byte[] CardsJL = new byte[53];
	static public byte[] CardsKL = new byte[53];
	/**
	 * KolL counts the left pile; KolR is only a displayed count of the right pile, starting at 39
	 * because 12 cards are dealt and one is turned up from 52, and falling by one per draw while
	 * CARDS.Och tracks the real next card.
	 */
	static public byte KolL, KolR;
	/**
	 * Counts discards in the round starting from 1; knocking needs NHod of at least 5, and
	 * IntHod's knock thresholds rise with it.
	 */
	static public byte NHod;
	/**
	 * NKnock is the seat that knocked, 0 while nobody has; KKnock counts discards made after the
	 * knock, and the third one ends the round.
	 */
	static public byte NKnock,KKnock;
	/**
	 * Pile anchor positions in screen pixels; they are used as they are, while offsets added to
	 * them go through P.
	 */
	static public int LeftK_X = 625;
	static public int LeftK_Y = 220;
	static public int RightK_X = 707;
	static public int RightK_Y = 225;
	// Деньги
	static public int Geld[] = new int[5];
	// Валюта
	static public int Money[] = new int[5];
	// Режим вывода информации на табло - какую...
	static public byte ModeTabs;
	static public boolean WasBulk;
	// Летящая карта
	static public String CardFlyI;
	/**
	 * The flying card's rank ordinal and points travel here alongside CardFlyI, and are written
	 * into the hand or the left pile when the flight lands.
	 */
	static public byte CardFlyJ;
	static public byte CardFlyK;
	// Масть с наибольшей суммой
	static public String MAST = "";
	// Поставить часы перед ходом
	static public boolean NadoClock = false;
	// Поставить ожидание
	static public int NWait = 0;
	
	// Как сортировать
	static public byte RSort = 2;
	
	// Три карты одного достоинства дают 30 очков
	static public boolean O31_3 = true;
	
	// Обнулять очки стучавшего, если у него не больше, чем у остальных
	static public boolean O31_Knocker = false;
	
	// Умножение на масштаб
	static final public int P(int x){
		// Scales a layout value by CARDS.KK and rounds to the nearest whole pixel; with KK at 1.5,
		// P(25) gives 37.5, rounded to 38.
		return Math.round(x*CARDS.KK);
	}

	// Перемешать колоду
	static final public boolean b1()
	{
	// Builds a random order in slots 53 to 104 of Numbers: each slot draws a value from 1 to 52
	// and is redrawn until it differs from all 52 slots before it, so those slots end up as a
	// permutation of 1 to 52, while slots 1 to 52 hold 0 and never match. Draws get slower toward
	// the end, since the last slot has only one value left out of 52. The permutation then fills
	// deck positions 1 to 52 of CARDS.d, e and q, and the result is always true.
	int N,I,JMax,IMax,NN,Kol3,RR;
	Kol3 = 52;
	int RealNumber[] = new int[Kol3*2+1];
	int Numbers[] = new int[Kol3*2+1];
	for (I = 1; I <=Kol3; I++) {
		Numbers[I] = 0;
	}
	for (I = Kol3+1; I <=Kol3*2; I++) {
		IMax = Kol3;
		JMax = 1;
		// With IMax 52 and JMax 1 this is 1 plus the whole part of random × 52, an integer from 1
		// to 52.
		RR = (int)(Math.random()*(IMax - JMax  +1) + JMax);
		Numbers[I] = RR;
		// Карта не должна повторяться среди 52 предыдущих
		RR = 0;
		// Each of these one-pass loops checks a single earlier slot, from I−1 down to I−52, and
		// any match sets RR to 1.
		for (NN = I-1; NN <=I-1; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-2; NN <=I-2; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-3; NN <=I-3; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-4; NN <=I-4; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-5; NN <=I-5; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-6; NN <=I-6; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-7; NN <=I-7; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-8; NN <=I-8; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-9; NN <=I-9; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-10; NN <=I-10; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-11; NN <=I-11; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-12; NN <=I-12; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-13; NN <=I-13; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-14; NN <=I-14; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-15; NN <=I-15; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-16; NN <=I-16; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-17; NN <=I-17; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-18; NN <=I-18; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-19; NN <=I-19; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-20; NN <=I-20; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-21; NN <=I-21; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-22; NN <=I-22; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-23; NN <=I-23; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-24; NN <=I-24; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-25; NN <=I-25; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-26; NN <=I-26; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-27; NN <=I-27; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-28; NN <=I-28; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-29; NN <=I-29; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-30; NN <=I-30; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-31; NN <=I-31; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-32; NN <=I-32; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-33; NN <=I-33; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-34; NN <=I-34; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-35; NN <=I-35; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-36; NN <=I-36; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-37; NN <=I-37; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-38; NN <=I-38; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-39; NN <=I-39; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-40; NN <=I-40; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-41; NN <=I-41; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-42; NN <=I-42; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-43; NN <=I-43; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-44; NN <=I-44; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-45; NN <=I-45; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-46; NN <=I-46; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-47; NN <=I-47; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-48; NN <=I-48; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-49; NN <=I-49; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-50; NN <=I-50; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-51; NN <=I-51; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		for (NN = I-52; NN <=I-52; NN++) {
			if (Numbers[I] == Numbers[NN]) RR = 1;
		}
		if (RR == 0) 
		{
			RealNumber[I] = Numbers[I];
		} else 
		{
			I--;
		}
	}
	// Only the accepted draws in RealNumber[53..104] become the shuffled order.
	for (NN = 1; NN <=Kol3; NN++) {
		Numbers[NN] = RealNumber[NN + Kol3];
	}
	// Values come in groups of four sharing one rank: ordinal e is (value − 1) / 4 + 1, from 1 to
	// 13, and each group runs through the same four suit characters in the same order. Points q
	// are ordinal + 1 up to 10, stay 10 for ordinals 10 to 12 and are 11 for ordinal 13; value 30
	// gives ordinal 8 and 9 points, value 50 gives ordinal 13 and 11 points. The rank with ordinal
	// 9 and 10 points uses rank character "1".
	for (N = 1; N <=Kol3; N++) {
		if (Numbers[N] == 1) { CARDS.d[N] = "2\u0447"; CARDS.e[N] = 1; CARDS.q[N] = 2; }
		if (Numbers[N] == 2) { CARDS.d[N] = "2\u0431"; CARDS.e[N] = 1; CARDS.q[N] = 2; }
		if (Numbers[N] == 3) { CARDS.d[N] = "2\u043a"; CARDS.e[N] = 1; CARDS.q[N] = 2; }
		if (Numbers[N] == 4) { CARDS.d[N] = "2\u043f"; CARDS.e[N] = 1; CARDS.q[N] = 2; }
		if (Numbers[N] == 5) { CARDS.d[N] = "3\u0447"; CARDS.e[N] = 2; CARDS.q[N] = 3; }
		if (Numbers[N] == 6) { CARDS.d[N] = "3\u0431"; CARDS.e[N] = 2; CARDS.q[N] = 3; }
		if (Numbers[N] == 7) { CARDS.d[N] = "3\u043a"; CARDS.e[N] = 2; CARDS.q[N] = 3; }
		if (Numbers[N] == 8) { CARDS.d[N] = "3\u043f"; CARDS.e[N] = 2; CARDS.q[N] = 3; }
		if (Numbers[N] == 9) { CARDS.d[N] = "4\u0447"; CARDS.e[N] = 3; CARDS.q[N] = 4; }
		if (Numbers[N] == 10) { CARDS.d[N] = "4\u0431"; CARDS.e[N] = 3; CARDS.q[N] = 4; }
		if (Numbers[N] == 11) { CARDS.d[N] = "4\u043a"; CARDS.e[N] = 3; CARDS.q[N] = 4; }
		if (Numbers[N] == 12) { CARDS.d[N] = "4\u043f"; CARDS.e[N] = 3; CARDS.q[N] = 4; }
		if (Numbers[N] == 13) { CARDS.d[N] = "5\u0447"; CARDS.e[N] = 4; CARDS.q[N] = 5; }
		if (Numbers[N] == 14) { CARDS.d[N] = "5\u0431"; CARDS.e[N] = 4; CARDS.q[N] = 5; }
		if (Numbers[N] == 15) { CARDS.d[N] = "5\u043a"; CARDS.e[N] = 4; CARDS.q[N] = 5; }
		if (Numbers[N] == 16) { CARDS.d[N] = "5\u043f"; CARDS.e[N] = 4; CARDS.q[N] = 5; }
		if (Numbers[N] == 17) { CARDS.d[N] = "6\u0447"; CARDS.e[N] = 5; CARDS.q[N] = 6; }
		if (Numbers[N] == 18) { CARDS.d[N] = "6\u0431"; CARDS.e[N] = 5; CARDS.q[N] = 6; }
		if (Numbers[N] == 19) { CARDS.d[N] = "6\u043a"; CARDS.e[N] = 5; CARDS.q[N] = 6; }
		if (Numbers[N] == 20) { CARDS.d[N] = "6\u043f"; CARDS.e[N] = 5; CARDS.q[N] = 6; }
		if (Numbers[N] == 21) { CARDS.d[N] = "7\u0447"; CARDS.e[N] = 6; CARDS.q[N] = 7; }
		if (Numbers[N] == 22) { CARDS.d[N] = "7\u0431"; CARDS.e[N] = 6; CARDS.q[N] = 7; }
		if (Numbers[N] == 23) { CARDS.d[N] = "7\u043a"; CARDS.e[N] = 6; CARDS.q[N] = 7; }
		if (Numbers[N] == 24) { CARDS.d[N] = "7\u043f"; CARDS.e[N] = 6; CARDS.q[N] = 7; }
		if (Numbers[N] == 25) { CARDS.d[N] = "8\u0447"; CARDS.e[N] = 7; CARDS.q[N] = 8; }
		if (Numbers[N] == 26) { CARDS.d[N] = "8\u0431"; CARDS.e[N] = 7; CARDS.q[N] = 8; }
		if (Numbers[N] == 27) { CARDS.d[N] = "8\u043a"; CARDS.e[N] = 7; CARDS.q[N] = 8; }
		if (Numbers[N] == 28) { CARDS.d[N] = "8\u043f"; CARDS.e[N] = 7; CARDS.q[N] = 8; }
		if (Numbers[N] == 29) { CARDS.d[N] = "9\u0447"; CARDS.e[N] = 8; CARDS.q[N] = 9; }
		if (Numbers[N] == 30) { CARDS.d[N] = "9\u0431"; CARDS.e[N] = 8; CARDS.q[N] = 9; }
		if (Numbers[N] == 31) { CARDS.d[N] = "9\u043a"; CARDS.e[N] = 8; CARDS.q[N] = 9; }
		if (Numbers[N] == 32) { CARDS.d[N] = "9\u043f"; CARDS.e[N] = 8; CARDS.q[N] = 9; }
		if (Numbers[N] == 33) { CARDS.d[N] = "1\u0447"; CARDS.e[N] = 9; CARDS.q[N] = 10; }
		if (Numbers[N] == 34) { CARDS.d[N] = "1\u0431"; CARDS.e[N] = 9; CARDS.q[N] = 10; }
		if (Numbers[N] == 35) { CARDS.d[N] = "1\u043a"; CARDS.e[N] = 9; CARDS.q[N] = 10; }
		if (Numbers[N] == 36) { CARDS.d[N] = "1\u043f"; CARDS.e[N] = 9; CARDS.q[N] = 10; }
		if (Numbers[N] == 37) { CARDS.d[N] = "\u0412\u0447"; CARDS.e[N] = 10; CARDS.q[N] = 10; }
		if (Numbers[N] == 38) { CARDS.d[N] = "\u0412\u0431"; CARDS.e[N] = 10; CARDS.q[N] = 10; }
		if (Numbers[N] == 39) { CARDS.d[N] = "\u0412\u043a"; CARDS.e[N] = 10; CARDS.q[N] = 10; }
		if (Numbers[N] == 40) { CARDS.d[N] = "\u0412\u043f"; CARDS.e[N] = 10; CARDS.q[N] = 10; }
		if (Numbers[N] == 41) { CARDS.d[N] = "\u0414\u0447"; CARDS.e[N] = 11; CARDS.q[N] = 10; }
		if (Numbers[N] == 42) { CARDS.d[N] = "\u0414\u0431"; CARDS.e[N] = 11; CARDS.q[N] = 10; }
		if (Numbers[N] == 43) { CARDS.d[N] = "\u0414\u043a"; CARDS.e[N] = 11; CARDS.q[N] = 10; }
		if (Numbers[N] == 44) { CARDS.d[N] = "\u0414\u043f"; CARDS.e[N] = 11; CARDS.q[N] = 10; }
		if (Numbers[N] == 45) { CARDS.d[N] = "\u041a\u0447"; CARDS.e[N] = 12; CARDS.q[N] = 10; }
		if (Numbers[N] == 46) { CARDS.d[N] = "\u041a\u0431"; CARDS.e[N] = 12; CARDS.q[N] = 10; }
		if (Numbers[N] == 47) { CARDS.d[N] = "\u041a\u043a"; CARDS.e[N] = 12; CARDS.q[N] = 10; }
		if (Numbers[N] == 48) { CARDS.d[N] = "\u041a\u043f"; CARDS.e[N] = 12; CARDS.q[N] = 10; }
		if (Numbers[N] == 49) { CARDS.d[N] = "\u0422\u0447"; CARDS.e[N] = 13; CARDS.q[N] = 11; }
		if (Numbers[N] == 50) { CARDS.d[N] = "\u0422\u0431"; CARDS.e[N] = 13; CARDS.q[N] = 11; }
		if (Numbers[N] == 51) { CARDS.d[N] = "\u0422\u043a"; CARDS.e[N] = 13; CARDS.q[N] = 11; }
		if (Numbers[N] == 52) { CARDS.d[N] = "\u0422\u043f"; CARDS.e[N] = 13; CARDS.q[N] = 11; }
	}
	return true;
	}
	
	/**
	 * Draws the first KolC cards of CardsI for seat Wh at the x positions CARDS.DrawCardsHelp lays
	 * out across that seat's area, face up when Open or Test is set and as backs otherwise.
	 * Callers in this file open only seat 4's hand unless CARDS.TestOpenX is set, except the round
	 * tally, which opens all four. Each drawing call returns the bitmap the next one draws on.
	 */
	static final public Bitmap DrawCards(Bitmap BMIn, String[] CardsI,final boolean Open,boolean Test,final int Wh,final byte KolC)
	{
	// Смещения карт по высоте
	int[] h = new int[12];
	// Every offset stays 0, so all cards sit on the seat's baseline CARDS.Kb[Wh].
	for (byte I = 1; I <=11; I++)
	{
	h[I] = 0;
	}
	// Координаты выводимых карт
	int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[Wh],CARDS.Kc[Wh],CARDS.Kb[Wh], KolC);
	// Тестировать или Открывать сразу
	if (Test | Open)
	{
	// Рисуем N карт...
	for (byte I = 1; I <= KolC; I++)
	{
	BMIn = CARDS.Card_W(BMIn,CardsI[I],LKoIm[I],CARDS.Kb[Wh] - h[I]);
	}
	return BMIn;
	}
	// Рисуем рубашки
	for (byte I = 1; I <= KolC; I++)
	{
		BMIn = CARDS.Card_B(BMIn,LKoIm[I],CARDS.Kb[Wh] - h[I]);
	}
	return BMIn;
	}
	
	/**
	 * Draws the scoreboard image at (CARDS.Za, CARDS.Zb) and writes "label: round/CARDS.MaxKons"
	 * in red below it, between Za and Zc.
	 */
	static final public Bitmap TablizaN1(Bitmap BMIn,Activity activityDiD, String Pack){
		String S = "";
		Canvas c = new Canvas(BMIn);

		c.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
		// Выводим состояние на табло
		S = CARDS.Kon[CARDS.NPlayer] + "";
		// Online the round number is KonL plus Pula, added as numbers before the conversion to
		// text; KonL 2 and Pula 3 show 5.
		if (GAMES.AcGameOn) {
			S = CARDS0.AcGame.KonL + CARDS.Pula + "";
		}
		S = CARDS.GetStr("L_KonM_", CARDS.W_L, activityDiD, Pack) + ": " + S + "/" + CARDS.MaxKons;
		BMIn = GAMES.MyWrite(BMIn, S, P(16), Color.RED, CARDS.Za, CARDS.Zc, CARDS.Zb + P(24), (byte) 1);
		return BMIn;
	}
	
	
	// Табло игрока
	static final public Bitmap Tabs(Bitmap BMIn,byte  wh,Activity activityDiD, String Pack)
	{
		// Draws seat wh's panel background, then its content by ModeTabs: 1 shows a hand marker on
		// the seat whose turn it is and the running point total Geld, 2 shows the money balance
		// Money with a "+" only when positive, so 0 shows as "$: 0" and negatives keep their own
		// minus. Any other mode draws only the background.
		Canvas c = new Canvas(BMIn);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);

		c.drawBitmap(CARDS.BMTabs,CARDS.Ta[wh],CARDS.Tb[wh],null);
		if (ModeTabs == 1) {
			// Отображаем с Кем ХОД
			if (CARDS.XX == wh) {
				// The marker fills a 30 by 20 scaled rectangle inset 20 scaled pixels from the
				// panel's top-left corner.
				c.drawBitmap(CARDS.BMHandR,null,
						new Rect(CARDS.Ta[wh] + P(20), CARDS.Tb[wh] + P(20),
						CARDS.Ta[wh] + P(20) + P(30),
						CARDS.Tb[wh] + P(20) + P(20)), paint);
			}
			String S = Geld[wh] + "";
			BMIn = GAMES.MyWrite(BMIn,S,P(20),Color.RED,CARDS.Ta[wh],CARDS.Tc[wh],CARDS.Tb[wh] + P(36),(byte)4);
		}
		if (ModeTabs == 2) {
			String T = "";
			if (Money[wh] > 0) T = "+";

			String S = "$: " + T + Money[wh];

			BMIn = GAMES.MyWrite(BMIn,S,P(20),Color.BLUE,CARDS.Ta[wh],CARDS.Tc[wh],CARDS.Tb[wh] + P(36),(byte)4);
		}

		return BMIn;
	}
	
	// Где Сколько -> Координата
	static final  public int HKoloda(int Where,int Kols)
	{
		// Top y of the I-th card of a pile: every six cards raise the stack by 2 pixels, up to 8
		// from the 25th card on. Example: card 14 of the left pile sits at LeftK_Y − 4 = 216. A
		// count of 0 gives the pile's base y, and any Where other than 1 or 2 gives 0.
		int Result = 0;
		if (Where == 1)
		{
		if ((Kols <=  6) & (Kols >= 0 )) {Result = LeftK_Y + 0;}
		if ((Kols <= 12) & (Kols >=  7)) {Result = LeftK_Y - 2;}
		if ((Kols <= 18) & (Kols >= 13)) {Result = LeftK_Y - 4;}
		if ((Kols <= 24) & (Kols >= 19)) {Result = LeftK_Y - 6;}
		if ( Kols >= 25)                 {Result = LeftK_Y - 8;}
		}
		if (Where == 2)
		{
		if ((Kols <=  6) & (Kols >= 0))  {Result = RightK_Y + 0;}
		if ((Kols <= 12) & (Kols >=  7)) {Result = RightK_Y - 2;}
		if ((Kols <= 18) & (Kols >= 13)) {Result = RightK_Y - 4;}
		if ((Kols <= 24) & (Kols >= 19)) {Result = RightK_Y - 6;}
		if ( Kols >= 25)                 {Result = RightK_Y - 8;}
		}
		return Result;
	}
	
	/**
	 * Draws the right pile's "koloda1" image just above the pile with KolR written on it, then the
	 * left pile face up card by card and the right pile as backs, each card raised by HKoloda so
	 * the stacks look thicker as they grow.
	 */
	static final public Bitmap RKoloda(Bitmap BMIn,Activity activityDiD, String Pack){
		Canvas c = new Canvas(BMIn);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);

		// The image is looked up by name in the given package's drawable resources and decoded
		// anew on every call.
		int resID = activityDiD.getResources().getIdentifier("koloda1", "drawable", Pack);
		Bitmap BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
		c.drawBitmap(BM,null,new Rect(RightK_X+P(6),RightK_Y-P(10)-P(25),RightK_X+P(6)+P(60),RightK_Y-P(10)),paint);
		String S = KolR +  "";
		// The count sits 18 scaled pixels above RightK_Y, over the image that spans from 35 to 10
		// scaled pixels above it.
		BMIn = GAMES.MyWrite(BMIn,S,P(12),Color.BLUE,RightK_X+P(6),RightK_X+P(6)+P(60),RightK_Y-P(18),(byte)4);
		// Рисуем левую колоду лицом вверх
		if (KolL >= 1)
		{
		// Drawing from slot 1 upward leaves the top card, slot KolL, drawn last and so the one in
		// view.
		for (int I = 1; I <= KolL; I++)
		{
		BMIn = CARDS.Card_W(BMIn,CardsIL[I],LeftK_X,HKoloda(1,I));
		}
		}
		// Правую колоду рубашкой вверх
		if (KolR >= 1)
		{
		// Only the heights differ from card to card, so the KolR backs drawn at one x form the
		// pile.
		for (int I = 1; I <= KolR; I++)
		{
			BMIn = CARDS.Card_B(BMIn,RightK_X,HKoloda(2,I));
		}
		}
		return BMIn;
	}


	// Считаем стоимость руки
	static final public double StoitHand(String[] CaI, byte[] CaK) {
		String[] M = new String[5];
	byte I,J,JMax;
	int IMax;
	double SMax,Result;
	boolean Low;
	M[0] = "#"; M[1] = "\u0447"; M[2] = "\u0431"; M[3] = "\u043a"; M[4] = "\u043f";
	int[] S = new int[5];
	double[] CaKK = new double[4];
	Low = false;
	
	// Руку по Масти в Массив
	for (J = 1; J <=4; J ++) {S[J] = 0;}
	// Each suit collects the points of every slot whose second character matches it; "##" matches
	// no suit here because M[0] is never visited.
	for (I = 1; I <=4; I ++) for (J = 1; J <=4; J ++)
	{
	if (CaI[J].substring(1,2).equals(M[I])) {S[I] = S[I] + CaK[J];}
	}
	// Масть мах
	SMax = 0;
	IMax = 1;
	JMax = 1;
	for (I = 1; I <=4; I ++)
	{
	if (S[I] > SMax) {SMax = S[I]; IMax = I;}
	}
	MAST = M[IMax];
	// Результат
	Result = SMax;
	// Пустое место переносим в 4-ю позицию
	if (CaI[3].equals("##")) {CaI[3] = CaI[4]; CaI[4] = "##"; CaK[3] = CaK[4]; CaK[4] = 0;}
	// Together with the line before, each empty slot among 3, 2 and 1 in turn takes whatever slot
	// 4 holds and slot 4 becomes empty; only slots 1 to 3 are read after this.
	if (CaI[2].equals("##")) {CaI[2] = CaI[4]; CaI[4] = "##"; CaK[2] = CaK[4]; CaK[4] = 0;}
	if (CaI[1].equals("##")) {CaI[1] = CaI[4]; CaI[4] = "##"; CaK[1] = CaK[4]; CaK[4] = 0;}
	// Младшая карта
	Low = false;
	for (J = 1; J <=3; J ++)
	{
	CaKK[J] = CaK[J];
	}
	// J starts at 12, above any point value, and finds the slot with the fewest points, keeping
	// the first slot on ties; an empty slot counts as 0.
	J = 12;
	JMax = 1;
	for (I = 1; I <=3; I ++)
	{
	if (CaK[I] < J) {J = CaK[I]; JMax = I;}
	}
	// Все три масти разные - младшая карта почти не считается
	Low = (!(CaI[1].substring(1,2).equals(CaI[2].substring(1,2))));
	Low = Low & (!(CaI[2].substring(1,2).equals(CaI[3].substring(1,2))));
	Low = Low & (!(CaI[1].substring(1,2).equals(CaI[3].substring(1,2))));
	// Example: three suits that all differ with points 11, 10 and 5 give a base of 11 in the first
	// suit; the 5 shrinks to 0.05 here, and the loop below adds 10/100 and 0.05/100, so the result
	// is 11.1005.
	if (Low) {CaKK[JMax] = CaKK[JMax]/100;}
	// Карты не основной масти добавляют сотые доли
	for (I = 1; I <=3; I ++)
	{
	// Only real cards outside MAST add their points in hundredths; at most two such cards add well
	// under 1, so the suit sum still decides first.
	Low = (!(CaI[I].substring(1,2).equals(MAST)));
	Low = Low & (!(CaI[I].substring(1,2).equals("#")));
	if (Low) {Result = Result + CaKK[I]/100;}
	}
	// Три карты одного достоинства
	if ((CaI[1].substring(0,1).equals(CaI[2].substring(0,1))) & (CaI[2].substring(0,1).equals(CaI[3].substring(0,1))) & O31_3)
	{Result = 30;}
	// The three-of-a-rank value replaces the computed one rather than adding to it; three cards of
	// 7 points, worth 21 in one suit, return 30.
	return Result;
	}
	
	/**
	 * For Etap 1 returns the pile a computer seat should draw from, 1 for left and 2 for right, or
	 * 0 to knock; for Etap 2 returns the slot from 1 to 4 to discard; any other Etap returns 0.
	 * Trial hands are copies, but the first StoitHand call in stage 1 gets seat Wh's live arrays
	 * and so may move an empty slot within them.
	 */
	static final public byte IntHod(byte Wh, byte Etap) {
	byte I,J,X;
	double SMax;
	byte Result;
	boolean MlyxTroe,MlyxDvoe;
	// Стоимость руки
	double[] S = new double[5];
	String[] CaI = new String[5];
	byte[] CaK = new byte[5];
	Result = 0;
	// Откуда брать: 1 - слева, 2 - справа, 0 - стучать
	if (Etap == 1){
	// Текущая стоимость руки
	S[0] = StoitHand(CARDS.cards_i[Wh], CARDS.cards_k[Wh]);
	// Стоимость руки, если взять левую карту и выбросить J-ую
	for (J = 1; J <=3; J ++) {
	// For J from 1 to 3 the trial hand is the current one with the left pile's top card in slot 4
	// and slot J emptied, so S[J] rates taking that card and dropping card J; KolL must be at
	// least 1.
	for (I = 1; I <=4; I ++) { // Текущий расклад
		CaI[I] = CARDS.cards_i[Wh][I];
	}
	for (I = 1; I <=4; I ++) {
		CaK[I] = CARDS.cards_k[Wh][I];
	}
	CaI[4] = CardsIL[KolL]; // Левая Карта
	CaK[4] = CardsKL[KolL];
	CaI[J] = "##"; CaK[J] = 0; // Выбрасываем
	S[J] = StoitHand(CaI, CaK);
	}
	SMax = 0;
	for (I = 1; I <=3; I ++) {
	if (S[I] > SMax) SMax = S[I];}
	
	// Порог выгоды зависит от числа карт одной масти
	X = 4; 
	// The gain needed to take the left card is 4 points, 2 when slots 1 to 3 share one suit, and 3
	// when exactly one adjacent pair, slots 1-2 or 2-3, shares a suit. Example: current value 15
	// and best trial 18 with mixed suits gives 18 < 15 + 4, so the right pile is chosen.
	MlyxTroe = false; MlyxDvoe = false;
	MlyxTroe = ((CARDS.cards_i[Wh][1].substring(1,2). equals (CARDS.cards_i[Wh][2].substring(1,2)))) &
	(CARDS.cards_i[Wh][2].substring(1,2).equals(CARDS.cards_i[Wh][3].substring(1,2)));
	MlyxDvoe = (CARDS.cards_i[Wh][1].substring(1,2).equals(CARDS.cards_i[Wh][2].substring(1,2)));
	MlyxDvoe = MlyxDvoe & !(CARDS.cards_i[Wh][2].substring(1,2).equals(CARDS.cards_i[Wh][3].substring(1,2)));
	if (MlyxTroe) X = 2;
	if (MlyxDvoe) X = 3;
	MlyxDvoe = !(CARDS.cards_i[Wh][1].substring(1,2).equals(CARDS.cards_i[Wh][2].substring(1,2)));
	MlyxDvoe = MlyxDvoe & (CARDS.cards_i[Wh][2].substring(1,2).equals(CARDS.cards_i[Wh][3].substring(1,2)));
	if (MlyxDvoe) X = 3;

	if (SMax >= S[0] + X) {Result = 1;} else {Result = 2;}
	
	// Стучим, если рука достаточно сильна для этого хода
	MlyxTroe = (Result == 2) & (NHod >= 5) & (NKnock == 0);
	// The knock check runs only when the right pile was chosen, NHod is at least 5 and nobody has
	// knocked; the current value needed rises with NHod: 19 up to move 6, 22 for 7 to 10, 25 for
	// 11 to 14, 28 from 15, and from move 33 any hand knocks. Example: NHod 8 with a value of
	// 22.05 gives 0.
	if (MlyxTroe) {
	
	MlyxDvoe = (NHod >= 3) & (NHod <= 6);
    if (MlyxDvoe & (S[0] >= 19)) Result = 0;
    
    MlyxDvoe = (NHod >= 7) & (NHod <= 10);
    if (MlyxDvoe & (S[0] >= 22)) Result = 0;
    
    MlyxDvoe = (NHod >= 11) & (NHod <= 14);
    if (MlyxDvoe & (S[0] >= 25)) Result = 0;
    
    MlyxDvoe = (NHod >= 15);
    if (MlyxDvoe & (S[0] >= 28)) Result = 0;
    
    if (NHod >= 33) Result = 0;
	}
    
}

	// Что выбросить
	if (Etap == 2) {
	// Each slot from 1 to 4 is emptied in turn on a fresh copy of the four-card hand and the rest
	// is rated; the slot whose removal leaves the best value wins, the lowest slot on ties, and
	// slot 1 if every value is 0.
	for (J = 1; J <=4; J ++) {
	for (I = 1; I <=4; I ++) { // Текущий расклад
		CaI[I] = CARDS.cards_i[Wh][I];
	}
	for (I = 1; I <=4; I ++) {
		CaK[I] = CARDS.cards_k[Wh][I];
	}
	CaI[J] = "##"; CaK[J] = 0; // Выбрасываем
	S[J] = StoitHand(CaI, CaK);
	}
	SMax = 0;
	J = 1;
	for (I = 1; I <=4; I ++) {
	if (S[I] > SMax) {SMax = S[I]; J = I;}
	}
	Result = J;
	return Result;
	}
	return Result;
	}

	
	/**
	 * Records seat Who as the knocker and ends that seat's turn much as a landed discard does:
	 * NHod rises by two, the phase returns to drawing with no pile chosen, and play passes to the
	 * next seat with 4 wrapping to 1, unless the knocker holds no cards or the deck is spent
	 * (CARDS.Och 53 or more), which sets CARDS.XX to 6 for the tally. KKnock is not touched, so
	 * the next three discards end the round.
	 */
	static final public void MakeKnock(final byte Who)
	{
		NKnock = Who;
		NHod++;
	
		if (CARDS.XX == 5) {CARDS.XX = 1;}
		CARDS.GSound = "S_PlMore";
		CARDS.YY = 1;
		CARDS.ZZ = 0;
		NHod = (byte) (NHod + 1);
		// Проверка на Бито
		if ((CARDS.Kol_Cards[CARDS.XX] == 0) | (CARDS.Och >= 53)) 
		{
			CARDS.XX = 6;
			CARDS.YY = 0;
		}
		else
		{
			CARDS.XX = (byte) (CARDS.XX + 1);
			if (CARDS.XX == 5) {CARDS.XX = 1;}
		}
		// Компьютеру ставим часы
		if (CARDS.XX <= 3) NadoClock = true;
	}

	public byte Proverka(final byte Num){
    return 0;
}

	/**
	 * Draws one frame of the game and advances its state: the branches below are tried in order
	 * and each one that draws a full screen returns, so only the flight branch can follow a draw
	 * or discard setup within the same call. Wi and Hi are used only to centre the result frame.
	 * Every frame starts from the background CARDS.BMBG.
	 */
	static final public Bitmap DrawGame084(Bitmap BMIn,Activity activityDiD, String Pack,final int Wi,final int Hi) {
    Canvas c = new Canvas(BMIn);
    Paint paint = new Paint();
    paint.setAntiAlias(true);
    paint.setDither(true);
    paint.setFilterBitmap(true);

    c.drawBitmap(CARDS.BMBG,0.0f,0.0f,null);
    int X = 0;
    int Y = 0;
    byte I = 0;
    byte J = 0;
    CARDS.TCards1 Cards1;
    String SS71 = "";
    String SSKn = "";
    String SS8 = "";

    // Надписи на Кнопках
    SS71 = CARDS.GetStr("L_Begin_Kon_", CARDS.W_L,activityDiD,Pack);
    SSKn = CARDS.GetStr("L_Knock_", CARDS.W_L,activityDiD,Pack);
    SS8 = CARDS.GetStr("L_Exit_To_Menu_", CARDS.W_L,activityDiD,Pack);
   // Поставим ожидание
if (!GAMES.Slow & (CARDS.NadoWait == 1))
    {
        // Outside Slow mode the pause after each discard (NadoWait 1) is spread over frames: each
        // call redraws the table with the knocker named in red, sleeps 3 ms and sets
        // CARDS.Invalidate until NWait reaches 30, which clears NadoWait; with NWait set to 1 at
        // the discard, that is 29 calls.
        BMIn = CARDS.Popup(BMIn);
        for (I = 1; I <=4; I++) {
            BMIn = DrawCards(BMIn, CARDS.cards_i[I],I == 4, CARDS.TestOpenX, I, CARDS.Kol_Cards[I]);
        }
        for (I = 1; I <=4; I++) {
            if ((NKnock != I)) {
                BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[I],"y",I);
            } else {
                BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[I],"r",I);
            }
        }
        for (I = 1; I <=4; I++) {
            BMIn = Tabs(BMIn,I,activityDiD, Pack);
        }
        BMIn = RKoloda(BMIn,activityDiD, Pack);
        BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH,SSKn,"","","red", 0, false);
        BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,SS8,"","","red", 0, false);
        BMIn = TablizaN1(BMIn,activityDiD, Pack);
        // Рисуем Курсор Мыши
        if (!GAMES.Slow & (CARDS.NMouse != 0))
        {
            // The cursor image steps through CARDS.BMMouse frames 1 to 30, one per call, and stops
            // at 0.
            c.drawBitmap(CARDS.BMMouse[CARDS.NMouse],CARDS.XMouse,CARDS.YMouse,null);
            CARDS.NMouse += 1;
            if (CARDS.NMouse >= 31) {CARDS.NMouse = 0;}
        }
        // Ждем и Выводим ...
        NWait += 1;
        if (NWait >= 30) {
            NWait = 0;
            CARDS.NadoWait = 0;
        }
        if (CARDS.NadoWait == 1) {
            // Ожидание
            try {
                Thread.sleep(3);
            }catch(InterruptedException E){}
        }

        // Выводим Все на экран
        CARDS.Invalidate = true;
        return BMIn;
    }
   // Поставим ожидание
    if (CARDS.NadoWait == 1) {
        // Ожидание
        try {
            // Reaching here with NadoWait 1 means Slow mode, where the pause is one 1000 ms sleep
            // on the drawing thread; values 2 and 3 sleep 300 and 2500 ms in either mode, and each
            // then clears NadoWait and the frame carries on.
            Thread.sleep(1000);
        }catch(InterruptedException E){}
        CARDS.NadoWait = 0;
    }
    if (CARDS.NadoWait == 2) {
        // Ожидание
        try {
            Thread.sleep(300);
        }catch(InterruptedException E){}
        CARDS.NadoWait = 0;
        }
        
    if (CARDS.NadoWait == 3) {
        // Ожидание
        try {
            Thread.sleep(2500);
        }catch(InterruptedException E){}
        CARDS.NadoWait = 0;
        }
    
    // Новая раздача
    if (CARDS.XX == 0) {
        // если Сдача с Нового то Обнулить Итоги
        if (CARDS.YY == 1) 
		{
            // A fresh series (YY 1) zeroes both score tables and sets Pula to 1; a continued
            // series (YY 2) adds 1 to Pula and, offline, counts the round for the current player
            // unless in demo mode, storing the count as text in Players[NPlayer][3].
            for (I = 1; I <=4; I++) {
                Geld[I] = 0;
                Money[I] = 0;
            }
            CARDS.Pula = 1;
        }
        // если Сдача со Старого то Ввод Итогов
        if (CARDS.YY == 2)  {
            CARDS.Pula += 1;
            if (!GAMES.AcGameOn) {
                if (!GAMES.Demo) {CARDS.Kon[CARDS.NPlayer] += 1;}
                CARDS.Players[CARDS.NPlayer][3] = CARDS.Kon[CARDS.NPlayer] + "";
            }
        }
                // Ник Игроков
                CARDS.Names[1] = "PC";
                CARDS.Names[2] = "PC";
                CARDS.Names[3] = "PC";
                if (!GAMES.AcGameOn) {
                	CARDS.Names[4] = CARDS.Players[CARDS.NPlayer][1];
                } else {
                	CARDS.Names[4] = GAMES.AcUser.Nick;
                }
                // Перемешать карты
                b1();
                // Чистим руки
                for (I = 1; I <= 4; I++) {
                    // Every slot from 1 to 4 of each hand is emptied to "##" and 99 before three
                    // cards go in, so slot 4 is free for the first draw.
                    CARDS.cards_i[1][I] = "##";
                    CARDS.cards_j[1][I] = 99;
                    CARDS.cards_k[1][I] = 99;
                }
                for (I = 1; I <= 4; I++) {
                    CARDS.cards_i[2][I] = "##";
                    CARDS.cards_j[2][I] = 99;
                    CARDS.cards_k[2][I] = 99;
                }
                for (I = 1; I <= 4; I++) {
                    CARDS.cards_i[3][I] = "##";
                    CARDS.cards_j[3][I] = 99;
                    CARDS.cards_k[3][I] = 99;
                }
                for (I = 1; I <= 4; I++) {
                    CARDS.cards_i[4][I] = "##";
                    CARDS.cards_j[4][I] = 99;
                    CARDS.cards_k[4][I] = 99;
                }
                // Раздаем по 3
                for (I = 1; I <= 3; I++) {
                    // Deck positions 1 to 12 go three to a seat, seat s taking positions 3s−2 to
                    // 3s; position 13 starts the left pile, and CARDS.Och = 14 is the next card
                    // the right pile gives.
                    CARDS.cards_i[1][I] = CARDS.d[I];
                    CARDS.cards_j[1][I] = CARDS.e[I];
                    CARDS.cards_k[1][I] = CARDS.q[I];
                }
                for (I = 1; I <= 3; I++) {
                    CARDS.cards_i[2][I] = CARDS.d[I + 3];
                    CARDS.cards_j[2][I] = CARDS.e[I + 3];
                    CARDS.cards_k[2][I] = CARDS.q[I + 3];
                }
                for (I = 1; I <= 3; I++) {
                    CARDS.cards_i[3][I] = CARDS.d[I + 6];
                    CARDS.cards_j[3][I] = CARDS.e[I + 6];
                    CARDS.cards_k[3][I] = CARDS.q[I + 6];
                }
                for (I = 1; I <= 3; I++) {
                    CARDS.cards_i[4][I] = CARDS.d[I + 9];
                    CARDS.cards_j[4][I] = CARDS.e[I + 9];
                    CARDS.cards_k[4][I] = CARDS.q[I + 9];
                }
                // на руках 3
                for (I = 1; I <= 4; I++) {
                    CARDS.Kol_Cards[I] = 3;
                }
                // Вводные
                CARDS.YY = 1;
                CARDS.ZZ = 0;
                CARDS.Koz = "#";
                CARDS.Och_Bito = 1;
                CARDS.Num_h = 1;
                CARDS.Move = false;
                CARDS.Number_Hod = 1;
    		// The first mover rotates with the round count: Kon 6 gives 6 % 4 + 1 = 3, and online
    		// KonL + Pula takes Kon's place.
    		if (!GAMES.AcGameOn) CARDS.FHod = (byte) (CARDS.Kon[CARDS.NPlayer]%4  + 1);
    		if (GAMES.AcGameOn) CARDS.FHod = (byte) ((CARDS0.AcGame.KonL + CARDS.Pula)%4  + 1);
                // Первый ход
                CARDS.Hod = CARDS.FHod;
                CARDS.RedItog = false;
                CARDS.CanToMenu = false;
                // CARDS.XX stays 0 after dealing, and the start tap in Touch moves play to
                // CARDS.FHod. Another call while XX is still 0 repeats the deal, and as YY is now
                // 1 it also zeroes Geld, Money and Pula.
                CARDS.XX = 0;
                WasBulk = false;
        		ModeTabs = 1;
        		NadoClock = false;
        		RSort = 2;
              	for (I = 1; I <= 52; I++) {CardsIL[I] = "##";}
              	for (I = 1; I <= 52; I++) {CardsJL[I] = 99;}
              	for (I = 1; I <= 52; I++) {CardsKL[I] = 99;}
                KolL = 1;
                KolR = 39;
                CardsIL[1] = CARDS.d[13];
                CardsJL[1] = CARDS.e[13];
                CardsKL[1] = CARDS.q[13];
                CARDS.Och = 14;
                NHod = 1;
                NKnock = 0;
                KKnock = 0;
                // Сортировка
                BMIn = CARDS.Popup(BMIn);
                
                // Each hand is put in order by CARDS.Porydok with sort mode RSort and CARDS.Koz,
                // and all 11 returned slots plus the returned count replace the seat's hand.
                for (J = 1; J <= 4; J++) {
                    Cards1 = CARDS.Porydok(CARDS.cards_i[J],CARDS.cards_j[J],CARDS.cards_k[J],(byte) 0,RSort,CARDS.Koz);
                    for (I = 1; I <= 11; I++) {
                        CARDS.cards_i[J][I] = Cards1.CaI[I];
                    }
                    for (I = 1; I <= 11; I++) {
                        CARDS.cards_j[J][I] = Cards1.CaJ[I];
                    }
                    for (I = 1; I <= 11; I++) {
                        CARDS.cards_k[J][I] = Cards1.CaK[I];
                    }
                    CARDS.Kol_Cards[J] = (byte) Cards1.KolC;
                    // Отображение карт игрока, открытыми только свои
                    BMIn = DrawCards(BMIn, CARDS.cards_i[J], J == 4,CARDS.TestOpenX, J, CARDS.Kol_Cards[J]);
                }
                
                // Чтоб интересно было наблюдать
            	CARDS.GSound = "S_TasoKo";
                try {
                    // This 200 ms pause blocks the drawing thread once per deal.
                    Thread.sleep(200);
                }catch(InterruptedException E){}
                for (I = 1; I <=4; I++) {
                    BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[I],"y",I);
                }
                // Кнопки
                BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH,SS71,"","","red", 0, true);
                BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,SS8,"","","red", 0, false);
                BMIn = TablizaN1(BMIn,activityDiD, Pack);
                // Таблицы и Колоды
                for (I = 1; I <=4; I++) {BMIn = Tabs(BMIn,I,activityDiD, Pack);}
                BMIn = RKoloda(BMIn,activityDiD, Pack);
                // выходим
                return BMIn;
        }
        
        // Ход игрока - ждем его выбора
        X =  CARDS.XX == 4  ? 1:0;
        X = Math.min(X, ((CARDS.YY == 1 ?1:0) | (CARDS.YY == 2 ? 1: 0)));
        X = Math.min(X, ((!CARDS.Move ?1:0)));
        if   (X != 0) {
            X = (CARDS.ZZ == 0) ? 1:0;
            X = Math.min(X,1);
            if  (X != 0) {
                // Отображаем Все на экране
                BMIn = CARDS.Popup(BMIn);
                for (I = 1; I <=4; I++) {
                    BMIn = DrawCards(BMIn, CARDS.cards_i[I], I == 4, CARDS.TestOpenX, I, CARDS.Kol_Cards[I]);
                }
                for (I = 1; I <=4; I++) {
                    if (NKnock != I) {
                        BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[I],"y",I);
                    } else {
                        BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[I],"r",I);
                    }
                }
                for (I = 1; I <=4; I++) {BMIn = Tabs(BMIn,I,activityDiD, Pack);}
                BMIn = RKoloda(BMIn,activityDiD, Pack);
                // Стучать можно после 5-го хода, если никто не стучал
                BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH,SSKn,"","","red", 0, CARDS.YY == 1 & (NHod >= 5) & (NKnock == 0));
                BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,SS8,"","","red", 0, false);
                BMIn = TablizaN1(BMIn,activityDiD, Pack);
                // Рисуем Курсор Мыши
                if (!GAMES.Slow & (CARDS.NMouse != 0))
                {
                    c.drawBitmap(CARDS.BMMouse[CARDS.NMouse],CARDS.XMouse,CARDS.YMouse,null);
                    CARDS.NMouse += 1;
                    if (CARDS.NMouse >= 31) {CARDS.NMouse = 0;}
                    // Ждем и Выводим ...
                    if (CARDS.NMouse != 0) {
                        CARDS.Invalidate = true;
                        return BMIn;
                    }
                }
                return BMIn;
            }
        }
        
        // Часы перед ходом компьютера
        X = (CARDS.XX == 1) ?1:0;
        X = Math.max(X,(CARDS.XX == 2) ? 1 :0);
        X = Math.max(X,(CARDS.XX == 3) ? 1 :0);
        if  ((X != 0) & NadoClock) {
            NadoClock = false;
            // Отображаем Все на экране
            BMIn = CARDS.Popup(BMIn);
            for (I = 1; I <=4; I++) {
                BMIn = DrawCards(BMIn, CARDS.cards_i[I], I == 4, CARDS.TestOpenX, I, CARDS.Kol_Cards[I]);
            }
            for (I = 1; I <=4; I++) {
                if (NKnock != I) {
                     BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[I],"y",I);
                } else {
                     BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[I],"r",I);
                }
            }
            for (I = 1; I <=4; I++) {BMIn = Tabs(BMIn,I,activityDiD, Pack);}
            BMIn = RKoloda(BMIn,activityDiD, Pack);
            BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH,SSKn,"","","red", 0, false);
            BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,SS8,"","","red", 0, false);
            BMIn = TablizaN1(BMIn,activityDiD, Pack);
            // Рисуем Курсор Мыши
            if (!GAMES.Slow & (CARDS.NMouse != 0))
            {
                c.drawBitmap(CARDS.BMMouse[CARDS.NMouse],CARDS.XMouse,CARDS.YMouse,null);
                CARDS.NMouse += 1;
                if (CARDS.NMouse >= 31) {CARDS.NMouse = 0;}
            }
            // Выводим Все на экран
            CARDS.Invalidate = true;
            return BMIn;
        }

        // Взять карту: компьютер решает сам, игрок уже выбрал колоду
        X = (CARDS.XX == 1) ? 1 :0;
        X = Math.max(X,(CARDS.XX == 2) ? 1 :0);
        X = Math.max(X,(CARDS.XX == 3) ? 1 :0);
        X = Math.min(X, (!CARDS.Move ?1:0));
        X = Math.min(X, (CARDS.YY == 1 ?1:0));
        X = Math.min(X, (CARDS.ZZ == 0 ?1:0));
        
        // X4
        Y = CARDS.XX == 4  ? 1:0;
        Y = Math.min(Y, (CARDS.YY == 1 ?1:0));
        Y = Math.min(Y, (!CARDS.Move ?1:0));
        Y = Math.min(Y , ((CARDS.ZZ == 1 ?1:0) | (CARDS.ZZ == 2 ? 1: 0)));

        if ((X != 0) | (Y != 0)) {
            if (CARDS.XX <= 3) {
            	CARDS.ZZ = IntHod(CARDS.XX, (byte) 1);
			}
            
            // Берем с левой колоды
            if (CARDS.ZZ == 1) {
                // The left pile's top card flies from its stacked height to the middle of the
                // seat's card area, Ka + (Kc − Ka)/2 − WCard/2; with Ka 100, Kc 300 and WCard 60
                // that is x = 170. The four seat lines use the same formula.
                CARDS.CardFly = CardsIL[KolL];
                CardFlyI = CardsIL[KolL];
                CardFlyJ = CardsJL[KolL];
                CardFlyK = CardsKL[KolL];
                CARDS.x_FlyCard = LeftK_X;
                CARDS.y_FlyCard = HKoloda(1,KolL);
                CARDS.x_FlyFrom = CARDS.x_FlyCard;
                CARDS.y_FlyFrom = CARDS.y_FlyCard;
                if (CARDS.XX == 1) {CARDS.x_FlyTo = CARDS.Ka[CARDS.XX] + ((CARDS.Kc[CARDS.XX] - CARDS.Ka[CARDS.XX])/2) - CARDS.WCard/2;}
                if (CARDS.XX == 1) {CARDS.y_FlyTo = CARDS.Kb[CARDS.XX];}
                if (CARDS.XX == 2) {CARDS.x_FlyTo = CARDS.Ka[CARDS.XX] + ((CARDS.Kc[CARDS.XX] - CARDS.Ka[CARDS.XX])/2) - CARDS.WCard/2;}
                if (CARDS.XX == 2) {CARDS.y_FlyTo = CARDS.Kb[CARDS.XX];}
                if (CARDS.XX == 3) {CARDS.x_FlyTo = CARDS.Ka[CARDS.XX] + ((CARDS.Kc[CARDS.XX] - CARDS.Ka[CARDS.XX])/2) - CARDS.WCard/2;}
                if (CARDS.XX == 3) {CARDS.y_FlyTo = CARDS.Kb[CARDS.XX];}
                if (CARDS.XX == 4) {CARDS.x_FlyTo = CARDS.Ka[CARDS.XX] + ((CARDS.Kc[CARDS.XX] - CARDS.Ka[CARDS.XX])/2) - CARDS.WCard/2;}
                if (CARDS.XX == 4) {CARDS.y_FlyTo = CARDS.Kb[CARDS.XX];}
                // Убираем карту из левой колоды
                CardsIL[KolL] = "##";
                CardsJL[KolL] = 99;
                CardsKL[KolL] = 99;
                KolL -= 1;
            }
            
            // Берем с правой колоды
            if (CARDS.ZZ == 2) {
                // The right pile's next card is CARDS.d[Och], and Och advances; once it reaches 53
                // the deck is spent, which ends the round after the coming discard.
                CARDS.CardFly = CARDS.d[CARDS.Och];
                CardFlyI = CARDS.d[CARDS.Och];
                CardFlyJ = CARDS.e[CARDS.Och];
                CardFlyK = CARDS.q[CARDS.Och];
                
                CARDS.Och += 1;
                if (CARDS.Och >= 53) {
					CARDS.GSound = "S_KoloNo";
				}
                // Карту компьютера не показываем
                if (CARDS.XX <= 3) {
					// "00" makes the flight draw a card back, keeping a computer's new card
					// hidden; the real code still travels in CardFlyI.
					CARDS.CardFly = "00";
				}
                
                // KolR drops first, so the flight starts at the height of the pile without this
                // card.
                KolR -= 1;
                CARDS.x_FlyCard = RightK_X;
                CARDS.y_FlyCard = HKoloda(2,KolR);
                CARDS.x_FlyFrom = CARDS.x_FlyCard;
                CARDS.y_FlyFrom = CARDS.y_FlyCard;
                if (CARDS.XX == 1) {CARDS.x_FlyTo = CARDS.Ka[CARDS.XX] + ((CARDS.Kc[CARDS.XX] - CARDS.Ka[CARDS.XX])/2) - CARDS.WCard/2;}
                if (CARDS.XX == 1) {CARDS.y_FlyTo = CARDS.Kb[CARDS.XX];}
                if (CARDS.XX == 2) {CARDS.x_FlyTo = CARDS.Ka[CARDS.XX] + ((CARDS.Kc[CARDS.XX] - CARDS.Ka[CARDS.XX])/2) - CARDS.WCard/2;}
                if (CARDS.XX == 2) {CARDS.y_FlyTo = CARDS.Kb[CARDS.XX];}
                if (CARDS.XX == 3) {CARDS.x_FlyTo = CARDS.Ka[CARDS.XX] + ((CARDS.Kc[CARDS.XX] - CARDS.Ka[CARDS.XX])/2) - CARDS.WCard/2;}
                if (CARDS.XX == 3) {CARDS.y_FlyTo = CARDS.Kb[CARDS.XX];}
                if (CARDS.XX == 4) {CARDS.x_FlyTo = CARDS.Ka[CARDS.XX] + ((CARDS.Kc[CARDS.XX] - CARDS.Ka[CARDS.XX])/2) - CARDS.WCard/2;}
                if (CARDS.XX == 4) {CARDS.y_FlyTo = CARDS.Kb[CARDS.XX];}
                
            }
            
            // Компьютер стучит
            if (CARDS.ZZ == 0) {
                // A computer that knocks draws no card: MakeKnock passes the turn, the table is
                // redrawn with the knocker in red, and CARDS.Move stays false.
                MakeKnock(CARDS.XX);
                BMIn = CARDS.Popup(BMIn);
                for (I = 1; I <=4; I++) {
                    BMIn = DrawCards(BMIn,CARDS.cards_i[I], I == 4, CARDS.TestOpenX, I, CARDS.Kol_Cards[I]);
                }
                for (I = 1; I <=4; I++) {
                    if (NKnock != I) {
                        BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[I],"y",I);
                    } else {
                        BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[I],"r",I);
                    }
                }
                BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH,SSKn,"","","red", 0, false);
                BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,SS8,"","","red", 0, false);
                BMIn = TablizaN1(BMIn,activityDiD, Pack);
                for (I = 1; I <=4; I++) {BMIn = Tabs(BMIn,I,activityDiD, Pack);}
                BMIn = RKoloda(BMIn,activityDiD, Pack);
                CARDS.Invalidate = true;
                return BMIn;
            }
            // Setting Move hands the card to the flight branch below, within this same call.
            CARDS.Move = true;
        }
        
        // Сброс карты на левую колоду
        X = (CARDS.XX == 1) ? 1 :0;
        X = Math.max(X,(CARDS.XX == 2) ? 1 :0);
        X = Math.max(X,(CARDS.XX == 3) ? 1 :0);
        X = Math.min(X, (!CARDS.Move ?1:0));
        X = Math.min(X, (CARDS.YY == 2 ?1:0));
        X = Math.min(X, (CARDS.ZZ >= 0 ?1:0));
        
        // X4
        Y = CARDS.XX == 4  ? 1:0;
        Y = Math.min(Y, (CARDS.YY == 2 ?1:0));
        Y = Math.min(Y, (!CARDS.Move ?1:0));
        Y = Math.min(Y , ((CARDS.ZZ == 1 ?1:0) | (CARDS.ZZ == 2 ? 1: 0)));
      
        if ((X != 0) | (Y != 0)) {
            X = 1;
            // The discarded slot comes from IntHod stage 2 for a computer and from CARDS.Num_Click
            // for seat 4; X is reused to hold that slot.
            if (CARDS.XX <= 3) {X = IntHod(CARDS.XX, (byte) 2);}
            if (CARDS.XX == 4) {X = CARDS.Num_Click;}
            CARDS.CardFly = CARDS.cards_i[CARDS.XX][X];
            CardFlyI = CARDS.cards_i[CARDS.XX][X];
            CardFlyJ = CARDS.cards_j[CARDS.XX][X];
            CardFlyK = CARDS.cards_k[CARDS.XX][X];
            // The start x comes from the layout of the full hand, before the card is removed, so
            // the flight begins where the card was shown; it ends on the left pile at its current
            // top height.
            int [] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX],CARDS.Kc[CARDS.XX],CARDS.Kb[CARDS.XX],CARDS.Kol_Cards[CARDS.XX]);
            CARDS.x_FlyCard = LKoIm[X];
            CARDS.y_FlyCard = CARDS.Kb[CARDS.XX];
            CARDS.x_FlyFrom = CARDS.x_FlyCard;
            CARDS.y_FlyFrom = CARDS.y_FlyCard;
            CARDS.x_FlyTo = LeftK_X;
            CARDS.y_FlyTo = HKoloda(1,KolL);
            // Сбросил - из руки удалил
            CARDS.cards_i[CARDS.XX][X] = "##";
            CARDS.cards_j[CARDS.XX][X] = 99;
            CARDS.cards_k[CARDS.XX][X] = 99;
            // After emptying the slot the hand is resorted, and only slots 1 to 3 are copied back
            // together with the returned count.
            CARDS.Kol_Cards[CARDS.XX] -= 1;
            Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX],CARDS.cards_j[CARDS.XX],CARDS.cards_k[CARDS.XX],(byte) 0,RSort,CARDS.Koz);
            
            for (X = 1; X <=3; X ++) {CARDS.cards_i[CARDS.XX][X] = Cards1.CaI[X];}
            for (X = 1; X <=3; X ++) {CARDS.cards_j[CARDS.XX][X] = Cards1.CaJ[X];}
            for (X = 1; X <=3; X ++) {CARDS.cards_k[CARDS.XX][X] = Cards1.CaK[X];}
            CARDS.Kol_Cards[CARDS.XX] = (byte) Cards1.KolC;
            CARDS.Move = true;
        }

    // Полет карты
    if ((CARDS.XX >= 1) & (CARDS.XX <= 4) & CARDS.Move) {
        BMIn = CARDS.Popup(BMIn);
        for (I = 1; I <=4; I++) {
            BMIn = DrawCards(BMIn,CARDS.cards_i[I], I == 4, CARDS.TestOpenX, I, CARDS.Kol_Cards[I]);
        }
        for (I = 1; I <=4; I++) {
            if (NKnock != I) {
                BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[I],"y",I);
            } else {
                BMIn = CARDS.SayPlayers(BMIn,CARDS.Names[I],"r",I);
            }
        }
        BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7+CARDS.KnopL, CARDS.yBtn7+CARDS.KnopH,SSKn,"","","red", 0, false);
        BMIn = CARDS.DrawButton(BMIn,CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,SS8,"","","red", 0, false);
        BMIn = TablizaN1(BMIn,activityDiD, Pack);
        for (I = 1; I <=4; I++) {BMIn = Tabs(BMIn,I,activityDiD, Pack);}
        BMIn = RKoloda(BMIn,activityDiD, Pack);
        // Сдвигаем карту по прямой на несколько шагов
        for (I = 1; I <= (CARDS.O_Speed - 1) * 10 + 1; I++) {
            if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.x_FlyTo >= CARDS.x_FlyFrom)) {
                CARDS.x_FlyCard++;
                CARDS.y_FlyCard = CARDS.y_FlyFrom + (CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom);
            }
            if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.x_FlyTo < CARDS.x_FlyFrom)) {
                CARDS.x_FlyCard--;
                CARDS.y_FlyCard = CARDS.y_FlyFrom + (CARDS.y_FlyTo - CARDS.y_FlyFrom) * (CARDS.x_FlyCard - CARDS.x_FlyFrom) / (CARDS.x_FlyTo - CARDS.x_FlyFrom);
            }
            if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.y_FlyTo >= CARDS.y_FlyFrom)) {
                CARDS.y_FlyCard++;
                CARDS.x_FlyCard = CARDS.x_FlyFrom + (CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom);
            }
            if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.y_FlyTo < CARDS.y_FlyFrom)) {
                CARDS.y_FlyCard--;
                CARDS.x_FlyCard = CARDS.x_FlyFrom + (CARDS.x_FlyTo - CARDS.x_FlyFrom) * (CARDS.y_FlyCard - CARDS.y_FlyFrom) / (CARDS.y_FlyTo - CARDS.y_FlyFrom);
            }
            if ((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo)) {
                break;
            }
        }
        // A card carrying "00" is drawn as a back for the whole flight.
        if (CARDS.CardFly.equals("00")) {
            BMIn = CARDS.Card_B(BMIn, CARDS.x_FlyCard, CARDS.y_FlyCard);
        } else {
            BMIn = CARDS.Card_W(BMIn, CARDS.CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);
        }
        // Рисуем Курсор Мыши
        if (!GAMES.Slow & (CARDS.NMouse != 0))
        {
            c.drawBitmap(CARDS.BMMouse[CARDS.NMouse],CARDS.XMouse,CARDS.YMouse,null);
            CARDS.NMouse += 1;
            if (CARDS.NMouse >= 31) {CARDS.NMouse = 0;}
        }
        // Еще летит
        if (!((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo))) {
            try {
                Thread.sleep(3);
            }catch(InterruptedException E){}
            CARDS.Invalidate = true;
            return BMIn;
        }
        // Долетела
        if ((CARDS.x_FlyCard == CARDS.x_FlyTo) & (CARDS.y_FlyCard == CARDS.y_FlyTo)) {
            // The landing uses YY to tell a draw (1) from a discard (2); B1 keeps the discard
            // landing from also firing, since the draw landing switches YY to 2.
            CARDS.Move = false;
            boolean B1 = false;
            X = (CARDS.XX == 1) ? 1 :0;
            X = Math.max(X,(CARDS.XX == 2) ? 1 :0);
            X = Math.max(X,(CARDS.XX == 3) ? 1 :0);
            X = Math.max(X,(CARDS.XX == 4) ? 1 :0);
            // Карта пришла в руку
            if (!B1 & (X != 0) & (CARDS.YY == 1)) {
                CARDS.GSound = "S_HodsDo";
                // The drawn card goes into the slot after the hand's count and the hand is
                // resorted with all 11 slots copied back; a computer seat gets the clock again
                // before its discard.
                CARDS.cards_i[CARDS.XX][CARDS.Kol_Cards[CARDS.XX] + 1] = CardFlyI;
                CARDS.cards_j[CARDS.XX][CARDS.Kol_Cards[CARDS.XX] + 1] = CardFlyJ;
                CARDS.cards_k[CARDS.XX][CARDS.Kol_Cards[CARDS.XX] + 1] = CardFlyK;
                CARDS.Kol_Cards[CARDS.XX] = (byte) (CARDS.Kol_Cards[CARDS.XX] + 1);
                Cards1 = CARDS.Porydok(CARDS.cards_i[CARDS.XX],CARDS.cards_j[CARDS.XX],CARDS.cards_k[CARDS.XX],(byte) 0,RSort,CARDS.Koz);
                for (I = 1; I <= 11; I++) {
                    CARDS.cards_i[CARDS.XX][I] = Cards1.CaI[I];
                    CARDS.cards_j[CARDS.XX][I] = Cards1.CaJ[I];
                    CARDS.cards_k[CARDS.XX][I] = Cards1.CaK[I];
                    CARDS.Kol_Cards[CARDS.XX] = (byte) Cards1.KolC;
                }
                BMIn = DrawCards(BMIn, CARDS.cards_i[CARDS.XX], CARDS.XX == 4, CARDS.TestOpenX, CARDS.XX, CARDS.Kol_Cards[CARDS.XX]);
                CARDS.CardFly = "##";
                CardFlyJ = 0;
                CardFlyK = 0;
                CARDS.YY = 2;
                CARDS.ZZ = 0;
                B1 = true;
                if (CARDS.XX == 3) {NadoClock = true;}
                if (CARDS.XX == 2) {NadoClock = true;}
                if (CARDS.XX == 1) {NadoClock = true;}
            }
            X = (CARDS.XX == 1) ? 1 :0;
            X = Math.max(X,(CARDS.XX == 2) ? 1 :0);
            X = Math.max(X,(CARDS.XX == 3) ? 1 :0);
            X = Math.max(X,(CARDS.XX == 4) ? 1 :0);
            // Карта легла на левую колоду - ход переходит
            if (!B1 & (X != 0) & (CARDS.YY == 2)) {
                // The discard tops the left pile and the turn passes: NHod rises, an empty hand or
                // spent deck ends the round, and otherwise the next seat follows with 4 wrapping
                // to 1.
                CARDS.GSound = "S_HodsDo";
                KolL += 1;
                CardsIL[KolL] = CardFlyI;
                CardsJL[KolL] = CardFlyJ;
                CardsKL[KolL] = CardFlyK;
                CARDS.CardFly = "##";
                CardFlyJ = 0;
                CardFlyK = 0;
                CARDS.YY = 1;
                CARDS.ZZ = 0;
                NHod += 1;
                // Проверка на Бито
                if ((CARDS.Kol_Cards[CARDS.XX] == 0) | (CARDS.Och >= 53)) {
                    CARDS.XX = 6;
                    CARDS.YY = 0;
                } else {
                    CARDS.XX = (byte) (CARDS.XX + 1);
                    if (CARDS.XX == 5) {CARDS.XX = 1;}
                }
                if (CARDS.XX <= 3) {NadoClock = true;}
                // Once someone has knocked, every discard counts; the third, or a spent deck, sets
                // XX to 6 and ZZ to 1, and only ZZ 1 lets the tally add this round's points, once.
                if (NKnock != 0) {KKnock += 1;}
                // После стука остальные ходят по разу
                if ((KKnock >= 3) | (CARDS.Och >= 53)) {
                    CARDS.XX = 6;
                    CARDS.ZZ = 1;
                }
                if (CARDS.XX != 6) {
                    // The pause after a discard runs only while the round goes on.
                    CARDS.NadoWait = 1;
                    NWait = 1;
                }
            }
            try {
                Thread.sleep(3);
            }catch(InterruptedException E){}
            CARDS.Invalidate = true;
            return BMIn;
        }
    }
  
  // Итоги кона
  if (CARDS.XX == 6) {
    // Each hand's value is rounded to whole points, so the fractions only break ties inside
    // IntHod: 21.09 counts as 21.
    int[] JJ = new int[5];
    int[] VV = new int[5];
   for (I = 1; I <=4; I ++) {
   JJ[I] = (int)Math.round(StoitHand(CARDS.cards_i[I], CARDS.cards_k[I]));}
   // Сохраним

   for (I = 1; I <=4; I ++) {
   // VV keeps the values before the knocker rule, so the knocker's own label shows the unreduced
   // value.
   VV[I] = JJ[I];}
   
	// Стучавший с наименьшими очками получает 0
	boolean KnockLow = ((O31_Knocker) & (JJ[NKnock] <= JJ[1]) & (JJ[NKnock] <= JJ[2]) & (JJ[NKnock] <= JJ[3]));
   // With O31_Knocker on, a knocker whose value is no higher than every seat's value, their own
   // included, scores 0 for the round; when NKnock is 0, JJ[0] is the unused 0 slot and nothing
   // changes.
   if ((JJ[NKnock] <= JJ[4]) & KnockLow) {
	   JJ[NKnock] = 0;
	   if (CARDS.ZZ == 1) {
		CARDS.GSound = "S_PlMore";
	   }
   }
   // Считаем один раз
   if (CARDS.ZZ == 1) {
	// Суммарные Итоги
     for (I = 1; I <=4; I ++) {
     // Points add into Geld; each seat's Money is three times its own total minus the other three,
     // so the four balances sum to 0. Example: totals 20, 25, 15 and 30 give seat 4 a balance of
     // 90 − 60 = 30.
     Geld[I] = Geld[I]  + JJ[I];}
	   Money[1] = (-Geld[2]) - Geld[3] - Geld[4] + (Geld[1] * 3);
	   Money[2] = (-Geld[1]) - Geld[3] - Geld[4] + (Geld[2] * 3);
	   Money[3] = (-Geld[1]) - Geld[2] - Geld[4] + (Geld[3] * 3);
	   Money[4] = (-Geld[1]) - Geld[2] - Geld[3] + (Geld[4] * 3);
     
	// Q rates seat 4's round the same way and picks the sound, CARDS.Res takes seat 4's balance,
	// and ZZ 2 stops later frames of this tally from adding again.
	int Q = (JJ[4] * 3)  - JJ[1] - JJ[2] - JJ[3];
	if ((Q < 0) & (JJ[NKnock] > 0)) {
		CARDS.GSound = "S_KoBadX";
	}
	if ((Q > 0) & (JJ[NKnock] > 0)) {
		CARDS.GSound = "S_KoGutX";
	}
     CARDS.Res = Money[4];
        CARDS.ZZ = 2;
   }
          
   // The knocker's label shows the unreduced value in red, the other seats their scored value in
   // blue.
   for (I = 1; I <= 4; I++) {
   if (NKnock == I) {
    BMIn = CARDS.SayPlayers(BMIn, "$: " + VV[I],"r", I);}
    else {
     BMIn = CARDS.SayPlayers(BMIn, "$: " + JJ[I],"b", I);
    }
   }
   BMIn = CARDS.Popup(BMIn);
   for (I = 1; I <=4; I++) {
      BMIn = DrawCards(BMIn,CARDS.cards_i[I], true, CARDS.TestOpenX, I, CARDS.Kol_Cards[I]);
   }
   BMIn = TablizaN1(BMIn,activityDiD, Pack);
   // Таблицы
   for (I = 1; I <=4; I++) {BMIn = Tabs(BMIn,I,activityDiD, Pack);}
   BMIn = RKoloda(BMIn,activityDiD, Pack);
   
   // Offline, YY depends on whether the player's round count is a multiple of MaxKons: otherwise
   // YY 1 lets Touch start the next round, at a multiple YY 2 blocks it. Online the same choice is
   // made by Pula against MaxNet, and the exit button's flag is the opposite of the next button's.
   String SS = CARDS.GetStr("L_Next_Kon_", CARDS.W_L,activityDiD,Pack);
   if (!GAMES.AcGameOn) {
     if (!(CARDS.Kon[CARDS.NPlayer] % CARDS.MaxKons == 0)) {
     BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,SS,"","","red", 0, true);
     CARDS.YY = 1;
    }
    if ((CARDS.Kon[CARDS.NPlayer] % CARDS.MaxKons == 0)) {
    BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,SS,"","","red", 0, false);
     CARDS.YY = 2;
     }
    BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH,SS8,"","","red", 0, true);
   }
   if (GAMES.AcGameOn) {
     // Выход из игры или продолжение
     BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn7, CARDS.yBtn7, CARDS.xBtn7 + CARDS.KnopL, CARDS.yBtn7 + CARDS.KnopH,SS,"","","red", 0, CARDS.Pula != CARDS.MaxNet);
     BMIn = CARDS.DrawButton(BMIn, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH,SS8,"","","red", 0, CARDS.Pula == CARDS.MaxNet);
     if (CARDS.Pula != CARDS.MaxNet) {CARDS.YY = 1;} else {CARDS.YY = 2;}
   }
   // Рамка Результата
   int resID = activityDiD.getResources().getIdentifier("ramkax", "drawable", Pack);
   Bitmap BM = BitmapFactory.decodeResource(activityDiD.getResources(), resID);
   c.drawBitmap(BM,null,new Rect(Wi/2-P(128),Hi/2-P(83),Wi/2+P(128),Hi/2+P(83)),paint);
   BMIn = GAMES.MyWrite3D(BMIn,  CARDS.GetStr("L_Resul_", CARDS.W_L,activityDiD,Pack), P(30), Color.BLUE,0,Wi,Hi/2-P(20),(byte) 4);
   SS = CARDS.Res + "";
   BMIn = GAMES.MyWrite3D(BMIn,  SS, P(30), Color.RED,0,Wi,Hi/2+P(30),(byte) 4);
   return BMIn;
  }
// Calls matching no branch, such as XX 5, return with only what earlier steps drew.
return BMIn;
}

/**
 * Result of Touch: DoIt is false once a tap has been used, GSound stays empty because Touch writes
 * CARDS.GSound instead, and Pula is passed straight back.
 */
public static class T31Touch{
	public boolean DoIt;
	public String GSound = "";
	public byte Pula;
}


/**
 * Checks the tap against each control in turn, in Mode 1 only; each check also needs DoIt, and a
 * match clears it, so one tap does at most one thing. Start, knock and next round share button 7's
 * rectangle but need XX 0, XX 4 and XX 6. The outer hit tests use strict inequalities, so a tap on
 * an edge misses.
 */
static final public T31Touch Touch(boolean DoIt, float touchX, float touchY, int Mode, byte Pula, boolean Move, int WCard, int HCard)
{
    T31Touch Result = new T31Touch();
    boolean Fl;
    Result.GSound = "";
    
    // Начать кон
    Fl = DoIt & (Mode == 1) & (touchX > CARDS.xBtn7) & (touchX < CARDS.xBtn7 + CARDS.KnopL) & (touchY > CARDS.yBtn7) &  (touchY < CARDS.yBtn7 + CARDS.KnopH);
    if ((CARDS.XX == 0) & Fl) {
        DoIt = false;
		    // Play starts at CARDS.FHod, and only seat 1 gets the clock here.
		    CARDS.XX = CARDS.FHod;
		    if (CARDS.XX == 1) NadoClock = true;
        if (!GAMES.Slow) {
            // The cursor animation starts 25 scaled pixels up and left of the tap and runs 30
            // frames in DrawGame084; it is skipped in Slow mode.
            CARDS.XMouse = (int) (touchX - P(25));
            CARDS.YMouse = (int) (touchY - P(25));
            CARDS.NMouse = 1;
        }
    }

    // Я стучу
    Fl = DoIt & (Mode == 1) & (touchX > CARDS.xBtn7) & (touchX < CARDS.xBtn7 + CARDS.KnopL) & (touchY > CARDS.yBtn7) &  (touchY < CARDS.yBtn7 + CARDS.KnopH);
    // Same rules as the knock button's flag: seat 4 in the drawing phase, no flight, NHod of at
    // least 5 and no earlier knock.
    if (!Move & Fl & (CARDS.XX == 4) & (CARDS.YY == 1) & (NHod >= 5) & (NKnock == 0)) {
        DoIt = false;
	    MakeKnock((byte) 4);
        if (!GAMES.Slow) {
            CARDS.XMouse = (int) (touchX - P(25));
            CARDS.YMouse = (int) (touchY - P(25));
            CARDS.NMouse = 1;
        }
    }

    // Изменить Табло
    Fl = DoIt & (Mode == 1) & (touchX > CARDS.Ta[4]) & (touchX < CARDS.Tc[4]) & (touchY > CARDS.Tb[4]) &  (touchY < CARDS.Td[4]);
    // Tapping seat 4's panel flips it between points and money, once a round has started.
    if (!Move & Fl  & (CARDS.XX != 0)) {
		    DoIt = false;
        if (ModeTabs == 1) {ModeTabs = 2;} else {ModeTabs = 1;}
        if (!GAMES.Slow) {
            CARDS.XMouse = (int) (touchX - P(25));
            CARDS.YMouse = (int) (touchY - P(25));
            CARDS.NMouse = 1;
        }
    }

    // Клик по левой колоде
    Fl = DoIt & (Mode == 1) & (touchX > LeftK_X) & (touchX < LeftK_X + WCard) & (touchY > HKoloda(1,KolL)) &  (touchY < HKoloda(1,KolL) + HCard);
    // The left pile is hit within one card's size of its current top, as HKoloda places it;
    // choosing only sets ZZ, and DrawGame084 starts the draw on its next call.
    if ((CARDS.ZZ == 0) & Fl & (CARDS.XX == 4) & (CARDS.YY == 1)) {
        DoIt = false;
	    CARDS.ZZ = 1;
        if (!GAMES.Slow) {
            CARDS.XMouse = (int) (touchX - P(25));
            CARDS.YMouse = (int) (touchY - P(25));
            CARDS.NMouse = 1;
        }
    }

    // Клик по правой колоде
    Fl = DoIt & (Mode == 1) & (touchX > RightK_X) & (touchX < RightK_X + WCard) & (touchY > HKoloda(2,KolR)) &  (touchY < HKoloda(2,KolR) + HCard);
    // Same for the right pile, which sets ZZ to 2.
    if ((CARDS.ZZ == 0) & Fl & (CARDS.XX == 4) & (CARDS.YY == 1)) {
        DoIt = false;
	    CARDS.ZZ = 2;
        if (!GAMES.Slow) {
            CARDS.XMouse = (int) (touchX - P(25));
            CARDS.YMouse = (int) (touchY - P(25));
            CARDS.NMouse = 1;
        }
    }
       
    // Тут в Руке выбираем карту для сброса
    Fl = DoIt & (Mode == 1) & (touchX > CARDS.Ka[4]) & (touchX < CARDS.Kc[4]) & (touchY > CARDS.Kb[4]) &  (touchY < CARDS.Kd[4]);
    if (!Move & Fl & (CARDS.XX == 4) & (CARDS.YY == 2)) {
        int [] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[4],CARDS.Kc[4],CARDS.Kb[4],CARDS.Kol_Cards[4]);
        CARDS.Num_Click = 0;
        for (int I = 1; I <=CARDS.Kol_Cards[4]; I ++)
        {
          Fl = (touchX >= LKoIm[I]);
          Fl = Fl & (touchX <= (LKoIm[I+1] - 1));
          Fl = Fl & !CARDS.cards_i[4][I].equals("##");
          if (Fl) {CARDS.Num_Click = (byte) I;}
        }
        // Последняя
        Fl = touchX >= LKoIm[CARDS.Kol_Cards[4]];
        Fl = Fl & (touchX <= (LKoIm[CARDS.Kol_Cards[4]] + WCard - 1));
        Fl = Fl & !CARDS.cards_i[4][CARDS.Kol_Cards[4]].equals("##");
        if (Fl) {CARDS.Num_Click = CARDS.Kol_Cards[4];}
        if (CARDS.Num_Click != 0) {
            // Проверка допустимости хода (любой сброс допустим)
            byte Log = 0;
            // Log is set to 0 just above, so any picked card is accepted and ZZ 2 sends the
            // discard to DrawGame084.
            if (Log != 0) {
			    CARDS.GSound = "S_Wrongs";
			    CARDS.GLog = Log;
			    DoIt = false;
			}
			if (Log == 0) {
				DoIt = false;
				CARDS.ZZ = 2;
				if ((Log == 0) & !GAMES.Slow) {
					CARDS.XMouse = (int) (touchX - P(25));
					CARDS.YMouse = (int) (touchY - P(25));
					CARDS.NMouse = 1;
				}
			}
        }
    }

    // Следующий кон
    Fl = DoIt & (Mode == 1) & (touchX > CARDS.xBtn7) & (touchX < CARDS.xBtn7 + CARDS.KnopL) & (touchY > CARDS.yBtn7) &  (touchY < CARDS.yBtn7 + CARDS.KnopH) & (CARDS.XX == 6);
    // Next round needs the tally to have left YY at 1; it returns to the deal with YY 2, so totals
    // carry on and Pula grows.
    if ((CARDS.YY == 1) & Fl) {
        DoIt = false;
	    CARDS.XX = 0;
	    CARDS.YY = 2;
    }

    Result.DoIt = DoIt;
    Result.Pula = Pula;
    return Result;
}


}
