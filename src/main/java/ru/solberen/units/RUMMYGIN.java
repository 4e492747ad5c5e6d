/*
 * Runs a two-player Gin Rummy game between the computer (player 1, named "PC") and the user
 * (player 2), keeping all state in static fields here and in CARDS. DrawGame090 is called once per
 * frame and branches on CARDS.XX (0 deal, 1 computer's turn, 2 user's turn, 6 round over, 7 game
 * over), CARDS.YY (1 take phase, 2 discard phase) and CARDS.ZZ (the chosen action); Touch turns
 * taps into changes of those same fields. PorydokJin is the core: it sorts a hand, searches every
 * slot group listed in CA3, CA4 and CA5 for the melds that leave the least deadwood, rewrites the
 * caller's arrays in that order and fills ToDedwood1/ToDedwood2 with cards that could be laid off
 * on those melds. IntTake, IntPuts and IntHod build the computer's draw, discard and knock
 * decisions on top of PorydokJin, and the scoring branch uses Dedwood and the lay-off lists. Card
 * arrays are 1-based, slots 1..11 for a hand, and "##" with rank and points 99 marks an empty
 * slot.
 */
package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class RUMMYGIN {

/**
 * Name, rank and points of the card currently flying between a pile and a hand. Set when a take or
 * a discard starts, and copied into the hand or onto the open pile when the flight lands.
 */
public static String CardFlyI;
public static byte   CardFlyJ;
public static byte   CardFlyK;

/**
 * Number of selected cards in the user's hand. Touch keeps it at 0 or 1, and IntHod sets it to 1
 * after storing the computer's discard slot in SellectC[1].
 */
public static byte SellectN;
/**
 * Selection type read by Proverka: with 2 it accepts cards of the first selected card's rank, with
 * 3 a same-suit card one rank above the last selected one. DrawGame090 resets it to 1.
 */
public static byte SellectT;

//Количество карт в левой колоде
public static byte KolL;
//Количество карт в правой колоде
public static byte KolR;

/**
 * Meld flags per player, indexed [player 1..2][slot 1..11] in step with CARDS.cards_i, cards_j and
 * cards_k: 1 when PorydokJin put the card into a meld, 0 for deadwood.
 */
public static byte   [][] cards_l = new  byte   [3][12];
/**
 * Points won in the current round by player 1 and 2. Scoring sets them, doubles them when Double
 * is on, and then adds them to Money.
 */
public static int		  [] Geld = new int     [5];
/**
 * Running totals per player across rounds. They are cleared on the first round of a game, and the
 * game ends once either total reaches 100.
 */
public    static int[] Money = new int[5];

//RummyGIN
//CardsIL -- список карт колоды
public static String   [] CardsIL = new String[53];
/**
 * Ranks of the open pile, in step with CardsIL. Slot KolL is the top card and 99 marks an empty
 * slot.
 */
public static byte     [] CardsJL = new byte  [53];
/**
 * Points of the open pile, in step with CardsIL and CardsJL.
 */
public static byte     [] CardsKL = new byte  [53]; 

/**
 * Hand slots of the selected cards, first selection at index 1, 0 meaning none. DrawCards raises
 * any user slot listed here, and every discard flies from slot SellectC[1].
 */
public static byte    [] SellectC = new byte  [12];
//удвоение очков в стуке (Double); возможность закончить игру стуком (CanKnock)
public static boolean   WasBulk; public static boolean    Nich; public static boolean   Double; public static boolean    CanKnock; public static byte   ModeTabs;
/**
 * Set when the computer's turn starts, so that the next frame draws the clock icon. The clock
 * branch of DrawGame090 clears it in that same frame.
 */
public static boolean    NadoClock = false;
//количество очков в стуке
public static byte MaxDed;

//Открытая карта
public static String               OpenI="##";
//Таблица блоков для 3 карт
public static byte  [][]  CA3 = new byte[166][5] ;
//Таблица блоков для 4 карт
public static byte  [][]  CA4 = new byte[331][6] ;
//Таблица блоков для 5 карт
public static byte  [][]  CA5 = new byte[463][7] ;


/**
 * ToDedwood1/ToDedwood2 hold up to six lay-off cards for the melds PorydokJin last chose, three
 * melds with two slots each. WhoEnd is the player who knocked. Dedv, Podr and Jins keep each
 * player's deadwood, undercut bonus and gin bonus for the result box.
 */
public static String               [] ToDedwood1=new String[7]; public static String               [] ToDedwood2=new String[7]; public static byte WhoEnd=0; public static int Dedv1=0; public static int Dedv2=0; public static byte Podr1=0; public static byte Podr2=0; public static byte Jins1=0; public static byte Jins2=0; 
/**
 * Meld pattern of the last PorydokJin result, such as "533" for a five-run plus two threes, or
 * "No" when no meld lowered the deadwood.
 */
public static String        TestJin="";
/**
 * Arms the check of whether the user can knock. It is set after the user takes a card, and
 * consumed by the ZZ 10 branch of DrawGame090.
 */
public static boolean       NadoOprKnock=false;
/**
 * Rule set read at deal time. 1 gives a knock limit of 10; 2 uses the upcard's points as the limit
 * and doubles scores when the upcard's suit letter is "п"; 3 sets the limit to 0, so only gin can
 * knock.
 */
public static byte          ORules=1;

//Координата X левой колоды
public static int LeftK_X=620;
//Координата Y левой колоды
public static int LeftK_Y=148;
//Координата X правой колоды
public static int RightK_X=700;
//Координата Y правой колоды
public static int RightK_Y=148;
//Координата X стука
public static int Knock_X=700;
//Координата Y стука
public static int Knock_Y=148;

/**
 * Origin of the open-card slot grid that the static block below fills.
 */
public static int QX=200;
public static int QY=121;
/**
 * Slots 1..30 are filled by the static block; index 0 stays 0.
 */
public  static int []xOpens = new int[31]; 
public  static int []yOpens = new int[31]; 

// Two rows of 15 open-card slots, 23 px apart; the second row sits 98 px lower
static
{
	int x;
	for (x=1; x<=15; x++)
	{
		// Example: slot 15 lands at x 200+14*23 = 522, and slot 30 at the same x with y 121+98 =
		// 219.
		xOpens[x]=QX+(x-1)*23; yOpens[x]=QY;
		xOpens[x+15]=QX+(x-1)*23; yOpens[x+15]=QY+98;
	}
}

/**
 * Scales a layout size given in base pixels by CARDS.KK and rounds to the nearest int. With KK at
 * 1.5, P(12) gives 18. Every on-screen offset below goes through it, except the pile step in
 * HKoloda.
 */
public static final int P(int params){return Math.round(params*CARDS.KK);}

/**
 * Shuffles the 52-card deck into CARDS.d (names), CARDS.e and CARDS.q, slots 1..52, using
 * rejection sampling. It always returns true.
 */
public static final boolean b1()
{
        int SkolkoC=52; int i; int x;
        // local flag: the drawn card repeats one of the last 52 drawn
        boolean Nich;
        // Slots 53..104 of CardsA take the draws, and CardsB keeps only the accepted ones at the
        // same index.
        int[] CardsA = new int[105];
        int[] CardsB = new int[105];
        // Slots 1..52 start at 0, so the first draw at slot 53 is compared only with zeros and is
        // always kept.
        for (x=1; x<=SkolkoC; x++)
        {
                CardsA[x] = 0;
        }
        x=SkolkoC+1;
// Each pass draws a code into slot x and keeps it only if it differs from all 52 slots before x. A
// repeat leaves x unchanged, so the next pass overwrites it. From slot 53 on, the window x-52..x-1
// covers every code kept so far, so slots 53..104 end up as a permutation of 1..52.
while (x <= 104)
{
       // Math.random() times 52 plus 1, truncated to int, gives each code 1..52 with equal chance.
       i=(int)(Math.random()*SkolkoC + 1); CardsA[x]=i; Nich=false;
       if (CardsA[x] == CardsA[x-1]) Nich=true;
       if (CardsA[x] == CardsA[x-2]) Nich=true;
       if (CardsA[x] == CardsA[x-3]) Nich=true;
       if (CardsA[x] == CardsA[x-4]) Nich=true;
       if (CardsA[x] == CardsA[x-5]) Nich=true;
       if (CardsA[x] == CardsA[x-6]) Nich=true;
       if (CardsA[x] == CardsA[x-7]) Nich=true;
       if (CardsA[x] == CardsA[x-8]) Nich=true;
       if (CardsA[x] == CardsA[x-9]) Nich=true;
       if (CardsA[x] == CardsA[x-10]) Nich=true;
       if (CardsA[x] == CardsA[x-11]) Nich=true;
       if (CardsA[x] == CardsA[x-12]) Nich=true;
       if (CardsA[x] == CardsA[x-13]) Nich=true;
       if (CardsA[x] == CardsA[x-14]) Nich=true;
       if (CardsA[x] == CardsA[x-15]) Nich=true;
       if (CardsA[x] == CardsA[x-16]) Nich=true;
       if (CardsA[x] == CardsA[x-17]) Nich=true;
       if (CardsA[x] == CardsA[x-18]) Nich=true;
       if (CardsA[x] == CardsA[x-19]) Nich=true;
       if (CardsA[x] == CardsA[x-20]) Nich=true;
       if (CardsA[x] == CardsA[x-21]) Nich=true;
       if (CardsA[x] == CardsA[x-22]) Nich=true;
       if (CardsA[x] == CardsA[x-23]) Nich=true;
       if (CardsA[x] == CardsA[x-24]) Nich=true;
       if (CardsA[x] == CardsA[x-25]) Nich=true;
       if (CardsA[x] == CardsA[x-26]) Nich=true;
       if (CardsA[x] == CardsA[x-27]) Nich=true;
       if (CardsA[x] == CardsA[x-28]) Nich=true;
       if (CardsA[x] == CardsA[x-29]) Nich=true;
       if (CardsA[x] == CardsA[x-30]) Nich=true;
       if (CardsA[x] == CardsA[x-31]) Nich=true;
       if (CardsA[x] == CardsA[x-32]) Nich=true;
       if (CardsA[x] == CardsA[x-33]) Nich=true;
       if (CardsA[x] == CardsA[x-34]) Nich=true;
       if (CardsA[x] == CardsA[x-35]) Nich=true;
       if (CardsA[x] == CardsA[x-36]) Nich=true;
       if (CardsA[x] == CardsA[x-37]) Nich=true;
       if (CardsA[x] == CardsA[x-38]) Nich=true;
       if (CardsA[x] == CardsA[x-39]) Nich=true;
       if (CardsA[x] == CardsA[x-40]) Nich=true;
       if (CardsA[x] == CardsA[x-41]) Nich=true;
       if (CardsA[x] == CardsA[x-42]) Nich=true;
       if (CardsA[x] == CardsA[x-43]) Nich=true;
       if (CardsA[x] == CardsA[x-44]) Nich=true;
       if (CardsA[x] == CardsA[x-45]) Nich=true;
       if (CardsA[x] == CardsA[x-46]) Nich=true;
       if (CardsA[x] == CardsA[x-47]) Nich=true;
       if (CardsA[x] == CardsA[x-48]) Nich=true;
       if (CardsA[x] == CardsA[x-49]) Nich=true;
       if (CardsA[x] == CardsA[x-50]) Nich=true;
       if (CardsA[x] == CardsA[x-51]) Nich=true;
       if (CardsA[x] == CardsA[x-52]) Nich=true;
       // Only a fresh code is copied to CardsB and moves x on; a repeated code is simply drawn
       // again.
       if (Nich == false){CardsB[x]=CardsA[x];x++;}
}

// Moves the permutation down to slots 1..52 of CardsA for the mapping below.
for (x=1; x<=SkolkoC; x++){CardsA[x]=CardsB[x+SkolkoC];}

          // Codes map four at a time to one rank, in suit order ч, б, к, п. Codes 1..4 are the
          // twos, 33..36 the rank written "1" worth 10 points, and 49..52 the aces "Т" worth 1.
          // Example: code 22 becomes "7б" with e 7 and q 7. For cards in a hand, PorydokJin later
          // recomputes rank and points from the name.
          for (x=1; x<=SkolkoC; x++)
           {
               if (CardsA[x] == 1) {CARDS.d[x]="2ч"; CARDS.e[x]= 2; CARDS.q[x]= 2;}
               if (CardsA[x] == 2) {CARDS.d[x]="2б"; CARDS.e[x]= 2; CARDS.q[x]= 2;}
               if (CardsA[x] == 3) {CARDS.d[x]="2к"; CARDS.e[x]= 2; CARDS.q[x]= 2;}
               if (CardsA[x] == 4) {CARDS.d[x]="2п"; CARDS.e[x]= 2; CARDS.q[x]= 2;}
              if (CardsA[x] == 5) {CARDS.d[x]="3ч"; CARDS.e[x]= 3; CARDS.q[x]= 3;}
               if (CardsA[x] == 6) {CARDS.d[x]="3б"; CARDS.e[x]= 3; CARDS.q[x]= 3;}
               if (CardsA[x] == 7) {CARDS.d[x]="3к"; CARDS.e[x]= 3; CARDS.q[x]= 3;}
               if (CardsA[x] == 8) {CARDS.d[x]="3п"; CARDS.e[x]= 3; CARDS.q[x]= 3;}
              if (CardsA[x] == 9) {CARDS.d[x]="4ч"; CARDS.e[x]= 4; CARDS.q[x]= 4;}
               if (CardsA[x] == 10) {CARDS.d[x]="4б"; CARDS.e[x]= 4; CARDS.q[x]= 4;}
               if (CardsA[x] == 11) {CARDS.d[x]="4к"; CARDS.e[x]= 4; CARDS.q[x]= 4;}
               if (CardsA[x] == 12) {CARDS.d[x]="4п"; CARDS.e[x]= 4; CARDS.q[x]= 4;}
              if (CardsA[x] == 13) {CARDS.d[x]="5ч"; CARDS.e[x]= 5; CARDS.q[x]= 5;}
               if (CardsA[x] == 14) {CARDS.d[x]="5б"; CARDS.e[x]= 5; CARDS.q[x]= 5;}
               if (CardsA[x] == 15) {CARDS.d[x]="5к"; CARDS.e[x]= 5; CARDS.q[x]= 5;}
               if (CardsA[x] == 16) {CARDS.d[x]="5п"; CARDS.e[x]= 5; CARDS.q[x]= 5;}
              if (CardsA[x] == 17) {CARDS.d[x]="6ч"; CARDS.e[x]= 6; CARDS.q[x]= 6;}
               if (CardsA[x] == 18) {CARDS.d[x]="6б"; CARDS.e[x]= 6; CARDS.q[x]= 6;}
               if (CardsA[x] == 19) {CARDS.d[x]="6к"; CARDS.e[x]= 6; CARDS.q[x]= 6;}
               if (CardsA[x] == 20) {CARDS.d[x]="6п"; CARDS.e[x]= 6; CARDS.q[x]= 6;}
              if (CardsA[x] == 21) {CARDS.d[x]="7ч"; CARDS.e[x]= 7; CARDS.q[x]= 7;}
               if (CardsA[x] == 22) {CARDS.d[x]="7б"; CARDS.e[x]= 7; CARDS.q[x]= 7;}
               if (CardsA[x] == 23) {CARDS.d[x]="7к"; CARDS.e[x]= 7; CARDS.q[x]= 7;}
               if (CardsA[x] == 24) {CARDS.d[x]="7п"; CARDS.e[x]= 7; CARDS.q[x]= 7;}
              if (CardsA[x] == 25) {CARDS.d[x]="8ч"; CARDS.e[x]= 8; CARDS.q[x]= 8;}
               if (CardsA[x] == 26) {CARDS.d[x]="8б"; CARDS.e[x]= 8; CARDS.q[x]= 8;}
               if (CardsA[x] == 27) {CARDS.d[x]="8к"; CARDS.e[x]= 8; CARDS.q[x]= 8;}
               if (CardsA[x] == 28) {CARDS.d[x]="8п"; CARDS.e[x]= 8; CARDS.q[x]= 8;}
              if (CardsA[x] == 29) {CARDS.d[x]="9ч"; CARDS.e[x]= 9; CARDS.q[x]= 9;}
               if (CardsA[x] == 30) {CARDS.d[x]="9б"; CARDS.e[x]= 9; CARDS.q[x]= 9;}
               if (CardsA[x] == 31) {CARDS.d[x]="9к"; CARDS.e[x]= 9; CARDS.q[x]= 9;}
               if (CardsA[x] == 32) {CARDS.d[x]="9п"; CARDS.e[x]=9; CARDS.q[x]=9;}
              if (CardsA[x] == 33) {CARDS.d[x]="1ч"; CARDS.e[x]=10; CARDS.q[x]=10;}
               if (CardsA[x] == 34) {CARDS.d[x]="1б"; CARDS.e[x]=10; CARDS.q[x]=10;}
               if (CardsA[x] == 35) {CARDS.d[x]="1к"; CARDS.e[x]=10; CARDS.q[x]=10;}
               if (CardsA[x] == 36) {CARDS.d[x]="1п"; CARDS.e[x]=10; CARDS.q[x]=10;}
              if (CardsA[x] == 37) {CARDS.d[x]="Вч"; CARDS.e[x]=10; CARDS.q[x]=10;}
               if (CardsA[x] == 38) {CARDS.d[x]="Вб"; CARDS.e[x]=10; CARDS.q[x]=10;}
               if (CardsA[x] == 39) {CARDS.d[x]="Вк"; CARDS.e[x]=10; CARDS.q[x]=10;}
               if (CardsA[x] == 40) {CARDS.d[x]="Вп"; CARDS.e[x]=10; CARDS.q[x]=10;}
              if (CardsA[x] == 41) {CARDS.d[x]="Дч"; CARDS.e[x]=11; CARDS.q[x]=10;}
               if (CardsA[x] == 42) {CARDS.d[x]="Дб"; CARDS.e[x]=11; CARDS.q[x]=10;}
               if (CardsA[x] == 43) {CARDS.d[x]="Дк"; CARDS.e[x]=11; CARDS.q[x]=10;}
               if (CardsA[x] == 44) {CARDS.d[x]="Дп"; CARDS.e[x]=11; CARDS.q[x]=10;}
              if (CardsA[x] == 45) {CARDS.d[x]="Кч"; CARDS.e[x]=12; CARDS.q[x]=10;}
               if (CardsA[x] == 46) {CARDS.d[x]="Кб"; CARDS.e[x]=12; CARDS.q[x]=10;}
               if (CardsA[x] == 47) {CARDS.d[x]="Кк"; CARDS.e[x]=12; CARDS.q[x]=10;}
               if (CardsA[x] == 48) {CARDS.d[x]="Кп"; CARDS.e[x]=12; CARDS.q[x]=10;}
              if (CardsA[x] == 49) {CARDS.d[x]="Тч"; CARDS.e[x]= 1; CARDS.q[x]= 1;}
               if (CardsA[x] == 50) {CARDS.d[x]="Тб"; CARDS.e[x]= 1; CARDS.q[x]= 1;}
               if (CardsA[x] == 51) {CARDS.d[x]="Тк"; CARDS.e[x]= 1; CARDS.q[x]= 1;}
               if (CardsA[x] == 52) {CARDS.d[x]="Тп"; CARDS.e[x]= 1; CARDS.q[x]= 1;}
          }
          return true;
}


/**
 * Draws hand Wh onto BMIn at the x positions CARDS.DrawCardsHelp spreads across the hand box.
 * Cards are face-up when Open or Test is set and backs otherwise. It returns the bitmap that
 * CARDS.Card_W or Card_B hand back.
 */
public static final Bitmap DrawCards (Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC, Activity aDiD, String Pack)
{
		int [] h = new int [12]; int i; int j; Canvas c = new Canvas(BMIn); Paint paint = new Paint(); paint.setAntiAlias(true);paint.setDither(true);paint.setFilterBitmap(true);
 		int delta =0;
 		// selected cards of player 2 are drawn raised
 		for (i=1; i<=11; i++){h[i]=0;}
 		// Only the user's hand (Wh 2) shows a selection. A slot is raised P(12) pixels when any
 		// SellectC entry names it; for example SellectC[1] = 4 makes h[4] = P(12), so card 4 is
 		// drawn that much higher.
 		if (Wh == 2)
 		{
 			for (i=1; i<=11; i++)
 			{
 				for (j=1; j<=11; j++)
 				{
 					if (SellectC[j] == i) {h[i]=P(12); }
 				}
 			}
 		}

 		// LKoIm[i] is the left x of card i when KolC cards are spread between the hand box edges
 		// Ka and Kc at row Kb.
 		int [] LKoIm=CARDS.DrawCardsHelp(CARDS.Ka[Wh],CARDS.Kc[Wh],CARDS.Kb[Wh],KolC);
		
		// The non-short-circuit | evaluates both flags, and either one shows the faces.
		if (Test | Open ) {
			for (i=1; i<=KolC; i++)
			{
				BMIn = CARDS.Card_W(BMIn,CardsI[i],LKoIm[i],CARDS.Kb[Wh]-h[i]);
				// Card sets 4, 5 and 6 get the overlay inset by P(5) on each side, the same inset
				// RKoloda uses for its placeholders with those sets.
				if(CARDS.O_CardSet==4 | CARDS.O_CardSet==5 | CARDS.O_CardSet==6) delta=P(5);
				// SelC "y" marks a card that PorydokJin melded and gets the card_0y overlay. "a"
				// marks a card laid off during scoring and gets card_0a. Each overlay is looked up
				// by name among the drawables of package Pack and decoded again for every card.
				if (CARDS.SelC[Wh][i].equals("y")) {
					int identifier_0y = aDiD.getResources().getIdentifier("card_0y", "drawable",	Pack);
					Bitmap card_bg_ay = BitmapFactory.decodeResource(aDiD.getResources(),identifier_0y);
					// The overlay uses the card's rectangle, raised by the same h[i] as the card
					// itself.
					c.drawBitmap(card_bg_ay, null, new Rect(LKoIm[i] + delta,CARDS.Kb[Wh] - h[i], LKoIm[i] + CARDS.WCard - delta, CARDS.Kb[Wh] - h[i] + CARDS.HCard), paint);
				}
				if (CARDS.SelC[Wh][i].equals("a")) {
					int identifier_0y = aDiD.getResources().getIdentifier("card_0a", "drawable",	Pack);
					Bitmap card_bg_ay = BitmapFactory.decodeResource(aDiD.getResources(),identifier_0y);
					c.drawBitmap(card_bg_ay, null, new Rect(LKoIm[i] + delta,CARDS.Kb[Wh] - h[i], LKoIm[i] + CARDS.WCard - delta, CARDS.Kb[Wh] - h[i] + CARDS.HCard), paint);
				}
			}
		} 
		else 
		{
			// A hidden hand draws one back per card at the same positions, still raised by h.
			for (i=1; i<=KolC; i++) {
				BMIn = CARDS.Card_B(BMIn,LKoIm[i],CARDS.Kb[Wh]-h[i]);
			}
		}
		return BMIn;
}

/**
 * Draws the round counter panel at (Za, Zb) and writes "label: round/total" in red, P(24) below
 * its top.
 */
public static final Bitmap TablizaN1(Bitmap BMIn, Activity aDiD, String Pack)
{
	Canvas c = new Canvas(BMIn);
	c.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
	String Kon=String.valueOf(CARDS.Kon[CARDS.NPlayer]);
	// When GAMES.AcGameOn is set, the round number comes from CARDS0.AcGame.KonL plus the round
	// count Pula instead of the local player's counter.
	if(GAMES.AcGameOn ) { Kon=String.valueOf(CARDS0.AcGame.KonL+CARDS.Pula); }
	// Example: a fetched label L, a round number of 3 and MaxKons 10 give "L: 3/10".
	Kon=CARDS.GetStr("L_KonM_",CARDS.W_L,aDiD, Pack)+": "+Kon +"/"+CARDS.MaxKons;
	BMIn = GAMES.MyWrite(BMIn,Kon,P(16),Color.RED,CARDS.Za,CARDS.Zc,CARDS.Zb+P(24),(byte) 1);
return BMIn;
}




 /**
  * Draws player wh's score tab at (Ta[wh], Tb[wh]) and writes Money[wh] P(36) below its top, in
  * one of two layouts chosen by ModeTabs.
  */
 public static final Bitmap Tabs (Bitmap BMIn,byte wh,Activity aDiD, String Pack)
 {
 		
 		Canvas c = new Canvas(BMIn); Paint paint = new Paint(); paint.setAntiAlias(true);paint.setDither(true);paint.setFilterBitmap(true);
 		c.drawBitmap(CARDS.BMTabs, CARDS.Ta[wh], CARDS.Tb[wh], null);
 		if (ModeTabs == 1)
 		{
 			 // The hand icon marks the player whose turn it is: CARDS.XX equals the tab's player.
 			 // It sits P(20) in from the tab corner and is P(30) by P(20) in size.
 			 if (CARDS.XX==1 & wh==1) {c.drawBitmap(CARDS.BMHandR, null,new Rect(CARDS.Ta[wh]+P(20), CARDS.Tb[wh]+P(20), CARDS.Ta[wh]+P(20)+P(30), CARDS.Tb[wh]+P(20)+P(20)), paint);}
 			 if (CARDS.XX==2 & wh==2) {c.drawBitmap(CARDS.BMHandR, null,new Rect(CARDS.Ta[wh]+P(20), CARDS.Tb[wh]+P(20), CARDS.Ta[wh]+P(20)+P(30), CARDS.Tb[wh]+P(20)+P(20)), paint);}
 			String MoneyChar =String.valueOf(Money[wh]);
 			// ModeTabs 1 writes the bare total in red.
 			BMIn = GAMES.MyWrite(BMIn,MoneyChar,P(20),Color.RED,CARDS.Ta[wh],CARDS.Tc[wh],CARDS.Tb[wh]+P(36),(byte) 4);
 		}
 		
 		if (ModeTabs == 2)
 		{
			// Positive totals get a leading +. Zero shows no sign and negatives keep their own
			// minus, so 15 prints "$: +15" and -7 prints "$: -7".
			String Bux="";
			if( Money[wh] > 0 ){Bux="+";}
			String MoneyChar = "$: "+Bux + Money[wh];
 		 	BMIn = GAMES.MyWrite(BMIn,MoneyChar,P(20),Color.BLUE,CARDS.Ta[wh],CARDS.Tc[wh],CARDS.Tb[wh]+P(36),(byte) 4);
 		}
return BMIn;
}

/**
 * Result holder filled by PorydokJin: CaI holds the cards, CaJ the ranks, CaK the points and
 * CaL the matched flags, each in slots 1..11 in the order PorydokJin chose.
 * Parallel arrays sized 12 and used at indexes 1..11; IntPuts copies CaI, CaJ, CaK and CaL
 * back into the caller's arrays slot by slot.
 * Hand as returned by PorydokJin, in slots 1..11: card code, combination, points, and 1 for
 * cards taken into a combination.
 */
public static class TCardsGin { // Cards 1..11 of a hand
  public String[] CaI; // Card names ("##" = empty slot)
  public byte[]    CaJ; // Sequence values of cards (99 = empty slot) //комбинация
  public byte[]   CaK;  // Points values of cards //Очки
  public byte[]  CaL; // Flags of cards (0 counts as deadwood) //Взята ли карта в комбинацию
    public byte       KolC;
}


  
  
  //РИСОВАТЬ структуру рамки + слова_______________________________________
  
   //Рисовать колоду стола
      public static final Bitmap RKoloda(Bitmap BMIn, Activity Win, String Pack) {
        // Draws the centre of the table: the stock count and knock-limit labels, the face-up open
        // pile, the stock backs and the knock spot. BM is reused for each decoded image.
        Bitmap BM;
        
    	Canvas cnv=new Canvas(BMIn);
    	Paint p = new Paint();
    	
    	p.setAntiAlias(true);
    	p.setDither(true); 
    	p.setFilterBitmap(true);
    	
    	//////////////////////Рисовать счетчик стука
    	int W=0;
        // Card sets 4, 5 and 6 draw the empty-pile and knock-spot images inset by P(5) on each
        // side.
        if( ((CARDS.O_CardSet== 4)|(CARDS.O_CardSet==5)|(CARDS.O_CardSet==6)) ) {W=P(5);}
      
      
        int PictID;
        
   	   //колода1
   	PictID = Win.getResources().getIdentifier("koloda1", "drawable", Pack);
   	BM = BitmapFactory.decodeResource(Win.getResources(), PictID);
   	
   	// The koloda1 image sits P(10) above the stock, P(25) high and P(60) wide, and KolR is written
   	// on it in blue.
   	cnv.drawBitmap(BM, null, new Rect (RightK_X+P(6),RightK_Y-P(10)-P(25),RightK_X+P(6)+P(60),RightK_Y-P(10)), p);
   		BMIn=GAMES.MyWrite(BMIn,KolR+"", P(12), Color.BLUE, RightK_X+P(6),RightK_X+P(6)+P(60),RightK_Y-P(18),(byte) 4);
     	
   	// The same image above the knock spot carries the knock limit.
   	cnv.drawBitmap(BM, null, new Rect (Knock_X+P(6),Knock_Y-P(10)-P(25),Knock_X+P(6)+P(60),Knock_Y-P(10)), p);
   	
   	// MaxDed followed by " D" when the round's score is doubled; MaxDed 7 with Double shows "7 D".
   	String TTT=MaxDed+"";
   	if(Double) TTT=TTT+" D";
   	
   	BMIn=GAMES.MyWrite(BMIn,TTT, P(12), Color.BLUE,Knock_X+P(6),Knock_X+P(6)+P(60),Knock_Y-P(18),(byte) 4);
     	
   	
   	  ////левая колода
      if(KolL==0) { // если колода пуста то показываем рисунок колоды 
   	
      PictID = Win.getResources().getIdentifier("card_0f", "drawable", Pack);
   	BM = BitmapFactory.decodeResource(Win.getResources(), PictID);
   	   
   	// An empty open pile shows the card_0f placeholder in its place; the stock does the same
   	// below.
   	cnv.drawBitmap(BM, null, new Rect (LeftK_X+W,LeftK_Y,LeftK_X+CARDS.WCard-W,LeftK_Y+CARDS.HCard), p);
   }
   
   
   
   if(KolR==0) { // если колода пуста то показываем рисунок колоды 
  
     PictID = Win.getResources().getIdentifier("card_0f", "drawable", Pack);
 	BM = BitmapFactory.decodeResource(Win.getResources(), PictID);
 	   
 	cnv.drawBitmap(BM, null, new Rect (RightK_X+W,RightK_Y,RightK_X+CARDS.WCard-W,RightK_Y+CARDS.HCard), p);
 }
   
   
   // Every open-pile card is drawn face-up in order, each at the height HKoloda gives. The top
   // card KolL is drawn last and so ends up uppermost, and the pile rises 2 px per six cards.
   if(KolL>=1) for(int i=1;i<=KolL;i++) {
	  BMIn=CARDS.Card_W(BMIn, CardsIL[i], LeftK_X, HKoloda(1,i));	    
   }
   
   // The stock is drawn as backs in the same way, so its faces never show.
   if(KolR>=1) for(int i=1;i<=KolR;i++) {
	  BMIn=CARDS.Card_B(BMIn, RightK_X, HKoloda(2,i));

   }
   
   
   //===========================Открытая карта стука
   
   
   
   PictID = Win.getResources().getIdentifier("card_0kn", "drawable", Pack);
 	// card_0kn is decoded here and stays in BM unless the branch below swaps in card_0ky.
 	BM = BitmapFactory.decodeResource(Win.getResources(), PictID);
 	 	
 	// After a knock, the knocked card kept in OpenI is drawn face-up on the knock spot. "##" means
 	// nobody has knocked yet.
 	boolean TT=!OpenI.equals("##");
 	if(TT) BMIn=CARDS.Card_W(BMIn, OpenI, Knock_X, Knock_Y);
 	
 	//===========================Булочка стука
 	 TT=OpenI.equals("##");
 	// While it is not the user's turn, an empty knock spot shows card_0kn.
 	if( !(CARDS.XX==2)& TT){ 
 		   	
 	cnv.drawBitmap(BM, null, new Rect (Knock_X+W,Knock_Y,Knock_X+CARDS.WCard-W,Knock_Y+CARDS.HCard), p);
 	}
 	//===========================Надпись стук
 	 TT=OpenI.equals("##");
    // On the user's turn the spot shows card_0ky when CanKnock is set, otherwise card_0kn, drawn
    // by the next block.
    if( (CARDS.XX==2)&TT&CanKnock ) {
    	PictID = Win.getResources().getIdentifier("card_0ky", "drawable", Pack);
    	BM = BitmapFactory.decodeResource(Win.getResources(), PictID);
    	
    }
    
    TT=OpenI.equals("##");
    if( (CARDS.XX==2)&TT ) {
    	cnv.drawBitmap(BM, null, new Rect (Knock_X+W,Knock_Y,Knock_X+CARDS.WCard-W,Knock_Y+CARDS.HCard), p);
  	}
   
   //=============================================
   
   	BM.recycle();
   	
   	
   	return BMIn;
      }
   
   //Высота карты в колоде [Where] (1 - левая, 2 - правая) по её номеру [Kols]
   public static final int  HKoloda(int Where, int Kols) {
  	 // Returns the y of card Kols in pile Where (1 open, 2 stock). The pile rises 2 px for each
  	 // full six cards, capped at 8: Kols 13 on the open pile gives LeftK_Y-4, and Kols 30 gives
  	 // LeftK_Y-8. Any Where other than 1 or 2 gives 0.
  	 int Result=0;
  	 
  	 if(Where==1) {
  	 	 if( (Kols<=6)&(Kols>=0) ) Result=LeftK_Y+0;
  	 	 if( (Kols<=12)&(Kols>=7) ) Result=LeftK_Y-2;
  	 	 if( (Kols<=18)&(Kols>=13) ) Result=LeftK_Y-4;
  	 	 if( (Kols<=24)&(Kols>=19) ) Result=LeftK_Y-6;
  	 	 if( Kols>=25 ) Result=LeftK_Y-8;
  	 }
  	
  	 if(Where==2) {
  	 	 if( (Kols<=6)&(Kols>=1) ) Result=RightK_Y+0;
  	 	 if( (Kols<=12)&(Kols>=7) ) Result=RightK_Y-2;
  	 	 if( (Kols<=18)&(Kols>=13) ) Result=RightK_Y-4;
  	 	 if( (Kols<=24)&(Kols>=19) ) Result=RightK_Y-6;
  	 	 if( Kols>=25 ) Result=RightK_Y-8;
  	 }

  	  	 
  	 
  	 return Result;

     }
   
   //Проверяем принадлежит ли карта [c] набору [LNabor] длиной [K]
      public static final boolean IsInNabor(int K, String C, String[] LNabor) {
    	 // Scans slots 1..K with equals, so every slot in that range must be non-null. Empty slots
    	 // hold "##", which matches no card name.
    	 boolean Result=false;
    	 
    	 for(int i=1;i<=K;i++) {
           // There is no early exit; a match anywhere in 1..K sets the result.
           if(LNabor[i].equals(C)) Result=true;
    	 }
    	 return Result;  
      }
   
   //Проверяем сколько карт достоинства [c] лежит в массиве
   public static final byte KoInNabor(int K, String C, String[] LNabor){
      // Compares only the first character, the rank symbol, so "7" counts "7ч" and "7п" alike,
      // while "##" yields "#" and never matches. Example: {"7ч","7п","9б"} with C "7" returns 2.
      byte Result=0;
      
      for(int i=1;i<=K;i++) {
       if(LNabor[i].substring(0, 1).equals(C)) Result++;
      }
      
      return Result;
   }
   
   //Проверка на принадлежность карты одному из двух наборов
   public static final boolean IsInCB(String C, String[] LNabor1, String[] LNabor2){
      // The first list is scanned as a hand (slots 1..11) and the second as the known-discard list
      // (slots 1..36), which is how IntPuts passes realCards and knownCards.
      boolean Result=false;
      int i;
      for(i=1;i<=11;i++) {
        if(LNabor1[i].equals(C)) Result=true;
      }
      
      for(i=1;i<=36;i++){
       if(LNabor2[i].equals(C)) Result=true;
      }
     
      return Result;
   }
   
   //Биномиальный коэффициэнт
   public static final int C(int n, int k) {
 	  // Builds C(n,k) by multiplying up from C(n,1) = n. Each step yields C(n,i) exactly, so the
 	  // integer division never truncates. Example C(11,3): 11, then 10*11/2 = 55, then 9*55/3 =
 	  // 165. k = 0 returns 1. PorydokJin uses it for the row counts 462, 330 and 165 of CA5, CA4
 	  // and CA3.
 	  int i=0;
       int Result;
      if (k == 0) {
          Result = 1;
      } else {
 		 Result=n;
 		 for(i=2;i<=k;i++) {
 			 Result = ((n - i + 1) * Result) / i;
 		 }
      }
      return Result;
   }
   
   //Блочная магия 
   public static final int Recount(int count, int s, int m, int k) {
       // Turns the row count of block s-1 into that of block s while a MakeBlock call walks one
       // column; the result is C(k-m+s-1, k-m). Example with k 3 and m 1: s 1 gives 1, s 2 gives
       // 3*1/1 = 3, s 3 gives 4*3/2 = 6. These are the numbers of ascending triples of 1..11 whose
       // first slot is 9, 8 and 7.
       int Result;
      if (s == 1) {
          Result = 1;
      } else {
          Result = ((k - m + s - 1) * count) / (s - 1);
      }
      return Result;
   }
   
   //Блочная магия 3
   public static final int MakeBlock3(int start, int m, int n, int k) {
      
      // Fills column m of CA3 for one block of rows, working upward from row start-2. known is the
      // value already in column m-1 of the block's bottom row; column 0 is never written, so it
      // reads 0 when m is 1.
      int known = CA3[start -2][m - 1];
      int count = 1;
      int s;
      // Column m takes the values n-k+m down to known+1, each repeated count times in rows
      // start-1..last-1. The returned start is one above the top row filled, so PorydokJin stops
      // calling once row 0 is done (start 1).
      for(s=1; s<=(n - k + m - known); s++) {
    	  int last = start -1;
          count = Recount(count, s, m, k);
          start = last - count + 1;
          // Example n 11, k 3, m 1 from start 166: value 9 goes to row 164, 8 to rows 161..163, 7
          // to rows 155..160, and so on down to 1 at row 0. Later columns then list every
          // ascending triple in lexicographic order, from row 0 = 1,2,3 to row 164 = 9,10,11.
          for(int i=start;i<=last;i++) CA3[i-1][m] = (byte) (n - k + m - s + 1);
          
      }
      return start;
    	  
      
   }
   
 //Блочная магия 4
   public static final int MakeBlock4(int start, int m, int n, int k) {
      
      // Same block filling as MakeBlock3, on CA4 with four slot columns (rows 0..329 for n 11).
      int known = CA4[start -2][m - 1];
      int count = 1;
      int s;
      for(s=1; s<=(n - k + m - known); s++) {
    	  int last = start -1;
          count = Recount(count, s, m, k);
          start = last - count + 1;
          for(int i=start;i<=last;i++) CA4[i-1][m] = (byte) (n - k + m - s + 1);
          
      }
      return start;
    	  
      
   }
   
   //Блочная магия 5
   public static final int MakeBlock5(int start, int m, int n, int k) {
      
      // Same block filling as MakeBlock3, on CA5 with five slot columns (rows 0..461 for n 11).
      int known = CA5[start -2][m - 1];
      int count = 1;
      int s;
      for(s=1; s<=(n - k + m - known); s++) {
    	  int last = start -1;
          count = Recount(count, s, m, k);
          start = last - count + 1;
          for(int i=start;i<=last;i++) CA5[i-1][m] = (byte) (n - k + m - s + 1);
          
      }
      return start;
    	  
      
   }
   
   public static final String Z(boolean ADeck) {
 	  // Encodes a flag as "Y" or "n".
 	  String Result= "n";
      if (ADeck)   Result= "Y";
      return Result;
   }
   
   //5 позиций
   public static final void MakeToDed5(byte N, String C){
 	  // C is the first card of a five-card run as PorydokJin sorts it, so its rank is the run's
 	  // lowest. ToDedwood1[N] and [N+1] get the same-suit cards one rank below and above the run,
 	  // and ToDedwood2 the cards two away on the same side. Scoring accepts a ToDedwood2 card only
 	  // together with the ToDedwood1 card at the same index.
 	  String C2=C.substring(1, 2);
 	 
  		    // Example "3ч" (run 3..7): 2ч and 8ч go to list 1, Тч and 9ч to list 2. The ace counts
  		    // only below the two, so a run from Т gets 6 and 7 above it and nothing below. An end
  		    // with no card leaves its slot at "##", which the caller set.
  		    if( C.substring(0, 1).equals("Т")) {ToDedwood1[N]="6"+C2; ToDedwood2[N]="7"+C2;}
 		   if( C.substring(0, 1).equals("2")  ) {ToDedwood1[N]="Т"+C2; ToDedwood1[N+1]="7"+C2; ToDedwood2[N+1]="8"+C2;}
 		   if( C.substring(0, 1).equals("3")  ) {ToDedwood1[N]="2"+C2; ToDedwood1[N+1]="8"+C2; ToDedwood2[N]="Т"+C2; ToDedwood2[N+1]="9"+C2;}
 		   if( C.substring(0, 1).equals("4") ) {ToDedwood1[N]="3"+C2; ToDedwood1[N+1]="9"+C2; ToDedwood2[N]="2"+C2; ToDedwood2[N+1]="1"+C2;}
 		   if( C.substring(0, 1).equals("5") ) {ToDedwood1[N]="4"+C2; ToDedwood1[N+1]="1"+C2; ToDedwood2[N]="3"+C2; ToDedwood2[N+1]="В"+C2;}
 		   if( C.substring(0, 1).equals("6") ) {ToDedwood1[N]="5"+C2; ToDedwood1[N+1]="В"+C2; ToDedwood2[N]="4"+C2; ToDedwood2[N+1]="Д"+C2;}
 		   if( C.substring(0, 1).equals("7") ) {ToDedwood1[N]="6"+C2; ToDedwood1[N+1]="Д"+C2; ToDedwood2[N]="5"+C2; ToDedwood2[N+1]="К"+C2;}
 		   if( C.substring(0, 1).equals("8") ) {ToDedwood1[N]="7"+C2; ToDedwood1[N+1]="К"+C2; ToDedwood2[N]="6"+C2;}
 		   if( C.substring(0, 1).equals("9") ) {ToDedwood1[N]="8"+C2; ToDedwood2[N]="7"+C2;}
 		   
   }
   
   //4 позиции 
   public static final void MakeToDed4(byte N, String C){
 	  // Same one-and-two-away scheme for a four-card run that starts at C. Example "5б" (5..8)
 	  // puts 4б and 9б in list 1, and 3б and the ten "1б" in list 2.
 	  String C2=C.substring(1, 2);
 	 
  		    if( C.substring(0, 1).equals("Т")) {ToDedwood1[N]="5"+C2; ToDedwood2[N]="6"+C2;}
 		   if( C.substring(0, 1).equals("2")  ) {ToDedwood1[N]="Т"+C2; ToDedwood1[N+1]="6"+C2; ToDedwood2[N+1]="7"+C2;}
 		   if( C.substring(0, 1).equals("3")  ) {ToDedwood1[N]="2"+C2; ToDedwood1[N+1]="7"+C2; ToDedwood2[N]="Т"+C2; ToDedwood2[N+1]="8"+C2;}
 		   if( C.substring(0, 1).equals("4") ) {ToDedwood1[N]="3"+C2; ToDedwood1[N+1]="8"+C2; ToDedwood2[N]="2"+C2; ToDedwood2[N+1]="9"+C2;}
 		   if( C.substring(0, 1).equals("5") ) {ToDedwood1[N]="4"+C2; ToDedwood1[N+1]="9"+C2; ToDedwood2[N]="3"+C2; ToDedwood2[N+1]="1"+C2;}
 		   if( C.substring(0, 1).equals("6") ) {ToDedwood1[N]="5"+C2; ToDedwood1[N+1]="1"+C2; ToDedwood2[N]="4"+C2; ToDedwood2[N+1]="В"+C2;}
 		   if( C.substring(0, 1).equals("7") ) {ToDedwood1[N]="6"+C2; ToDedwood1[N+1]="В"+C2; ToDedwood2[N]="5"+C2; ToDedwood2[N+1]="Д"+C2;}
 		   if( C.substring(0, 1).equals("8") ) {ToDedwood1[N]="7"+C2; ToDedwood1[N+1]="Д"+C2; ToDedwood2[N]="6"+C2; ToDedwood2[N+1]="К"+C2;}
 		   if( C.substring(0, 1).equals("9") ) {ToDedwood1[N]="8"+C2; ToDedwood1[N+1]="К"+C2; ToDedwood2[N]="7"+C2;}
 		   if( C.substring(0, 1).equals("1") ) {ToDedwood1[N]="9"+C2; ToDedwood2[N]="8"+C2;}
 		   
   }
   
 //3 позиции 
   public static final void MakeToDed3(byte N, String C1, String C2, String C3){
      
      // C1, C2 and C3 are a three-card group in sorted order, and the second character of each
      // name is its suit letter.
      String C1_2=C1.substring(1,2);
      String C2_2=C2.substring(1,2);
      String C3_2=C3.substring(1,2);
     // When the first two cards share a rank the group is a set, and ToDedwood1[N] gets the one
     // suit of ч, б, к, п that none of the three has; 8ч, 8к, 8п gives "8б". The six orders in
     // each test cover every order the suits can come in.
     if(C1.substring(0, 1).equals(C2.substring(0, 1)))                      {
  		    if( C1_2.equals("ч")&C2_2.equals("б")&C3_2.equals("к")|C1_2.equals("ч")&C2_2.equals("к")&C3_2.equals("б")
  		    		|C1_2.equals("б")&C2_2.equals("ч")&C3_2.equals("к")|C1_2.equals("б")&C2_2.equals("к")&C3_2.equals("ч")
  		    		|C1_2.equals("к")&C2_2.equals("ч")&C3_2.equals("б")|C1_2.equals("к")&C2_2.equals("б")&C3_2.equals("ч") ) {ToDedwood1[N]=C1.substring(0, 1)+"п";}
  		    if( C1_2.equals("ч")&C2_2.equals("б")&C3_2.equals("п")|C1_2.equals("ч")&C2_2.equals("п")&C3_2.equals("б")
  		    		|C1_2.equals("б")&C2_2.equals("ч")&C3_2.equals("п")|C1_2.equals("б")&C2_2.equals("п")&C3_2.equals("ч")
  		    		|C1_2.equals("п")&C2_2.equals("ч")&C3_2.equals("б")|C1_2.equals("п")&C2_2.equals("б")&C3_2.equals("ч") ) {ToDedwood1[N]=C1.substring(0, 1)+"к";}
  		   if( C1_2.equals("ч")&C2_2.equals("п")&C3_2.equals("к")|C1_2.equals("ч")&C2_2.equals("к")&C3_2.equals("п")
  		    		|C1_2.equals("п")&C2_2.equals("ч")&C3_2.equals("к")|C1_2.equals("п")&C2_2.equals("к")&C3_2.equals("ч")
  		    		|C1_2.equals("к")&C2_2.equals("ч")&C3_2.equals("п")|C1_2.equals("к")&C2_2.equals("п")&C3_2.equals("ч") ) {ToDedwood1[N]=C1.substring(0, 1)+"б";}
  		    if( C1_2.equals("п")&C2_2.equals("б")&C3_2.equals("к")|C1_2.equals("п")&C2_2.equals("к")&C3_2.equals("б")
  		    		|C1_2.equals("б")&C2_2.equals("п")&C3_2.equals("к")|C1_2.equals("б")&C2_2.equals("к")&C3_2.equals("п")
  		    		|C1_2.equals("к")&C2_2.equals("п")&C3_2.equals("б")|C1_2.equals("к")&C2_2.equals("б")&C3_2.equals("п") ) {ToDedwood1[N]=C1.substring(0, 1)+"ч";}	    	
  	    
     }else {	   if( C1.substring(0, 1).equals("Т")) {ToDedwood1[N]="4"+C1_2; ToDedwood2[N]="5"+C1_2;}
 		      // Otherwise C1 starts a three-card run and gets the one-and-two-away scheme of
 		      // MakeToDed5. Example 4п (4..6) gives 3п and 7п in list 1, and 2п and 8п in list 2.
 		      if( C1.substring(0, 1).equals("2")  ) {ToDedwood1[N]="Т"+C1_2; ToDedwood1[N+1]="5"+C1_2; ToDedwood2[N]="6"+C1_2;}
 		      if( C1.substring(0, 1).equals("3")  ) {ToDedwood1[N]="2"+C1_2; ToDedwood1[N+1]="6"+C1_2; ToDedwood2[N]="Т"+C1_2; ToDedwood2[N+1]="7"+C1_2;}
 		      if( C1.substring(0, 1).equals("4") ) {ToDedwood1[N]="3"+C1_2; ToDedwood1[N+1]="7"+C1_2; ToDedwood2[N]="2"+C1_2; ToDedwood2[N+1]="8"+C1_2;}
 		      if( C1.substring(0, 1).equals("5") ) {ToDedwood1[N]="4"+C1_2; ToDedwood1[N+1]="8"+C1_2; ToDedwood2[N]="3"+C1_2; ToDedwood2[N+1]="9"+C1_2;}
 		      if( C1.substring(0, 1).equals("6") ) {ToDedwood1[N]="5"+C1_2; ToDedwood1[N+1]="9"+C1_2; ToDedwood2[N]="4"+C1_2; ToDedwood2[N+1]="1"+C1_2;}
 		      if( C1.substring(0, 1).equals("7") ) {ToDedwood1[N]="6"+C1_2; ToDedwood1[N+1]="1"+C1_2; ToDedwood2[N]="5"+C1_2; ToDedwood2[N+1]="В"+C1_2;}
 		      if( C1.substring(0, 1).equals("8") ) {ToDedwood1[N]="7"+C1_2; ToDedwood1[N+1]="В"+C1_2; ToDedwood2[N]="6"+C1_2; ToDedwood2[N+1]="Д"+C1_2;}
 		      if( C1.substring(0, 1).equals("9") ) {ToDedwood1[N]="8"+C1_2; ToDedwood1[N+1]="Д"+C1_2; ToDedwood2[N]="7"+C1_2; ToDedwood2[N+1]="К"+C1_2;}
 		      if( C1.substring(0, 1).equals("1") ) {ToDedwood1[N]="9"+C1_2; ToDedwood1[N+1]="К"+C1_2; ToDedwood2[N]="8"+C1_2;}
 		      if( C1.substring(0, 1).equals("В") ) {ToDedwood1[N]="1"+C1_2; ToDedwood2[N]="9"+C1_2;}
 	     }
   }
    /**
     * Rearranges a hand of up to 11 cards so that deadwood comes first in rank order and the
     * chosen melds follow, and marks melded slots in Flags. All four arrays are rewritten in
     * place, which DrawGame090 relies on when it ignores the return value; the returned TCardsGin
     * holds copies. The call also sets TestJin and, when a meld lowers the deadwood, refills
     * ToDedwood1/2.
     */
    public static final TCardsGin PorydokJin(String[] Cards, byte[] Ranks, byte[] Points, byte[] Flags) {
        String[] BestRound = new String[12];
        String[] TempCards = new String[12];
        byte[] BestRanks = new byte[12];
        byte[] TempRanks = new byte[12];
        byte[] BestPoints = new byte[12];
        byte[] TempPoints = new byte[12];
        byte[] BestVar = new byte[12];
        boolean[] Comb = new boolean[12];
        int i;

        // Rank and points come from the first character of the name, so values passed in for real
        // cards are replaced: Т is rank 1 worth 1, "1" is rank 10, and В, Д, К are ranks 11..13
        // worth 10. A "##" slot matches no test and keeps what the caller passed, which callers
        // set to 99.
        for (i = 1; i <= 11; i++) {
            if (Cards[i].substring(0, 1).equals("Т")) {
                Ranks[i] = 1;
                Points[i] = 1;
            }
            if (Cards[i].substring(0, 1).equals("2")) {
                Ranks[i] = 2;
                Points[i] = 2;
            }
            if (Cards[i].substring(0, 1).equals("3")) {
                Ranks[i] = 3;
                Points[i] = 3;
            }
            if (Cards[i].substring(0, 1).equals("4")) {
                Ranks[i] = 4;
                Points[i] = 4;
            }
            if (Cards[i].substring(0, 1).equals("5")) {
                Ranks[i] = 5;
                Points[i] = 5;
            }
            if (Cards[i].substring(0, 1).equals("6")) {
                Ranks[i] = 6;
                Points[i] = 6;
            }
            if (Cards[i].substring(0, 1).equals("7")) {
                Ranks[i] = 7;
                Points[i] = 7;
            }
            if (Cards[i].substring(0, 1).equals("8")) {
                Ranks[i] = 8;
                Points[i] = 8;
            }
            if (Cards[i].substring(0, 1).equals("9")) {
                Ranks[i] = 9;
                Points[i] = 9;
            }
            if (Cards[i].substring(0, 1).equals("1")) {
                Ranks[i] = 10;
                Points[i] = 10;
            }
            if (Cards[i].substring(0, 1).equals("В")) {
                Ranks[i] = 11;
                Points[i] = 10;
            }
            if (Cards[i].substring(0, 1).equals("Д")) {
                Ranks[i] = 12;
                Points[i] = 10;
            }
            if (Cards[i].substring(0, 1).equals("К")) {
                Ranks[i] = 13;
                Points[i] = 10;
            }
        }
        // Result slots that the sort does not fill stay "##" with rank and points 99, so a 10-card
        // hand ends with one such slot at 11.
        for (i = 1; i <= 11; i++) {
            BestRound[i] = "##";
            BestRanks[i] = 99;
            BestPoints[i] = 99;
        }

        // order the cards by rank, and within one rank by suit
        int m = 1;
        // Cards go out by rank 1..13. Within one rank the slot loop j is outside the suit tests,
        // so cards of equal rank keep their incoming slot order, and each card matches at most one
        // suit test. The run tests below depend on this rank order: an ascending slot group then
        // lists its cards from low rank to high.
        for (int rank = 1; rank <= 13; rank++) {
            for (int j = 1; j <= 11; j++) {
                if (Ranks[j] == rank & Cards[j].substring(1, 2).equals("ч")) {
                    BestRound[m] = Cards[j];
                    BestRanks[m] = Ranks[j];
                    BestPoints[m] = Points[j];
                    m++;
                }
                if (Ranks[j] == rank & Cards[j].substring(1, 2).equals("б")) {
                    BestRound[m] = Cards[j];
                    BestRanks[m] = Ranks[j];
                    BestPoints[m] = Points[j];
                    m++;
                }
                if (Ranks[j] == rank & Cards[j].substring(1, 2).equals("к")) {
                    BestRound[m] = Cards[j];
                    BestRanks[m] = Ranks[j];
                    BestPoints[m] = Points[j];
                    m++;
                }
                if (Ranks[j] == rank & Cards[j].substring(1, 2).equals("п")) {
                    BestRound[m] = Cards[j];
                    BestRanks[m] = Ranks[j];
                    BestPoints[m] = Points[j];
                    m++;
                }
            }
        }

        // BestVar maps each result slot to a sorted slot and Comb marks the melded result slots.
        // The start value is the plain sorted hand with nothing melded, which is kept when no meld
        // lowers the deadwood.
        for (i = 1; i <= 11; i++) {
            BestVar[i] = (byte) i;
        }
        for (i = 1; i <= 11; i++) {
            Comb[i] = false;
        }

        // Sum is the points of every card, i.e. the deadwood with no melds. BestSum moves only on
        // a strictly lower Left, so among equal layouts the first one tried wins.
        int Sum = 0;
        for (i = 1; i <= 11; i++) {
            if (!BestRound[i].equals("##")) {
                Sum = Sum + BestPoints[i];
            }
        }
        int BestSum = Sum;
        String Test = "No";
        // The three tables are rebuilt on every call. Each holds every ascending k-subset of slots
        // 1..11, one per row (rows 0..C(11,k)-1, columns 1..k), so the search below tries every
        // group of slots regardless of where the cards sit.
        int n = 11;
        int k = 5;
        int Cnt5 = C(n, k);
        int Step;
        int start;

        // Column Step is filled by calling MakeBlock5 until row 0 is done. Each column needs the
        // previous one complete, hence the column-by-column order.
        for (Step = 1; Step <= k; Step++) {
            start = Cnt5 + 1;
            while (start > 1) {
                start = MakeBlock5(start, Step, n, k);
            }
        }

        n = 11;
        k = 4;
        int Cnt4 = C(n, k);

        for (Step = 1; Step <= k; Step++) {
            start = Cnt4 + 1;
            while (start > 1) {
                start = MakeBlock4(start, Step, n, k);
            }
        }

        n = 11;
        k = 3;
        int Cnt3 = C(n, k);

        for (Step = 1; Step <= k; Step++) {
            start = Cnt3 + 1;
            while (start > 1) {
                start = MakeBlock3(start, Step, n, k);
            }
        }

        // search the melds that leave the lowest sum of unmatched points, starting with a run of five
        for (int i5 = 1; i5 <= Cnt5; i5++) {
            // A five-card group can only be a run, since a rank has four cards: ranks rising by 1
            // and every suit letter equal to the first card's. Example: 4к 5к 6к 7к 8к passes,
            // while 4к 5к 5б 6к 7к fails at 5б. Runs never wrap, as Т is only rank 1.
            boolean run1 = (BestRanks[CA5[i5 - 1][1]] == BestRanks[CA5[i5 - 1][2]] - 1);
            run1 = run1 & BestRound[CA5[i5 - 1][1]].substring(1, 2).equals(BestRound[CA5[i5 - 1][2]].substring(1, 2));
            run1 = run1 & (BestRanks[CA5[i5 - 1][2]] == BestRanks[CA5[i5 - 1][3]] - 1);
            run1 = run1 & BestRound[CA5[i5 - 1][1]].substring(1, 2).equals(BestRound[CA5[i5 - 1][3]].substring(1, 2));
            run1 = run1 & (BestRanks[CA5[i5 - 1][3]] == BestRanks[CA5[i5 - 1][4]] - 1);
            run1 = run1 & BestRound[CA5[i5 - 1][1]].substring(1, 2).equals(BestRound[CA5[i5 - 1][4]].substring(1, 2));
            run1 = run1 & (BestRanks[CA5[i5 - 1][4]] == BestRanks[CA5[i5 - 1][5]] - 1);
            run1 = run1 & BestRound[CA5[i5 - 1][1]].substring(1, 2).equals(BestRound[CA5[i5 - 1][5]].substring(1, 2));

            // With this run the search tries, in order, a second five-run, a four-card meld, one
            // or two three-card melds, and finally the run alone.
            if (run1) {
                for (int j5 = 1; j5 <= Cnt5; j5++) {
                    // apart12 holds only when the two groups share no slot; all 25 slot pairs are
                    // compared.
                    boolean apart12 = (CA5[i5 - 1][1] != CA5[j5 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA5[j5 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA5[j5 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA5[j5 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA5[j5 - 1][5]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA5[j5 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA5[j5 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA5[j5 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA5[j5 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA5[j5 - 1][5]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA5[j5 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA5[j5 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA5[j5 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA5[j5 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA5[j5 - 1][5]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA5[j5 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA5[j5 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA5[j5 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA5[j5 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA5[j5 - 1][5]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA5[j5 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA5[j5 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA5[j5 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA5[j5 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA5[j5 - 1][5]);

                    if (apart12) {
                        boolean run2 = (BestRanks[CA5[j5 - 1][1]] == BestRanks[CA5[j5 - 1][2]] - 1);
                        run2 = run2 & BestRound[CA5[j5 - 1][1]].substring(1, 2).equals(BestRound[CA5[j5 - 1][2]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA5[j5 - 1][2]] == BestRanks[CA5[j5 - 1][3]] - 1);
                        run2 = run2 & BestRound[CA5[j5 - 1][1]].substring(1, 2).equals(BestRound[CA5[j5 - 1][3]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA5[j5 - 1][3]] == BestRanks[CA5[j5 - 1][4]] - 1);
                        run2 = run2 & BestRound[CA5[j5 - 1][1]].substring(1, 2).equals(BestRound[CA5[j5 - 1][4]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA5[j5 - 1][4]] == BestRanks[CA5[j5 - 1][5]] - 1);
                        run2 = run2 & BestRound[CA5[j5 - 1][1]].substring(1, 2).equals(BestRound[CA5[j5 - 1][5]].substring(1, 2));
                        if (run2) {
                            // Left is the deadwood with both runs melded: Sum minus the ten melded
                            // cards. Example: Sum 58 with runs worth 25 and 30 leaves 3.
                            int Left = Sum - BestPoints[CA5[i5 - 1][1]] - BestPoints[CA5[i5 - 1][2]] - BestPoints[CA5[i5 - 1][3]] - BestPoints[CA5[i5 - 1][4]] - BestPoints[CA5[i5 - 1][5]] - BestPoints[CA5[j5 - 1][1]] - BestPoints[CA5[j5 - 1][2]] - BestPoints[CA5[j5 - 1][3]] - BestPoints[CA5[j5 - 1][4]] - BestPoints[CA5[j5 - 1][5]];
                            if (Left < BestSum) {
                                BestSum = Left;
                                k = 1;
                                // Rebuilds the layout. Free cards come first in sorted order with
                                // Comb false, then the melded slots in meld order with Comb true.
                                // "##" slots are skipped, so k counts only real cards.
                                for (int j = 1; j <= 11; j++) {
                                    boolean free = (j != CA5[i5 - 1][1]);
                                    free = free & (j != CA5[i5 - 1][2]);
                                    free = free & (j != CA5[i5 - 1][3]);
                                    free = free & (j != CA5[i5 - 1][4]);
                                    free = free & (j != CA5[i5 - 1][5]);
                                    free = free & (j != CA5[j5 - 1][1]);
                                    free = free & (j != CA5[j5 - 1][2]);
                                    free = free & (j != CA5[j5 - 1][3]);
                                    free = free & (j != CA5[j5 - 1][4]);
                                    free = free & (j != CA5[j5 - 1][5]);

                                    if (!BestRound[j].equals("##") & free) {
                                        BestVar[k] = (byte) j;
                                        Comb[k] = false;
                                        k++;
                                    }
                                }
                                BestVar[k] = CA5[i5 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][4];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][5];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[j5 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[j5 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[j5 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[j5 - 1][4];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[j5 - 1][5];
                                Comb[k] = true;

                                // The pattern lists the meld sizes followed by a 1 for each
                                // leftover card, so the digits add up to 11.
                                Test = "551";
                                // The lay-off lists are cleared and refilled only when a better
                                // layout is found. After a call that finds no meld they still hold
                                // the lists of an earlier call.
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood1[k] = "##";
                                }
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood2[k] = "##";
                                }
                                // Slots 1..2 of the lists describe the first meld and 3..4 the
                                // second.
                                MakeToDed5((byte) 1, BestRound[CA5[i5 - 1][1]]);
                                MakeToDed5((byte) 3, BestRound[CA5[j5 - 1][1]]);
                            }
                        }
                    }
                }

                // Five-run plus a four-card group, which may be a run or four of one rank.
                for (int i4 = 1; i4 <= Cnt4; i4++) {
                    boolean apart12 = (CA5[i5 - 1][1] != CA4[i4 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA4[i4 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA4[i4 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA4[i4 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA4[i4 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA4[i4 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA4[i4 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA4[i4 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA4[i4 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA4[i4 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA4[i4 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA4[i4 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA4[i4 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA4[i4 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA4[i4 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA4[i4 - 1][4]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA4[i4 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA4[i4 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA4[i4 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA4[i4 - 1][4]);

                    if (apart12) {
                        // set2 is four cards of one rank; run2 is four same-suit cards with ranks
                        // rising by 1.
                        boolean set2 = (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][2]]);
                        set2 = set2 & (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][3]]);
                        set2 = set2 & (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][4]]);
                        boolean run2 = (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][2]] - 1);
                        run2 = run2 & BestRound[CA4[i4 - 1][1]].substring(1, 2).equals(BestRound[CA4[i4 - 1][2]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA4[i4 - 1][2]] == BestRanks[CA4[i4 - 1][3]] - 1);
                        run2 = run2 & BestRound[CA4[i4 - 1][1]].substring(1, 2).equals(BestRound[CA4[i4 - 1][3]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA4[i4 - 1][3]] == BestRanks[CA4[i4 - 1][4]] - 1);
                        run2 = run2 & BestRound[CA4[i4 - 1][1]].substring(1, 2).equals(BestRound[CA4[i4 - 1][4]].substring(1, 2));
                        if (run2 | set2) {
                            // Five-run and four-group melded leave two cards as deadwood.
                            int Left = Sum - BestPoints[CA5[i5 - 1][1]] - BestPoints[CA5[i5 - 1][2]] - BestPoints[CA5[i5 - 1][3]] - BestPoints[CA5[i5 - 1][4]] - BestPoints[CA5[i5 - 1][5]] - BestPoints[CA4[i4 - 1][1]] - BestPoints[CA4[i4 - 1][2]] - BestPoints[CA4[i4 - 1][3]] - BestPoints[CA4[i4 - 1][4]];
                            if (Left < BestSum) {
                                BestSum = Left;
                                k = 1;
                                for (int j = 1; j <= 11; j++) {
                                    boolean free = (j != CA5[i5 - 1][1]);
                                    free = free & (j != CA5[i5 - 1][2]);
                                    free = free & (j != CA5[i5 - 1][3]);
                                    free = free & (j != CA5[i5 - 1][4]);
                                    free = free & (j != CA5[i5 - 1][5]);
                                    free = free & (j != CA4[i4 - 1][1]);
                                    free = free & (j != CA4[i4 - 1][2]);
                                    free = free & (j != CA4[i4 - 1][3]);
                                    free = free & (j != CA4[i4 - 1][4]);

                                    if (!BestRound[j].equals("##") & free) {
                                        BestVar[k] = (byte) j;
                                        Comb[k] = false;
                                        k++;
                                    }
                                }
                                BestVar[k] = CA5[i5 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][4];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][5];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][4];
                                Comb[k] = true;

                                Test = "5411";
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood1[k] = "##";
                                }
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood2[k] = "##";
                                }
                                MakeToDed5((byte) 1, BestRound[CA5[i5 - 1][1]]);
                                // MakeToDed4 gets the four-group's first card and treats it as the
                                // start of a run.
                                MakeToDed4((byte) 3, BestRound[CA4[i4 - 1][1]]);
                            }
                        }
                    }
                }

                // Five-run plus one or two disjoint three-card groups. The second three is checked
                // against the run (apart13) and against the first three (apart23).
                for (int i3 = 1; i3 <= Cnt3; i3++) {
                    boolean apart12 = (CA5[i5 - 1][1] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][1] != CA3[i3 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][2] != CA3[i3 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][3] != CA3[i3 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][4] != CA3[i3 - 1][3]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA5[i5 - 1][5] != CA3[i3 - 1][3]);
                    if (apart12) {
                        // A three-card group counts when all three share a rank or form a
                        // same-suit run.
                        boolean set2 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]]);
                        set2 = set2 & (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][3]]);
                        boolean run2 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]] - 1);
                        run2 = run2 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][2]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA3[i3 - 1][2]] == BestRanks[CA3[i3 - 1][3]] - 1);
                        run2 = run2 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][3]].substring(1, 2));
                        if (run2 | set2) {
                            // j3 runs over every row, not only those after i3, so each pair of
                            // threes is tried in both orders and strict < keeps the first.
                            for (int j3 = 1; j3 <= Cnt3; j3++) {
                                boolean apart13 = (CA5[i5 - 1][1] != CA3[j3 - 1][1]);
                                apart13 = apart13 & (CA5[i5 - 1][1] != CA3[j3 - 1][2]);
                                apart13 = apart13 & (CA5[i5 - 1][1] != CA3[j3 - 1][3]);
                                apart13 = apart13 & (CA5[i5 - 1][2] != CA3[j3 - 1][1]);
                                apart13 = apart13 & (CA5[i5 - 1][2] != CA3[j3 - 1][2]);
                                apart13 = apart13 & (CA5[i5 - 1][2] != CA3[j3 - 1][3]);
                                apart13 = apart13 & (CA5[i5 - 1][3] != CA3[j3 - 1][1]);
                                apart13 = apart13 & (CA5[i5 - 1][3] != CA3[j3 - 1][2]);
                                apart13 = apart13 & (CA5[i5 - 1][3] != CA3[j3 - 1][3]);
                                apart13 = apart13 & (CA5[i5 - 1][4] != CA3[j3 - 1][1]);
                                apart13 = apart13 & (CA5[i5 - 1][4] != CA3[j3 - 1][2]);
                                apart13 = apart13 & (CA5[i5 - 1][4] != CA3[j3 - 1][3]);
                                apart13 = apart13 & (CA5[i5 - 1][5] != CA3[j3 - 1][1]);
                                apart13 = apart13 & (CA5[i5 - 1][5] != CA3[j3 - 1][2]);
                                apart13 = apart13 & (CA5[i5 - 1][5] != CA3[j3 - 1][3]);
                                if (apart13) {
                                    boolean apart23 = (CA3[i3 - 1][1] != CA3[j3 - 1][1]);
                                    apart23 = apart23 & (CA3[i3 - 1][1] != CA3[j3 - 1][2]);
                                    apart23 = apart23 & (CA3[i3 - 1][1] != CA3[j3 - 1][3]);
                                    apart23 = apart23 & (CA3[i3 - 1][2] != CA3[j3 - 1][1]);
                                    apart23 = apart23 & (CA3[i3 - 1][2] != CA3[j3 - 1][2]);
                                    apart23 = apart23 & (CA3[i3 - 1][2] != CA3[j3 - 1][3]);
                                    apart23 = apart23 & (CA3[i3 - 1][3] != CA3[j3 - 1][1]);
                                    apart23 = apart23 & (CA3[i3 - 1][3] != CA3[j3 - 1][2]);
                                    apart23 = apart23 & (CA3[i3 - 1][3] != CA3[j3 - 1][3]);
                                    if (apart23) {
                                        boolean set3 = (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][2]]);
                                        set3 = set3 & (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][3]]);
                                        boolean run3 = (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][2]] - 1);
                                        run3 = run3 & BestRound[CA3[j3 - 1][1]].substring(1, 2).equals(BestRound[CA3[j3 - 1][2]].substring(1, 2));
                                        run3 = run3 & (BestRanks[CA3[j3 - 1][2]] == BestRanks[CA3[j3 - 1][3]] - 1);
                                        run3 = run3 & BestRound[CA3[j3 - 1][1]].substring(1, 2).equals(BestRound[CA3[j3 - 1][3]].substring(1, 2));
                                        if (run3 | set3) {
                                            // Five plus three plus three melds all eleven cards,
                                            // so Left here is 0 for a full hand.
                                            int Left = Sum - BestPoints[CA5[i5 - 1][1]] - BestPoints[CA5[i5 - 1][2]] - BestPoints[CA5[i5 - 1][3]] - BestPoints[CA5[i5 - 1][4]] - BestPoints[CA5[i5 - 1][5]] - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]] - BestPoints[CA3[j3 - 1][1]] - BestPoints[CA3[j3 - 1][2]] - BestPoints[CA3[j3 - 1][3]];
                                            if (Left < BestSum) {
                                                BestSum = Left;
                                                k = 1;
                                                for (int j = 1; j <= 11; j++) {
                                                    boolean free = (j != CA5[i5 - 1][1]);
                                                    free = free & (j != CA5[i5 - 1][2]);
                                                    free = free & (j != CA5[i5 - 1][3]);
                                                    free = free & (j != CA5[i5 - 1][4]);
                                                    free = free & (j != CA5[i5 - 1][5]);
                                                    free = free & (j != CA3[i3 - 1][1]);
                                                    free = free & (j != CA3[i3 - 1][2]);
                                                    free = free & (j != CA3[i3 - 1][3]);
                                                    free = free & (j != CA3[j3 - 1][1]);
                                                    free = free & (j != CA3[j3 - 1][2]);
                                                    free = free & (j != CA3[j3 - 1][3]);

                                                    if (!BestRound[j].equals("##") & free) {
                                                        BestVar[k] = (byte) j;
                                                        Comb[k] = false;
                                                        k++;
                                                    }
                                                }
                                                BestVar[k] = CA5[i5 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA5[i5 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA5[i5 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA5[i5 - 1][4];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA5[i5 - 1][5];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][3];
                                                Comb[k] = true;

                                                Test = "533";
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood1[k] = "##";
                                                }
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood2[k] = "##";
                                                }
                                                MakeToDed5((byte) 1, BestRound[CA5[i5 - 1][1]]);
                                                // The two threes fill lay-off slots 3..4 and 5..6.
                                                MakeToDed3((byte) 3, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                                                MakeToDed3((byte) 5, BestRound[CA3[j3 - 1][1]], BestRound[CA3[j3 - 1][2]], BestRound[CA3[j3 - 1][3]]);
                                            }
                                        }
                                    }
                                }
                            }
                            // The run with only the first three melded leaves three cards as
                            // deadwood. This is tried for every valid i3, after its j3 loop.
                            int Left = Sum - BestPoints[CA5[i5 - 1][1]] - BestPoints[CA5[i5 - 1][2]] - BestPoints[CA5[i5 - 1][3]] - BestPoints[CA5[i5 - 1][4]] - BestPoints[CA5[i5 - 1][5]] - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]];
                            if (Left < BestSum) {
                                BestSum = Left;
                                k = 1;
                                for (int j = 1; j <= 11; j++) {
                                    boolean free = (j != CA5[i5 - 1][1]);
                                    free = free & (j != CA5[i5 - 1][2]);
                                    free = free & (j != CA5[i5 - 1][3]);
                                    free = free & (j != CA5[i5 - 1][4]);
                                    free = free & (j != CA5[i5 - 1][5]);
                                    free = free & (j != CA3[i3 - 1][1]);
                                    free = free & (j != CA3[i3 - 1][2]);
                                    free = free & (j != CA3[i3 - 1][3]);

                                    if (!BestRound[j].equals("##") & free) {
                                        BestVar[k] = (byte) j;
                                        Comb[k] = false;
                                        k++;
                                    }
                                }
                                BestVar[k] = CA5[i5 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][4];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA5[i5 - 1][5];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][3];
                                Comb[k] = true;

                                Test = "53111";
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood1[k] = "##";
                                }
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood2[k] = "##";
                                }
                                MakeToDed5((byte) 1, BestRound[CA5[i5 - 1][1]]);
                                MakeToDed3((byte) 3, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                            }
                        }
                    }
                }
                // The run alone leaves six cards. Any extra meld subtracts more points, so this
                // can win only when no pairing above succeeded for this run.
                int Left = Sum - BestPoints[CA5[i5 - 1][1]] - BestPoints[CA5[i5 - 1][2]] - BestPoints[CA5[i5 - 1][3]] - BestPoints[CA5[i5 - 1][4]] - BestPoints[CA5[i5 - 1][5]];
                if (Left < BestSum) {
                    BestSum = Left;
                    k = 1;
                    for (int j = 1; j <= 11; j++) {
                        boolean free = (j != CA5[i5 - 1][1]);
                        free = free & (j != CA5[i5 - 1][2]);
                        free = free & (j != CA5[i5 - 1][3]);
                        free = free & (j != CA5[i5 - 1][4]);
                        free = free & (j != CA5[i5 - 1][5]);
                        if (!BestRound[j].equals("##") & free) {
                            BestVar[k] = (byte) j;
                            Comb[k] = false;
                            k++;
                        }
                    }
                    BestVar[k] = CA5[i5 - 1][1];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA5[i5 - 1][2];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA5[i5 - 1][3];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA5[i5 - 1][4];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA5[i5 - 1][5];
                    Comb[k] = true;

                    Test = "5111111";
                    for (k = 1; k <= 6; k++) {
                        ToDedwood1[k] = "##";
                    }
                    for (k = 1; k <= 6; k++) {
                        ToDedwood2[k] = "##";
                    }
                    MakeToDed5((byte) 1, BestRound[CA5[i5 - 1][1]]);
                }
            }
        }

        // melds starting with a block of four: a run or four of one rank
        for (int i4 = 1; i4 <= Cnt4; i4++) {
            // set1 is four of one rank and run1 is a four-card same-suit run; either may start
            // these layouts.
            boolean set1 = (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][2]]);
            set1 = set1 & (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][3]]);
            set1 = set1 & (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][4]]);
            boolean run1 = (BestRanks[CA4[i4 - 1][1]] == BestRanks[CA4[i4 - 1][2]] - 1);
            run1 = run1 & BestRound[CA4[i4 - 1][1]].substring(1, 2).equals(BestRound[CA4[i4 - 1][2]].substring(1, 2));
            run1 = run1 & (BestRanks[CA4[i4 - 1][2]] == BestRanks[CA4[i4 - 1][3]] - 1);
            run1 = run1 & BestRound[CA4[i4 - 1][1]].substring(1, 2).equals(BestRound[CA4[i4 - 1][3]].substring(1, 2));
            run1 = run1 & (BestRanks[CA4[i4 - 1][3]] == BestRanks[CA4[i4 - 1][4]] - 1);
            run1 = run1 & BestRound[CA4[i4 - 1][1]].substring(1, 2).equals(BestRound[CA4[i4 - 1][4]].substring(1, 2));

            if (run1 | set1) {
                // Pairs this four-group with a disjoint second four-group, then tries adding a
                // three-card group disjoint from both (pattern 443) before the two fours alone
                // (44111).
                for (int j4 = 1; j4 <= Cnt4; j4++) {
                    boolean apart12 = (CA4[i4 - 1][1] != CA4[j4 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][1] != CA4[j4 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][1] != CA4[j4 - 1][3]);
                    apart12 = apart12 & (CA4[i4 - 1][1] != CA4[j4 - 1][4]);
                    apart12 = apart12 & (CA4[i4 - 1][2] != CA4[j4 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][2] != CA4[j4 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][2] != CA4[j4 - 1][3]);
                    apart12 = apart12 & (CA4[i4 - 1][2] != CA4[j4 - 1][4]);
                    apart12 = apart12 & (CA4[i4 - 1][3] != CA4[j4 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][3] != CA4[j4 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][3] != CA4[j4 - 1][3]);
                    apart12 = apart12 & (CA4[i4 - 1][3] != CA4[j4 - 1][4]);
                    apart12 = apart12 & (CA4[i4 - 1][4] != CA4[j4 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][4] != CA4[j4 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][4] != CA4[j4 - 1][3]);
                    apart12 = apart12 & (CA4[i4 - 1][4] != CA4[j4 - 1][4]);

                    if (apart12) {
                        boolean set2 = (BestRanks[CA4[j4 - 1][1]] == BestRanks[CA4[j4 - 1][2]]);
                        set2 = set2 & (BestRanks[CA4[j4 - 1][1]] == BestRanks[CA4[j4 - 1][3]]);
                        set2 = set2 & (BestRanks[CA4[j4 - 1][1]] == BestRanks[CA4[j4 - 1][4]]);
                        boolean run2 = (BestRanks[CA4[j4 - 1][1]] == BestRanks[CA4[j4 - 1][2]] - 1);
                        run2 = run2 & BestRound[CA4[j4 - 1][1]].substring(1, 2).equals(BestRound[CA4[j4 - 1][2]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA4[j4 - 1][2]] == BestRanks[CA4[j4 - 1][3]] - 1);
                        run2 = run2 & BestRound[CA4[j4 - 1][1]].substring(1, 2).equals(BestRound[CA4[j4 - 1][3]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA4[j4 - 1][3]] == BestRanks[CA4[j4 - 1][4]] - 1);
                        run2 = run2 & BestRound[CA4[j4 - 1][1]].substring(1, 2).equals(BestRound[CA4[j4 - 1][4]].substring(1, 2));
                        if (run2 | set2) {
                            // The three must miss both fours: apart23 checks it against j4 and
                            // apart13 against i4.
                            for (int i3 = 1; i3 <= Cnt3; i3++) {
                                boolean apart23 = (CA3[i3 - 1][1] != CA4[j4 - 1][1]);
                                apart23 = apart23 & (CA3[i3 - 1][1] != CA4[j4 - 1][2]);
                                apart23 = apart23 & (CA3[i3 - 1][1] != CA4[j4 - 1][3]);
                                apart23 = apart23 & (CA3[i3 - 1][1] != CA4[j4 - 1][4]);
                                apart23 = apart23 & (CA3[i3 - 1][2] != CA4[j4 - 1][1]);
                                apart23 = apart23 & (CA3[i3 - 1][2] != CA4[j4 - 1][2]);
                                apart23 = apart23 & (CA3[i3 - 1][2] != CA4[j4 - 1][3]);
                                apart23 = apart23 & (CA3[i3 - 1][2] != CA4[j4 - 1][4]);
                                apart23 = apart23 & (CA3[i3 - 1][3] != CA4[j4 - 1][1]);
                                apart23 = apart23 & (CA3[i3 - 1][3] != CA4[j4 - 1][2]);
                                apart23 = apart23 & (CA3[i3 - 1][3] != CA4[j4 - 1][3]);
                                apart23 = apart23 & (CA3[i3 - 1][3] != CA4[j4 - 1][4]);
                                if (apart23) {
                                    boolean apart13 = (CA3[i3 - 1][1] != CA4[i4 - 1][1]);
                                    apart13 = apart13 & (CA3[i3 - 1][1] != CA4[i4 - 1][2]);
                                    apart13 = apart13 & (CA3[i3 - 1][1] != CA4[i4 - 1][3]);
                                    apart13 = apart13 & (CA3[i3 - 1][1] != CA4[i4 - 1][4]);
                                    apart13 = apart13 & (CA3[i3 - 1][2] != CA4[i4 - 1][1]);
                                    apart13 = apart13 & (CA3[i3 - 1][2] != CA4[i4 - 1][2]);
                                    apart13 = apart13 & (CA3[i3 - 1][2] != CA4[i4 - 1][3]);
                                    apart13 = apart13 & (CA3[i3 - 1][2] != CA4[i4 - 1][4]);
                                    apart13 = apart13 & (CA3[i3 - 1][3] != CA4[i4 - 1][1]);
                                    apart13 = apart13 & (CA3[i3 - 1][3] != CA4[i4 - 1][2]);
                                    apart13 = apart13 & (CA3[i3 - 1][3] != CA4[i4 - 1][3]);
                                    apart13 = apart13 & (CA3[i3 - 1][3] != CA4[i4 - 1][4]);
                                    if (apart13) {
                                        boolean set3 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]]);
                                        set3 = set3 & (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][3]]);
                                        boolean run3 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]] - 1);
                                        run3 = run3 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][2]].substring(1, 2));
                                        run3 = run3 & (BestRanks[CA3[i3 - 1][2]] == BestRanks[CA3[i3 - 1][3]] - 1);
                                        run3 = run3 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][3]].substring(1, 2));
                                        if (run3 | set3) {
                                            // Four plus four plus three melds all eleven cards.
                                            int Left = Sum - BestPoints[CA4[i4 - 1][1]] - BestPoints[CA4[i4 - 1][2]] - BestPoints[CA4[i4 - 1][3]] - BestPoints[CA4[i4 - 1][4]] - BestPoints[CA4[j4 - 1][1]] - BestPoints[CA4[j4 - 1][2]] - BestPoints[CA4[j4 - 1][3]] - BestPoints[CA4[j4 - 1][4]] - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]];
                                            if (Left < BestSum) {
                                                BestSum = Left;
                                                k = 1;
                                                for (int j = 1; j <= 11; j++) {
                                                    boolean free = (j != CA4[i4 - 1][1]);
                                                    free = free & (j != CA4[i4 - 1][2]);
                                                    free = free & (j != CA4[i4 - 1][3]);
                                                    free = free & (j != CA4[i4 - 1][4]);
                                                    free = free & (j != CA4[j4 - 1][1]);
                                                    free = free & (j != CA4[j4 - 1][2]);
                                                    free = free & (j != CA4[j4 - 1][3]);
                                                    free = free & (j != CA4[j4 - 1][4]);
                                                    free = free & (j != CA3[i3 - 1][1]);
                                                    free = free & (j != CA3[i3 - 1][2]);
                                                    free = free & (j != CA3[i3 - 1][3]);

                                                    if (!BestRound[j].equals("##") & free) {
                                                        BestVar[k] = (byte) j;
                                                        Comb[k] = false;
                                                        k++;
                                                    }
                                                }
                                                BestVar[k] = CA4[i4 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[i4 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[i4 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[i4 - 1][4];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[j4 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[j4 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[j4 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[j4 - 1][4];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][3];
                                                Comb[k] = true;

                                                Test = "443";
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood1[k] = "##";
                                                }
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood2[k] = "##";
                                                }
                                                MakeToDed4((byte) 1, BestRound[CA4[i4 - 1][1]]);
                                                MakeToDed4((byte) 3, BestRound[CA4[j4 - 1][1]]);
                                                MakeToDed3((byte) 5, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                                            }
                                        }
                                    }
                                }
                            }
                            // Two four-groups leave three cards as deadwood.
                            int Left = Sum - BestPoints[CA4[i4 - 1][1]] - BestPoints[CA4[i4 - 1][2]] - BestPoints[CA4[i4 - 1][3]] - BestPoints[CA4[i4 - 1][4]] - BestPoints[CA4[j4 - 1][1]] - BestPoints[CA4[j4 - 1][2]] - BestPoints[CA4[j4 - 1][3]] - BestPoints[CA4[j4 - 1][4]];
                            if (Left < BestSum) {
                                BestSum = Left;
                                k = 1;
                                for (int j = 1; j <= 11; j++) {
                                    boolean free = (j != CA4[i4 - 1][1]);
                                    free = free & (j != CA4[i4 - 1][2]);
                                    free = free & (j != CA4[i4 - 1][3]);
                                    free = free & (j != CA4[i4 - 1][4]);
                                    free = free & (j != CA4[j4 - 1][1]);
                                    free = free & (j != CA4[j4 - 1][2]);
                                    free = free & (j != CA4[j4 - 1][3]);
                                    free = free & (j != CA4[j4 - 1][4]);

                                    if (!BestRound[j].equals("##") & free) {
                                        BestVar[k] = (byte) j;
                                        Comb[k] = false;
                                        k++;
                                    }
                                }
                                BestVar[k] = CA4[i4 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][4];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[j4 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[j4 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[j4 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[j4 - 1][4];
                                Comb[k] = true;

                                Test = "44111";
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood1[k] = "##";
                                }
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood2[k] = "##";
                                }
                                MakeToDed4((byte) 1, BestRound[CA4[i4 - 1][1]]);
                                MakeToDed4((byte) 3, BestRound[CA4[j4 - 1][1]]);
                            }
                        }
                    }
                }

                // The four-group with one or two disjoint threes, patterns 4331 and 431111.
                for (int i3 = 1; i3 <= Cnt3; i3++) {
                    boolean apart12 = (CA4[i4 - 1][1] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][1] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][1] != CA3[i3 - 1][3]);
                    apart12 = apart12 & (CA4[i4 - 1][2] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][2] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][2] != CA3[i3 - 1][3]);
                    apart12 = apart12 & (CA4[i4 - 1][3] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][3] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][3] != CA3[i3 - 1][3]);
                    apart12 = apart12 & (CA4[i4 - 1][4] != CA3[i3 - 1][1]);
                    apart12 = apart12 & (CA4[i4 - 1][4] != CA3[i3 - 1][2]);
                    apart12 = apart12 & (CA4[i4 - 1][4] != CA3[i3 - 1][3]);
                    if (apart12) {
                        boolean set2 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]]);
                        set2 = set2 & (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][3]]);
                        boolean run2 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]] - 1);
                        run2 = run2 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][2]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA3[i3 - 1][2]] == BestRanks[CA3[i3 - 1][3]] - 1);
                        run2 = run2 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][3]].substring(1, 2));
                        if (run2 | set2) {
                            for (int j3 = 1; j3 <= Cnt3; j3++) {
                                boolean apart23 = (CA3[j3 - 1][1] != CA3[i3 - 1][1]);
                                apart23 = apart23 & (CA3[j3 - 1][1] != CA3[i3 - 1][2]);
                                apart23 = apart23 & (CA3[j3 - 1][1] != CA3[i3 - 1][3]);
                                apart23 = apart23 & (CA3[j3 - 1][2] != CA3[i3 - 1][1]);
                                apart23 = apart23 & (CA3[j3 - 1][2] != CA3[i3 - 1][2]);
                                apart23 = apart23 & (CA3[j3 - 1][2] != CA3[i3 - 1][3]);
                                apart23 = apart23 & (CA3[j3 - 1][3] != CA3[i3 - 1][1]);
                                apart23 = apart23 & (CA3[j3 - 1][3] != CA3[i3 - 1][2]);
                                apart23 = apart23 & (CA3[j3 - 1][3] != CA3[i3 - 1][3]);
                                if (apart23) {
                                    boolean apart13 = (CA3[j3 - 1][1] != CA4[i4 - 1][1]);
                                    apart13 = apart13 & (CA3[j3 - 1][1] != CA4[i4 - 1][2]);
                                    apart13 = apart13 & (CA3[j3 - 1][1] != CA4[i4 - 1][3]);
                                    apart13 = apart13 & (CA3[j3 - 1][1] != CA4[i4 - 1][4]);
                                    apart13 = apart13 & (CA3[j3 - 1][2] != CA4[i4 - 1][1]);
                                    apart13 = apart13 & (CA3[j3 - 1][2] != CA4[i4 - 1][2]);
                                    apart13 = apart13 & (CA3[j3 - 1][2] != CA4[i4 - 1][3]);
                                    apart13 = apart13 & (CA3[j3 - 1][2] != CA4[i4 - 1][4]);
                                    apart13 = apart13 & (CA3[j3 - 1][3] != CA4[i4 - 1][1]);
                                    apart13 = apart13 & (CA3[j3 - 1][3] != CA4[i4 - 1][2]);
                                    apart13 = apart13 & (CA3[j3 - 1][3] != CA4[i4 - 1][3]);
                                    apart13 = apart13 & (CA3[j3 - 1][3] != CA4[i4 - 1][4]);
                                    if (apart13) {
                                        boolean set3 = (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][2]]);
                                        set3 = set3 & (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][3]]);
                                        boolean run3 = (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][2]] - 1);
                                        run3 = run3 & BestRound[CA3[j3 - 1][1]].substring(1, 2).equals(BestRound[CA3[j3 - 1][2]].substring(1, 2));
                                        run3 = run3 & (BestRanks[CA3[j3 - 1][2]] == BestRanks[CA3[j3 - 1][3]] - 1);
                                        run3 = run3 & BestRound[CA3[j3 - 1][1]].substring(1, 2).equals(BestRound[CA3[j3 - 1][3]].substring(1, 2));
                                        if (run3 | set3) {
                                            // Four plus three plus three leaves one card.
                                            int Left = Sum - BestPoints[CA4[i4 - 1][1]] - BestPoints[CA4[i4 - 1][2]] - BestPoints[CA4[i4 - 1][3]] - BestPoints[CA4[i4 - 1][4]] - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]] - BestPoints[CA3[j3 - 1][1]] - BestPoints[CA3[j3 - 1][2]] - BestPoints[CA3[j3 - 1][3]];
                                            if (Left < BestSum) {
                                                BestSum = Left;
                                                k = 1;
                                                for (int j = 1; j <= 11; j++) {
                                                    boolean free = (j != CA4[i4 - 1][1]);
                                                    free = free & (j != CA4[i4 - 1][2]);
                                                    free = free & (j != CA4[i4 - 1][3]);
                                                    free = free & (j != CA4[i4 - 1][4]);
                                                    free = free & (j != CA3[i3 - 1][1]);
                                                    free = free & (j != CA3[i3 - 1][2]);
                                                    free = free & (j != CA3[i3 - 1][3]);
                                                    free = free & (j != CA3[j3 - 1][1]);
                                                    free = free & (j != CA3[j3 - 1][2]);
                                                    free = free & (j != CA3[j3 - 1][3]);

                                                    if (!BestRound[j].equals("##") & free) {
                                                        BestVar[k] = (byte) j;
                                                        Comb[k] = false;
                                                        k++;
                                                    }
                                                }
                                                BestVar[k] = CA4[i4 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[i4 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[i4 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA4[i4 - 1][4];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][3];
                                                Comb[k] = true;

                                                Test = "4331";
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood1[k] = "##";
                                                }
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood2[k] = "##";
                                                }
                                                MakeToDed4((byte) 1, BestRound[CA4[i4 - 1][1]]);
                                                MakeToDed3((byte) 3, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                                                MakeToDed3((byte) 5, BestRound[CA3[j3 - 1][1]], BestRound[CA3[j3 - 1][2]], BestRound[CA3[j3 - 1][3]]);
                                            }
                                        }
                                    }
                                }
                            }
                            // Four plus three leaves four cards; this is tried after the j3 loop
                            // for this i3.
                            int Left = Sum - BestPoints[CA4[i4 - 1][1]] - BestPoints[CA4[i4 - 1][2]] - BestPoints[CA4[i4 - 1][3]] - BestPoints[CA4[i4 - 1][4]] - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]];
                            if (Left < BestSum) {
                                BestSum = Left;
                                k = 1;
                                for (int j = 1; j <= 11; j++) {
                                    boolean free = (j != CA4[i4 - 1][1]);
                                    free = free & (j != CA4[i4 - 1][2]);
                                    free = free & (j != CA4[i4 - 1][3]);
                                    free = free & (j != CA4[i4 - 1][4]);
                                    free = free & (j != CA3[i3 - 1][1]);
                                    free = free & (j != CA3[i3 - 1][2]);
                                    free = free & (j != CA3[i3 - 1][3]);

                                    if (!BestRound[j].equals("##") & free) {
                                        BestVar[k] = (byte) j;
                                        Comb[k] = false;
                                        k++;
                                    }
                                }
                                BestVar[k] = CA4[i4 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA4[i4 - 1][4];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][3];
                                Comb[k] = true;

                                Test = "431111";
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood1[k] = "##";
                                }
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood2[k] = "##";
                                }
                                MakeToDed4((byte) 1, BestRound[CA4[i4 - 1][1]]);
                                MakeToDed3((byte) 3, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                            }
                        }
                    }
                }
                // The four-group alone leaves seven cards.
                int Left = Sum - BestPoints[CA4[i4 - 1][1]] - BestPoints[CA4[i4 - 1][2]] - BestPoints[CA4[i4 - 1][3]] - BestPoints[CA4[i4 - 1][4]];
                if (Left < BestSum) {
                    BestSum = Left;
                    k = 1;
                    for (int j = 1; j <= 11; j++) {
                        boolean free = (j != CA4[i4 - 1][1]);
                        free = free & (j != CA4[i4 - 1][2]);
                        free = free & (j != CA4[i4 - 1][3]);
                        free = free & (j != CA4[i4 - 1][4]);

                        if (!BestRound[j].equals("##") & free) {
                            BestVar[k] = (byte) j;
                            Comb[k] = false;
                            k++;
                        }
                    }
                    BestVar[k] = CA4[i4 - 1][1];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA4[i4 - 1][2];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA4[i4 - 1][3];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA4[i4 - 1][4];
                    Comb[k] = true;

                    Test = "41111111";
                    for (k = 1; k <= 6; k++) {
                        ToDedwood1[k] = "##";
                    }
                    for (k = 1; k <= 6; k++) {
                        ToDedwood2[k] = "##";
                    }
                    MakeToDed4((byte) 1, BestRound[CA4[i4 - 1][1]]);
                }
            }
        }

        // melds made only of blocks of three
        for (int i3 = 1; i3 <= Cnt3; i3++) {
            // The same set and run tests for a three-card group.
            boolean set1 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]]);
            set1 = set1 & (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][3]]);
            boolean run1 = (BestRanks[CA3[i3 - 1][1]] == BestRanks[CA3[i3 - 1][2]] - 1);
            run1 = run1 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][2]].substring(1, 2));
            run1 = run1 & (BestRanks[CA3[i3 - 1][2]] == BestRanks[CA3[i3 - 1][3]] - 1);
            run1 = run1 & BestRound[CA3[i3 - 1][1]].substring(1, 2).equals(BestRound[CA3[i3 - 1][3]].substring(1, 2));
            if (run1 | set1) {
                // Up to three disjoint threes: k3 is checked against j3 (apart23) and against i3
                // (apart13).
                for (int j3 = 1; j3 <= Cnt3; j3++) {
                    boolean apart12 = (CA3[i3 - 1][1] != CA3[j3 - 1][1]);
                    apart12 = apart12 & (CA3[i3 - 1][1] != CA3[j3 - 1][2]);
                    apart12 = apart12 & (CA3[i3 - 1][1] != CA3[j3 - 1][3]);
                    apart12 = apart12 & (CA3[i3 - 1][2] != CA3[j3 - 1][1]);
                    apart12 = apart12 & (CA3[i3 - 1][2] != CA3[j3 - 1][2]);
                    apart12 = apart12 & (CA3[i3 - 1][2] != CA3[j3 - 1][3]);
                    apart12 = apart12 & (CA3[i3 - 1][3] != CA3[j3 - 1][1]);
                    apart12 = apart12 & (CA3[i3 - 1][3] != CA3[j3 - 1][2]);
                    apart12 = apart12 & (CA3[i3 - 1][3] != CA3[j3 - 1][3]);
                    if (apart12) {
                        boolean set2 = (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][2]]);
                        set2 = set2 & (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][3]]);
                        boolean run2 = (BestRanks[CA3[j3 - 1][1]] == BestRanks[CA3[j3 - 1][2]] - 1);
                        run2 = run2 & BestRound[CA3[j3 - 1][1]].substring(1, 2).equals(BestRound[CA3[j3 - 1][2]].substring(1, 2));
                        run2 = run2 & (BestRanks[CA3[j3 - 1][2]] == BestRanks[CA3[j3 - 1][3]] - 1);
                        run2 = run2 & BestRound[CA3[j3 - 1][1]].substring(1, 2).equals(BestRound[CA3[j3 - 1][3]].substring(1, 2));
                        if (run2 | set2) {
                            for (int k3 = 1; k3 <= Cnt3; k3++) {
                                boolean apart23 = (CA3[k3 - 1][1] != CA3[j3 - 1][1]);
                                apart23 = apart23 & (CA3[k3 - 1][1] != CA3[j3 - 1][2]);
                                apart23 = apart23 & (CA3[k3 - 1][1] != CA3[j3 - 1][3]);
                                apart23 = apart23 & (CA3[k3 - 1][2] != CA3[j3 - 1][1]);
                                apart23 = apart23 & (CA3[k3 - 1][2] != CA3[j3 - 1][2]);
                                apart23 = apart23 & (CA3[k3 - 1][2] != CA3[j3 - 1][3]);
                                apart23 = apart23 & (CA3[k3 - 1][3] != CA3[j3 - 1][1]);
                                apart23 = apart23 & (CA3[k3 - 1][3] != CA3[j3 - 1][2]);
                                apart23 = apart23 & (CA3[k3 - 1][3] != CA3[j3 - 1][3]);
                                if (apart23) {
                                    boolean apart13 = (CA3[k3 - 1][1] != CA3[i3 - 1][1]);
                                    apart13 = apart13 & (CA3[k3 - 1][1] != CA3[i3 - 1][2]);
                                    apart13 = apart13 & (CA3[k3 - 1][1] != CA3[i3 - 1][3]);
                                    apart13 = apart13 & (CA3[k3 - 1][2] != CA3[i3 - 1][1]);
                                    apart13 = apart13 & (CA3[k3 - 1][2] != CA3[i3 - 1][2]);
                                    apart13 = apart13 & (CA3[k3 - 1][2] != CA3[i3 - 1][3]);
                                    apart13 = apart13 & (CA3[k3 - 1][3] != CA3[i3 - 1][1]);
                                    apart13 = apart13 & (CA3[k3 - 1][3] != CA3[i3 - 1][2]);
                                    apart13 = apart13 & (CA3[k3 - 1][3] != CA3[i3 - 1][3]);
                                    if (apart13) {
                                        boolean set3 = (BestRanks[CA3[k3 - 1][1]] == BestRanks[CA3[k3 - 1][2]]);
                                        set3 = set3 & (BestRanks[CA3[k3 - 1][1]] == BestRanks[CA3[k3 - 1][3]]);
                                        boolean run3 = (BestRanks[CA3[k3 - 1][1]] == BestRanks[CA3[k3 - 1][2]] - 1);
                                        run3 = run3 & BestRound[CA3[k3 - 1][1]].substring(1, 2).equals(BestRound[CA3[k3 - 1][2]].substring(1, 2));
                                        run3 = run3 & (BestRanks[CA3[k3 - 1][2]] == BestRanks[CA3[k3 - 1][3]] - 1);
                                        run3 = run3 & BestRound[CA3[k3 - 1][1]].substring(1, 2).equals(BestRound[CA3[k3 - 1][3]].substring(1, 2));
                                        if (run3 | set3) {
                                            // Three threes leave two cards as deadwood.
                                            int Left = Sum - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]] - BestPoints[CA3[j3 - 1][1]] - BestPoints[CA3[j3 - 1][2]] - BestPoints[CA3[j3 - 1][3]] - BestPoints[CA3[k3 - 1][1]] - BestPoints[CA3[k3 - 1][2]] - BestPoints[CA3[k3 - 1][3]];
                                            if (Left < BestSum) {
                                                BestSum = Left;
                                                k = 1;
                                                for (int j = 1; j <= 11; j++) {
                                                    boolean free = (j != CA3[i3 - 1][1]);
                                                    free = free & (j != CA3[i3 - 1][2]);
                                                    free = free & (j != CA3[i3 - 1][3]);
                                                    free = free & (j != CA3[j3 - 1][1]);
                                                    free = free & (j != CA3[j3 - 1][2]);
                                                    free = free & (j != CA3[j3 - 1][3]);
                                                    free = free & (j != CA3[k3 - 1][1]);
                                                    free = free & (j != CA3[k3 - 1][2]);
                                                    free = free & (j != CA3[k3 - 1][3]);
                                                    if (!BestRound[j].equals("##") & free) {
                                                        BestVar[k] = (byte) j;
                                                        Comb[k] = false;
                                                        k++;
                                                    }
                                                }
                                                BestVar[k] = CA3[i3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[i3 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[j3 - 1][3];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[k3 - 1][1];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[k3 - 1][2];
                                                Comb[k] = true;
                                                k++;
                                                BestVar[k] = CA3[k3 - 1][3];
                                                Comb[k] = true;

                                                Test = "33311";
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood1[k] = "##";
                                                }
                                                for (k = 1; k <= 6; k++) {
                                                    ToDedwood2[k] = "##";
                                                }
                                                MakeToDed3((byte) 1, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                                                MakeToDed3((byte) 3, BestRound[CA3[j3 - 1][1]], BestRound[CA3[j3 - 1][2]], BestRound[CA3[j3 - 1][3]]);
                                                MakeToDed3((byte) 5, BestRound[CA3[k3 - 1][1]], BestRound[CA3[k3 - 1][2]], BestRound[CA3[k3 - 1][3]]);
                                            }
                                        }
                                    }
                                }
                            }
                            // Two threes leave five cards.
                            int Left = Sum - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]] - BestPoints[CA3[j3 - 1][1]] - BestPoints[CA3[j3 - 1][2]] - BestPoints[CA3[j3 - 1][3]];
                            if (Left < BestSum) {
                                BestSum = Left;
                                k = 1;
                                for (int j = 1; j <= 11; j++) {
                                    boolean free = (j != CA3[i3 - 1][1]);
                                    free = free & (j != CA3[i3 - 1][2]);
                                    free = free & (j != CA3[i3 - 1][3]);
                                    free = free & (j != CA3[j3 - 1][1]);
                                    free = free & (j != CA3[j3 - 1][2]);
                                    free = free & (j != CA3[j3 - 1][3]);

                                    if (!BestRound[j].equals("##") & free) {
                                        BestVar[k] = (byte) j;
                                        Comb[k] = false;
                                        k++;
                                    }
                                }
                                BestVar[k] = CA3[i3 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[i3 - 1][3];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[j3 - 1][1];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[j3 - 1][2];
                                Comb[k] = true;
                                k++;
                                BestVar[k] = CA3[j3 - 1][3];
                                Comb[k] = true;

                                Test = "3311111";
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood1[k] = "##";
                                }
                                for (k = 1; k <= 6; k++) {
                                    ToDedwood2[k] = "##";
                                }
                                MakeToDed3((byte) 1, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                                MakeToDed3((byte) 3, BestRound[CA3[j3 - 1][1]], BestRound[CA3[j3 - 1][2]], BestRound[CA3[j3 - 1][3]]);
                            }
                        }
                    }
                }
                // One three leaves eight cards.
                int Left = Sum - BestPoints[CA3[i3 - 1][1]] - BestPoints[CA3[i3 - 1][2]] - BestPoints[CA3[i3 - 1][3]];
                if (Left < BestSum) {
                    BestSum = Left;
                    k = 1;
                    for (int j = 1; j <= 11; j++) {
                        boolean free = (j != CA3[i3 - 1][1]);
                        free = free & (j != CA3[i3 - 1][2]);
                        free = free & (j != CA3[i3 - 1][3]);

                        if (!BestRound[j].equals("##") & free) {
                            BestVar[k] = (byte) j;
                            Comb[k] = false;
                            k++;
                        }
                    }
                    BestVar[k] = CA3[i3 - 1][1];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA3[i3 - 1][2];
                    Comb[k] = true;
                    k++;
                    BestVar[k] = CA3[i3 - 1][3];
                    Comb[k] = true;

                    Test = "311111111";
                    for (k = 1; k <= 6; k++) {
                        ToDedwood1[k] = "##";
                    }
                    for (k = 1; k <= 6; k++) {
                        ToDedwood2[k] = "##";
                    }
                    MakeToDed3((byte) 1, BestRound[CA3[i3 - 1][1]], BestRound[CA3[i3 - 1][2]], BestRound[CA3[i3 - 1][3]]);
                }
            }
        }

        // Gathers the chosen order through BestVar. For a 10-card hand each update writes ten
        // entries, so entry 11 keeps its start value 11, the "##" slot the sort left last.
        for (i = 1; i <= 11; i++) {
            TempCards[i] = BestRound[BestVar[i]];
            TempRanks[i] = BestRanks[BestVar[i]];
            TempPoints[i] = BestPoints[BestVar[i]];
        }

        // Writes the new order back into the caller's arrays; Flags gets 1 for melded slots and 0
        // otherwise.
        for (i = 1; i <= 11; i++) {
            Cards[i] = TempCards[i];
            Ranks[i] = TempRanks[i];
            Points[i] = TempPoints[i];
            if (Comb[i]) {
                Flags[i] = 1;
            } else {
                Flags[i] = 0;
            }
        }

        // The returned arrays are fresh copies of slots 1..11, and KolC stays 0.
        TCardsGin result = new TCardsGin();
        result.CaI = new String[12];
        result.CaJ = new byte[12];
        result.CaK = new byte[12];
        result.CaL = new byte[12];
        result.KolC = 0;
        for (i = 1; i <= 11; i++) {
            result.CaI[i] = Cards[i];
            result.CaJ[i] = Ranks[i];
            result.CaK[i] = Points[i];
            result.CaL[i] = Flags[i];
        }
        TestJin = Test;
        return result;
    }

    /**
     * Decides where the computer draws from. It returns 1 to take NewCard from the open pile when
     * doing so raises the number of melded cards, and 2 for the stock otherwise.
     */
    public static final byte IntTake(String[] Cards, byte[] Ranks, byte[] Points, byte[] Flags, String NewCard) {
        byte Result = 2;
        byte i, Level;
        int k = 0;
        byte Ch;
        boolean flag;
        // Level is the number of melded cards in the hand before the new card.
        for (i = 1; i <= 11; i++) {
            flag = (!Cards[i].equals("#"));
            flag = flag & (Flags[i] == 1);
            if (flag) {
                k++;
            }
        }
        Level = (byte) k;
        String[] TempCards = new String[12];
        byte[] TempRanks = new byte[12];
        byte[] TempPoints = new byte[12];
        byte[] TempFlags = new byte[12];

        // Works on copies, so PorydokJin rewrites only these and the real hand stays as it is.
        for (i = 1; i <= 11; i++) {
            TempCards[i] = Cards[i];
            TempRanks[i] = Ranks[i];
            TempPoints[i] = Points[i];
            TempFlags[i] = Flags[i];
        }

        // NewCard goes into slot 11, the empty slot a sorted 10-card hand leaves last. Its rank
        // and points need not be set, because PorydokJin derives them from the name.
        TempCards[11] = NewCard;

        TCardsGin result = PorydokJin(TempCards, TempRanks, TempPoints, TempFlags);

        for (i = 1; i <= 11; i++) {
            TempCards[i] = result.CaI[i];
            TempRanks[i] = result.CaJ[i];
            TempPoints[i] = result.CaK[i];
            TempFlags[i] = result.CaL[i];
        }
        k = 0;
        for (i = 1; i <= 11; i++) {
            flag = (!TempCards[i].equals("#"));
            flag = flag & (TempFlags[i] == 1);
            if (flag) {
                k++;
            }
        }

        Ch = (byte) k;
        // Example: two melded threes give Level 6, with 7ч and 8ч loose. NewCard 9ч makes a third
        // three, so Ch is 9 > 6 and 1 is returned. Equal counts return 2 even if the new card
        // would lower the deadwood.
        if (Ch > Level) {
            Result = 1;
        }
        return Result;
    }
    /**
     * Picks which slot the computer discards from an 11-card hand and returns it, or 0 when no
     * rule picks one. The hand is sorted first, in the caller's arrays too. For every deadwood
     * card it then rates how many cards that could still complete a partial meld are unseen,
     * checking its own deadwood and the known discards in knownCards (slots 1..36).
     */
    public static final byte IntPuts(String[] cardNames, byte[] cardRanks, byte[] cardPoints, byte[] cardFlags, String[] knownCards) {
        // hand holds the names of melded cards at their slots and realCards those of deadwood
        // cards; every other slot up to 36 is "##".
        String[] hand = new String[37];
        String[] realCards = new String[37];
        boolean[] isGin = new boolean[12];
        // shared between cards and checks, never reset
        boolean inCB1 = false;
        boolean inCB2 = false;
        // has1..has4 flag four kinds of partial meld for a deadwood slot, and need1..need4 count
        // the cards still open to complete each one. New Java arrays start false and 0, so a slot
        // without a given partial counts as need 0.
        boolean[] has1 = new boolean[12];
        boolean[] has2 = new boolean[12];
        boolean[] has3 = new boolean[12];
        boolean[] has4 = new boolean[12];
        byte[] need1 = new byte[12];
        byte[] need2 = new byte[12];
        byte[] need3 = new byte[12];
        byte[] need4 = new byte[12];
        String next1 = "";
        String sym1 = "";
        String next3 = "";
        String next2 = "";

        // PorydokJin has already rewritten the caller's arrays; this copy repeats it from the
        // returned copies.
        TCardsGin PH = PorydokJin(cardNames, cardRanks, cardPoints, cardFlags);
        for (int i = 1; i <= 11; i++) {
            cardNames[i] = PH.CaI[i];
            cardRanks[i] = PH.CaJ[i];
            cardPoints[i] = PH.CaK[i];
            cardFlags[i] = PH.CaL[i];
        }

        for (int i = 1; i <= 11; i++) {
            isGin[i] = false;
            if (cardFlags[i] == 1) isGin[i] = true;
        }
        for (int i = 1; i <= 36; i++) {
            hand[i] = "##";
        }
        for (int i = 1; i <= 36; i++) {
            realCards[i] = "##";
        }
        for (int i = 1; i <= 11; i++) {
            if (!(cardNames[i].equals("##")) & isGin[i]) hand[i] = cardNames[i];
        }
        for (int i = 1; i <= 11; i++) {
            if (!(cardNames[i].equals("##")) & !(isGin[i])) realCards[i] = cardNames[i];
        }
        // Only deadwood cards are rated; melded slots keep has false and need 0.
        for (int i = 1; i <= 11; i++) {
            if (!(cardNames[i].equals("##"))) {
                if (!(isGin[i])) {
                    String sym = cardNames[i].substring(0, 1);
                    String sym2 = cardNames[i].substring(1, 2);
                    // has1 means exactly two deadwood cards share this card's rank. need1 is how
                    // many of the other two cards of that rank are neither melded in this hand nor
                    // in knownCards. Example: a pair of 9s with one 9 melded and none discarded
                    // gives 2-1-0 = 1.
                    has1[i] = KoInNabor(11, sym, realCards) == 2;
                    if (has1[i]) need1[i] = (byte) (2 - KoInNabor(11, sym, hand) - KoInNabor(36, sym, knownCards));
                    else need1[i] = 0;
                    // has2 means a same-suit card one rank away is also deadwood. inCB1 and inCB2
                    // then tell whether the cards just below and above that two-card run are
                    // already held as deadwood or seen in knownCards. A later match for the same
                    // card overwrites both.
                    has2[i] = false;
                    if (sym.equals("2")) {
                        sym1 = "3";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("Т" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("4" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("3")) {
                        sym1 = "2";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("Т" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("4" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("3")) {
                        sym1 = "4";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("2" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("5" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("4")) {
                        sym1 = "3";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("2" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("5" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("4")) {
                        sym1 = "5";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("3" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("6" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("5")) {
                        sym1 = "4";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("3" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("6" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("5")) {
                        sym1 = "6";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("4" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("7" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("6")) {
                        sym1 = "5";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("4" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("7" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("6")) {
                        sym1 = "7";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("5" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("8" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("7")) {
                        sym1 = "6";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("5" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("8" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("7")) {
                        sym1 = "8";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("6" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("9" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("8")) {
                        sym1 = "7";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("6" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("9" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("8")) {
                        sym1 = "9";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("7" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("1" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("9")) {
                        sym1 = "8";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("7" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("1" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("9")) {
                        sym1 = "1";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("8" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("В" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("1")) {
                        sym1 = "9";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("8" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("В" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("1")) {
                        sym1 = "В";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("9" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("Д" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("В")) {
                        sym1 = "1";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("9" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("Д" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("В")) {
                        sym1 = "Д";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("1" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("К" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("Д")) {
                        sym1 = "В";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has2[i] = true;
                            inCB1 = IsInCB("1" + sym2, realCards, knownCards);
                            inCB2 = IsInCB("К" + sym2, realCards, knownCards);
                        }
                    }
                    // need2 counts the open ends: 0 when both extension cards are accounted for, 1
                    // for one, 2 for none. Example: 5ч with 6ч, where 4ч is discarded and 7ч
                    // unseen, gives 1.
                    if (has2[i]) {
                        if (inCB1 & inCB2) need2[i] = 0;
                        if (!(inCB1) & inCB2) need2[i] = 1;
                        if (!(inCB2) & inCB1) need2[i] = 1;
                        if (!(inCB2) & !(inCB1)) need2[i] = 2;
                    }
                    // Pairs at the ends of the rank order (Д–К and Т–2) can be extended on one
                    // side only. The side past the end has no card, so it counts as gone.
                    has3[i] = false;
                    // К is checked only against Д below it; inCB2 is forced true because nothing
                    // lies above К.
                    if (sym.equals("К")) {
                        sym1 = "Д";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has3[i] = true;
                            inCB1 = IsInCB("В" + sym2, realCards, knownCards);
                            inCB2 = true;
                        }
                    }
                    if (sym.equals("Т")) {
                        sym1 = "2";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has3[i] = true;
                            inCB2 = IsInCB("3" + sym2, realCards, knownCards);
                            inCB1 = true;
                        }
                    }
                    // Example: Кп with Дп and Вп already discarded gives need3 0, as neither end
                    // can be filled.
                    if (has3[i]) {
                        if (inCB1 & inCB2) need3[i] = 0;
                        if (!(inCB1) & inCB2) need3[i] = 1;
                        if (!(inCB2) & inCB1) need3[i] = 1;
                        if (!(inCB2) & !(inCB1)) need3[i] = 2;
                    }
                    // has4 means a same-suit card two ranks away is deadwood, leaving a gap, and
                    // inCB1 tells whether the gap card is accounted for. Example: 4ч with 6ч needs
                    // 5ч.
                    has4[i] = false;
                    if (sym.equals("Т")) {
                        sym1 = "3";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("2" + sym2, realCards, knownCards);
                        }
                    }
                    // Т also pairs with Д through the К between them.
                    if (sym.equals("Т")) {
                        sym1 = "Д";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("К" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("2")) {
                        sym1 = "4";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("3" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("3")) {
                        sym1 = "Т";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("2" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("3")) {
                        sym1 = "5";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("4" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("4")) {
                        sym1 = "2";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("3" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("4")) {
                        sym1 = "6";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("5" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("5")) {
                        sym1 = "3";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("4" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("5")) {
                        sym1 = "7";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("6" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("6")) {
                        sym1 = "4";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("5" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("6")) {
                        sym1 = "8";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("7" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("7")) {
                        sym1 = "5";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("6" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("7")) {
                        sym1 = "9";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("8" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("8")) {
                        sym1 = "6";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("7" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("8")) {
                        sym1 = "1";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("9" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("9")) {
                        sym1 = "7";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("8" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("9")) {
                        sym1 = "В";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("1" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("1")) {
                        sym1 = "8";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("9" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("1")) {
                        sym1 = "Д";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("В" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("В")) {
                        sym1 = "9";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("1" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("В")) {
                        sym1 = "К";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("Д" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("Д")) {
                        sym1 = "1";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("В" + sym2, realCards, knownCards);
                        }
                    }
                    if (sym.equals("К")) {
                        sym1 = "В";
                        if (IsInNabor(11, sym1 + sym2, realCards)) {
                            has4[i] = true;
                            inCB1 = IsInCB("Д" + sym2, realCards, knownCards);
                        }
                    }
                    // need4 is 0 when the gap card is accounted for, else 1.
                    if (has4[i]) {
                        if (inCB1) need4[i] = 0;
                        if (!(inCB1)) need4[i] = 1;
                    }
                }
            }
        }
        // Four passes run from slot 11 down. PorydokJin lists deadwood first in rank order, so the
        // first hit is the highest-ranked deadwood card. This first pass takes a card whose
        // partials are all dead (every need it has is 0), including a card with no partial at all.
        byte Result = 0;
        for (int i = 11; i >= 1; i--) {
            if (!(cardNames[i].equals("##")) & !(isGin[i])) {
                boolean summ = (!has1[i] || need1[i] == 0)
                        & (!has2[i] || need2[i] == 0)
                        & (!has3[i] || need3[i] == 0)
                        & (!has4[i] || need4[i] == 0);
                if (summ) {
                    Result = (byte) i;
                    break;
                }
            }
        }
        // Otherwise take the highest card whose needs sum to 1.
        if (Result == 0) {
            for (int i = 11; i >= 1; i--) {
                if (!(cardNames[i].equals("##")) & !(isGin[i])) {
                    int summ = need1[i] + need2[i] + need3[i] + need4[i];
                    if (summ == 1) {
                        Result = (byte) i;
                        break;
                    }
                }
            }
        }
        // Then the highest card whose needs sum to 2.
        if (Result == 0) {
            for (int i = 11; i >= 1; i--) {
                if (!(cardNames[i].equals("##")) & !(isGin[i])) {
                    int summ = need1[i] + need2[i] + need3[i] + need4[i];
                    if (summ == 2) {
                        Result = (byte) i;
                        break;
                    }
                }
            }
        }
        // Otherwise take any deadwood card, highest first.
        if (Result == 0) {
            for (int i = 11; i >= 1; i--) {
                if (!(cardNames[i].equals("##")) & !(isGin[i])) {
                    Result = (byte) i;
                    break;
                }
            }
        }
        // every card is melded: look for the start of a four-card set or run
        if (Result == 0) {
            // Looks at four consecutive melded slots i..i+3; i stops at 8 so i+3 stays within 11.
            // The returned slot is the first of the four, so breaking that group still leaves
            // three cards melded.
            for (int i = 1; i <= 8; i++) {
                if (!(cardNames[i].equals("##"))) {
                    sym1 = hand[i].substring(0, 1);
                    next1 = hand[i + 1].substring(0, 1);
                    next2 = hand[i + 2].substring(0, 1);
                    next3 = hand[i + 3].substring(0, 1);
                    // Four cards of one rank.
                    if (sym1.equals(next1) & sym1.equals(next2) & sym1.equals(next3)) {
                        Result = (byte) i;
                        break;
                    }
                    if (Result == 0) {
                        sym1 = hand[i].substring(1, 2);
                        next1 = hand[i + 1].substring(1, 2);
                        next2 = hand[i + 2].substring(1, 2);
                        next3 = hand[i + 3].substring(1, 2);
                        // Or four cards of one suit whose ranks form a run from Т..4 up to 1..К.
                        // Example: slots 3..6 holding 5к 6к 7к 8к return 3.
                        if (sym1.equals(next1) & sym1.equals(next2) & sym1.equals(next3)) {
                            sym1 = hand[i].substring(0, 1);
                            next1 = hand[i + 1].substring(0, 1);
                            next2 = hand[i + 2].substring(0, 1);
                            next3 = hand[i + 3].substring(0, 1);
                            if (sym1.equals("Т") & next1.equals("2") & next2.equals("3") & next3.equals("4") | sym1.equals("2") & next1.equals("3") & next2.equals("4") & next3.equals("5") | sym1.equals("3") & next1.equals("4") & next2.equals("5") & next3.equals("6") | sym1.equals("4") & next1.equals("5") & next2.equals("6") & next3.equals("7") | sym1.equals("5") & next1.equals("6") & next2.equals("7") & next3.equals("8") | sym1.equals("6") & next1.equals("7") & next2.equals("8") & next3.equals("9") | sym1.equals("7") & next1.equals("8") & next2.equals("9") & next3.equals("1") | sym1.equals("8") & next1.equals("9") & next2.equals("1") & next3.equals("В") | sym1.equals("9") & next1.equals("1") & next2.equals("В") & next3.equals("Д") | sym1.equals("1") & next1.equals("В") & next2.equals("Д") & next3.equals("К")) {
                                Result = (byte) i;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return Result;
    }
// Sums the points of all cards whose flag is 0
public static final byte Dedwood(String[] cardNames, byte[] cardPoints, byte[] cardFlags) {
    byte DedwoodResult;
    DedwoodResult = 0;
    for (int i = 1; i <= 11; i++) {
        // Empty "##" slots and melded slots add nothing. Example: points 3, 10, 7 with flags 0, 1,
        // 0 give 10.
        DedwoodResult += ((!cardNames[i].equals("##") ? 1 : 0) & (cardFlags[i] == 0 ? 1 : 0)) != 0 ? cardPoints[i] : 0;
    }
    return DedwoodResult;
}
// Deadwood of the hand after removing card NCard and re-sorting it
public static final byte DedwoodWithOutCard(String[] C, byte[] D, byte[] E1, byte[] F1, byte NCard) {
  byte RDedwood;
  String[] NC;
  byte[] ND;
  byte[] NE1;
  byte[]  NF;
  TCardsGin B;
  NC = new String[12];
  ND = new byte[12];
  NE1 = new byte[12];
  NF = new byte[12];
  int i;
  // Works on copies, so the caller's hand keeps its order and flags.
  for (i = 1; i <= 11; i++) {
   NC[i] = C[i];
   ND[i] = D[i];
   NE1[i] = E1[i];
   NF[i] = F1[i];
  };
  // The removed slot gets rank and points 99, like any empty slot. The re-sort may then meld the
  // remaining cards differently than before.
  NC[NCard] = "##"; ND[NCard] = 99; NE1[NCard] = 99;
  B = PorydokJin(NC, ND, NE1, NF);
  for (i = 1; i <= 11; i++) {
   NC[i] = B.CaI[i];
   ND[i] = B.CaJ[i];
   NE1[i] = B.CaK[i];
   NF[i] = B.CaL[i];
  };
  // Example: with deadwood 9 and 3, removing the 9 leaves 3 if the melds stay the same.
  RDedwood = Dedwood(NC, NE1, NF);
  return RDedwood;
 }
public static final boolean IsCard(String[] C, String CardName) {
 boolean RIsCard;
 RIsCard = false;
 // A "##" slot is never counted as a match.
 for (int i = 1; i <= 11; i++) if (!C[i].equals("##") & C[i].equals(CardName)) RIsCard = true;
 return RIsCard;
}
/**
 * Makes one decision for the computer (player 1). AI 1 is the draw: it returns IntTake's 1 (open
 * pile) or 2 (stock) for the top card CardsIL[KolL]. AI 2 is the discard: it stores the chosen
 * slot in SellectC[1], sets SellectN to 1 and returns 1 to knock or 0 to discard to the pile.
 */
public static final byte IntHod(byte PL, byte AI) {
 byte RIntHod;
 byte CardL;
 byte DeadL;
 DeadL = 0;
 RIntHod = 0;
 if (AI == 1) RIntHod = IntTake(CARDS.cards_i[1], CARDS.cards_j[1], CARDS.cards_k[1], cards_l[1], CardsIL[KolL]);
 if (AI == 2) {
  // IntPuts sorts the computer's hand in place, so the slots used below refer to the new order.
  SellectN = IntPuts(CARDS.cards_i[1], CARDS.cards_j[1], CARDS.cards_k[1], cards_l[1], CARDS.Bito);
  RIntHod = 0;
  // Deadwood 0 with eleven cards is gin: knock, discarding the card IntPuts chose.
  CardL = Dedwood(CARDS.cards_i[1], CARDS.cards_k[1], cards_l[1]);
  if (CardL == 0) RIntHod = 1;
  // Knock also when dropping IntPuts' card leaves no deadwood.
  if (CardL != 0) { CardL = DedwoodWithOutCard(CARDS.cards_i[1], CARDS.cards_j[1], CARDS.cards_k[1], cards_l[1], SellectN);
   if (CardL == 0) RIntHod = 1;
   // Otherwise try dropping the deadwood card in the highest slot, which is the highest-ranked
   // one, and knock if the rest is within MaxDed. That slot then replaces IntPuts' choice.
   // Example: MaxDed 10 and deadwood 4, 5, 9: dropping the 9 leaves 9, so the computer knocks with
   // the 9.
   if (CardL != 0) { CardL = 0;
    for (int I = 11; I >= 1; I--) if (cards_l[1][I] == 0) { CardL = (byte)I; break; };
    if (CardL != 0) DeadL = DedwoodWithOutCard(CARDS.cards_i[1], CARDS.cards_j[1], CARDS.cards_k[1], cards_l[1], CardL);
    if (DeadL <= MaxDed & KolR <= 5) RIntHod = 1;
    if (DeadL <= MaxDed & KolL <= 6) RIntHod = 1;
    if (DeadL <= MaxDed) RIntHod = 1;
    if (RIntHod == 1) SellectN = CardL;
   };
  };
  // The discard always travels through SellectC[1] with SellectN 1, the same state a user
  // selection leaves.
  SellectC[1] = SellectN;
  SellectN = 1;
 };
 return RIntHod;
}
// Returns 0 when card I of player 2 fits the current selection, otherwise 1
public static final byte Proverka(byte I) {
 byte RProverka;
 boolean A;
 A = false;
 RProverka = 0;
 // With no selection, any card fits.
 if (SellectN == 0) return RProverka;
 // With one card selected (type 1), the accepted cards are the same card, a card of the same rank,
 // a same-suit card one rank higher, or an ace (rank 1) after a king (13).
 if ((SellectN == 1) & (SellectT == 1) & (I == SellectC[1])) return RProverka;
 if (!A & CARDS.cards_i[2][I].substring(0,1).equals(CARDS.cards_i[2][SellectC[1]].substring(0,1)) & (SellectN == 1) & (SellectT == 1)) return RProverka;
 if (!A & CARDS.cards_i[2][I].substring(1,2).equals(CARDS.cards_i[2][SellectC[1]].substring(1,2)) & (SellectN == 1) & (SellectT == 1)
        & (CARDS.cards_j[2][I] == CARDS.cards_j[2][SellectC[1]] + 1)) return RProverka;
 if (!A & CARDS.cards_i[2][I].substring(1,2).equals(CARDS.cards_i[2][SellectC[1]].substring(1,2)) & (SellectN == 1) & (SellectT == 1)
        & (CARDS.cards_j[2][I] == 1) & (CARDS.cards_j[2][SellectC[1]] == 13)) return RProverka;
 // With two or three cards, type 2 (same rank) accepts a selected card or one of the first card's
 // rank. Type 3 (run) accepts the last selected card or a same-suit card one rank above it.
 if ((SellectN == 2) & (SellectT == 2) & ((I == SellectC[1]) | (I == SellectC[2]))) return RProverka;
 if ((SellectN == 2) & (SellectT == 3) & (I == SellectC[2])) return RProverka;
 if (!A & CARDS.cards_i[2][I].substring(0,1).equals(CARDS.cards_i[2][SellectC[1]].substring(0,1)) & (SellectN == 2) & (SellectT == 2)) return RProverka;
 if (!A & CARDS.cards_i[2][I].substring(1,2).equals(CARDS.cards_i[2][SellectC[1]].substring(1,2)) & (SellectN == 2) & (SellectT == 3)
        & (CARDS.cards_j[2][I] == CARDS.cards_j[2][SellectC[2]] + 1)) return RProverka;
 if ((SellectN == 3) & (SellectT == 2) & ((I == SellectC[1]) | (I == SellectC[2]) | (I == SellectC[3]))) return RProverka;
 if ((SellectN == 3) & (SellectT == 3) & (I == SellectC[3])) return RProverka;
 if (!A & CARDS.cards_i[2][I].substring(0,1).equals(CARDS.cards_i[2][SellectC[1]].substring(0,1)) & (SellectN == 3) & (SellectT == 2)) return RProverka;
 if (!A & CARDS.cards_i[2][I].substring(1,2).equals(CARDS.cards_i[2][SellectC[1]].substring(1,2)) & (SellectN == 3) & (SellectT == 3)
        & (CARDS.cards_j[2][I] == CARDS.cards_j[2][SellectC[3]] + 1)) return RProverka;
 // From four cards on, type 2 accepts only cards already selected, and type 3 accepts the last one
 // or the next rank up in the first card's suit.
 if ((SellectN == 4) & (SellectT == 2) & ((I == SellectC[1]) | (I == SellectC[2]) | (I == SellectC[3]) | (I == SellectC[4]))) return RProverka;
 if ((SellectN >= 4) & (SellectT == 3) & (I == SellectC[SellectN])) return RProverka;
 if ((CARDS.cards_j[2][I] == CARDS.cards_j[2][SellectC[SellectN]] + 1)
        & CARDS.cards_i[2][I].substring(1,2).equals(CARDS.cards_i[2][SellectC[1]].substring(1,2)) & (SellectN >= 4) & (SellectT == 3)
        & !A) return RProverka;
 // Every other card is rejected with 1.
 RProverka = 1;
 return RProverka;
}

	//Процедура для игры в Gin: рисует текущее состояние окна игры
	public static final Bitmap DrawGame090(Bitmap BMIn,Activity activityDiD,String Pack,int Wi,int Hi){
		// Renders one frame onto BMIn and moves the game along. Most branches end by returning
		// BMIn; a branch that needs another frame sets CARDS.Invalidate. The take and discard
		// branches do not return: they set Move, so the flight branch below runs in the same
		// frame.
		Bitmap BM;
		int resID;
		String LName;

		Canvas c=new Canvas(BMIn);
		Paint paint = new Paint(); paint.setAntiAlias(true);paint.setDither(true);
		paint.setFilterBitmap(true);
		c.drawBitmap(CARDS.BMBG, 0, 0, null);	//Сразу нарисуем фон

		RUMMYGIN.TCardsGin CardsG;

		//Вспомогательные переменные
		byte i,j;				//Счетчики
		String S;				//Всяческие строки..
		int jj;					//Всяческие числа..
		boolean b,b1,b2;		//Для логических нужд..

		// SS7 and SS8 are the labels for the start and back-to-menu buttons, fetched by key
		// through CARDS.GetStr.
		String SS7=CARDS.GetStr("L_Begin_Kon_",CARDS.W_L, activityDiD,Pack); 
		String SS8=CARDS.GetStr("L_Exit_To_Menu_",CARDS.W_L, activityDiD,Pack);

		//Если пришла команда ожидания - усыпляем на нужное время
		if (CARDS.NadoWait==1){try {Thread.sleep(1000);} catch (InterruptedException e) {; }CARDS.NadoWait=0;};
		
		// NadoWait 1, 2 and 3 pause the drawing thread 1000, 300 or 2500 ms before the frame is
		// built. A knock sets 3, and each value is cleared after its pause.
		if (CARDS.NadoWait==2){try {Thread.sleep(300);} catch (InterruptedException e) {; }CARDS.NadoWait=0;};

		if (CARDS.NadoWait==3){try {Thread.sleep(2500);} catch (InterruptedException e) {; }CARDS.NadoWait=0;};

		//Иницилизация
		//=============
		if (CARDS.XX== 0){
			if(CARDS.YY== 1){				//Первая партия
				//Обнуляем счет
				for  (i=1;i<=2;i++){
					Geld[i]=0;
					Money[i]=0;
				}
				// Pula counts the rounds of this game, and it also decides who moves first.
				CARDS.Pula= 1;
			}
			
			if(CARDS.YY== 2){				//Следующая партия
				// A following round only advances Pula; Money keeps its totals.
				CARDS.Pula++;
			}

			//Иницилизация игровых переменных...
			//===================================
			CARDS.Names[1]="PC";
			if(GAMES.AcGameOn != true){
				CARDS.Names[2]=CARDS.Players[CARDS.NPlayer][1];
			}else{
				CARDS.Names[2]=GAMES.AcUser.Nick;					//Ник, под которым игрок сидит на сервере
			}
			
			// Shuffle, then deal from CARDS.d: slots 1..10 go to the computer, 11..20 to the user,
			// and 21 face-up onto the open pile. The stock starts at slot 22 (CARDS.Och) with 31
			// cards (KolR).
			b1();
			//Сначала очистим руки обоих игроков
			for (i=1;i<=11;i++){
				// Slot 11 of each hand stays "##"/99 until a drawn card fills it.
				CARDS.cards_i[1][i]="##";
				CARDS.cards_j[1][i]=99;
				CARDS.cards_k[1][i]=99;
			}
		
			for (i=1;i<=11;i++){
				CARDS.cards_i[2][i]="##";
				CARDS.cards_j[2][i]=99;
				CARDS.cards_k[2][i]=99;
			}			
		
			// The known-discard list CARDS.Bito is cleared for the new round.
			for (i=1;i<=52;i++){
				CARDS.Bito[i]="##";
			}
			
			//Берем карты из колоды...
			for (i=1;i<=10;i++){
				CARDS.cards_i[1][i]=CARDS.d[i];
				CARDS.cards_j[1][i]=CARDS.e[i];
				CARDS.cards_k[1][i]=CARDS.q[i];
			}
		
			for (i=1;i<=10;i++){
				CARDS.cards_i[2][i]=CARDS.d[i+10];
				CARDS.cards_j[2][i]=CARDS.e[i+10];
				CARDS.cards_k[2][i]=CARDS.q[i+10];
			}
			
			for (i=1;i<=2;i++){
				CARDS.Kol_Cards[i]=10;
			}
		
			// Every overlay mark starts as "#" (none) before the sorted hands mark their melds.
			for (i=1;i<=11;i++){
				CARDS.SelC[1][i]="#";
			}
			for (i=1;i<=11;i++){
				CARDS.SelC[2][i]="#";
			}
			//Вызываем Поридок для обоих игроков
			CardsG=PorydokJin(CARDS.cards_i[1],CARDS.cards_j[1],CARDS.cards_k[1],cards_l[1]);
			//Результат сразу возвращаем в основные массивы
			for (i=1;i<=11;i++){
				CARDS.cards_i[1][i]=CardsG.CaI[i];
				CARDS.cards_j[1][i]=CardsG.CaJ[i];
				CARDS.cards_k[1][i]=CardsG.CaK[i];
				cards_l[1][i]=CardsG.CaL[i];
			}
			
			CardsG=PorydokJin(CARDS.cards_i[2],CARDS.cards_j[2],CARDS.cards_k[2],cards_l[2]);
			//Результат сразу возвращаем в основные массивы
			for (i=1;i<=11;i++){
				CARDS.cards_i[2][i]=CardsG.CaI[i];
				CARDS.cards_j[2][i]=CardsG.CaJ[i];
				CARDS.cards_k[2][i]=CardsG.CaK[i];
				cards_l[2][i]=CardsG.CaL[i];
			}
			// SelC "y" gives melded cards the card_0y overlay in DrawCards.
			for (i=1;i<=11;i++){
				if (cards_l[1][i]==1){
					CARDS.SelC[1][i]="y";
				}
			}
			for (i=1;i<=11;i++){
				if (cards_l[2][i]==1){
					CARDS.SelC[2][i]="y";
				}
			}
			
			//Задаем позиции открытой колоды, закрытой колоды и места для Knock
			LeftK_X	= Wi/2-CARDS.WCard- CARDS.WCard/2-P(2);		RightK_X	= Wi/2-CARDS.WCard/2;		Knock_X	= Wi/2+CARDS.WCard/2+P(2);
			// The three spots sit side by side across the centre: the stock centred, the open pile
			// one card plus P(2) to its left, and the knock spot P(2) to its right. Example with
			// Wi 800, WCard 70 and P(2) 2: LeftK_X 293, RightK_X 365, Knock_X 437. All three share
			// the y P(15) below the vertical centre line.
			LeftK_Y	= Hi/2-CARDS.HCard/2+P(15);		RightK_Y	= LeftK_Y;						Knock_Y	= LeftK_Y;

			// YY 1 opens the take phase. XX stays 0 here; Touch sets it to FHod when the start
			// button is pressed.
			CARDS.YY= 1;
			CARDS.ZZ= 0;			//Других действий пока нету
			CARDS.Koz= "#";
			CARDS.Och_Bito= 1;
			CARDS.Num_h= 1;
			CARDS.Move= false;      //Что ничего в данный момент не перетаскиваем
			CARDS.Number_Hod=1;
			Nich= false;			//Ничья
		
			//Определяем кто первый ходит
			if(GAMES.AcGameOn != true){CARDS.FHod=(byte)((CARDS.Kon[CARDS.NPlayer]+CARDS.Pula+1) % 2 +1);};
			// The first mover alternates with the round. Offline FHod = (Kon+Pula+1)%2+1, so Kon 0
			// gives player 1 (computer) in round 1 and the user in round 2. With GAMES.AcGameOn
			// the count KonL+Pula is used instead.
			if(GAMES.AcGameOn){
				CARDS.FHod=(byte)((CARDS0.AcGame.KonL+CARDS.Pula) % 2 +1);
			}
			CARDS.Hod= CARDS.FHod;
				
			CARDS.RedItog= false;
			CARDS.CanToMenu= false;
			CARDS.XX= 0;
			
			WasBulk= false;
			ModeTabs= 1;
			NadoClock= false;
		
			// Knock limit by rule set, see ORules. Under rule 2 the upcard in slot 21 sets the
			// limit from its points, so "7к" allows 7, and a "п" upcard doubles the round's score.
			MaxDed=  10;
			WhoEnd=  0;
			CanKnock= false;
			if(ORules == 2) MaxDed= CARDS.q[21];
			if(ORules == 3) MaxDed=  0;
			Double=   ORules == 2 & CARDS.d[21].substring(1, 2).equals("п");
			OpenI= "##";
			//Обнулить открытую колоду
			for (i=1;i<=52;i++){
				CardsIL[i]= "##";
			}
			
			for (i=1;i<=52;i++){
				CardsJL[i]= 99;
			}
			
			for (i=1;i<=52;i++){
				CardsKL[i]= 99;
			}
			
			// The open pile starts with the upcard as its only card.
			KolL= 1;
			KolR= 31;
			CardsIL[1]= CARDS.d[21];
			CardsJL[1]= CARDS.e[21];
			CardsKL[1]= CARDS.q[21];
			// No card is selected, and SellectT is back at 1.
			SellectN= 0;
			SellectT= 1;
			NadoOprKnock= false;
			
			// When the user moves first, their knock check is armed from the start.
			if(CARDS.FHod==2) NadoOprKnock= true;
			for (i=1;i<=11;i++){		//Обнулить выбор
				SellectC[i]= 0;
			}
			CARDS.Och=22;		    

			//Рисуем сразу основное окно
			BMIn=CARDS.Popup(BMIn);

			//Потом карты всех игроков
			for (j=1;j<=2;j++){
				// Only the user's hand (j 2) is drawn face-up, unless CARDS.TestOpenX shows both.
				BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==2,CARDS.TestOpenX,j,CARDS.Kol_Cards[j],activityDiD,Pack);
			}
			CARDS.GSound="S_TasoKo";
			try { Thread.sleep(200); } catch(InterruptedException e) {;}

			//SayPlayers
			for (i=1;i<=2;i++){
				BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
			}
			
			//Рисуем кнопки
			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7 +CARDS.KnopH,
					SS7, "", "","red",0,true);
			  
			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,
					SS8, "", "","red",0,false);

			BMIn=TablizaN1(BMIn,activityDiD,Pack);
			
			//Теперь закрашиваем столы..
			for (i=1;i<=2;i++)					
				BMIn=Tabs(BMIn,i,activityDiD,Pack);

			//Рисуем колоду
			BMIn=RKoloda(BMIn,activityDiD,Pack);
			return BMIn;
		};		//if XX=0 end (первая инициализация)

		//Ход игрока, ход не сделан (текст + кнопка)
		if ((CARDS.ZZ== 0) & ((CARDS.YY== 1)|(CARDS.YY== 2)) & (CARDS.XX== 2) & (CARDS.Move != true)){
			// The user's turn with nothing chosen yet, so the table is redrawn.
			BMIn=CARDS.Popup(BMIn);

			for (j=1;j<=2;j++){
				BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==2,CARDS.TestOpenX,j,CARDS.Kol_Cards[j],activityDiD,Pack);
			}
			//SayPlayers
			if(CARDS.YY== 1){
				for (i=1;i<=2;i++){
					BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
				}
			}
			// In the discard phase only the computer's name is shown.
			if(CARDS.YY== 2){
				for (i=1;i<=1;i++){
					BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
				}
			}
			for (i=1;i<=2;i++){
				BMIn=Tabs(BMIn,i,activityDiD,Pack);
			}
			BMIn=RKoloda(BMIn,activityDiD,Pack);
			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7 +CARDS.KnopH,
					"Ok", "", "","red",0,false);
			BMIn=TablizaN1(CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,
					SS8, "", "","red",0,false),activityDiD,Pack);

			// After the user has taken a card, ZZ 10 plus Invalidate sends the next frame into the
			// knock check.
			if(CARDS.YY== 2 & NadoOprKnock){
				CARDS.ZZ= 10;	CARDS.Invalidate = true;	
			}
			return BMIn;
		}

		//Проверяем, может ли игрок сыграть Knock
		if ((CARDS.ZZ== 10) & ((CARDS.YY== 1)|(CARDS.YY== 2)) & (CARDS.XX== 2) & (CARDS.Move != true)){
			// The check runs only in the discard phase, before anyone has knocked, and once per
			// arming of NadoOprKnock.
			b1= OpenI.equals("##");
			b2= CARDS.YY== 2 & b1 & NadoOprKnock;

			if (b2){
				//Есть ли карта, без которой Dedwood не больше допустимого
				b= false;
				// Tries dropping each of the 11 slots; any that leaves deadwood within MaxDed
				// makes knocking possible. Example: MaxDed 10 with deadwood 2, 4 and 9: dropping
				// the 9 leaves 6, so CanKnock turns on and RKoloda shows card_0ky.
				for(i=1;i<=11;i++){
					if (DedwoodWithOutCard(CARDS.cards_i[2],CARDS.cards_j[2],CARDS.cards_k[2],cards_l[2],i)<=MaxDed){
						b= true;
					}
				}
				
				//Можно сыграть Knock
				if (b){
					CARDS.GSound="S_GGetKn";CanKnock= true;
				};
			}   

			BMIn=CARDS.Popup(BMIn);
			for (j=1;j<=2;j++){
				BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==2,CARDS.TestOpenX,j,CARDS.Kol_Cards[j],activityDiD,Pack);
			}
			//SayPlayers
			if(CARDS.YY== 1){
				for (i=1;i<=2;i++){
					BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
				}
			}
			if(CARDS.YY== 2){
				for (i=1;i<=1;i++){
					BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
				}
			}

			//Теперь закрашиваем столы..
			for (i=1;i<=2;i++){					
				BMIn=Tabs(BMIn,i,activityDiD,Pack);
			}
			//Рисуем колоду
			BMIn=RKoloda(BMIn,activityDiD,Pack);

			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7 +CARDS.KnopH,
					"Ok", "", "","red",0,false);
			BMIn=TablizaN1(CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,
					SS8, "", "","red",0,false),activityDiD,Pack);

			// Back to ZZ 0 with the check disarmed, so the next frame is the plain waiting branch.
			CARDS.ZZ= 0;
			NadoOprKnock= false;

			return BMIn;	
		}		    

		//Ход компьютера - рисуем окно с часами
		if (CARDS.XX == 1 & NadoClock){
			// The clock frame runs once. Clearing NadoClock and invalidating lets the next frame
			// fall into the computer's take or discard branch.
			NadoClock= false;
			
			BMIn=CARDS.Popup(BMIn);
			for (j=1;j<=2;j++){
				BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==2,CARDS.TestOpenX,j,CARDS.Kol_Cards[j],activityDiD,Pack);
			}
			
			for (i=1;i<=2;i++){
				BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
			}

			for (i=1;i<=2;i++){
				BMIn=Tabs(BMIn,i,activityDiD,Pack);
			}
			BMIn=RKoloda(BMIn,activityDiD,Pack);

			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7 +CARDS.KnopH,
					"Ok", "", "","red",0,false);
			BMIn=TablizaN1(CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,
					SS8, "", "","red",0,false),activityDiD,Pack);

			// The clock icon spans x Tc-P(40) to Tc-P(20) of the current player's tab, inset P(18)
			// from its top and bottom.
			c.drawBitmap(CARDS.BMClock,null,new Rect(CARDS.Tc[CARDS.XX]-P(40),	CARDS.Tb[CARDS.XX]+P(18),CARDS.Tc[CARDS.XX]-P(40)+P(20),CARDS.Td[CARDS.XX]-P(18)),paint);
			
			CARDS.Invalidate = true;	
			return BMIn;
		}      

		//Берем карту: из открытой колоды (ZZ=1) или из закрытой (ZZ=2)
		if ((((CARDS.ZZ== 1) | (CARDS.ZZ== 2)) & (CARDS.YY== 1) & (CARDS.XX== 2) & (CARDS.Move != true))
				| ((CARDS.Move != true) & (CARDS.XX == 1) & (CARDS.YY== 1) & (CARDS.ZZ== 0))){ 
			// For the computer, IntHod picks the source: 1 for the open pile, 2 for the stock.
			if (CARDS.XX == 1){CARDS.ZZ=IntHod( (byte)1,(byte)1);};
			if (CARDS.ZZ== 1 ){	//С открытой колоды
				// Lifts the top card of the open pile. The flight starts at its pile height, and
				// the pile shrinks by one at once.
				CARDS.CardFly	= CardsIL[KolL];
				CardFlyI= CardsIL[KolL];
				CardFlyJ= CardsJL[KolL];
				CardFlyK= CardsKL[KolL];
				CARDS.x_FlyCard= LeftK_X;
				CARDS.y_FlyCard= HKoloda(1,KolL);
				CARDS.x_FlyFrom= CARDS.x_FlyCard;
				CARDS.y_FlyFrom= CARDS.y_FlyCard;
				if (CARDS.XX == 1){
					CARDS.x_FlyTo= Wi/2-CARDS.WCard/2;
					CARDS.y_FlyTo= CARDS.Kb[CARDS.XX];
				}
				if (CARDS.XX == 2){
					CARDS.x_FlyTo= Wi/2-CARDS.WCard/2;
					CARDS.y_FlyTo= CARDS.Kb[CARDS.XX];
				}
				
				CardsIL[KolL]= "##";
				CardsJL[KolL]= 99;
				CardsKL[KolL]= 99;
				KolL--;
			}

			if( CARDS.ZZ== 2 ){	//С закрытой колоды
				// Takes stock card Och. Once Och reaches 53 the stock-empty sound is set.
				CARDS.CardFly	= CARDS.d[CARDS.Och];
				CardFlyI= CARDS.d[CARDS.Och];
				CardFlyJ= CARDS.e[CARDS.Och];
				CardFlyK= CARDS.q[CARDS.Och];
				
				CARDS.Och++;
				if (CARDS.Och>=53){
					CARDS.GSound="S_KoloNo";
				}
				if (CARDS.XX == 1){
					CARDS.CardFly="00";		//Карту компьютера рисуем рубашкой
				}

				// KolR is lowered before the start height is taken, so the flight starts at the
				// new top of the stock.
				KolR--;
				CARDS.x_FlyCard= RightK_X;
				CARDS.y_FlyCard= HKoloda(2,KolR);
				CARDS.x_FlyFrom= CARDS.x_FlyCard;
				CARDS.y_FlyFrom= CARDS.y_FlyCard;
				if (CARDS.XX == 1){
					CARDS.x_FlyTo= Wi/2-CARDS.WCard/2;
					CARDS.y_FlyTo= CARDS.Kb[CARDS.XX];
				}
				if (CARDS.XX == 2){
					CARDS.x_FlyTo= Wi/2-CARDS.WCard/2;
					CARDS.y_FlyTo= CARDS.Kb[CARDS.XX];
				}
			}
			// For the user, the card flies to the slot it will hold after sorting. A copy of the
			// hand gets the card in slot 11, PorydokJin rewrites the copies in place so its return
			// value is not needed, and V is the slot where the name ends up.
			if (CARDS.XX == 2){
				//Найдем, на какое место в руке встанет взятая карта
				String[] C1= new String[12];
				byte[] D1= new byte[12];
				byte[] E1= new byte[12];
				byte[] F1= new byte[12];

				//С массива в массив перенесем
				for (i= 1; i<=11;i++){
					C1[i]=CARDS.cards_i[CARDS.XX][i];
					D1[i]=CARDS.cards_j[CARDS.XX][i];
					E1[i]=CARDS.cards_k[CARDS.XX][i];
					F1[i]=cards_l[CARDS.XX][i];
				}
				C1[11]= CardFlyI;
				D1[11]= CardFlyJ;
				E1[11]= CardFlyK;
				F1[11]= 0;    
				
				PorydokJin(C1,D1,E1,F1);

				// V stays 1 if the name is not found.
				byte V= 1;
				for (i= 1; i<=11;i++){
					if (C1[i].equals(CardFlyI)){
						V=i;
					}
				}			  			  

				// The target x comes from the positions of a hand one card larger.
				int[] LKoIm100=CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX],  CARDS.Kc[CARDS.XX],  CARDS.Kb[CARDS.XX],(byte) (CARDS.Kol_Cards[CARDS.XX]+1));
				CARDS.x_FlyTo= LKoIm100[V];
			}

			// Move makes the flight branch below run in this frame and in every frame until the
			// card arrives.
			CARDS.Move= true;       
		}

		//Сбрасываем карту: на Knock (ZZ=1) или в открытую колоду (ZZ=2)
		if ((((CARDS.ZZ== 1) | (CARDS.ZZ== 2)) & (CARDS.YY== 2) & (CARDS.XX== 2) & (CARDS.Move != true))
				| ((CARDS.Move != true) & (CARDS.XX == 1) & (CARDS.YY== 2) & (CARDS.ZZ>= 0))){
			// For the computer, IntHod stores the discard in SellectC[1] and returns 0 to discard
			// to the pile (ZZ 2) or 1 to knock (ZZ 1).
			if (CARDS.XX == 1 & CARDS.ZZ== 0 ){
				if (IntHod((byte)1,(byte)2)==0){
					CARDS.ZZ= 2;
				}else{
					CARDS.ZZ= 1;
				}
			}
			// & binds tighter than |, so this reads as ZZ 2, or ZZ 1 with exactly one card
			// selected.
			if(CARDS.ZZ== 2 | CARDS.ZZ== 1 & SellectN==1) {
				CARDS.CardFly= CARDS.cards_i[CARDS.XX][SellectC[1]];
				CardFlyI= CARDS.cards_i[CARDS.XX][SellectC[1]];
				CardFlyJ= CARDS.cards_j[CARDS.XX][SellectC[1]];
				CardFlyK= CARDS.cards_k[CARDS.XX][SellectC[1]];
				
				//Позиции карт в руке
				int[] LKoIm100=CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX],  CARDS.Kc[CARDS.XX],  CARDS.Kb[CARDS.XX],CARDS.Kol_Cards[CARDS.XX]);

				// The flight starts from the card's current place in the hand.
				CARDS.x_FlyCard=LKoIm100[SellectC[1]];
				CARDS.y_FlyCard= CARDS.Kb[CARDS.XX];

				CARDS.x_FlyFrom= CARDS.x_FlyCard;
				CARDS.y_FlyFrom= CARDS.y_FlyCard;

				if (CARDS.ZZ== 1 ){
					CARDS.x_FlyTo= Knock_X;
					CARDS.y_FlyTo= Knock_Y;
				}

				if (CARDS.ZZ== 2 ){
					CARDS.x_FlyTo= LeftK_X;
					// The target is the current top of the open pile; KolL grows only when the
					// card lands.
					CARDS.y_FlyTo= HKoloda(1,KolL);
				}

				//Удалим из массива выбраную карту
				CARDS.cards_i[CARDS.XX][SellectC[1]]= "##";
				CARDS.cards_j[CARDS.XX][SellectC[1]]= 99;
				CARDS.cards_k[CARDS.XX][SellectC[1]]= 99;
				CARDS.Kol_Cards[CARDS.XX]= (byte)(CARDS.Kol_Cards[CARDS.XX]-1);

				CardsG=PorydokJin(CARDS.cards_i[CARDS.XX],CARDS.cards_j[CARDS.XX],CARDS.cards_k[CARDS.XX],cards_l[CARDS.XX]);

				//Теперь перемещаем масив в основной масив
				//=========================================
				for (i=1;i<=11;i++){
					CARDS.cards_i[CARDS.XX][i]=CardsG.CaI[i];
					CARDS.cards_j[CARDS.XX][i]=CardsG.CaJ[i];
					CARDS.cards_k[CARDS.XX][i]=CardsG.CaK[i];
					cards_l[CARDS.XX][i]=CardsG.CaL[i];
				}

				for (i=1;i<=11;i++){	//Обнулить выбор
					CARDS.SelC[CARDS.XX][i]="#";
				}				      
						
				for (i=1;i<=11;i++){
					if (cards_l[CARDS.XX][i]==1){
						CARDS.SelC[CARDS.XX][i]="y";
					}
				}

				// The selection is cleared here, so nothing stays raised during the flight.
				SellectN= 0;
				SellectC[1]= 0;
				SellectT= 1;
			}

			CARDS.Move= true;       
		}    

		//Если мы двигаем карту в данный момент
		if (CARDS.XX >= 1 & CARDS.XX <= 2 & CARDS.Move){
			// Redraws the whole table every frame before drawing the moving card on top.
			BMIn=CARDS.Popup(BMIn);
			for (j=1;j<=2;j++){
				BMIn=DrawCards(BMIn,CARDS.cards_i[j],j==2,CARDS.TestOpenX,j,CARDS.Kol_Cards[j],activityDiD,Pack);
			}

			for (i=1;i<=2;i++){
				BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
			}

			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7 +CARDS.KnopH,
					"Ok", "", "","red",0,false);
			
			BMIn=TablizaN1(CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,
					SS8, "", "","red",0,false),activityDiD,Pack);

			for (i=1;i<=2;i++){					
				BMIn=Tabs(BMIn,i,activityDiD,Pack);
			}

			// RKoloda
			BMIn=RKoloda(BMIn,activityDiD,Pack);

			//За один кадр карта сдвигается на число точек, зависящее от скорости, вдоль прямой From-To
			for (i=1;i<=(CARDS.O_Speed - 1) * 10 + 1;i++){
				// Steps along the longer axis one pixel at a time and recomputes the other
				// coordinate from the start point by integer division, so the card lands exactly
				// on the target when the long axis does. Example: From (100,50) To (300,150): x
				// rises by 1 per step and y = 50+100*(x-100)/200, which is 100 at x 200. With
				// O_Speed 3 a frame makes 21 steps.
				if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.x_FlyTo >= CARDS.x_FlyFrom)){
					CARDS.x_FlyCard= CARDS.x_FlyCard+1;
					CARDS.y_FlyCard= CARDS.y_FlyFrom+(CARDS.y_FlyTo-CARDS.y_FlyFrom)*(CARDS.x_FlyCard-CARDS.x_FlyFrom)/(CARDS.x_FlyTo - CARDS.x_FlyFrom);
				}

				if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) >= Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.x_FlyTo < CARDS.x_FlyFrom)){
					CARDS.x_FlyCard= CARDS.x_FlyCard-1;
					CARDS.y_FlyCard= CARDS.y_FlyFrom+(CARDS.y_FlyTo-CARDS.y_FlyFrom)*(CARDS.x_FlyCard-CARDS.x_FlyFrom)/(CARDS.x_FlyTo - CARDS.x_FlyFrom);
				}

				if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.y_FlyTo >= CARDS.y_FlyFrom)){
					CARDS.y_FlyCard= CARDS.y_FlyCard+1;
					CARDS.x_FlyCard= CARDS.x_FlyFrom+(CARDS.x_FlyTo-CARDS.x_FlyFrom)*(CARDS.y_FlyCard-CARDS.y_FlyFrom)/(CARDS.y_FlyTo - CARDS.y_FlyFrom);
				}

				if ((Math.abs(CARDS.x_FlyTo - CARDS.x_FlyFrom) < Math.abs(CARDS.y_FlyTo - CARDS.y_FlyFrom)) & (CARDS.y_FlyTo < CARDS.y_FlyFrom)){
					CARDS.y_FlyCard= CARDS.y_FlyCard-1;
					CARDS.x_FlyCard= CARDS.x_FlyFrom+(CARDS.x_FlyTo-CARDS.x_FlyFrom)*(CARDS.y_FlyCard-CARDS.y_FlyFrom)/(CARDS.y_FlyTo - CARDS.y_FlyFrom);
				}

				// Stops early on arrival, so no step overshoots the target.
				if ((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo)){
					break;
				}
			}

			//Рисуем карту
			if (CARDS.CardFly.equals("00")){
				// "00" draws a back, used when the computer draws from the stock.
				BMIn=CARDS.Card_B(BMIn,CARDS.x_FlyCard,CARDS.y_FlyCard);  
			}else {
				BMIn=CARDS.Card_W( BMIn,CARDS.CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);  
			}

			// Not there yet: sleep 3 ms and ask for another frame.
			if (!((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo))){
				try { Thread.sleep(3); } catch(InterruptedException e) {;}
				CARDS.Invalidate = true;	
				return BMIn;
			}

			//Долетели - завершаем ход
			if ((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo)){
				// b1 lets only one of the three landing cases run in this frame; each case sets it
				// once handled.
				CARDS.Move= false;
				b1=false;

				//Докинули взятую карту в руку
				if (!b1 & ((CARDS.XX == 2) | (CARDS.XX == 1)) & (CARDS.YY == 1) & ((CARDS.ZZ== 1) | (CARDS.ZZ== 2))){
					// Comb1 and Comb2 count the user's melded cards before and after adding the
					// card, so a sound can mark a take that formed a meld. For the computer both
					// stay 0.
					byte Comb1= 0;
					if (CARDS.XX == 2){
						for (j=1;j<=11;j++){
							if (cards_l[CARDS.XX][j]==1){
								Comb1++;
							}
						}
					}
					CARDS.GSound="S_HodsDo";
					// The card goes into slot Kol_Cards+1, normally the empty slot 11, and the
					// hand is then re-sorted.
					CARDS.cards_i[CARDS.XX][CARDS.Kol_Cards[CARDS.XX]+1]= CardFlyI;
					CARDS.cards_j[CARDS.XX][CARDS.Kol_Cards[CARDS.XX]+1]= CardFlyJ;
					CARDS.cards_k[CARDS.XX][CARDS.Kol_Cards[CARDS.XX]+1]= CardFlyK;
					CARDS.Kol_Cards[CARDS.XX]= (byte) (CARDS.Kol_Cards[CARDS.XX]+1);

					CardsG=PorydokJin(CARDS.cards_i[CARDS.XX],CARDS.cards_j[CARDS.XX],CARDS.cards_k[CARDS.XX],cards_l[CARDS.XX]);
					//Теперь перемещаем масив в основной масив
					//=========================================
					for (i=1;i<=11;i++){
						CARDS.cards_i[CARDS.XX][i]=CardsG.CaI[i];
						CARDS.cards_j[CARDS.XX][i]=CardsG.CaJ[i];
						CARDS.cards_k[CARDS.XX][i]=CardsG.CaK[i];
						cards_l[CARDS.XX][i]=CardsG.CaL[i];
					}
					
					for (i=1;i<=11;i++){		//Обнулить выбор
						CARDS.SelC[CARDS.XX][i]="#";
					}				      
							
					for (i=1;i<=11;i++){
						if (cards_l[CARDS.XX][i]==1){
							CARDS.SelC[CARDS.XX][i]="y";
						}
					}
					
					byte Comb2= 0;
					if (CARDS.XX == 2){
						for(j=1;j<=11;j++){
							if (cards_l[CARDS.XX][j]==1){
								Comb2++;
							}
						}
					}
					//Если взятая карта добавила комбинацию
					if ((Comb2 > Comb1) & (CanKnock==false)){ 
						CARDS.GSound="S_Poziti";
					}

					// The grown hand is drawn at once, so the landing frame shows the new card in
					// its sorted place.
					BMIn=DrawCards(BMIn,CARDS.cards_i[CARDS.XX],CARDS.XX == 2,CARDS.TestOpenX,CARDS.XX,CARDS.Kol_Cards[CARDS.XX],activityDiD,Pack);
					
					CARDS.CardFly="##";
					CardFlyJ= 0;
					CardFlyK= 0;
					// The same player now enters the discard phase; the computer gets a clock
					// frame first, and the user gets a knock check.
					CARDS.YY= 2;
					CARDS.ZZ= 0;
					b1= true;
					if (CARDS.XX == 1)
						NadoClock= true;	//Ход процессора
					if (CARDS.XX == 2)
						NadoOprKnock= true;		//Ход игрока
				}

				//Сбросили карту в открытую колоду
				if (!b1 & ((CARDS.XX == 2) | (CARDS.XX == 1)) & (CARDS.YY == 2) & (CARDS.ZZ== 2)){
					// With two or fewer stock cards left the round ends drawn. The discarded card
					// is not placed and YY stays 2, so the next frame takes the XX 6, YY ≥ 1
					// branch, which shows the draw text without scoring.
					if (KolR <= 2){		//Колода кончилась - ничья
						CARDS.GSound="S_Nichya";
						Nich= true;
						CARDS.XX= 6;
						b1= true;
					}else{
						CARDS.GSound="S_HodsDo";
						// Puts the card on the open pile and then passes the turn.
						KolL++;
						CardsIL[KolL]= CardFlyI;
						CardsJL[KolL]= CardFlyJ;
						CardsKL[KolL]= CardFlyK;
						CARDS.CardFly="##";
						CardFlyJ= 0;
						CardFlyK= 0;
						CARDS.YY= 1;
						CARDS.ZZ= 0;
						//Ход переходит к другому игроку
						if (CARDS.XX == 1){
							CARDS.XX= 2;
						}else{
							CARDS.XX= 1;
						}
						if (CARDS.XX == 1){
							NadoClock= true;
						}
						b1= true;
					}
				}

				//Сбросили карту на Knock - конец партии
				if (!b1 & ((CARDS.XX == 2) | (CARDS.XX == 1)) & (CARDS.YY == 2) & (CARDS.ZZ== 1)){
					// A knock ends the round. The card stays on the knock spot in OpenI, WhoEnd
					// remembers the knocker, and YY 0 selects scoring after a 2.5 s pause.
					CARDS.GSound="S_GKnock";
					OpenI= CardFlyI;
					CARDS.CardFly="##";
					CardFlyJ= 0;
					CardFlyK= 0;
					WhoEnd= CARDS.XX;
					CARDS.ZZ= 0;
					CARDS.XX= 6;
					CARDS.YY= 0;
					CARDS.NadoWait= 3;
				}

				try { Thread.sleep(3); } catch(InterruptedException e) {;}
				CARDS.Invalidate = true;	
				return 	BMIn;	
			}
		}

		//Подсчет результатов партии
		if ((CARDS.XX == 6) & (CARDS.YY == 0)){
			// Scoring runs once: it sets YY to 1 or 2 at the end, so later frames use the re-show
			// branch.
			for (i=1;i<=2;i++){
				BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
			}

			// Both hands are re-sorted with the knocker's hand last. PorydokJin refills
			// ToDedwood1/2, and the lay-offs below must come from the knocker's melds.
			if ((WhoEnd==2) & !Nich){
				CardsG=PorydokJin(CARDS.cards_i[1],CARDS.cards_j[1],CARDS.cards_k[1],cards_l[1]);
				for (i=1;i<=11;i++){
					CARDS.cards_i[1][i]=CardsG.CaI[i];
					CARDS.cards_j[1][i]=CardsG.CaJ[i];
					CARDS.cards_k[1][i]=CardsG.CaK[i];
					cards_l[1][i]=CardsG.CaL[i];
				}
				
				CardsG=PorydokJin(CARDS.cards_i[2],CARDS.cards_j[2],CARDS.cards_k[2],cards_l[2]);
				for (i=1;i<=11;i++){
					CARDS.cards_i[2][i]=CardsG.CaI[i];
					CARDS.cards_j[2][i]=CardsG.CaJ[i];
					CARDS.cards_k[2][i]=CardsG.CaK[i];
					cards_l[2][i]=CardsG.CaL[i];
				}
			}

			if ((WhoEnd==1) & !Nich){
				CardsG=PorydokJin(CARDS.cards_i[2],CARDS.cards_j[2],CARDS.cards_k[2],cards_l[2]);
				for (i=1;i<=11;i++){
					CARDS.cards_i[2][i]=CardsG.CaI[i];
					CARDS.cards_j[2][i]=CardsG.CaJ[i];
					CARDS.cards_k[2][i]=CardsG.CaK[i];
					cards_l[2][i]=CardsG.CaL[i];
				}
				
				CardsG=PorydokJin(CARDS.cards_i[1],CARDS.cards_j[1],CARDS.cards_k[1],cards_l[1]);
				for (i=1;i<=11;i++){
					CARDS.cards_i[1][i]=CardsG.CaI[i];
					CARDS.cards_j[1][i]=CardsG.CaJ[i];
					CARDS.cards_k[1][i]=CardsG.CaK[i];
					cards_l[1][i]=CardsG.CaL[i];
				}
			}

			Dedv1= Dedwood(CARDS.cards_i[1],CARDS.cards_k[1],cards_l[1]);
			Dedv2= Dedwood(CARDS.cards_i[2],CARDS.cards_k[2],cards_l[2]);
			Jins1= 0;
			Jins2= 0;
			Podr1= 0;
			Podr2= 0;
			// Round scores start at 0; only the winner's entry is set below.
			Geld[1]= 0;
			Geld[2]= 0;
			int Minus= 0;

			// Duplicates are dropped (the later copy becomes "##") and list-2 cards already in
			// list 1 are removed, so no defender card matches twice and its points are subtracted
			// only once.
			for (i= 1;i<=6;i++){	//Убираем повторы
				for (j= 1;j<=6;j++){
					if ((i!=j) & (ToDedwood1[i].equals(ToDedwood1[j]))){ToDedwood1[j]= "##";};
				}
			}

			for (i= 1;i<=6;i++){
				for (j= 1;j<=6;j++){
					if ((i!=j) & (ToDedwood2[i].equals(ToDedwood2[j]))){ToDedwood2[j]= "##";};
				}
			}
			for (i= 1;i<=6;i++){	//Убираем из второго списка то, что уже есть в первом
				for (j= 1;j<=6;j++){
					if (ToDedwood1[i].equals(ToDedwood2[j])){ToDedwood2[j]= "##";}
				}
			}

			if ((WhoEnd==1) & !Nich){
				// Lay-offs happen only when the knocker has deadwood, so there are none against
				// gin. A defender's deadwood card counts if it is in list 1, or if it is in list 2
				// while the defender also holds the list-1 card at the same index. Counted cards
				// get SelC "a".
				if (Dedv1>0){	//Противник может скинуть свои карты на комбинации постучавшего
					for (i= 1;i<=11;i++){
						for (j= 1;j<=6;j++){
							if ((cards_l[2][i]==0) & (CARDS.cards_i[2][i].equals(ToDedwood1[j]) & (!CARDS.cards_i[2][i].equals("##") & !ToDedwood1[j].equals("##")))){ //карта не в комбинации и совпадает
								Minus= Minus +CARDS.cards_k[2][i];
								CARDS.SelC[2][i]="a";
							};
							if ((cards_l[2][i]==0) & (CARDS.cards_i[2][i].equals(ToDedwood2[j]) & (!CARDS.cards_i[2][i].equals("##") & !ToDedwood2[j].equals("##"))) & IsCard(CARDS.cards_i[2],ToDedwood1[j])){
								Minus= Minus +CARDS.cards_k[2][i];
								CARDS.SelC[2][i]="a";
							}
						}
					}
				}

				// Example: knocker 6, defender 24 with 4 laid off leaves 20, so the knocker wins
				// 14. Knocker 8 against 5 gives the defender 3 plus the 25 undercut.
				Dedv2= Dedv2- Minus;

				if (Dedv1<Dedv2){
					// Gin (deadwood 0) adds 25 for the knocker.
					if (Dedv1==0) Jins1= 25;
					Geld[1]= Dedv2 - Dedv1+Jins1;
				}
				// A tie also goes to the defender as an undercut.
				if (Dedv1>=Dedv2){
					Geld[2]= Dedv1 - Dedv2+25;
					Podr2= 25;
				}
			}

			if ((WhoEnd==2) & !Nich){
				// The same scoring with the user as knocker and the computer laying off.
				if (Dedv2>0){	//Противник может скинуть свои карты на комбинации постучавшего
					for (i= 1;i<=11;i++){
						for (j= 1;j<=6;j++){
							if ((cards_l[1][i]==0) & (CARDS.cards_i[1][i].equals(ToDedwood1[j]) & (!CARDS.cards_i[1][i].equals("##") & !ToDedwood1[j].equals("##")))){ //карта не в комбинации и совпадает
								Minus= Minus +CARDS.cards_k[1][i];
								CARDS.SelC[1][i]="a";
							}	
							if ((cards_l[1][i]==0) & (CARDS.cards_i[1][i].equals(ToDedwood2[j]) & (!CARDS.cards_i[1][i].equals("##") & !ToDedwood2[j].equals("##"))) & IsCard(CARDS.cards_i[1],ToDedwood1[j])){
								Minus= Minus +CARDS.cards_k[1][i];
								CARDS.SelC[1][i]="a";
							}
						}
					}
				}

				Dedv1= Dedv1- Minus;
				if (Dedv2<Dedv1){
					if (Dedv2==0) Jins2= 25;
					Geld[2]= Dedv1 - Dedv2+Jins2;
				}

				if (Dedv2>=Dedv1){
					Geld[1]= Dedv2 - Dedv1+25;
					Podr1= 25;
				}
			}

			for (j=1;j<=2;j++){
				BMIn=DrawCards(BMIn,CARDS.cards_i[j],true,CARDS.TestOpenX,j,CARDS.Kol_Cards[j],activityDiD,Pack);
			}	
			
			// Double doubles both round scores before they join the totals.
			if (Double){
				Geld[1]= Geld[1]*2;
				Geld[2]= Geld[2]*2;
			}
			Money[1]= Money[1]+Geld[1];
			Money[2]= Money[2]+Geld[2];
			for (i=1;i<=2;i++){
				BMIn=Tabs(BMIn,i,activityDiD,Pack);
			}
			// Res is the user's lead over the computer, shown on the final screen.
			CARDS.Res= Money[2]-Money[1];

			resID=activityDiD.getResources().getIdentifier("ramkax", "drawable", Pack);
			BM=BitmapFactory.decodeResource(activityDiD.getResources(),resID);

			// The result box is 256 by 166 scaled pixels, centred in the Wi by Hi frame.
			c.drawBitmap(BM,null,new Rect(Wi/2-P(128),  Hi/2-P(83),  Wi/2+P(128),  Hi/2+P(83) ),paint);
	
			LName= CARDS.Names[WhoEnd];
	
			if (!Nich){
				//Knock:
				BMIn=GAMES.MyWrite(BMIn,"Knock:",P(18),Color.RED,Wi/2-P(100),0,Hi/2-P(41), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,LName,P(18), Color.RED,0,Wi/2+P(95), Hi/2-P(41), (byte) 6);
				
				//Dedwood 1:
				BMIn=GAMES.MyWrite(BMIn,"Dedwood 1:",P(18), Color.RED,Wi/2-P(100), 0, Hi/2-P(21), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+Dedv1, P(18), Color.RED, 0, Wi/2+P(95), Hi/2-P(21), (byte) 6);

				//Dedwood 2:
				BMIn=GAMES.MyWrite(BMIn,"Dedwood 2:",P(18),Color.RED, Wi/2-P(100), 0, Hi/2-P(0),(byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+Dedv2,P(18),Color.RED, 0, Wi/2+P(95), Hi/2-P(0), (byte) 6);

				//Podrez?:
				j= Podr1;if (j==0) j=Podr2;
				// Only one of Podr1 and Podr2 can be nonzero, so j shows whichever undercut
				// applied, or 0.
				S=CARDS.GetStr("L_Podrez_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(18),Color.RED, Wi/2-P(100), 0, Hi/2+P(19), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+j,P(18),Color.RED, 0, Wi/2+P(95), Hi/2+P(19), (byte) 6);
				
				//Gin?:
				j= Jins1;
				if (j==0) j=Jins2;
				// Gin bonus shown the same way: whichever of Jins1 and Jins2 is nonzero.
				S=CARDS.GetStr("L_Gin_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(18),Color.RED, Wi/2-P(100), 0, Hi/2+P(39), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+j,P(18),Color.RED, 0, Wi/2+P(95), Hi/2+P(39), (byte) 6);

				//PI result:
				jj= Geld[2]-Geld[1];
				// jj is the round result from the user's side, positive when the user scored.
				S=CARDS.GetStr("L_PiResult_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(18),Color.RED, Wi/2-P(100), 0, Hi/2+P(59), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+jj,P(18),Color.RED, 0, Wi/2+P(95), Hi/2+P(59), (byte) 6);
			}
			
			if (Nich){
				S=CARDS.GetStr("L_Nich_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(20),Color.RED, Wi/2-P(100), 0, Hi/2-P(10), (byte) 4);
			}	   
			
			// Later lines override the sound: a score for the user wins over one for the computer,
			// which wins over the gin sound.
			if ((Jins2!=0)|(Jins1!=0)) CARDS.GSound="S_PlMore";
	
			if (Geld[1]>0) CARDS.GSound="S_KoBadX";
			if (Geld[2]>0) CARDS.GSound="S_KoGutX";

			BMIn=TablizaN1(CARDS.Popup(BMIn),activityDiD,Pack);

			S=CARDS.GetStr("L_NextBullet_",CARDS.W_L, activityDiD,Pack); 
			// The game runs to 100. YY 1 offers the next round and YY 2 the end screen; Touch acts
			// on this YY.
			b=Money[1]>=100 | Money[2]>=100;		//Игра до 100 очков
			if (!b){
				CARDS.YY= 1;
				BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7 +CARDS.KnopH,S, "", "","red",0,true);
			}
			if (b){
				CARDS.YY= 2;
				BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7 +CARDS.KnopH,"Ok", "", "","red",0,true);
			}

			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8 +CARDS.KnopH,SS8, "", "","red",0,false);
			return 	BMIn;
		}

		//Повторный показ результатов партии
		if ((CARDS.XX == 6) & (CARDS.YY >= 1)){
			// Redraws the stored result without rescoring, reusing the Dedv, Podr, Jins and Geld
			// values from scoring. A drawn round shows only the draw text.
			for (i=1;i<=2;i++){
				BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
			}

			for (j=1;j<=2;j++){
				BMIn=DrawCards(BMIn,CARDS.cards_i[j],true,CARDS.TestOpenX,j,CARDS.Kol_Cards[j],activityDiD,Pack);
			}	
			for (i=1;i<=2;i++){
				BMIn=Tabs(BMIn,i,activityDiD,Pack);
			}
			
			resID=activityDiD.getResources().getIdentifier("ramkax", "drawable", Pack);
			BM=BitmapFactory.decodeResource(activityDiD.getResources(),resID);

			c.drawBitmap(BM,null,new Rect(Wi/2-P(128),  Hi/2-P(83),  Wi/2+P(128),  Hi/2+P(83) ),paint);
		
			LName= CARDS.Names[WhoEnd];
		
			if (!Nich){
				//Knock:
				BMIn=GAMES.MyWrite(BMIn,"Knock:",P(18),Color.RED,Wi/2-P(100),0,Hi/2-P(41), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,LName,P(18), Color.RED,0,Wi/2+P(95), Hi/2-P(41), (byte) 6);
				
				//Dedwood 1:
				BMIn=GAMES.MyWrite(BMIn,"Dedwood 1:",P(18), Color.RED,Wi/2-P(100), 0, Hi/2-P(21), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+Dedv1, P(18), Color.RED, 0, Wi/2+P(95), Hi/2-P(21), (byte) 6);

				//Dedwood 2:
				BMIn=GAMES.MyWrite(BMIn,"Dedwood 2:",P(18),Color.RED, Wi/2-P(100), 0, Hi/2-P(0),(byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+Dedv2,P(18),Color.RED, 0, Wi/2+P(95), Hi/2-P(0), (byte) 6);
				
				//Podrez?:
				j= Podr1;if (j==0) j=Podr2;
				S=CARDS.GetStr("L_Podrez_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(18),Color.RED, Wi/2-P(100), 0, Hi/2+P(19), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+j,P(18),Color.RED, 0, Wi/2+P(95), Hi/2+P(19), (byte) 6);
				
				//Gin?:
				j= Jins1;
				if (j==0) j=Jins2;
				S=CARDS.GetStr("L_Gin_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(18),Color.RED, Wi/2-P(100), 0, Hi/2+P(39), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+j,P(18),Color.RED, 0, Wi/2+P(95), Hi/2+P(39), (byte) 6);

				//PI result:
				jj= Geld[2]-Geld[1];
				S=CARDS.GetStr("L_PiResult_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(18),Color.RED, Wi/2-P(100), 0, Hi/2+P(59), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+jj,P(18),Color.RED, 0, Wi/2+P(95), Hi/2+P(59), (byte) 6);
			}
			
			if (Nich){
				S=CARDS.GetStr("L_Nich_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(20),Color.RED, Wi/2-P(100), 0, Hi/2-P(10), (byte) 4);
			}	   
			
			BMIn=TablizaN1(CARDS.Popup(BMIn),activityDiD,Pack);
	
			S=CARDS.GetStr("L_NextBullet_",CARDS.W_L, activityDiD,Pack); 
			b=Money[1]>=100 | Money[2]>=100;
			if (!b){
				CARDS.YY= 1;
				BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7 +CARDS.KnopH,S, "", "","red",0,true);
			}
			if (b){
				CARDS.YY= 2;
				BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7 +CARDS.KnopH,"Ok", "", "","red",0,true);
			}

			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL,CARDS.yBtn8 +CARDS.KnopH,SS8, "", "","red",0,false);
			return 	BMIn;
		}

		//Итог всей игры
		if (CARDS.XX == 7){
			// Final screen after Touch sets XX 7.
			for(i=1;i<=2;i++){
				BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
			}
			for (j=1;j<=2;j++){
				BMIn=DrawCards(BMIn,CARDS.cards_i[j],true,CARDS.TestOpenX,j,CARDS.Kol_Cards[j],activityDiD,Pack);
			}	
			for (i=1;i<=2;i++){
				BMIn=Tabs(BMIn,i,activityDiD,Pack);
			}

			resID=activityDiD.getResources().getIdentifier("ramkax", "drawable", Pack);
			BM=BitmapFactory.decodeResource(activityDiD.getResources(),resID);
		
			c.drawBitmap(BM,null,new Rect(Wi/2-P(128),  Hi/2-P(83),  Wi/2+P(128),  Hi/2+P(83) ),paint);
			// Shows the label and the final Res in large text.
			BMIn=GAMES.MyWrite3D(BMIn,CARDS.GetStr("L_Resul_",CARDS.W_L, activityDiD,Pack),P(30),Color.BLUE,0,Wi,Hi/2-P(20),(byte) 4);
			BMIn=GAMES.MyWrite3D(BMIn,""+CARDS.Res,P(30),Color.RED,0,Wi,Hi/2+P(30), (byte) 4);

			BMIn=TablizaN1(CARDS.Popup(BMIn),activityDiD,Pack);

			// The sound follows the sign of Res; a tie sets none.
			if (CARDS.Res>0) CARDS.GSound="S_KoGood";
			if (CARDS.Res<0) CARDS.GSound="S_KoBads";

			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7 +CARDS.KnopH,		//OK button
					"Ok", "", "","red",0,false);
			  
			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,			//Back to Menu button
					SS8, "", "","red",0,true);

			return BMIn;
		}
		
		// Reached when no branch above returns.
		return BMIn;
	}

    /**
     * Result of Touch: whether the tap is still unconsumed, the round count passed through, and a
     * sound name for the caller to play.
     */
    public static class TGinTouch {
        public boolean DoIt;
        public byte Pula;
        /**
         * "" means no sound.
         */
        public String GSound = "";

    }

    /**
     * Maps a tap to state changes for DrawGame090. Each test requires DoIt and clears it on a hit,
     * so one tap makes at most one change. Only Mode 1 is handled; other modes return the inputs
     * unchanged.
     */
    public static final TGinTouch Touch(boolean DoIt, float touchX, float touchY, int Mode, byte Pula, boolean Move, int WCard, int HCard) {
        TGinTouch Result = new TGinTouch();
        Result.GSound = "";
        if (Mode == 1) {
            // The start button on the deal screen hands the turn to FHod and, for the computer,
            // arms the clock frame.
            if (CARDS.XX == 0 && DoIt && touchX > CARDS.xBtn7 && touchX < (CARDS.xBtn7 + CARDS.KnopL) && touchY > CARDS.yBtn7 && touchY < (CARDS.yBtn7 + CARDS.KnopH)) {
                DoIt = false;
                CARDS.XX = CARDS.FHod;
                if (CARDS.XX == 1) {
                    NadoClock = true;
                }
            }
            // In the user's take phase a tap on the top card of the open pile, found with HKoloda,
            // asks to take it (ZZ 1).
            if (CARDS.ZZ == 0 && DoIt && touchX > LeftK_X && touchX < (LeftK_X + WCard) && touchY > HKoloda(1, KolL) && touchY < (HKoloda(1, KolL) + HCard) && CARDS.XX == 2 && CARDS.YY == 1) {
                DoIt = false;
                CARDS.ZZ = 1;
            }
            // A tap on the top of the stock asks to draw from it (ZZ 2).
            if (CARDS.ZZ == 0 && DoIt && touchX > RightK_X && touchX < (RightK_X + WCard) && touchY > HKoloda(2, KolR) && touchY < (HKoloda(2, KolR) + HCard) && CARDS.XX == 2 && CARDS.YY == 1) {
                DoIt = false;
                CARDS.ZZ = 2;
            }
            // Selecting or deselecting a card in the player's hand
            if (!Move && DoIt && touchX > CARDS.Ka[2] && touchX < CARDS.Kc[2] && touchY > CARDS.Kb[2] && touchY < CARDS.Kd[2] && CARDS.XX == 2 && CARDS.YY == 2) {
                // Card i covers from its own x to just before card i+1, since cards overlap. The
                // test after the loop gives the last card its full width WCard.
                int[] LKoIm = CARDS.DrawCardsHelp(CARDS.Ka[2], CARDS.Kc[2], CARDS.Kb[2], CARDS.Kol_Cards[2]);
                CARDS.Num_Click = 0;
                for (int i = 1; i <= CARDS.Kol_Cards[2]; i++) {
                    if (touchX >= LKoIm[i] && touchX <= (LKoIm[i + 1] - 1) && !(CARDS.cards_i[2][i].equals("##"))) {
                        CARDS.Num_Click = (byte) i;
                    }
                }
                if (touchX >= LKoIm[CARDS.Kol_Cards[2]] && touchX <= (LKoIm[CARDS.Kol_Cards[2]] + WCard - 1) && !(CARDS.cards_i[2][CARDS.Kol_Cards[2]].equals("##"))) {
                    CARDS.Num_Click = CARDS.Kol_Cards[2];
                }
                // With one card selected, a tap clears the selection whichever card was hit;
                // otherwise the hit card becomes the single selection.
                if (CARDS.Num_Click != 0) {
                    byte Log = 0;
                    if (Log != 0) {
                        Result.GSound = "S_Wrongs";
                        CARDS.GLog = Log;
                        DoIt = false;
                    }
                    if (Log == 0) {
                        DoIt = false;
                        if (SellectN == 1) {
                            Result.GSound = "S_DiN";
                            SellectN = 0;
                            SellectC[1] = 0;
                            if (SellectN == 1) {
                                SellectT = 1;
                            }
                        } else {
                            Result.GSound = "S_DiY";
                            SellectN = 1;
                            SellectC[1] = CARDS.Num_Click;
                        }
                    }
                }
            }
            // With a card selected, a tap on the open pile discards it there and clears CanKnock.
            if (SellectN == 1 && DoIt && touchX > LeftK_X && touchX < (LeftK_X + WCard) && touchY > HKoloda(1, KolL) && touchY < (HKoloda(1, KolL) + HCard) && CARDS.XX == 2 && CARDS.YY == 2 && CARDS.ZZ == 0) {
                DoIt = false;
                CARDS.ZZ = 2;
                CanKnock = false;
            }
            // Knocking is allowed only if the deadwood without the selected card is within the limit
            if (SellectN == 1 && DoIt && touchX > Knock_X && touchX < (Knock_X + WCard) && touchY > Knock_Y && touchY < (Knock_Y + HCard) && CARDS.XX == 2 && CARDS.YY == 2 && CARDS.ZZ == 0) {
                // When the deadwood left is too high, the tap is not consumed and only the wrong
                // sound is set.
                if (DedwoodWithOutCard(CARDS.cards_i[2], CARDS.cards_j[2], CARDS.cards_k[2], cards_l[2], SellectC[1]) <= MaxDed) {
                    DoIt = false;
                    CARDS.ZZ = 1;
                } else {
                    Result.GSound = "S_Wrongs";
                }
            }
            // After a round the button leads to the next deal (XX 0, YY 2 advances Pula) or, once
            // someone has reached 100, to the end screen.
            if (CARDS.YY == 1 && DoIt && touchX > CARDS.xBtn7 && touchX < (CARDS.xBtn7 + CARDS.KnopL) && touchY > CARDS.yBtn7 && touchY < (CARDS.yBtn7 + CARDS.KnopH) && CARDS.XX == 6) {
                DoIt = false;
                CARDS.XX = 0;
                CARDS.YY = 2;
            }
            if (CARDS.YY == 2 && DoIt && touchX > CARDS.xBtn7 && touchX < (CARDS.xBtn7 + CARDS.KnopL) && touchY > CARDS.yBtn7 && touchY < (CARDS.yBtn7 + CARDS.KnopH) && CARDS.XX == 6) {
                DoIt = false;
                CARDS.XX = 7;
                CARDS.YY = 0;
            }

        }
        // Pula is handed back unchanged.
        Result.DoIt = DoIt;
        Result.Pula = Pula;
        return Result;
    }

}
