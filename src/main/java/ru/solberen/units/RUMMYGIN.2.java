package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class RUMMYGIN {
  //RummyGIN
  //CardsIL -- список карт колоды
  public static String[] CardsIL; 
  public static byte KolL; //Количество карт в левой колоде
  public static byte KolR; //Количество карт в правой колоде
  public static byte MaxDed; //количество очков в стуке
  public static boolean Double; //удвоение очков в стуке
  public static boolean CanKnock; //возможность закончить игру стуком
  public static int LeftK_X; //Координата X левой колоды
  public static int LeftK_Y; //Координата Y левой колоды
  public static int RightK_X; //Координата X правой колоды
  public static int RightK_Y; //Координата Y правой колоды
  public static int Knock_X; //Координата X стука
  public static int Knock_Y; //Координата Y стука
  public static String OpenI; //Открытая карта
  public static byte[][] CA3; //Таблица блоков для 3 карт
  public static byte[][] CA4; //Таблица блоков для 4 карт
  public static byte[][] CA5; //Таблица блоков для 5 карт
  public static String[] ToDedwood1;
  public static String[] ToDedwood2;

  
  
  //РИСОВАТЬ структуру рамки + слова_______________________________________
  
   //Рисовать колоду стола
      public static final Bitmap RKoloda(Bitmap BMIn, Activity Win, String Pack) {
        Bitmap BM;
        
    	Canvas cnv=new Canvas(BMIn);
    	Paint p = new Paint();
    	
    	p.setAntiAlias(true);
    	p.setDither(true); 
    	p.setFilterBitmap(true);
    	
    	//////////////////////Рисовать счетчик стука
    	int W=0;
        // For card sets 4, 5 and 6, the empty-deck and knock images are narrowed by W on each
        // side; W stays 0 for other sets.
        if( ((CARDS.O_CardSet== 4)|(CARDS.O_CardSet==5)|(CARDS.O_CardSet==6)) ) {W=P(5);}
      
      
        int PictID;
        
   	   //колода1
   	PictID = Win.getResources().getIdentifier("koloda1", "drawable", Pack);
   	BM = BitmapFactory.decodeResource(Win.getResources(), PictID);
   	
   	// The same koloda1 frame goes above the right pile and above the knock spot. The first shows
   	// KolR, the second MaxDed.
   	cnv.drawBitmap(BM, null, new Rect (RightK_X+P(6),RightK_Y-P(10)-P(25),RightK_X+P(6)+P(60),RightK_Y-P(10)), p);
   		BMIn=GAMES.MyWrite(BMIn,KolR+"", P(12), Color.BLUE, RightK_X+P(6),RightK_X+P(6)+P(60),RightK_Y-P(18),(byte) 4);
     	
   	cnv.drawBitmap(BM, null, new Rect (Knock_X+P(6),Knock_Y-P(10)-P(25),Knock_X+P(6)+P(60),Knock_Y-P(10)), p);
   	
   	String TTT=MaxDed+"";
   	// The "D" suffix marks doubled knock points, e.g. MaxDed 10 prints "10 D".
   	if(Double) TTT=TTT+" D";
   	
   	BMIn=GAMES.MyWrite(BMIn,TTT, P(12), Color.BLUE,Knock_X+P(6),Knock_X+P(6)+P(60),Knock_Y-P(18),(byte) 4);
     	
   	
   	  ////левая колода
      if(KolL==0) { // если колода пуста то показываем рисунок колоды 
   	String S_= "card_0f";
   	
      PictID = Win.getResources().getIdentifier(S_, "drawable", Pack);
   	BM = BitmapFactory.decodeResource(Win.getResources(), PictID);
   	   
   	cnv.drawBitmap(BM, null, new Rect (LeftK_X+W,LeftK_Y,LeftK_X+CARDS.WCard-W,LeftK_Y+CARDS.HCard), p);
   }
   
   
   
   if(KolR==0) { // если колода пуста то показываем рисунок колоды 
   	String S_= "card_0f";
  
     PictID = Win.getResources().getIdentifier(S_, "drawable", Pack);
 	BM = BitmapFactory.decodeResource(Win.getResources(), PictID);
 	   
 	cnv.drawBitmap(BM, null, new Rect (RightK_X+W,RightK_Y,RightK_X+CARDS.WCard-W,RightK_Y+CARDS.HCard), p);
 }
   
   
   // CardsIL is read from index 1 to KolL, so it needs KolL+1 elements; index 0 is never drawn.
   if(KolL>=1) for(int i=1;i<=KolL;i++) {
	  BMIn=CARDS.Card_W(BMIn, CardsIL[i], LeftK_X, HKoloda(1,i));	    
   }
   
   if(KolR>=1) for(int i=1;i<=KolR;i++) {
	  BMIn=CARDS.Card_B(BMIn, RightK_X, HKoloda(2,i));

   }
   
   
   //===========================Открытая карта стука
   
   
   String S_= "card_0kn";
   
   PictID = Win.getResources().getIdentifier(S_, "drawable", Pack);
 	BM = BitmapFactory.decodeResource(Win.getResources(), PictID);
 	 	
 	// "##" in OpenI means there is no open card, and a knock image is drawn in its place.
 	boolean TT=!OpenI.equals("##");
 	if(TT) BMIn=CARDS.Card_W(BMIn, OpenI, Knock_X, Knock_Y);
 	
 	//===========================Булочка стука
 	 TT=OpenI.equals("##");
 	// BM still holds card_0kn here and is drawn only when CARDS.XX is not 2.
 	if( !(CARDS.XX==2)& TT){ 
 		   	
 	cnv.drawBitmap(BM, null, new Rect (Knock_X+W,Knock_Y,Knock_X+CARDS.WCard-W,Knock_Y+CARDS.HCard), p);
 	}
 	//===========================Надпись стук
 	 TT=OpenI.equals("##");
    // BM becomes card_0ky only when knocking is allowed. Otherwise the draw below shows card_0kn
    // for XX==2 as well, so these two blocks must keep this order.
    if( (CARDS.XX==2)&TT&CanKnock ) {
    	S_= "card_0ky";
    	PictID = Win.getResources().getIdentifier(S_, "drawable", Pack);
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
  	 // Every 6 cards raise the pile by 2 pixels, up to 8. Card 13 of the left pile sits at
  	 // LeftK_Y-4, and card 25 and later at LeftK_Y-8. A Where other than 1 or 2, or card 0 on the
  	 // right, gives 0.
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
    	 // Entries 1 to K are compared, so LNabor needs K+1 elements. The loop never stops early,
    	 // so repeated matches still give true.
    	 boolean Result=false;
    	 
    	 for(int i=1;i<=K;i++) {
           if(LNabor[i].equals(C)) Result=true;
    	 }
    	 return Result;  
      }
   
   //Проверяем сколько карт достоинства [c] лежит в массиве
   public static final byte KoInNabor(int K, String C, String[] LNabor){
      byte Result=0;
      
      for(int i=1;i<=K;i++) {
       // Only the first character, the rank, is compared, so entries must be non-empty; the suit
       // is ignored.
       if(LNabor[i].substring(0, 1).equals(C)) Result++;
      }
      
      return Result;
   }
   
   //Проверка на принадлежность карты одному из двух наборов
   public static final boolean IsInCB(String C, String[] LNabor1, String[] LNabor2){
      boolean Result=false;
      int i;
      // Both arrays are read from index 1, so LNabor1 needs 12 elements and LNabor2 needs 37.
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
 	  int i=0;
       int Result;
      if (k == 0) {
          Result = 1;
      } else {
 		 // After step i, Result equals C(n,i). The product (n-i+1)*C(n,i-1) is divisible by i, so
 		 // the division is exact: C(5,3) goes 5, 10, 10. The product is an int and can overflow
 		 // for large n.
 		 Result=n;
 		 for(i=2;i<=k;i++) {
 			 Result = ((n - i + 1) * Result) / i;
 		 }
      }
      return Result;
   }
   
   //Блочная магия 
   public static final int Recount(int count, int s, int m, int k) {
       int Result;
      if (s == 1) {
          Result = 1;
      } else {
          // The next block size comes from the previous one. With a=k-m, count becomes C(a+s-1,
          // s-1): for k=3, m=1 the sizes are 1, 3, 6.
          Result = ((k - m + s - 1) * count) / (s - 1);
      }
      return Result;
   }
   
   //Блочная магия 3
   public static final int MakeBlock3(int start, int m, int n, int k) {
      
      // Row r is stored at CA3[r-1], so this reads column m-1 of the row just before start. start
      // must be at least 2 and m at least 1.
      int known = CA3[start -2][m - 1];
      int count = 1;
      int s;
      // Column m is filled backwards from row start-1 in blocks of count rows, each with
      // n-k+m-s+1, one less per block. If n-k+m-known is 0 or less, nothing is written and start
      // is returned unchanged. Otherwise the first row of the last block is returned.
      for(s=1; s<=(n - k + m - known); s++) {
    	  int last = start -1;
          count = Recount(count, s, m, k);
          start = last - count + 1;
          for(int i=start;i<=last;i++) CA3[i-1][m] = (byte) (n - k + m - s + 1);
          
      }
      return start;
    	  
      
   }
   
 //Блочная магия 4
   public static final int MakeBlock4(int start, int m, int n, int k) {
      
      // Same as MakeBlock3, on CA4.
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
      
      // Same as MakeBlock3, on CA5.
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
 	  String Result= "n";
      if (ADeck)   Result= "Y";
      return Result;
   }
   
   //5 позиций
   public static final void MakeToDed5(byte N, String C){
 	  // C is two characters, rank then suit. Ranks run Т, 2 to 9, 1, В, Д, К, with no wrap.
 	  String C2=C.substring(1, 2);
 	 
  		    // C is the lowest card of a five-card run in its suit. ToDedwood1 gets the ranks next
  		    // to the run, ToDedwood2 those two steps away. Slot N holds the lower side and N+1 the
  		    // upper; when the lower neighbour is missing, the upper goes into N. For 4: 3 and 9,
  		    // then 2 and 1. Slots not set keep old values, and ranks above 9 set nothing.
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
 	  String C2=C.substring(1, 2);
 	 
  		    // Same scheme for a four-card run, so ranks up to 1 are handled. For 5 the run is 5 to
  		    // 8, giving 4 and 9, then 3 and 1.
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
      
      String C1_2=C1.substring(1,2);
      String C2_2=C2.substring(1,2);
      String C3_2=C3.substring(1,2);
     // Equal ranks in C1 and C2 mean a set. ToDedwood1[N] gets that rank in the one suit of ч, б,
     // к, п that none of the three cards holds. ToDedwood2 and slot N+1 are untouched, and
     // repeated suits set nothing.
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
   

  
}
