/*
 * Draws a 5-by-4 grid of icons with text labels onto a bitmap and fills shared static fields with
 * per-game limits and layout rectangles. DrawGames52_1 paints a stretched background, then for
 * each cell an icon and a label from CARDS.GetStr, puts a frame behind the cell whose number
 * equals NG, and ends with an OK button from CARDS.DrawButton. NewGame52_1 reads CARDS.CardN and,
 * for the ten numbers it has branches for, sets limits, a script name and rectangles in CARDS,
 * GAMES, CARDS0 and per-game classes such as HOLDEM4, RUMMY2 and STUD4, calling
 * CARDS0.UsersReadGameCARDS along the way. Rectangles are written in fixed layout units and some
 * are then converted in place through ReCOUNT or CARDS.KKLeft and CARDS.KKTops, so derived boxes
 * must be computed before that conversion. The cells drawn with yellow or red labels carry exactly
 * the ten numbers NewGame52_1 handles; the grey cells have no branch there.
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
 * Holds only static methods and no fields of its own; everything it reads or writes lives in
 * static fields of other classes, so results depend on what those fields hold when a method is
 * called.
 */
public class CARDSNG52_1
{
   // Scales a layout coordinate by the screen factor
   public static final int P(int x)
   {
      // Math.round takes the nearest whole number, so if CARDS.KK were 1.5, P(64) would give 96
      // and P(25) would give 38, as 37.5 rounds up; every pixel offset in DrawGames52_1 passes
      // through here.
      return Math.round(x*CARDS.KK);
   }
   
   // Converts a rectangle (x1,y1,x2,y2) into screen coordinates; result in indices 1..4
   public static final int[] ReCOUNT(int x1,int y1,int x2,int y2)
   {
      // Five slots so callers can read indices 1 to 4, matching the 1-based arrays used across
      // this code; index 0 is never written and stays 0.
      int[] Result = new int[5];
      // The left and top come from CARDS.KKLeft and CARDS.KKTops, which are handed the width and
      // height as well as the start, so the converted start is not taken from x1 or y1 alone.
      Result[1] = CARDS.KKLeft(x1,x2-x1); 
      Result[2] = CARDS.KKTops(y1,y2-y1); 
      // Right and bottom are not converted on their own: each is the converted left or top plus
      // the layout width or height times CARDS.KK, truncated by the int cast. With a factor of 1.5
      // and a box from 375 to 425, the right edge is Result[1]+75, so the box keeps its scaled
      // size wherever KKLeft places it.
      Result[3] = (int)(Result[1]+(x2-x1)*CARDS.KK);
      Result[4] = (int)(Result[2]+(y2-y1)*CARDS.KK);
      return Result;
   }
        
   /**
    * Draws into BMIn and returns whatever CARDS.DrawButton gives back. WiL and HiL are the target
    * size in pixels, activityDiD supplies the resources and strings, Pack is the package name for
    * drawable lookups, and NG picks the cell that gets the frame; an NG matching none of the
    * twenty cell numbers draws no frame but otherwise paints the same screen.
    */
   public static final Bitmap DrawGames52_1(Bitmap BMIn,int  WiL,int  HiL, Activity activityDiD,String Pack, int NG)
   { 
      Bitmap BM;
      String S;
      int COL,resID,r1,r2,r3,r4,J;
      // Both arrays are read from index 1: X holds the icon's left edge in each of five columns
      // and Y the icon's top in each of four rows.
      int[] X = new int[6];
      int[] Y = new int[5];
        
      // The Canvas draws straight into the BMIn passed in, so that bitmap has to be mutable; the
      // background is stretched from CARDS.BMBG over the full WiL by HiL rectangle before anything
      // else, so every later draw lands on top of it.
      Canvas c = new Canvas(BMIn);
      // A single Paint with anti-aliasing, dithering and bitmap filtering is shared by every
      // drawBitmap call, so icons drawn at sizes other than their own are smoothed.
      Paint paint = new Paint(); 
      paint.setAntiAlias(true); 
      paint.setDither(true); 
      paint.setFilterBitmap(true); 
      c.drawBitmap(CARDS.BMBG, null, new Rect(0,0,WiL,HiL), paint);
           
      // getIdentifier returns 0 when Pack has no drawable of that name; each icon below is found
      // the same way by name. BMX is decoded once here and reused as the frame behind the selected
      // cell.
      resID = activityDiD.getResources().getIdentifier("choosegame","drawable",Pack); 
      Bitmap BMX = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
      // Each cell is one fifth of the width and 22% of the height, both truncated; on an 800 by
      // 480 bitmap Wx is 160 and Hx is 105, so the four rows use 420 pixels and the bottom strip
      // is left for the OK button.
      int Wx=WiL/5, Hx=(int)(0.22*HiL);
      // I1 is the full icon size in pixels, scaled like every other offset.
      int I1=P(64);
      // ((i-1)*Wx+i*Wx)/2 is the centre of column i, and subtracting half the icon centres it;
      // with Wx=160 and I1=64, X[1] is 48 and X[3] is 368.
      for (int i=1;i<=5; i++) {X[i]=((i-1)*Wx+i*Wx)/2-I1/2;}
      for (int j=1;j<=4; j++)
      {
    	 // Icons start P(10) below each row top; with Hx=105 at a factor of 1, Y[1] is 10 and Y[4]
    	 // is 325.
    	 Y[j]=(j-1)*Hx+P(10);
      }
      // J is the offset from a row's top to where its label goes: the icon height plus 2 plus
      // P(25), so 64+2+25=91 at a factor of 1. The frame's bottom edge is measured from it too.
      J = I1+2+P(25); 
      // Twenty passes, one per cell; the twenty if blocks below each test one column and row pair
      // and together cover every pair, so exactly one block runs per pass.
      for (int i=1;i<=5; i++) for (int j=1;j<=4; j++)
      {   
         // r1 to r4 bound the frame: it overhangs the column by P(30) on both sides, starts P(10)
         // above the icon and ends P(5) below the label offset. For column 1, row 1 at a factor of
         // 1 with Wx=160 that is -30,0 to 190,106.
         r1 = (i-1)*Wx-P(30);
    	 r2 = Y[j]-P(10);
         r3 = i*Wx+P(30);
         r4 = Y[j]+J+P(5);
         
         // Every cell follows one order: the frame if NG equals the cell's number, then the icon,
         // then the label. The frame comes first so the icon and text are painted over it.
         if ((j==1) & (i==1))
         {
            if (NG==111) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon111","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    // Grey cells inset the icon by P(20) on every side, so it is drawn I1-2*P(20) wide; at
    	    // a factor of 1 that is 24 pixels instead of 64.
    	    c.drawBitmap(BM, null, new Rect(X[i]+P(20),Y[j]+P(20),X[i]+I1-P(20),Y[j]+I1-P(20)), paint);
            // CARDS.GetStr is given a key prefix, CARDS.W_L, the activity and Pack, and its result
            // becomes the label text.
            S = CARDS.GetStr("L_Holdem2_",CARDS.W_L,activityDiD,Pack);
            // The label spans the whole column, from (i-1)*Wx to i*Wx, at the row top plus J. Grey
            // cells always pass Color.GRAY, even when NG selects them. The bitmap returned by
            // GAMES.MyWrite is kept in BMIn, and that is what the next MyWrite and the final
            // DrawButton receive.
            BMIn = GAMES.MyWrite(BMIn,S,P(16),Color.GRAY,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }
         
         // Second cell of the first row, drawn the same grey, inset way as the first.
         if ((j==1) & (i==2))
         {
            if (NG==110) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                            
            resID = activityDiD.getResources().getIdentifier("ic_icon110","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i]+P(20),Y[j]+P(20),X[i]+I1-P(20),Y[j]+I1-P(20)), paint);
            S = CARDS.GetStr("L_Holdem3_",CARDS.W_L,activityDiD,Pack);
            BMIn = GAMES.MyWrite(BMIn,S,P(16),Color.GRAY,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }

         if ((j==1) & (i==3))
         {
            if (NG==41) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                            
            resID = activityDiD.getResources().getIdentifier("ic_icon041","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    // Cells with coloured labels draw the icon at the full I1 by I1 size with no inset.
    	    c.drawBitmap(BM, null, new Rect(X[i],Y[j],X[i]+I1,Y[j]+I1), paint);
            S = CARDS.GetStr("L_Holdem4_",CARDS.W_L,activityDiD,Pack);
            // The label is yellow unless this cell's number equals NG, then red, so the selected
            // cell shows both the BMX frame and red text.
            COL = Color.YELLOW;
            if (NG==41) COL=Color.RED;
            BMIn = GAMES.MyWrite(BMIn,S,P(16),COL,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }

         if ((j==1) & (i==4))
         {
            if (NG==113) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon113","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
          	c.drawBitmap(BM, null, new Rect(X[i]+P(20),Y[j]+P(20),X[i]+I1-P(20),Y[j]+I1-P(20)), paint);
            S = CARDS.GetStr("L_Omaha2_",CARDS.W_L,activityDiD,Pack);
            BMIn = GAMES.MyWrite(BMIn,S,P(16),Color.GRAY,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }

         if ((j==1) & (i==5))
         {
            if (NG==112) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon112","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i]+P(20),Y[j]+P(20),X[i]+I1-P(20),Y[j]+I1-P(20)), paint);
            S = CARDS.GetStr("L_Omaha3_",CARDS.W_L,activityDiD,Pack);
            BMIn = GAMES.MyWrite(BMIn,S,P(16),Color.GRAY,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }

         // Second row; its cells mix full-size yellow ones with inset grey ones, each choosing its
         // own style as above.
         if ((j==2) & (i==1))
         {
            if (NG==95) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon095","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i],Y[j],X[i]+I1,Y[j]+I1), paint);
            S = CARDS.GetStr("L_Omaha4_",CARDS.W_L,activityDiD,Pack);
            COL = Color.YELLOW;
            if (NG==95) COL=Color.RED;
            BMIn = GAMES.MyWrite(BMIn,S,P(16),COL,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }

        if ((j==2) & (i==2))
         {
            if (NG==115) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon115","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i]+P(20),Y[j]+P(20),X[i]+I1-P(20),Y[j]+I1-P(20)), paint);
            S = CARDS.GetStr("L_Stud2_",CARDS.W_L,activityDiD,Pack);
            BMIn = GAMES.MyWrite(BMIn,S,P(16),Color.GRAY,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }
                 
        if ((j==2) & (i==3))
         {
            if (NG==114) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon114","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i]+P(20),Y[j]+P(20),X[i]+I1-P(20),Y[j]+I1-P(20)), paint);
            S = CARDS.GetStr("L_Stud3_",CARDS.W_L,activityDiD,Pack);
            BMIn = GAMES.MyWrite(BMIn,S,P(16),Color.GRAY,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         } 
               
        if ((j==2) & (i==4))
         {
            if (NG==103) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon103","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i],Y[j],X[i]+I1,Y[j]+I1), paint);
            S = CARDS.GetStr("L_Stud4_",CARDS.W_L,activityDiD,Pack);
            COL = Color.YELLOW;
            if (NG==103) COL=Color.RED;
            BMIn = GAMES.MyWrite(BMIn,S,P(16),COL,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }
 
         if ((j==2) & (i==5))
         {
            if (NG==94) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon094","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i],Y[j],X[i]+I1,Y[j]+I1), paint);
            S = CARDS.GetStr("L_PokerC_",CARDS.W_L,activityDiD,Pack);
            COL = Color.YELLOW;
            if (NG==94) COL=Color.RED;
            BMIn = GAMES.MyWrite(BMIn,S,P(16),COL,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }  

         // Third row: every cell here uses the full-size icon and the yellow or red label.
         if ((j==3) & (i==1))
         {
            if (NG==96) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon096","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i],Y[j],X[i]+I1,Y[j]+I1), paint);
            S = CARDS.GetStr("L_PokerA_",CARDS.W_L,activityDiD,Pack);
            COL = Color.YELLOW;
            if (NG==96) COL=Color.RED;
            BMIn = GAMES.MyWrite(BMIn,S,P(16),COL,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }

         if ((j==3) & (i==2))
         {
            if (NG==84) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon084","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i],Y[j],X[i]+I1,Y[j]+I1), paint);
            S = CARDS.GetStr("L_31_",CARDS.W_L,activityDiD,Pack);
            COL = Color.YELLOW;
            if (NG==84) COL=Color.RED;
            BMIn = GAMES.MyWrite(BMIn,S,P(16),COL,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }

         if ((j==3) & (i==3))
         {
            if (NG==49) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon049","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i],Y[j],X[i]+I1,Y[j]+I1), paint);
            S = CARDS.GetStr("L_Rummy2_",CARDS.W_L,activityDiD,Pack);
            COL = Color.YELLOW;
            if (NG==49) COL=Color.RED;
            BMIn = GAMES.MyWrite(BMIn,S,P(16),COL,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }
         
         if ((j==3) & (i==4))
         {
            if (NG==61) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon061","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i],Y[j],X[i]+I1,Y[j]+I1), paint);
            S = CARDS.GetStr("L_Rummy3_",CARDS.W_L,activityDiD,Pack);
            COL = Color.YELLOW;
            if (NG==61) COL=Color.RED;
            BMIn = GAMES.MyWrite(BMIn,S,P(16),COL,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }

         if ((j==3) & (i==5))
         {
            if (NG==62) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon062","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i],Y[j],X[i]+I1,Y[j]+I1), paint);
            S = CARDS.GetStr("L_Rummy4_",CARDS.W_L,activityDiD,Pack);
            COL = Color.YELLOW;
            if (NG==62) COL=Color.RED;
            BMIn = GAMES.MyWrite(BMIn,S,P(16),COL,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }

         // Fourth row: the outer columns and the middle two of the first three use grey inset
         // icons, while column 4 is full size with a coloured label.
         if ((j==4) & (i==1))
         {
            if (NG==116) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon116","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i]+P(20),Y[j]+P(20),X[i]+I1-P(20),Y[j]+I1-P(20)), paint);
            S = CARDS.GetStr("L_Rum2_",CARDS.W_L,activityDiD,Pack);
            BMIn = GAMES.MyWrite(BMIn,S,P(16),Color.GRAY,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }

          if ((j==4) & (i==2))
         {
            if (NG==117) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon117","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i]+P(20),Y[j]+P(20),X[i]+I1-P(20),Y[j]+I1-P(20)), paint);
            S = CARDS.GetStr("L_Rum3_",CARDS.W_L,activityDiD,Pack);
            BMIn = GAMES.MyWrite(BMIn,S,P(16),Color.GRAY,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
        }
              
        if ((j==4) & (i==3))
        {
            if (NG==118) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                                        
            resID = activityDiD.getResources().getIdentifier("ic_icon118","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
            c.drawBitmap(BM, null, new Rect(X[i]+P(20),Y[j]+P(20),X[i]+I1-P(20),Y[j]+I1-P(20)), paint);
            S = CARDS.GetStr("L_Rum4_",CARDS.W_L,activityDiD,Pack);
            BMIn = GAMES.MyWrite(BMIn,S,P(16),Color.GRAY,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
        }
         
         if ((j==4) & (i==4))
         {
            if (NG==90) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                                        
            resID = activityDiD.getResources().getIdentifier("ic_icon090","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i],Y[j],X[i]+I1,Y[j]+I1), paint);
            S = CARDS.GetStr("L_GinR_",CARDS.W_L,activityDiD,Pack);
            COL = Color.YELLOW;
            if (NG==90) COL=Color.RED;
            BMIn = GAMES.MyWrite(BMIn,S,P(16),COL,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }

         // Last cell; after it the loop ends and only the OK button remains to be drawn.
         if ((j==4) & (i==5))
         {
            if (NG==109) c.drawBitmap(BMX, null, new Rect(r1, r2, r3, r4), paint);
                             
            resID = activityDiD.getResources().getIdentifier("ic_icon109","drawable",Pack); 
            BM = BitmapFactory.decodeResource(activityDiD.getResources(),resID);
    	    c.drawBitmap(BM, null, new Rect(X[i]+P(20),Y[j]+P(20),X[i]+I1-P(20),Y[j]+I1-P(20)), paint);
            S = CARDS.GetStr("L_Mus_",CARDS.W_L,activityDiD,Pack);
            BMIn = GAMES.MyWrite(BMIn,S,P(16),Color.GRAY,(i-1)*Wx,i*Wx,(j-1)*Hx+J,(byte)4);
         }
               
    }  
    // The OK button is centred horizontally, P(200) wide, between P(40) and P(10) above the bottom
    // edge; at a factor of 1 on a 480-pixel bitmap that is rows 440 to 470, below the 420 pixels
    // the grid uses.
    return CARDS.DrawButton(BMIn,WiL/2-P(100),HiL-P(40),WiL/2+P(100),HiL-P(10),"OK","","","red",0,true);
 }

  /**
   * Sets up shared state for the number in CARDS.CardN. Each branch writes limits, sets the script
   * name, calls CARDS0.UsersReadGameCARDS, then assigns rectangles in layout units and converts
   * some of them. A CardN with no branch changes nothing, and the method returns true on every
   * path.
   */
  public static final boolean NewGame52_1()
  {
    // Reused to hold each ReCOUNT result; only indices 1 to 4 are read back.
    int[] Result;  
    ////////////////////////  Holdem  ///////////////////////////////////////////
    if (CARDS.CardN==41)
    {
      // Branch for CardN 41: two cards in hand, and GAMES.X_G gets the same number as CardN, as in
      // the branches for 49, 61 and 62; the branches for 84 and above store a different value
      // there.
      CARDS.MaxKons =50; // максимум на кону, далее без ставок  
      CARDS.MaxNet=10; // максимум количество разнообразия 
      CARDS.MaxDostE=13;
      CARDS.MaxCardsHand=2; 
      CARDS.CardM=2;
      GAMES.X_G=41;
      CARDS.CrushAc=200;  // расход с одной игры
      // GAMES.Index is set first and copied to CARDS0.Index, so CARDS0.Index already holds this
      // branch's script name when UsersReadGameCARDS runs.
      GAMES.Index="indexcrd07.php";
      CARDS0.Index=GAMES.Index;
      // The call comes before any layout field in this branch is written, so it runs while those
      // fields still hold whatever they had before.
      CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
      
      CARDS.Ta[1]=28; CARDS.Ta[2]=28; CARDS.Ta[3]=618;CARDS.Ta[4]=28;
      CARDS.Tb[1]=244;  CARDS.Tb[2]=4; CARDS.Tb[3]=244; CARDS.Tb[4]=343;
      CARDS.Tc[1]=183; CARDS.Tc[2]=183; CARDS.Tc[3]=773;CARDS.Tc[4]=183;
      CARDS.Td[1]=339; CARDS.Td[2]=99; CARDS.Td[3]=339; CARDS.Td[4]=438;
         
      CARDS.Za=630;  CARDS.Zb=5;  CARDS.Zc=760;  CARDS.Zd=95;
       
      CARDS.Ka[1]=10; CARDS.Ka[2]=200; CARDS.Ka[3]=600;CARDS.Ka[4]=200;
      CARDS.Kb[1]=121;  CARDS.Kb[2]=2; CARDS.Kb[3]=121; CARDS.Kb[4]=341;
      CARDS.Kc[1]=200; CARDS.Kc[2]=600; CARDS.Kc[3]=790;CARDS.Kc[4]=600;
      CARDS.Kd[1]=217; CARDS.Kd[2]=98; CARDS.Kd[3]=217; CARDS.Kd[4]=437;
      
      CARDS.Sa[1]=25; CARDS.Sa[2]=320; CARDS.Sa[3]=615;CARDS.Sa[4]=320;
      CARDS.Sb[1]=220;  CARDS.Sb[2]=102; CARDS.Sb[3]=220; CARDS.Sb[4]=320;
      CARDS.Sc[1]=185; CARDS.Sc[2]=480; CARDS.Sc[3]=775;CARDS.Sc[4]=480;
      CARDS.Sd[1]=240; CARDS.Sd[2]=122; CARDS.Sd[3]=240; CARDS.Sd[4]=340;
       
      // Knop_i is 695 minus half of KnopL, i.e. 615, so a KnopL-long span starting there is
      // centred on 695.
      CARDS.KnopL=160; CARDS.KnopH=29; CARDS.Knop_i=695-CARDS.KnopL/2; CARDS.Knop_j=345;
                
      CARDS.Xa=0; CARDS.Xb=0; CARDS.Xc=0; CARDS.Xd=0; //Устанавливаем координаты символов сумм
      CARDS.Ya=0; CARDS.Yb=0; CARDS.Yc=0; CARDS.Yd=0;
                
      CARDS.ihod[1]=200; CARDS.ihod[2]=282; CARDS.ihod[3]=364; CARDS.ihod[4]=446; CARDS.ihod[5]=528; //Координаты закрытых карт общего поля
      CARDS.jhod[1]=170; CARDS.jhod[2]=170; CARDS.jhod[3]=170; CARDS.jhod[4]=170; CARDS.jhod[5]=170; //Координаты закрытых карт общего поля
            
      CARDS.Ha=0; CARDS.Hb=0; CARDS.Hc=0; CARDS.Hd=0;
      
      // Four 50-by-50 boxes derived from the values just set: entries 1, 2 and 4 start 10 right of
      // Tc, entry 3 starts 60 left of Ta, and all start 22 below Tb. Entry 1 gives 193,266 to
      // 243,316 and entry 3 gives 558,266 to 608,316. They must be computed here, before the loop
      // below overwrites them with converted values.
      HOLDEM4.PreMa[1]=CARDS.Tc[1]+10; HOLDEM4.PreMa[2]=CARDS.Tc[2]+10; HOLDEM4.PreMa[3]=CARDS.Ta[3]-60; HOLDEM4.PreMa[4]=CARDS.Tc[4]+10; 
      HOLDEM4.PreMb[1]=CARDS.Tb[1]+22; HOLDEM4.PreMb[2]=CARDS.Tb[2]+22; HOLDEM4.PreMb[3]=CARDS.Tb[3]+22; HOLDEM4.PreMb[4]=CARDS.Tb[4]+22;  
      HOLDEM4.PreMc[1]=CARDS.Tc[1]+10+50; HOLDEM4.PreMc[2]=CARDS.Tc[2]+10+50; HOLDEM4.PreMc[3]=CARDS.Ta[3]-60+50; HOLDEM4.PreMc[4]=CARDS.Tc[4]+10+50; 
      HOLDEM4.PreMd[1]=CARDS.Tb[1]+22+50; HOLDEM4.PreMd[2]=CARDS.Tb[2]+22+50; HOLDEM4.PreMd[3]=CARDS.Tb[3]+22+50; HOLDEM4.PreMd[4]=CARDS.Tb[4]+22+50; 
     
      // A 50-by-50 box from 375,270 to 425,320, converted in place further down.
      HOLDEM4.Banka=375; HOLDEM4.Bankb=270; HOLDEM4.Bankc=HOLDEM4.Banka+50; HOLDEM4.Bankd=HOLDEM4.Bankb+50;
       
      // The menu box starts 30 right of Ka[2] (230) and 15 below Kd[2] (113); the close box starts
      // 80 left of Kc[2] (520) at the same top. Both are 50 wide and 44 tall.
      CARDS.aPopupMenu=CARDS.Ka[2]+30; CARDS.bPopupMenu=CARDS.Kd[2]+15;
      CARDS.cPopupMenu=CARDS.aPopupMenu+50; CARDS.dPopupMenu=CARDS.bPopupMenu+44;  
       
        
      CARDS.aPopupClose=CARDS.Kc[2]-80; CARDS.bPopupClose=CARDS.Kd[2]+15;
      // dPopupClose is computed from bPopupMenu, not bPopupClose; the two tops are equal in this
      // branch, as in every other, so both boxes end 44 below their top. Changing only bPopupClose
      // would not move dPopupClose.
      CARDS.cPopupClose=CARDS.aPopupClose+50; CARDS.dPopupClose=CARDS.bPopupMenu+44;
 
      // Only the bank and PreM boxes go through ReCOUNT in this branch; the other rectangles set
      // above stay in layout units as far as this method goes.
      Result = ReCOUNT(HOLDEM4.Banka,HOLDEM4.Bankb,HOLDEM4.Bankc,HOLDEM4.Bankd);
      HOLDEM4.Banka = Result[1]; HOLDEM4.Bankb = Result[2]; HOLDEM4.Bankc = Result[3]; HOLDEM4.Bankd = Result[4];  
                 
      // Each box is replaced by its converted corners. Repeated calls to NewGame52_1 start from
      // the raw numbers assigned above each time, so the conversion is not compounded.
      for (int i=1;i<=4; i++)
      {
         Result = ReCOUNT(HOLDEM4.PreMa[i],HOLDEM4.PreMb[i],HOLDEM4.PreMc[i],HOLDEM4.PreMd[i]);
         HOLDEM4.PreMa[i] = Result[1]; HOLDEM4.PreMb[i] = Result[2]; HOLDEM4.PreMc[i] = Result[3]; HOLDEM4.PreMd[i] = Result[4];
      }
    }

   
    ////////////////////////  Rummy  ////////////////////////////////////////////////
     if (CARDS.CardN==49)
     {
       // Branch for CardN 49: up to 11 cards in hand, two entries in the per-seat arrays, and
       // script indexcrd08.php, which the 61 and 62 branches also use.
       CARDS.MaxKons =20; // максимум на кону, далее без ставок  
       CARDS.MaxNet=2; // максимум количество разнообразия  
       CARDS.MaxDostE=13; 
       CARDS.MaxCardsHand=11;
       CARDS.CardM=2;
       GAMES.X_G=49;
       CARDS.CrushAc=100;  // расход с одной игры
       GAMES.Index="indexcrd08.php";
       CARDS0.Index=GAMES.Index;
       CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
      //2
       CARDS.Ta[1]=23; CARDS.Ta[2]=23;
       CARDS.Tb[1]=120; CARDS.Tb[2]=270;
       CARDS.Tc[1]=178; CARDS.Tc[2]=178;
       CARDS.Td[1]=180; CARDS.Td[2]=330;
         
       CARDS.Za=23; CARDS.Zb=195; CARDS.Zc=178; CARDS.Zd=255; // Координаты места сброса
       
       CARDS.Ka[1]=150; CARDS.Ka[2]=150;
       CARDS.Kb[1]=2;   CARDS.Kb[2]=341;
       CARDS.Kc[1]=650; CARDS.Kc[2]=650;
       CARDS.Kd[1]=98;  CARDS.Kd[2]=437;
      
       CARDS.Sa[1]=320; CARDS.Sa[2]=320;
       CARDS.Sb[1]=102;  CARDS.Sb[2]=320;
       CARDS.Sc[1]=480; CARDS.Sc[2]=480;
       CARDS.Sd[1]=122; CARDS.Sd[2]=340;
      
       // 700 minus half of 140 puts Knop_i at 630.
       CARDS.KnopL=140; CARDS.KnopH=29; CARDS.Knop_i=700-CARDS.KnopL/2; CARDS.Knop_j=265;
       
       CARDS.Xa=0; CARDS.Xb=0; CARDS.Xc=0; CARDS.Xd=0; //Устанавливаем координаты символов сумм
       
       // LeftK and RightK are set in layout units and converted at the end of the branch.
       RUMMY2.LeftK_X=620; RUMMY2.LeftK_Y=148;
       RUMMY2.RightK_X=700; RUMMY2.RightK_Y=148;
       
       // Ya and Yb are read again just below as RUMMY2.QX and QY, so the 30 slot positions follow
       // these two values.
       CARDS.Ya=220; CARDS.Yb=121; CARDS.Yc=600; CARDS.Yd=319;
       
       CARDS.Ha=0;  CARDS.Hb=0; CARDS.Hc=0; CARDS.Hd=0;       
       
       // QX and QY copy the unconverted Ya and Yb; Ya and Yb themselves are never converted in
       // this method.
       RUMMY2.QX=CARDS.Ya; RUMMY2.QY=CARDS.Yb;
       
       // Slots 1 to 15 form one row, 23 units apart, and slots 16 to 30 repeat the same x offsets;
       // with QX=220 both slot 15 and slot 30 sit at 542.
       RUMMY2.xOpens[1] = RUMMY2.QX+0;   RUMMY2.xOpens[2] = RUMMY2.QX+23;   RUMMY2.xOpens[3] = RUMMY2.QX+46;   RUMMY2.xOpens[4] = RUMMY2.QX+69;   RUMMY2.xOpens[5] = RUMMY2.QX+92;
       RUMMY2.xOpens[6] = RUMMY2.QX+115; RUMMY2.xOpens[7] = RUMMY2.QX+138;  RUMMY2.xOpens[8] = RUMMY2.QX+161;  RUMMY2.xOpens[9] = RUMMY2.QX+184;  RUMMY2.xOpens[10] = RUMMY2.QX+207;
       RUMMY2.xOpens[11] = RUMMY2.QX+230; RUMMY2.xOpens[12] = RUMMY2.QX+253;  RUMMY2.xOpens[13] = RUMMY2.QX+276;  RUMMY2.xOpens[14] = RUMMY2.QX+299;  RUMMY2.xOpens[15] = RUMMY2.QX+322;
       RUMMY2.xOpens[16] = RUMMY2.QX+0;	 RUMMY2.xOpens[17] = RUMMY2.QX+23;  RUMMY2.xOpens[18] = RUMMY2.QX+46;   RUMMY2.xOpens[19] = RUMMY2.QX+69;   RUMMY2.xOpens[20] = RUMMY2.QX+92;
       RUMMY2.xOpens[21] = RUMMY2.QX+115; RUMMY2.xOpens[22] = RUMMY2.QX+138;  RUMMY2.xOpens[23] = RUMMY2.QX+161;  RUMMY2.xOpens[24] = RUMMY2.QX+184;  RUMMY2.xOpens[25] = RUMMY2.QX+207; 
       RUMMY2.xOpens[26] = RUMMY2.QX+230; RUMMY2.xOpens[27] = RUMMY2.QX+253;  RUMMY2.xOpens[28] = RUMMY2.QX+276;  RUMMY2.xOpens[29] = RUMMY2.QX+299;  RUMMY2.xOpens[30] = RUMMY2.QX+322;  
       
       // The first row sits at QY (121) and the second 98 lower, at 219.
       RUMMY2.yOpens[1] = RUMMY2.QY;   RUMMY2.yOpens[2] = RUMMY2.QY;    RUMMY2.yOpens[3] = RUMMY2.QY;    RUMMY2.yOpens[4] = RUMMY2.QY;    RUMMY2.yOpens[5] = RUMMY2.QY;
       RUMMY2.yOpens[6] = RUMMY2.QY;   RUMMY2.yOpens[7] = RUMMY2.QY;    RUMMY2.yOpens[8] = RUMMY2.QY;    RUMMY2.yOpens[9] = RUMMY2.QY;    RUMMY2.yOpens[10] = RUMMY2.QY;
       RUMMY2.yOpens[11] = RUMMY2.QY;  RUMMY2.yOpens[12] = RUMMY2.QY;   RUMMY2.yOpens[13] = RUMMY2.QY;   RUMMY2.yOpens[14] = RUMMY2.QY;   RUMMY2.yOpens[15] = RUMMY2.QY;
       RUMMY2.yOpens[16] = RUMMY2.QY+98; RUMMY2.yOpens[17] = RUMMY2.QY+98;   RUMMY2.yOpens[18] = RUMMY2.QY+98;   RUMMY2.yOpens[19] = RUMMY2.QY+98;   RUMMY2.yOpens[20] = RUMMY2.QY+98;
       RUMMY2.yOpens[21] = RUMMY2.QY+98; RUMMY2.yOpens[22] = RUMMY2.QY+98;   RUMMY2.yOpens[23] = RUMMY2.QY+98;   RUMMY2.yOpens[24] = RUMMY2.QY+98;   RUMMY2.yOpens[25] = RUMMY2.QY+98;
       RUMMY2.yOpens[26] = RUMMY2.QY+98; RUMMY2.yOpens[27] = RUMMY2.QY+98;   RUMMY2.yOpens[28] = RUMMY2.QY+98;   RUMMY2.yOpens[29] = RUMMY2.QY+98;   RUMMY2.yOpens[30] = RUMMY2.QY+98;  
 
       // Menu box 75,30 to 125,74 and close box 675,30 to 725,74.
       CARDS.aPopupMenu=75; CARDS.bPopupMenu=30;
       CARDS.cPopupMenu=CARDS.aPopupMenu+50; CARDS.dPopupMenu=CARDS.bPopupMenu+44;  
       
       CARDS.aPopupClose=675; CARDS.bPopupClose=30;
       CARDS.cPopupClose=CARDS.aPopupClose+50; CARDS.dPopupClose=CARDS.bPopupMenu+44;
       
       // Each slot is converted in place with a 71-by-96 extent passed to KKLeft and KKTops; only
       // the converted left and top are kept, no right or bottom is stored.
       for (int i=1; i<=30; i++)
       {
          int x1 = RUMMY2.xOpens[i]; int y1 = RUMMY2.yOpens[i]; int x2 = RUMMY2.xOpens[i]+71; int y2 = RUMMY2.yOpens[i]+96;
          RUMMY2.xOpens[i] = CARDS.KKLeft(x1,x2-x1);  RUMMY2.yOpens[i] = CARDS.KKTops(y1,y2-y1); 
       } 
       
       // The same 71-by-96 extent is used for the LeftK and RightK positions; x1 to y2 are locals
       // reused for both.
       int x1 = RUMMY2.LeftK_X; int y1 = RUMMY2.LeftK_Y; int x2 = RUMMY2.LeftK_X+71; int y2 = RUMMY2.LeftK_Y+96;
       RUMMY2.LeftK_X = CARDS.KKLeft(x1,x2-x1);  RUMMY2.LeftK_Y = CARDS.KKTops(y1,y2-y1); 
       
       x1 = RUMMY2.RightK_X; y1 = RUMMY2.RightK_Y; x2 = RUMMY2.RightK_X+71; y2 = RUMMY2.RightK_Y+96;
       RUMMY2.RightK_X = CARDS.KKLeft(x1,x2-x1);  RUMMY2.RightK_Y = CARDS.KKTops(y1,y2-y1); 
         
    }
   
       
    ////////////////////////  Rummy  ////////////////////////////////////////////
    if (CARDS.CardN==61)
    {
       // Branch for CardN 61: same limits and script as 49 but three entries in the per-seat
       // arrays, with RUMMY3 receiving the slot and LeftK/RightK positions.
       CARDS.MaxKons =20; // максимум на кону, далее без ставок  
       CARDS.MaxNet=2; // максимум количество разнообразия  
       CARDS.MaxDostE=13; 
       CARDS.MaxCardsHand=11;
       CARDS.CardM=2;
       GAMES.X_G=61;
       CARDS.CrushAc=100;  // расход с одной игры
       GAMES.Index="indexcrd08.php";
       CARDS0.Index=GAMES.Index;
       CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
      //3
       CARDS.Ta[1]=23; CARDS.Ta[2]=623; CARDS.Ta[3]=23;
       CARDS.Tb[1]=125; CARDS.Tb[2]=125; CARDS.Tb[3]=265;
       CARDS.Tc[1]=178; CARDS.Tc[2]=778; CARDS.Tc[3]=178;
       CARDS.Td[1]=185; CARDS.Td[2]=185; CARDS.Td[3]=325;
       
       CARDS.Za=23; CARDS.Zb=195; CARDS.Zc=178; CARDS.Zd=255; // Координаты места сброса
         
       CARDS.Ka[1]=20; CARDS.Ka[2]=480; CARDS.Ka[3]=200;
       CARDS.Kb[1]=2; CARDS.Kb[2]=2; CARDS.Kb[3]=341;
       CARDS.Kc[1]=320; CARDS.Kc[2]=780; CARDS.Kc[3]=600;
       CARDS.Kd[1]=98; CARDS.Kd[2]=98; CARDS.Kd[3]=437;
            
       CARDS.Sa[1]=90; CARDS.Sa[2]=550; CARDS.Sa[3]=320;
       CARDS.Sb[1]=102;  CARDS.Sb[2]=102; CARDS.Sb[3]=320;
       CARDS.Sc[1]=250; CARDS.Sc[2]=710; CARDS.Sc[3]=480;
       CARDS.Sd[1]=122; CARDS.Sd[2]=122; CARDS.Sd[3]=340;
            
       // Knop_i is again 630, while Knop_j is 342 here against 265 in the 49 branch.
       CARDS.KnopL=140; CARDS.KnopH=29; CARDS.Knop_i=700-CARDS.KnopL/2; CARDS.Knop_j=342;
       
       CARDS.Xa=0; CARDS.Xb=0; CARDS.Xc=0; CARDS.Xd=0; //Устанавливаем координаты символов сумм
       
       // Set in layout units and converted after the slot loop below.
       RUMMY3.LeftK_X=625; RUMMY3.LeftK_Y=220;
       RUMMY3.RightK_X=707; RUMMY3.RightK_Y=225;
       
       CARDS.Ya=200; CARDS.Yb=121; CARDS.Yc=600; CARDS.Yd=319;
       
       CARDS.Ha=0;  CARDS.Hb=0; CARDS.Hc=0; CARDS.Hd=0;       
       
       // QX is 200 here, so before conversion the slots run from 200 to 522 in x.
       RUMMY3.QX=CARDS.Ya; RUMMY3.QY=CARDS.Yb;
       
       RUMMY3.xOpens[1] = RUMMY3.QX+0;   RUMMY3.xOpens[2] = RUMMY3.QX+23;   RUMMY3.xOpens[3] = RUMMY3.QX+46;   RUMMY3.xOpens[4] = RUMMY3.QX+69;   RUMMY3.xOpens[5] = RUMMY3.QX+92;
       RUMMY3.xOpens[6] = RUMMY3.QX+115; RUMMY3.xOpens[7] = RUMMY3.QX+138;  RUMMY3.xOpens[8] = RUMMY3.QX+161;  RUMMY3.xOpens[9] = RUMMY3.QX+184;  RUMMY3.xOpens[10] = RUMMY3.QX+207;
       RUMMY3.xOpens[11] = RUMMY3.QX+230; RUMMY3.xOpens[12] = RUMMY3.QX+253;  RUMMY3.xOpens[13] = RUMMY3.QX+276;  RUMMY3.xOpens[14] = RUMMY3.QX+299;  RUMMY3.xOpens[15] = RUMMY3.QX+322;
       RUMMY3.xOpens[16] = RUMMY3.QX+0;	 RUMMY3.xOpens[17] = RUMMY3.QX+23;  RUMMY3.xOpens[18] = RUMMY3.QX+46;   RUMMY3.xOpens[19] = RUMMY3.QX+69;   RUMMY3.xOpens[20] = RUMMY3.QX+92;
       RUMMY3.xOpens[21] = RUMMY3.QX+115; RUMMY3.xOpens[22] = RUMMY3.QX+138;  RUMMY3.xOpens[23] = RUMMY3.QX+161;  RUMMY3.xOpens[24] = RUMMY3.QX+184;  RUMMY3.xOpens[25] = RUMMY3.QX+207; 
       RUMMY3.xOpens[26] = RUMMY3.QX+230; RUMMY3.xOpens[27] = RUMMY3.QX+253;  RUMMY3.xOpens[28] = RUMMY3.QX+276;  RUMMY3.xOpens[29] = RUMMY3.QX+299;  RUMMY3.xOpens[30] = RUMMY3.QX+322;  
       
       RUMMY3.yOpens[1] = RUMMY3.QY;   RUMMY3.yOpens[2] = RUMMY3.QY;    RUMMY3.yOpens[3] = RUMMY3.QY;    RUMMY3.yOpens[4] = RUMMY3.QY;    RUMMY3.yOpens[5] = RUMMY3.QY;
       RUMMY3.yOpens[6] = RUMMY3.QY;   RUMMY3.yOpens[7] = RUMMY3.QY;    RUMMY3.yOpens[8] = RUMMY3.QY;    RUMMY3.yOpens[9] = RUMMY3.QY;    RUMMY3.yOpens[10] = RUMMY3.QY;
       RUMMY3.yOpens[11] = RUMMY3.QY;  RUMMY3.yOpens[12] = RUMMY3.QY;   RUMMY3.yOpens[13] = RUMMY3.QY;   RUMMY3.yOpens[14] = RUMMY3.QY;   RUMMY3.yOpens[15] = RUMMY3.QY;
       RUMMY3.yOpens[16] = RUMMY3.QY+98; RUMMY3.yOpens[17] = RUMMY3.QY+98;   RUMMY3.yOpens[18] = RUMMY3.QY+98;   RUMMY3.yOpens[19] = RUMMY3.QY+98;   RUMMY3.yOpens[20] = RUMMY3.QY+98;
       RUMMY3.yOpens[21] = RUMMY3.QY+98; RUMMY3.yOpens[22] = RUMMY3.QY+98;   RUMMY3.yOpens[23] = RUMMY3.QY+98;   RUMMY3.yOpens[24] = RUMMY3.QY+98;   RUMMY3.yOpens[25] = RUMMY3.QY+98;
       RUMMY3.yOpens[26] = RUMMY3.QY+98; RUMMY3.yOpens[27] = RUMMY3.QY+98;   RUMMY3.yOpens[28] = RUMMY3.QY+98;   RUMMY3.yOpens[29] = RUMMY3.QY+98;   RUMMY3.yOpens[30] = RUMMY3.QY+98; 
       
       // Menu box 340,30 to 390,74 and close box 416,30 to 466,74.
       CARDS.aPopupMenu=340; CARDS.bPopupMenu=30;
       CARDS.cPopupMenu=CARDS.aPopupMenu+50; CARDS.dPopupMenu=CARDS.bPopupMenu+44;
     
       CARDS.aPopupClose=416; CARDS.bPopupClose=30;
       CARDS.cPopupClose=CARDS.aPopupClose+50; CARDS.dPopupClose=CARDS.bPopupMenu+44;
       
 
       // The same in-place 71-by-96 conversion as for RUMMY2, applied to RUMMY3.
       for (int i=1; i<=30; i++)
       {
          int x1 = RUMMY3.xOpens[i]; int y1 = RUMMY3.yOpens[i]; int x2 = RUMMY3.xOpens[i]+71; int y2 = RUMMY3.yOpens[i]+96;
          RUMMY3.xOpens[i] = CARDS.KKLeft(x1,x2-x1);  RUMMY3.yOpens[i] = CARDS.KKTops(y1,y2-y1); 
       } 
       
       int x1 = RUMMY3.LeftK_X; int y1 = RUMMY3.LeftK_Y; int x2 = RUMMY3.LeftK_X+71; int y2 = RUMMY3.LeftK_Y+96;
       RUMMY3.LeftK_X = CARDS.KKLeft(x1,x2-x1);  RUMMY3.LeftK_Y = CARDS.KKTops(y1,y2-y1); 
       
       x1 = RUMMY3.RightK_X; y1 = RUMMY3.RightK_Y; x2 = RUMMY3.RightK_X+71; y2 = RUMMY3.RightK_Y+96;
       RUMMY3.RightK_X = CARDS.KKLeft(x1,x2-x1);  RUMMY3.RightK_Y = CARDS.KKTops(y1,y2-y1); 
       
       
    }

////////////////////////  Rummy  ////////////////////////////////////////////////
    if (CARDS.CardN==62)
    {
       // Branch for CardN 62: MaxNet rises to 4 and the per-seat arrays get four entries; its
       // layout numbers are the same as in the 84 branch, only the target class differs.
       CARDS.MaxKons =20; // максимум на кону, далее без ставок  
       CARDS.MaxNet=4; // максимум количество разнообразия  
       CARDS.MaxDostE=13; 
       CARDS.MaxCardsHand=11;
       CARDS.CardM=2;
       GAMES.X_G=62;
       CARDS.CrushAc=100;  // расход с одной игры
       GAMES.Index="indexcrd08.php";
       CARDS0.Index=GAMES.Index;
       CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
 
       // The four entries stack vertically, 65 apart in both Tb and Td: 125, 190, 255 and 320 for
       // Tb.
       CARDS.Ta[1]=23; CARDS.Ta[2]=23; CARDS.Ta[3]=23; CARDS.Ta[4]=23;
       CARDS.Tb[1]=125; CARDS.Tb[2]=190; CARDS.Tb[3]=255; CARDS.Tb[4]=320;
       CARDS.Tc[1]=178; CARDS.Tc[2]=178; CARDS.Tc[3]=178; CARDS.Tc[4]=178;
       CARDS.Td[1]=185; CARDS.Td[2]=250; CARDS.Td[3]=315; CARDS.Td[4]=380;
         
       CARDS.Za=623; CARDS.Zb=125; CARDS.Zc=778; CARDS.Zd=185; // Координаты места сброса
       
       CARDS.Ka[1]=20; CARDS.Ka[2]=280; CARDS.Ka[3]=540; CARDS.Ka[4]=200;
       CARDS.Kb[1]=2; CARDS.Kb[2]=2; CARDS.Kb[3]=2; CARDS.Kb[4]=341;
       CARDS.Kc[1]=260; CARDS.Kc[2]=520; CARDS.Kc[3]=780; CARDS.Kc[4]=600;
       CARDS.Kd[1]=98; CARDS.Kd[2]=98; CARDS.Kd[3]=98; CARDS.Kd[4]=437;
            
       CARDS.Sa[1]=60; CARDS.Sa[2]=320; CARDS.Sa[3]=580; CARDS.Sa[4]=320;
       CARDS.Sb[1]=102;  CARDS.Sb[2]=102; CARDS.Sb[3]=102; CARDS.Sb[4]=320;
       CARDS.Sc[1]=220; CARDS.Sc[2]=480; CARDS.Sc[3]=740; CARDS.Sc[4]=480;
       CARDS.Sd[1]=122; CARDS.Sd[2]=122; CARDS.Sd[3]=122; CARDS.Sd[4]=340;
            
       CARDS.KnopL=140; CARDS.KnopH=29; CARDS.Knop_i=700-CARDS.KnopL/2; CARDS.Knop_j=342;
 
       CARDS.Xa=0; CARDS.Xb=0; CARDS.Xc=0; CARDS.Xd=0; //Устанавливаем координаты символов сумм
       
       RUMMY4.LeftK_X=625; RUMMY4.LeftK_Y=220;
       RUMMY4.RightK_X=707; RUMMY4.RightK_Y=225;
       
       CARDS.Ya=200; CARDS.Yb=121; CARDS.Yc=600; CARDS.Yd=319;
       
       CARDS.Ha=0;  CARDS.Hb=0; CARDS.Hc=0; CARDS.Hd=0;       
       
       RUMMY4.QX=CARDS.Ya; RUMMY4.QY=CARDS.Yb;
       
       RUMMY4.xOpens[1] = RUMMY4.QX+0;   RUMMY4.xOpens[2] = RUMMY4.QX+23;   RUMMY4.xOpens[3] = RUMMY4.QX+46;   RUMMY4.xOpens[4] = RUMMY4.QX+69;   RUMMY4.xOpens[5] = RUMMY4.QX+92;
       RUMMY4.xOpens[6] = RUMMY4.QX+115; RUMMY4.xOpens[7] = RUMMY4.QX+138;  RUMMY4.xOpens[8] = RUMMY4.QX+161;  RUMMY4.xOpens[9] = RUMMY4.QX+184;  RUMMY4.xOpens[10] = RUMMY4.QX+207;
       RUMMY4.xOpens[11] = RUMMY4.QX+230; RUMMY4.xOpens[12] = RUMMY4.QX+253;  RUMMY4.xOpens[13] = RUMMY4.QX+276;  RUMMY4.xOpens[14] = RUMMY4.QX+299;  RUMMY4.xOpens[15] = RUMMY4.QX+322;
       RUMMY4.xOpens[16] = RUMMY4.QX+0;	 RUMMY4.xOpens[17] = RUMMY4.QX+23;  RUMMY4.xOpens[18] = RUMMY4.QX+46;   RUMMY4.xOpens[19] = RUMMY4.QX+69;   RUMMY4.xOpens[20] = RUMMY4.QX+92;
       RUMMY4.xOpens[21] = RUMMY4.QX+115; RUMMY4.xOpens[22] = RUMMY4.QX+138;  RUMMY4.xOpens[23] = RUMMY4.QX+161;  RUMMY4.xOpens[24] = RUMMY4.QX+184;  RUMMY4.xOpens[25] = RUMMY4.QX+207; 
       RUMMY4.xOpens[26] = RUMMY4.QX+230; RUMMY4.xOpens[27] = RUMMY4.QX+253;  RUMMY4.xOpens[28] = RUMMY4.QX+276;  RUMMY4.xOpens[29] = RUMMY4.QX+299;  RUMMY4.xOpens[30] = RUMMY4.QX+322; 
       
       RUMMY4.yOpens[1] = RUMMY4.QY;   RUMMY4.yOpens[2] = RUMMY4.QY;    RUMMY4.yOpens[3] = RUMMY4.QY;    RUMMY4.yOpens[4] = RUMMY4.QY;    RUMMY4.yOpens[5] = RUMMY4.QY;
       RUMMY4.yOpens[6] = RUMMY4.QY;   RUMMY4.yOpens[7] = RUMMY4.QY;    RUMMY4.yOpens[8] = RUMMY4.QY;    RUMMY4.yOpens[9] = RUMMY4.QY;    RUMMY4.yOpens[10] = RUMMY4.QY;
       RUMMY4.yOpens[11] = RUMMY4.QY;  RUMMY4.yOpens[12] = RUMMY4.QY;   RUMMY4.yOpens[13] = RUMMY4.QY;   RUMMY4.yOpens[14] = RUMMY4.QY;   RUMMY4.yOpens[15] = RUMMY4.QY;
       RUMMY4.yOpens[16] = RUMMY4.QY+98; RUMMY4.yOpens[17] = RUMMY4.QY+98;   RUMMY4.yOpens[18] = RUMMY4.QY+98;   RUMMY4.yOpens[19] = RUMMY4.QY+98;   RUMMY4.yOpens[20] = RUMMY4.QY+98;
       RUMMY4.yOpens[21] = RUMMY4.QY+98; RUMMY4.yOpens[22] = RUMMY4.QY+98;   RUMMY4.yOpens[23] = RUMMY4.QY+98;   RUMMY4.yOpens[24] = RUMMY4.QY+98;   RUMMY4.yOpens[25] = RUMMY4.QY+98;
       RUMMY4.yOpens[26] = RUMMY4.QY+98; RUMMY4.yOpens[27] = RUMMY4.QY+98;   RUMMY4.yOpens[28] = RUMMY4.QY+98;   RUMMY4.yOpens[29] = RUMMY4.QY+98;   RUMMY4.yOpens[30] = RUMMY4.QY+98; 
       
       // Menu box 20,390 to 70,434 and close box 130,390 to 180,434, both near the bottom left.
       CARDS.aPopupMenu=20; CARDS.bPopupMenu=390;
       CARDS.cPopupMenu=CARDS.aPopupMenu+50; CARDS.dPopupMenu=CARDS.bPopupMenu+44;
 
       CARDS.aPopupClose=130; CARDS.bPopupClose=390;
       CARDS.cPopupClose=CARDS.aPopupClose+50; CARDS.dPopupClose=CARDS.bPopupMenu+44;
       
       // The same in-place conversion as in the other rummy branches, applied to RUMMY4.
       for (int i=1; i<=30; i++)
       {
          int x1 = RUMMY4.xOpens[i]; int y1 = RUMMY4.yOpens[i]; int x2 = RUMMY4.xOpens[i]+71; int y2 = RUMMY4.yOpens[i]+96;
          RUMMY4.xOpens[i] = CARDS.KKLeft(x1,x2-x1);  RUMMY4.yOpens[i] = CARDS.KKTops(y1,y2-y1); 
       } 
       
       int x1 = RUMMY4.LeftK_X; int y1 = RUMMY4.LeftK_Y; int x2 = RUMMY4.LeftK_X+71; int y2 = RUMMY4.LeftK_Y+96;
       RUMMY4.LeftK_X = CARDS.KKLeft(x1,x2-x1);  RUMMY4.LeftK_Y = CARDS.KKTops(y1,y2-y1); 
       
       x1 = RUMMY4.RightK_X; y1 = RUMMY4.RightK_Y; x2 = RUMMY4.RightK_X+71; y2 = RUMMY4.RightK_Y+96;
       RUMMY4.RightK_X = CARDS.KKLeft(x1,x2-x1);  RUMMY4.RightK_Y = CARDS.KKTops(y1,y2-y1); 
 
    }

////////////////////////  31  ////////////////////////////////////////////////
    if (CARDS.CardN==84)
    {
       // Branch for CardN 84: stores 804 in GAMES.X_G, uses indexcrd11.php and repeats the layout
       // numbers of the 62 branch.
       CARDS.MaxKons =40; // максимум на кону, далее без ставок  
       CARDS.MaxNet=4; // максимум количество разнообразия  
       CARDS.MaxDostE=13; 
       CARDS.MaxCardsHand=4;
       CARDS.CardM=2;
       GAMES.X_G=804;
       CARDS.CrushAc=200;
       GAMES.Index="indexcrd11.php";
       CARDS0.Index=GAMES.Index;
       CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);

       CARDS.Ta[1]=23; CARDS.Ta[2]=23; CARDS.Ta[3]=23; CARDS.Ta[4]=23;
       CARDS.Tb[1]=125; CARDS.Tb[2]=190; CARDS.Tb[3]=255; CARDS.Tb[4]=320;
       CARDS.Tc[1]=178; CARDS.Tc[2]=178; CARDS.Tc[3]=178; CARDS.Tc[4]=178;
       CARDS.Td[1]=185; CARDS.Td[2]=250; CARDS.Td[3]=315; CARDS.Td[4]=380;
         
       CARDS.Za=623; CARDS.Zb=125; CARDS.Zc=778; CARDS.Zd=185; // Координаты места сброса
       
       CARDS.Ka[1]=20; CARDS.Ka[2]=280; CARDS.Ka[3]=540; CARDS.Ka[4]=200;
       CARDS.Kb[1]=2; CARDS.Kb[2]=2; CARDS.Kb[3]=2; CARDS.Kb[4]=341;
       CARDS.Kc[1]=260; CARDS.Kc[2]=520; CARDS.Kc[3]=780; CARDS.Kc[4]=600;
       CARDS.Kd[1]=98; CARDS.Kd[2]=98; CARDS.Kd[3]=98; CARDS.Kd[4]=437;
            
       CARDS.Sa[1]=60; CARDS.Sa[2]=320; CARDS.Sa[3]=580; CARDS.Sa[4]=320;
       CARDS.Sb[1]=102;  CARDS.Sb[2]=102; CARDS.Sb[3]=102; CARDS.Sb[4]=320;
       CARDS.Sc[1]=220; CARDS.Sc[2]=480; CARDS.Sc[3]=740; CARDS.Sc[4]=480;
       CARDS.Sd[1]=122; CARDS.Sd[2]=122; CARDS.Sd[3]=122; CARDS.Sd[4]=340;
            
       CARDS.KnopL=140; CARDS.KnopH=29; CARDS.Knop_i=700-CARDS.KnopL/2; CARDS.Knop_j=342;
 
       CARDS.Xa=0; CARDS.Xb=0; CARDS.Xc=0; CARDS.Xd=0; //Устанавливаем координаты символов сумм
       
       // G31 gets only LeftK and RightK positions; this branch fills no slot array and sets no QX
       // or QY.
       G31.LeftK_X=625; G31.LeftK_Y=220;
       G31.RightK_X=707; G31.RightK_Y=225;
       
       CARDS.Ya=200; CARDS.Yb=121; CARDS.Yc=600; CARDS.Yd=319;
       
       CARDS.Ha=0;  CARDS.Hb=0; CARDS.Hc=0; CARDS.Hd=0;       
         
       CARDS.aPopupMenu=20; CARDS.bPopupMenu=390;
       CARDS.cPopupMenu=CARDS.aPopupMenu+50; CARDS.dPopupMenu=CARDS.bPopupMenu+44;
 
       CARDS.aPopupClose=130; CARDS.bPopupClose=390;
       CARDS.cPopupClose=CARDS.aPopupClose+50; CARDS.dPopupClose=CARDS.bPopupMenu+44;
 
       // Converted with the same 71-by-96 extent as in the rummy branches.
       int x1 = G31.LeftK_X; int y1 = G31.LeftK_Y; int x2 = G31.LeftK_X+71; int y2 = G31.LeftK_Y+96;
       G31.LeftK_X = CARDS.KKLeft(x1,x2-x1);  G31.LeftK_Y = CARDS.KKTops(y1,y2-y1); 
       
       x1 = G31.RightK_X; y1 = G31.RightK_Y; x2 = G31.RightK_X+71; y2 = G31.RightK_Y+96;
       G31.RightK_X = CARDS.KKLeft(x1,x2-x1);  G31.RightK_Y = CARDS.KKTops(y1,y2-y1); 
 
    }

////////////////////////  Gin-Rummy  /////////////////////////////////////////////
    if (CARDS.CardN==90)
    {
       // Branch for CardN 90: MaxNet 1, GAMES.X_G 810 and script indexcrd13.php, which the 94
       // branch also uses.
       CARDS.MaxKons =20; // максимум на кону, далее без ставок  
       CARDS.MaxNet=1; // максимум количество разнообразия  
       CARDS.MaxDostE=13; 
       CARDS.MaxCardsHand=11;
       CARDS.CardM=2;
       GAMES.X_G=810;
       CARDS.CrushAc=100;  // расход с одной игры
       GAMES.Index="indexcrd13.php";
       CARDS0.Index=GAMES.Index;
       CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
      //2
       CARDS.Ta[1]=23; CARDS.Ta[2]=23;
       CARDS.Tb[1]=120; CARDS.Tb[2]=270;
       CARDS.Tc[1]=178; CARDS.Tc[2]=178;
       CARDS.Td[1]=180; CARDS.Td[2]=330;
         
       CARDS.Za=23; CARDS.Zb=195; CARDS.Zc=178; CARDS.Zd=255; // Координаты места сброса
       
       CARDS.Ka[1]=150; CARDS.Ka[2]=150;
       CARDS.Kb[1]=2;   CARDS.Kb[2]=341;
       CARDS.Kc[1]=650; CARDS.Kc[2]=650;
       CARDS.Kd[1]=98;  CARDS.Kd[2]=437;
      
       CARDS.Sa[1]=320; CARDS.Sa[2]=320;
       CARDS.Sb[1]=102;  CARDS.Sb[2]=320;
       CARDS.Sc[1]=480; CARDS.Sc[2]=480;
       CARDS.Sd[1]=122; CARDS.Sd[2]=340;
      
       // A KnopL of 170 gives Knop_i=615.
       CARDS.KnopL=170; CARDS.KnopH=29; CARDS.Knop_i=700-CARDS.KnopL/2; CARDS.Knop_j=265;
       
       CARDS.Xa=0; CARDS.Xb=0; CARDS.Xc=0; CARDS.Xd=0; //Устанавливаем координаты символов сумм
       
       // RUMMYGIN's LeftK, RightK and Knock positions are only assigned here; unlike in the 49,
       // 61, 62 and 84 branches, they do not go through KKLeft or KKTops in this method. Knock is
       // given the same coordinates as RightK.
       RUMMYGIN.LeftK_X=620; RUMMYGIN.LeftK_Y=148;
       RUMMYGIN.RightK_X=700; RUMMYGIN.RightK_Y=148;
       RUMMYGIN.Knock_X=700; RUMMYGIN.Knock_Y=148;

       CARDS.Ya=200; CARDS.Yb=121; CARDS.Yc=600; CARDS.Yd=319;
       
       CARDS.Ha=0;  CARDS.Hb=0; CARDS.Hc=0; CARDS.Hd=0;       
 
       // Same popup boxes as in the 49 branch: 75,30 to 125,74 and 675,30 to 725,74.
       CARDS.aPopupMenu=75; CARDS.bPopupMenu=30;
       CARDS.cPopupMenu=CARDS.aPopupMenu+50; CARDS.dPopupMenu=CARDS.bPopupMenu+44;
 
       CARDS.aPopupClose=675; CARDS.bPopupClose=30;
       CARDS.cPopupClose=CARDS.aPopupClose+50; CARDS.dPopupClose=CARDS.bPopupMenu+44;
    }

////////// Poker  //////////////////////////////
    if (CARDS.CardN==94)
    {
       // Branch for CardN 94: up to 13 cards in hand and a CrushAc of 40, the lowest of all
       // branches.
       CARDS.MaxKons =80; // максимум на кону, далее без ставок  
       CARDS.MaxNet=4; // максимум количество разнообразия  
       CARDS.MaxDostE=13;
       CARDS.MaxCardsHand=13;
       CARDS.CardM=2;
       GAMES.X_G=814;
       CARDS.CrushAc=40;  // расход с одной игры
       GAMES.Index="indexcrd13.php";
       CARDS0.Index=GAMES.Index;
       CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
 
       // The current card size is copied to POKERC.WWCard and HHCard, then CARDS.WCard and HCard
       // are cut to 80% and truncated, so 71 becomes 56. The cut applies to whatever CARDS.WCard
       // holds when this branch runs.
       POKERC.WWCard=CARDS.WCard;
       POKERC.HHCard=CARDS.HCard;
       CARDS.WCard=(int)(0.8*CARDS.WCard); 
       CARDS.HCard=(int)(0.8*CARDS.HCard);
     
       CARDS.Ta[1]=28; CARDS.Ta[2]=28; CARDS.Ta[3]=618;CARDS.Ta[4]=28;
       CARDS.Tb[1]=244;  CARDS.Tb[2]=4; CARDS.Tb[3]=244; CARDS.Tb[4]=343;
       CARDS.Tc[1]=183; CARDS.Tc[2]=183; CARDS.Tc[3]=773;CARDS.Tc[4]=183;
       CARDS.Td[1]=339; CARDS.Td[2]=99; CARDS.Td[3]=339; CARDS.Td[4]=438;
         
       CARDS.Za=630;  CARDS.Zb=5;  CARDS.Zc=760;  CARDS.Zd=95;
       
       CARDS.Ka[1]=25; CARDS.Ka[2]=290; CARDS.Ka[3]=615;CARDS.Ka[4]=250;
       CARDS.Kb[1]=105;  CARDS.Kb[2]=5; CARDS.Kb[3]=105; CARDS.Kb[4]=195;
       CARDS.Kc[1]=185; CARDS.Kc[2]=510; CARDS.Kc[3]=775;CARDS.Kc[4]=550;
       CARDS.Kd[1]=201; CARDS.Kd[2]=101; CARDS.Kd[3]=201; CARDS.Kd[4]=291;
                
       CARDS.Sa[1]=25; CARDS.Sa[2]=320; CARDS.Sa[3]=615;CARDS.Sa[4]=320;
       CARDS.Sb[1]=220;  CARDS.Sb[2]=130; CARDS.Sb[3]=220; CARDS.Sb[4]=170;
       CARDS.Sc[1]=185; CARDS.Sc[2]=480; CARDS.Sc[3]=775;CARDS.Sc[4]=480;
       CARDS.Sd[1]=240; CARDS.Sd[2]=150; CARDS.Sd[3]=240; CARDS.Sd[4]=190;
              
       CARDS.KnopL=160; CARDS.KnopH=29; CARDS.Knop_i=695-CARDS.KnopL/2; CARDS.Knop_j=345;
                
       CARDS.Xa=0; CARDS.Xb=0; CARDS.Xc=0; CARDS.Xd=0; //Устанавливаем координаты символов сумм
       CARDS.Ya=0; CARDS.Yb=0; CARDS.Yc=0; CARDS.Yd=0;
     
       CARDS.ihod[1]=200; CARDS.ihod[2]=282; CARDS.ihod[3]=364; CARDS.ihod[4]=446; CARDS.ihod[5]=528; //Координаты закрытых карт общего поля
       CARDS.jhod[1]=170; CARDS.jhod[2]=170; CARDS.jhod[3]=170; CARDS.jhod[4]=170; CARDS.jhod[5]=170; //Координаты закрытых карт общего поля
       
       CARDS.Ha=0; CARDS.Hb=0; CARDS.Hc=0; CARDS.Hd=0;
       
       // Popup tops sit 25 below Kb[2], at 30, giving boxes 210,30 to 260,74 and 540,30 to 590,74.
       CARDS.aPopupMenu=210; CARDS.bPopupMenu=CARDS.Kb[2]+25;
       CARDS.cPopupMenu=CARDS.aPopupMenu+50; CARDS.dPopupMenu=CARDS.bPopupMenu+44;  
        
       CARDS.aPopupClose=540; CARDS.bPopupClose=CARDS.Kb[2]+25;
       CARDS.cPopupClose=CARDS.aPopupClose+50; CARDS.dPopupClose=CARDS.bPopupMenu+44;
    }
   
/////////////////////////////////     Omaha    /////////////////////
    if (CARDS.CardN==95)
    {
       // Branch for CardN 95: the layout numbers match the 41 branch except for Ka and Kc,
       // MaxCardsHand is 5, and OMAHA4 receives the bank and PreM boxes.
       CARDS.MaxKons =50; // максимум на кону, далее без ставок  
       CARDS.MaxNet=10; // максимум количество разнообразия  
       CARDS.MaxDostE=13;
       CARDS.MaxCardsHand=5;
       CARDS.CardM=2;
       GAMES.X_G=815;
       CARDS.CrushAc=200;  // расход с одной игры
       GAMES.Index="indexcrd14.php";
       CARDS0.Index=GAMES.Index;
       CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
 
       CARDS.Ta[1]=28; CARDS.Ta[2]=28; CARDS.Ta[3]=618;CARDS.Ta[4]=28;
       CARDS.Tb[1]=244;  CARDS.Tb[2]=4; CARDS.Tb[3]=244; CARDS.Tb[4]=343;
       CARDS.Tc[1]=183; CARDS.Tc[2]=183; CARDS.Tc[3]=773;CARDS.Tc[4]=183;
       CARDS.Td[1]=339; CARDS.Td[2]=99; CARDS.Td[3]=339; CARDS.Td[4]=438;
         
       CARDS.Za=630;  CARDS.Zb=5;  CARDS.Zc=760;  CARDS.Zd=95;
       
       CARDS.Ka[1]=20; CARDS.Ka[2]=200; CARDS.Ka[3]=610;CARDS.Ka[4]=200;
       CARDS.Kb[1]=121;  CARDS.Kb[2]=2; CARDS.Kb[3]=121; CARDS.Kb[4]=341;
       CARDS.Kc[1]=190; CARDS.Kc[2]=600; CARDS.Kc[3]=780;CARDS.Kc[4]=600;
       CARDS.Kd[1]=217; CARDS.Kd[2]=98; CARDS.Kd[3]=217; CARDS.Kd[4]=437;
                
       CARDS.Sa[1]=25; CARDS.Sa[2]=320; CARDS.Sa[3]=615;CARDS.Sa[4]=320;
       CARDS.Sb[1]=220;  CARDS.Sb[2]=102; CARDS.Sb[3]=220; CARDS.Sb[4]=320;
       CARDS.Sc[1]=185; CARDS.Sc[2]=480; CARDS.Sc[3]=775;CARDS.Sc[4]=480;
       CARDS.Sd[1]=240; CARDS.Sd[2]=122; CARDS.Sd[3]=240; CARDS.Sd[4]=340;
              
       CARDS.KnopL=160; CARDS.KnopH=29; CARDS.Knop_i=695-CARDS.KnopL/2; CARDS.Knop_j=345;
                
       CARDS.Xa=0; CARDS.Xb=0; CARDS.Xc=0; CARDS.Xd=0; //Устанавливаем координаты символов сумм
       CARDS.Ya=0; CARDS.Yb=0; CARDS.Yc=0; CARDS.Yd=0;
     
       CARDS.ihod[1]=200; CARDS.ihod[2]=282; CARDS.ihod[3]=364; CARDS.ihod[4]=446; CARDS.ihod[5]=528; //Координаты закрытых карт общего поля
       CARDS.jhod[1]=170; CARDS.jhod[2]=170; CARDS.jhod[3]=170; CARDS.jhod[4]=170; CARDS.jhod[5]=170; //Координаты закрытых карт общего поля
       
       CARDS.Ha=0; CARDS.Hb=0; CARDS.Hc=0; CARDS.Hd=0;
       
       // Derived the same way as for HOLDEM4: 50-by-50 boxes 10 right of Tc, or 60 left of Ta for
       // entry 3, each 22 below Tb.
       OMAHA4.PreMa[1]=CARDS.Tc[1]+10; OMAHA4.PreMa[2]=CARDS.Tc[2]+10; OMAHA4.PreMa[3]=CARDS.Ta[3]-60; OMAHA4.PreMa[4]=CARDS.Tc[4]+10; 
       OMAHA4.PreMb[1]=CARDS.Tb[1]+22; OMAHA4.PreMb[2]=CARDS.Tb[2]+22; OMAHA4.PreMb[3]=CARDS.Tb[3]+22; OMAHA4.PreMb[4]=CARDS.Tb[4]+22;  
       OMAHA4.PreMc[1]=CARDS.Tc[1]+10+50; OMAHA4.PreMc[2]=CARDS.Tc[2]+10+50; OMAHA4.PreMc[3]=CARDS.Ta[3]-60+50; OMAHA4.PreMc[4]=CARDS.Tc[4]+10+50; 
       OMAHA4.PreMd[1]=CARDS.Tb[1]+22+50; OMAHA4.PreMd[2]=CARDS.Tb[2]+22+50; OMAHA4.PreMd[3]=CARDS.Tb[3]+22+50; OMAHA4.PreMd[4]=CARDS.Tb[4]+22+50; 
     
       OMAHA4.Banka=375; OMAHA4.Bankb=270; OMAHA4.Bankc=OMAHA4.Banka+50; OMAHA4.Bankd=OMAHA4.Bankb+50;
       
       CARDS.aPopupMenu=CARDS.Ka[2]+30; CARDS.bPopupMenu=CARDS.Kd[2]+15;
       CARDS.cPopupMenu=CARDS.aPopupMenu+50; CARDS.dPopupMenu=CARDS.bPopupMenu+44;  
        
       CARDS.aPopupClose=CARDS.Kc[2]-80; CARDS.bPopupClose=CARDS.Kd[2]+15;
       CARDS.cPopupClose=CARDS.aPopupClose+50; CARDS.dPopupClose=CARDS.bPopupMenu+44;
 
       // Both conversions read the raw values assigned above, so they must stay after those
       // assignments; afterwards OMAHA4 holds only converted corners.
       Result = ReCOUNT(OMAHA4.Banka,OMAHA4.Bankb,OMAHA4.Bankc,OMAHA4.Bankd);
 
       OMAHA4.Banka = Result[1]; OMAHA4.Bankb = Result[2]; OMAHA4.Bankc = Result[3]; OMAHA4.Bankd = Result[4];  
                
       for (int i=1;i<=4; i++)
       {
          Result = ReCOUNT(OMAHA4.PreMa[i],OMAHA4.PreMb[i],OMAHA4.PreMc[i],OMAHA4.PreMd[i]);
          OMAHA4.PreMa[i] = Result[1]; OMAHA4.PreMb[i] = Result[2]; OMAHA4.PreMc[i] = Result[3]; OMAHA4.PreMd[i] = Result[4];
       }
    }

    ////////////////////////  Poker //////////////////////////////
   if (CARDS.CardN==96)
   {
      // Branch for CardN 96: three entries in the per-seat arrays, card size cut to 65%, and a
      // CrushAc of 50.
      CARDS.MaxKons =60; // максимум на кону, далее без ставок  
      CARDS.MaxNet=3; // максимум количество разнообразия  
      CARDS.MaxDostE=13;
      CARDS.MaxCardsHand=13;
      CARDS.CardM=2;
      GAMES.X_G=816;
      CARDS.CrushAc=50;  // расход с одной игры
      GAMES.Index="indexcrd14.php";
      CARDS0.Index=GAMES.Index;
      CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
 
      // The full size is saved into POKERA before the cut; 0.65 times 71 truncates to 46.
      POKERA.WWCard=CARDS.WCard;
      POKERA.HHCard=CARDS.HCard;
      CARDS.WCard=(int)(0.65*CARDS.WCard); 
      CARDS.HCard=(int)(0.65*CARDS.HCard);
    
      CARDS.Ta[1]=50;  CARDS.Ta[2]=598; CARDS.Ta[3]=323;
      CARDS.Tb[1]=293;  CARDS.Tb[2]=293; CARDS.Tb[3]=85; 
      CARDS.Tc[1]=205; CARDS.Tc[2]=753; CARDS.Tc[3]=478;
      CARDS.Td[1]=353; CARDS.Td[2]=353; CARDS.Td[3]=145; 
           
      CARDS.Za=325;  CARDS.Zb=5;  CARDS.Zc=475;  CARDS.Zd=65;
      
      CARDS.Ka[1]=5; CARDS.Ka[2]=552; CARDS.Ka[3]=278;
      CARDS.Kb[1]=5;  CARDS.Kb[2]=5; CARDS.Kb[3]=175;
      CARDS.Kc[1]=305; CARDS.Kc[2]=795; CARDS.Kc[3]=578;
      CARDS.Kd[1]=101; CARDS.Kd[2]=101; CARDS.Kd[3]=271;
           
      CARDS.Sa[1]=47; CARDS.Sa[2]=595; CARDS.Sa[3]=320;
      CARDS.Sb[1]=270;  CARDS.Sb[2]=270; CARDS.Sb[3]=150;
      CARDS.Sc[1]=207; CARDS.Sc[2]=755; CARDS.Sc[3]=480;
      CARDS.Sd[1]=290; CARDS.Sd[2]=290; CARDS.Sd[3]=170;
           
      CARDS.KnopL=160; CARDS.KnopH=29; CARDS.Knop_i=675-CARDS.KnopL/2; CARDS.Knop_j=370;
           
      // Xa to Xd get non-zero values only in this branch; every other branch sets them to 0.
      CARDS.Xa=105; CARDS.Xb=373; CARDS.Xc=175; CARDS.Xd=440; //Устанавливаем координаты символов сумм
      CARDS.Ya=0; CARDS.Yb=0; CARDS.Yc=0; CARDS.Yd=0;
    
      CARDS.ihod[1]=200; CARDS.ihod[2]=282; CARDS.ihod[3]=364; CARDS.ihod[4]=446; CARDS.ihod[5]=528; //Координаты закрытых карт общего поля
      CARDS.jhod[1]=170; CARDS.jhod[2]=170; CARDS.jhod[3]=170; CARDS.jhod[4]=170; CARDS.jhod[5]=170; //Координаты закрытых карт общего поля
      
      CARDS.Ha=0; CARDS.Hb=0; CARDS.Hc=0; CARDS.Hd=0;
      
      // Popup tops are 50 below Kb[2], at 55, giving boxes 260,55 to 310,99 and 490,55 to 540,99.
      CARDS.aPopupMenu=260; CARDS.bPopupMenu=CARDS.Kb[2]+50;
      CARDS.cPopupMenu=CARDS.aPopupMenu+50; CARDS.dPopupMenu=CARDS.bPopupMenu+44;  
       
      CARDS.aPopupClose=490; CARDS.bPopupClose=CARDS.Kb[2]+50;
      CARDS.cPopupClose=CARDS.aPopupClose+50; CARDS.dPopupClose=CARDS.bPopupMenu+44;
   }
  
    ////////////////////////  Stud //////////////////////////////
   if (CARDS.CardN==103)
   {
      // Branch for CardN 103: MaxDostE is 14, the only branch not using 13, and up to 7 cards in
      // hand.
      CARDS.MaxKons =50; // максимум на кону, далее без ставок  
      CARDS.MaxNet=10; // максимум количество разнообразия  
      CARDS.MaxDostE=14;
      CARDS.MaxCardsHand=7;
      CARDS.CardM=2;
      GAMES.X_G=823;
      CARDS.CrushAc=200;  // расход с одной игры
      GAMES.Index="indexcrd15.php";
      CARDS0.Index=GAMES.Index;
      CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);
 
      CARDS.Ta[1]=28; CARDS.Ta[2]=28; CARDS.Ta[3]=618;CARDS.Ta[4]=28;
      CARDS.Tb[1]=244;  CARDS.Tb[2]=4; CARDS.Tb[3]=244; CARDS.Tb[4]=343;
      CARDS.Tc[1]=183; CARDS.Tc[2]=183; CARDS.Tc[3]=773;CARDS.Tc[4]=183;
      CARDS.Td[1]=339; CARDS.Td[2]=99; CARDS.Td[3]=339; CARDS.Td[4]=438;
        
      CARDS.Za=630;  CARDS.Zb=5;  CARDS.Zc=760;  CARDS.Zd=95;
      
      CARDS.Ka[1]=10; CARDS.Ka[2]=250; CARDS.Ka[3]=600;CARDS.Ka[4]=250;
      CARDS.Kb[1]=121;  CARDS.Kb[2]=2; CARDS.Kb[3]=121; CARDS.Kb[4]=341;
      CARDS.Kc[1]=200; CARDS.Kc[2]=550; CARDS.Kc[3]=790;CARDS.Kc[4]=550;
      CARDS.Kd[1]=217; CARDS.Kd[2]=98; CARDS.Kd[3]=217; CARDS.Kd[4]=437;
               
      CARDS.Sa[1]=25; CARDS.Sa[2]=320; CARDS.Sa[3]=615;CARDS.Sa[4]=320;
      CARDS.Sb[1]=220;  CARDS.Sb[2]=102; CARDS.Sb[3]=220; CARDS.Sb[4]=320;
      CARDS.Sc[1]=185; CARDS.Sc[2]=480; CARDS.Sc[3]=775;CARDS.Sc[4]=480;
      CARDS.Sd[1]=240; CARDS.Sd[2]=122; CARDS.Sd[3]=240; CARDS.Sd[4]=340;
             
      CARDS.KnopL=160; CARDS.KnopH=29; CARDS.Knop_i=695-CARDS.KnopL/2; CARDS.Knop_j=345;
      
      CARDS.Xa=0; CARDS.Xb=0; CARDS.Xc=0; CARDS.Xd=0; //Устанавливаем координаты символов сумм
      // Unlike the 41, 94, 95 and 96 branches, Ya to Yd are non-zero here.
      CARDS.Ya=200; CARDS.Yb=121; CARDS.Yc=600; CARDS.Yd=319;
    
      CARDS.ihod[1]=200; CARDS.ihod[2]=282; CARDS.ihod[3]=364; CARDS.ihod[4]=446; CARDS.ihod[5]=528; //Координаты закрытых карт общего поля
      CARDS.jhod[1]=170; CARDS.jhod[2]=170; CARDS.jhod[3]=170; CARDS.jhod[4]=170; CARDS.jhod[5]=170; //Координаты закрытых карт общего поля
      
      CARDS.Ha=0;  CARDS.Hb=0; CARDS.Hc=0; CARDS.Hd=0;

      // Same derivation as for HOLDEM4 and OMAHA4, stored in STUD4.
      STUD4.PreMa[1]=CARDS.Tc[1]+10; STUD4.PreMa[2]=CARDS.Tc[2]+10; STUD4.PreMa[3]=CARDS.Ta[3]-60; STUD4.PreMa[4]=CARDS.Tc[4]+10; 
      STUD4.PreMb[1]=CARDS.Tb[1]+22; STUD4.PreMb[2]=CARDS.Tb[2]+22; STUD4.PreMb[3]=CARDS.Tb[3]+22; STUD4.PreMb[4]=CARDS.Tb[4]+22;  
      STUD4.PreMc[1]=CARDS.Tc[1]+10+50; STUD4.PreMc[2]=CARDS.Tc[2]+10+50; STUD4.PreMc[3]=CARDS.Ta[3]-60+50; STUD4.PreMc[4]=CARDS.Tc[4]+10+50; 
      STUD4.PreMd[1]=CARDS.Tb[1]+22+50; STUD4.PreMd[2]=CARDS.Tb[2]+22+50; STUD4.PreMd[3]=CARDS.Tb[3]+22+50; STUD4.PreMd[4]=CARDS.Tb[4]+22+50; 
     
      STUD4.Banka=375; STUD4.Bankb=270; STUD4.Bankc=STUD4.Banka+50; STUD4.Bankd=STUD4.Bankb+50;
      
      // Boxes 230,113 to 280,157 and 520,113 to 570,157, both 15 below Kd[2].
      CARDS.aPopupMenu=230; CARDS.bPopupMenu=CARDS.Kd[2]+15;
      CARDS.cPopupMenu=CARDS.aPopupMenu+50; CARDS.dPopupMenu=CARDS.bPopupMenu+44;  
       
      CARDS.aPopupClose=520; CARDS.bPopupClose=CARDS.Kd[2]+15;
      CARDS.cPopupClose=CARDS.aPopupClose+50; CARDS.dPopupClose=CARDS.bPopupMenu+44;
 
      // The bank box and then the four PreM boxes are converted in place, as in the 41 and 95
      // branches.
      Result = ReCOUNT(STUD4.Banka,STUD4.Bankb,STUD4.Bankc,STUD4.Bankd);
 
      STUD4.Banka = Result[1]; STUD4.Bankb = Result[2]; STUD4.Bankc = Result[3]; STUD4.Bankd = Result[4];  
               
      for (int i=1;i<=4; i++)
      {
         Result = ReCOUNT(STUD4.PreMa[i],STUD4.PreMb[i],STUD4.PreMc[i],STUD4.PreMd[i]);
         STUD4.PreMa[i] = Result[1]; STUD4.PreMb[i] = Result[2]; STUD4.PreMc[i] = Result[3]; STUD4.PreMd[i] = Result[4];
      }
      // This branch returns from inside its block; the final return gives the same value, so
      // callers get true whatever CardN holds.
      return true;
 }

    // Reached for every CardN other than 103, including numbers with no branch at all.
    return (true);
  }
  
}
