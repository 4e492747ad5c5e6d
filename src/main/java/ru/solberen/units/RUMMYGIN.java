package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class RUMMYGIN {

public static String CardFlyI;
public static byte   CardFlyJ;
public static byte   CardFlyK;

public static byte SellectN;
public static byte SellectT;

public static byte KolL;
public static byte KolR;

public static byte   [][] cards_l = new  byte   [3][12];
public static int		  [] Geld = new int     [5];
public    static int[] Money = new int[5];

public static String   [] CardsIL = new String[53];
public static byte     [] CardsJL = new byte  [53];
public static byte     [] CardsKL = new byte  [53]; 

public static byte    [] SellectC = new byte  [12];
public static boolean   WasBulk; public static boolean    Nich; public static boolean   Double; public static boolean    CanKnock; public static byte   ModeTabs;
public static boolean    NadoClock = false;
public static byte MaxDed;

public static String               OpenI="##";
public static byte  [][]  CA3 = new byte[166][5] ;
public static byte  [][]  CA4 = new byte[331][6] ;
public static byte  [][]  CA5 = new byte[463][7] ;


public static String               [] ToDedwood1=new String[7]; public static String               [] ToDedwood2=new String[7]; public static byte WhoEnd=0; public static int Dedv1=0; public static int Dedv2=0; public static byte Podr1=0; public static byte Podr2=0; public static byte Jins1=0; public static byte Jins2=0; 
public static String        TestJin="";
public static boolean       NadoOprKnock=false;
public static byte          ORules=1;

public static int LeftK_X=620;
public static int LeftK_Y=148;
public static int RightK_X=700;
public static int RightK_Y=148;
public static int Knock_X=700;
public static int Knock_Y=148;

public static int QX=200;
public static int QY=121;
/**
 * Sized 31 so slots 1..30 fit; index 0 stays 0.
 */
public  static int []xOpens = new int[31]; 
public  static int []yOpens = new int[31]; 

// Two rows of 15 open-card slots, 23 px apart; the second row sits 98 px lower
static
{
	int x;
	// Example: slot 15 sits at x=522, and slot 16 returns to x=200 at y=219.
	for (x=1; x<=15; x++)
	{
		xOpens[x]=QX+(x-1)*23; yOpens[x]=QY;
		xOpens[x+15]=QX+(x-1)*23; yOpens[x+15]=QY+98;
	}
}

/**
 * Scales a layout value by CARDS.KK and rounds it. For example, with KK at 1.5, P(12) is 18.
 */
public static final int P(int params){return Math.round(params*CARDS.KK);}

/**
 * Writes a new order of all 52 cards into CARDS.d, CARDS.e and CARDS.q at indices 1..52 and leaves
 * index 0 untouched. It always returns true.
 */
public static final boolean b1()
{
        int SkolkoC=52; int i; int x;
        // local flag: the drawn card repeats one of the last 52 drawn
        boolean Nich;
        // 105 slots: index 0 is unused, 1..52 stay 0 as a guard, and 53..104 take the draws.
        int[] CardsA = new int[105];
        int[] CardsB = new int[105];
        for (x=1; x<=SkolkoC; x++)
        {
                CardsA[x] = 0;
        }
        x=SkolkoC+1;
// A code is kept only if it differs from each of the 52 slots before it. Slots 1..52 hold 0 and
// never match, so slots 53..104 end up as a permutation of 1..52. Late draws are rejected often,
// and the last slot accepts only 1 code in 52.
while (x <= 104)
{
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
       // On a repeat x stays put and the same slot is drawn again, so CardsB only receives
       // accepted codes.
       if (Nich == false){CardsB[x]=CardsA[x];x++;}
}

// Moves the permutation from slots 53..104 down to slots 1..52.
for (x=1; x<=SkolkoC; x++){CardsA[x]=CardsB[x+SkolkoC];}

          // Codes come in groups of four per rank, one per suit in the order ч, б, к, п. For
          // example, code 45 gives "Кч" with e=12 and q=10. e and q differ only for Д and К.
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


public static final Bitmap DrawCards (Bitmap BMIn, String[] CardsI, boolean Open, boolean Test, int Wh, byte KolC, Activity aDiD, String Pack)
{
		// h has 12 slots used from 1, so a KolC above 11 runs past its end.
		int [] h = new int [12]; int i; int j; Canvas c = new Canvas(BMIn); Paint paint = new Paint(); paint.setAntiAlias(true);paint.setDither(true);paint.setFilterBitmap(true);
 		int delta =0;
 		// selected cards of player 2 are drawn raised
 		for (i=1; i<=11; i++){h[i]=0;}
 		if (Wh == 2)
 		{
 			for (i=1; i<=11; i++)
 			{
 				for (j=1; j<=11; j++)
 				{
 					// SellectC holds 1-based card positions, and a 0 never matches because i
 					// starts at 1. A position listed twice still raises the card only once, by
 					// P(12).
 					if (SellectC[j] == i) {h[i]=P(12); }
 				}
 			}
 		}

 		// LKoIm[i] is the left x of card i, indexed 1..KolC like CardsI.
 		int [] LKoIm=CARDS.DrawCardsHelp(CARDS.Ka[Wh],CARDS.Kc[Wh],CARDS.Kb[Wh],KolC);
		
		// Both flags are always evaluated, and either one shows faces. Otherwise backs are drawn
		// at the same positions and heights.
		if (Test | Open ) {
			for (i=1; i<=KolC; i++)
			{
				// Card_W's result replaces BMIn, while the overlays below draw through c.
				BMIn = CARDS.Card_W(BMIn,CardsI[i],LKoIm[i],CARDS.Kb[Wh]-h[i]);
				// Once set, delta narrows each overlay by P(5) on both sides for card sets 4 to 6.
				if(CARDS.O_CardSet==4 | CARDS.O_CardSet==5 | CARDS.O_CardSet==6) delta=P(5);
				// SelC[Wh][i] must not be null. "y" picks the card_0y overlay and "a" picks
				// card_0a; any other value draws none. The overlay drawable is decoded again for
				// every marked card.
				if (CARDS.SelC[Wh][i].equals("y")) {
					int identifier_0y = aDiD.getResources().getIdentifier("card_0y", "drawable",	Pack);
					Bitmap card_bg_ay = BitmapFactory.decodeResource(aDiD.getResources(),identifier_0y);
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
			for (i=1; i<=KolC; i++) {
				BMIn = CARDS.Card_B(BMIn,LKoIm[i],CARDS.Kb[Wh]-h[i]);
			}
		}
		return BMIn;
}

public static final Bitmap TablizaN1(Bitmap BMIn, Activity aDiD, String Pack)
{
	Canvas c = new Canvas(BMIn); Paint paint = new Paint(); paint.setAntiAlias(true);paint.setDither(true);paint.setFilterBitmap(true);
	c.drawBitmap(CARDS.BMTabliza, CARDS.Za, CARDS.Zb, null);
	String Kon=String.valueOf(CARDS.Kon[CARDS.NPlayer]);
	// With GAMES.AcGameOn set, the number shown is CARDS0.AcGame.KonL plus CARDS.Pula instead of
	// the current player's CARDS.Kon entry.
	if(GAMES.AcGameOn ) { Kon=String.valueOf(CARDS0.AcGame.KonL+CARDS.Pula); }
	// The text reads label, colon, the number, a slash and CARDS.MaxKons, e.g. "…: 3/10".
	Kon=CARDS.GetStr("L_KonM_",CARDS.W_L,aDiD, Pack)+": "+Kon +"/"+CARDS.MaxKons;
	BMIn = GAMES.MyWrite(BMIn,Kon,P(16),0xffff0000,CARDS.Za,CARDS.Zc,CARDS.Zb+P(24),(byte) 1);
return BMIn;
}




 public static final Bitmap Tabs (Bitmap BMIn,byte wh,Activity aDiD, String Pack)
 {
 		
 		Canvas c = new Canvas(BMIn); Paint paint = new Paint(); paint.setAntiAlias(true);paint.setDither(true);paint.setFilterBitmap(true);
 		c.drawBitmap(CARDS.BMTabs, CARDS.Ta[wh], CARDS.Tb[wh], null);
 		// A ModeTabs value other than 1 or 2 leaves only the tab background.
 		if (ModeTabs == 1)
 		{
 			 // The hand icon marks the tab whose index equals CARDS.XX, for tabs 1 and 2 only. Its
 			 // box is P(30) by P(20), inset P(20) from the tab corner.
 			 if (CARDS.XX==1 & wh==1) {c.drawBitmap(CARDS.BMHandR, null,new Rect(CARDS.Ta[wh]+P(20), CARDS.Tb[wh]+P(20), CARDS.Ta[wh]+P(20)+P(30), CARDS.Tb[wh]+P(20)+P(20)), paint);}
 			 if (CARDS.XX==2 & wh==2) {c.drawBitmap(CARDS.BMHandR, null,new Rect(CARDS.Ta[wh]+P(20), CARDS.Tb[wh]+P(20), CARDS.Ta[wh]+P(20)+P(30), CARDS.Tb[wh]+P(20)+P(20)), paint);}
 			String MoneyСhar =new StringBuilder(String.valueOf(Money[wh])).toString();
 			BMIn = GAMES.MyWrite(BMIn,MoneyСhar,P(20),Color.argb(255, 255, 0, 0),CARDS.Ta[wh],CARDS.Tc[wh],CARDS.Tb[wh]+P(36),(byte) 4);
 		}
 		
 		if (ModeTabs == 2)
 		{
			String Bux="";
			// Only positive amounts get a "+". Zero shows bare and negatives keep their own minus,
			// e.g. "$: +40" or "$: -15".
			if( Money[wh] > 0 ){Bux="+";}
			String MoneyChar = "$: "+Bux + Money[wh];
 		 	BMIn = GAMES.MyWrite(BMIn,MoneyChar,P(20),Color.argb(255,   0, 0, 255),CARDS.Ta[wh],CARDS.Tc[wh],CARDS.Tb[wh]+P(36),(byte) 4);
 		}
return BMIn;
}

}
