package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class RUMMYGIN {
	public static boolean CanKnock;
	public static String CardFlyI;
	public static byte CardFlyJ;
	public static byte CardFlyK;
	public static boolean Double;
	public static byte KolL;
	public static byte KolR;
	public static byte MaxDed;
	public static byte ModeTabs;
	public static boolean Nich;
	public static byte SellectN;
	public static byte SellectT;
	public static boolean WasBulk;
	public static byte[][] cards_l;
	public static int[] Geld;
	public static int[] Money;
	public static String[] CardsIL;
	public static byte[] CardsJL;
	public static byte[] CardsKL;
	public static byte[] SellectC;
	public static boolean NadoClock;
	public static String OpenI;
	public static String[] ToDedwood1;
	public static String[] ToDedwood2;
	public static byte WhoEnd;
	public static int Dedv1;
	public static int Dedv2;
	public static byte Podr1;
	public static byte Podr2;
	public static byte Jins1;
	public static byte Jins2;
	public static boolean NadoOprKnock;
	public static byte ORules;
	public static int LeftK_X;
	public static int LeftK_Y;
	public static int RightK_X;
	public static int RightK_Y;
	public static int Knock_X;
	public static int Knock_Y;

	/**
	 * Hand as returned by PorydokJin, in slots 1..11: card code, combination, points, and 1 for
	 * cards taken into a combination.
	 */
	public static class TCardsGin {
		public String[] CaI;
		public byte[] CaJ; 	//комбинация
		public byte[] CaK; 	//Очки
		public byte[] CaL; 	//Взята ли карта в комбинацию
		public byte KolC;
	}

	//Процедура для игры в Gin: рисует текущее состояние окна игры
	public static final Bitmap DrawGame090(Bitmap BMIn,Activity activityDiD,String Pack,int Wi,int Hi){
		Bitmap BM;
		int resID;
		String LName;

		Canvas c=new Canvas(BMIn);
		Paint paint = new Paint(); paint.setAntiAlias(true);paint.setDither(true);
		paint.setFilterBitmap(true);
		c.drawBitmap(CARDS.BMBG, 0, 0, null);	//Сразу нарисуем фон

		//Заранее очищаем некоторые процедурные переменные

		CARDS.TCards1 Cards1=new CARDS.TCards1();
		Cards1.CaI=new String[12];
		Cards1.CaJ =new byte[12];
		Cards1.CaK =new byte[12];

		RUMMYGIN.TCardsGin CardsG=new RUMMYGIN.TCardsGin();
		CardsG.CaI=new String[12];
		CardsG.CaJ = new byte[12];
		CardsG.CaK = new byte[12];
		CardsG.CaL = new byte[12];
		CardsG.KolC = 0;

		//Вспомогательные переменные
		byte i,j;				//Счетчики
		String S;				//Всяческие строки..
		int jj;					//Всяческие числа..
		boolean b,b1,b2;		//Для логических нужд..

		String SS7=CARDS.GetStr("L_Begin_Kon_",CARDS.W_L, activityDiD,Pack); 
		String SS8=CARDS.GetStr("L_Exit_To_Menu_",CARDS.W_L, activityDiD,Pack);

		//Если пришла команда ожидания - усыпляем на нужное время
		if (CARDS.NadoWait==1){try {Thread.sleep(1000);} catch (InterruptedException e) {; }CARDS.NadoWait=0;};
		
		if (CARDS.NadoWait==2){try {Thread.sleep(300);} catch (InterruptedException e) {; }CARDS.NadoWait=0;};

		if (CARDS.NadoWait==3){try {Thread.sleep(2500);} catch (InterruptedException e) {; }CARDS.NadoWait=0;};

		//Иницилизация
		//=============
		if (CARDS.XX== 0){
			// YY=1 starts a new game and resets the totals. YY=2 is the next hand and only
			// advances Pula.
			if(CARDS.YY== 1){				//Первая партия
				//Обнуляем счет
				for  (i=1;i<=2;i++){
					Geld[i]=0;
					Money[i]=0;
				}
				CARDS.Pula= 1;
			}
			
			if(CARDS.YY== 2){				//Следующая партия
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
			
			b1();
			//Сначала очистим руки обоих игроков
			for (i=1;i<=11;i++){
				// Slot 11 is cleared too, because a hand holds 11 cards between taking and
				// discarding.
				CARDS.cards_i[1][i]="##";
				CARDS.cards_j[1][i]=99;
				CARDS.cards_k[1][i]=99;
			}
		
			for (i=1;i<=11;i++){
				CARDS.cards_i[2][i]="##";
				CARDS.cards_j[2][i]=99;
				CARDS.cards_k[2][i]=99;
			}			
		
			for (i=1;i<=52;i++){
				CARDS.Bito[i]="##";
			}
			
			//Берем карты из колоды...
			for (i=1;i<=10;i++){
				// The deal uses the arrays d/e/q: cards 1-10 go to player 1 and 11-20 to player 2.
				// Card 21 opens the discard pile, and the closed deck starts at Och=22. That
				// leaves 52-21=31 cards, hence KolR=31.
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
			LeftK_Y	= Hi/2-CARDS.HCard/2+P(15);		RightK_Y	= LeftK_Y;						Knock_Y	= LeftK_Y;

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
		
			MaxDed=  10;
			WhoEnd=  0;
			CanKnock= false;
			// ORules 2 sets the knock limit to the points of card 21, the first open card. ORules
			// 3 sets it to 0, so only gin can knock. Otherwise the limit is 10.
			if(ORules == 2) MaxDed= CARDS.q[21];
			if(ORules == 3) MaxDed=  0;
			// & evaluates both sides, so d[21] must have at least two characters under every
			// ruleset, not only ORules 2.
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
			
			KolL= 1;
			KolR= 31;
			CardsIL[1]= CARDS.d[21];
			CardsJL[1]= CARDS.e[21];
			CardsKL[1]= CARDS.q[21];
			SellectN= 0;
			SellectT= 1;
			NadoOprKnock= false;
			
			// When the player starts, the knock check also runs in the first discard phase.
			if(CARDS.FHod==2) NadoOprKnock= true;
			for (i=1;i<=11;i++){		//Обнулить выбор
				SellectC[i]= 0;
			}
			CARDS.Och=22;		    

			//Рисуем сразу основное окно
			BMIn=CARDS.Popup(BMIn);

			//Потом карты всех игроков
			for (j=1;j<=2;j++){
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
			for (i=1;i<=2;i++){
				BMIn=Tabs(BMIn,i,activityDiD,Pack);
			}
			BMIn=RKoloda(BMIn,activityDiD,Pack);
			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7 +CARDS.KnopH,
					"Ok", "", "","red",0,false);
			BMIn=TablizaN1(CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,
					SS8, "", "","red",0,false),activityDiD,Pack);

			// Switch to the knock check (ZZ=10) on the next frame.
			if(CARDS.YY== 2 & NadoOprKnock){
				CARDS.ZZ= 10;	CARDS.Invalidate = true;	
			}
			return BMIn;
		}

		//Проверяем, может ли игрок сыграть Knock
		if ((CARDS.ZZ== 10) & ((CARDS.YY== 1)|(CARDS.YY== 2)) & (CARDS.XX== 2) & (CARDS.Move != true)){
			// Knock is offered only in the player's discard phase, once per turn (NadoOprKnock),
			// and only while OpenI holds no knock card. It is enough that removing one of the 11
			// cards leaves deadwood at most MaxDed.
			b1= OpenI.equals("##");
			b2= CARDS.YY== 2 & b1 & NadoOprKnock;

			if (b2){
				//Есть ли карта, без которой Dedwood не больше допустимого
				b= false;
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

			// Cleared so the check does not repeat until the player takes another card.
			CARDS.ZZ= 0;
			NadoOprKnock= false;

			return BMIn;	
		}		    

		//Ход компьютера - рисуем окно с часами
		if (CARDS.XX == 1 & NadoClock){
			// The clock is drawn once. Clearing NadoClock lets the next frame reach the computer's
			// take branch (XX=1, YY=1, ZZ=0).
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

			c.drawBitmap(CARDS.BMClock,null,new Rect(CARDS.Tc[CARDS.XX]-P(40),	CARDS.Tb[CARDS.XX]+P(18),CARDS.Tc[CARDS.XX]-P(40)+P(20),CARDS.Td[CARDS.XX]-P(18)),paint);
			
			CARDS.Invalidate = true;	
			return BMIn;
		}      

		//Берем карту: из открытой колоды (ZZ=1) или из закрытой (ZZ=2)
		if ((((CARDS.ZZ== 1) | (CARDS.ZZ== 2)) & (CARDS.YY== 1) & (CARDS.XX== 2) & (CARDS.Move != true))
				| ((CARDS.Move != true) & (CARDS.XX == 1) & (CARDS.YY== 1) & (CARDS.ZZ== 0))){ 
			if (CARDS.XX == 1){CARDS.ZZ=IntHod( (byte)1,(byte)1);};
			if (CARDS.ZZ== 1 ){	//С открытой колоды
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
				CARDS.CardFly	= CARDS.d[CARDS.Och];
				CardFlyI= CARDS.d[CARDS.Och];
				CardFlyJ= CARDS.e[CARDS.Och];
				CardFlyK= CARDS.q[CARDS.Och];
				
				// Och points at the next closed card, and at 53 all 52 are used up.
				CARDS.Och++;
				if (CARDS.Och>=53){
					CARDS.GSound="S_KoloNo";
				}
				if (CARDS.XX == 1){
					// The computer's draw from the closed deck flies face down. A draw from the
					// open deck is shown face up.
					CARDS.CardFly="00";		//Карту компьютера рисуем рубашкой
				}

				// KolR is decremented before HKoloda, so the card leaves from the new top height.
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
				
				// The return value is unused; V is read from C1 after this call.
				PorydokJin(C1,D1,E1,F1);

				byte V= 1;
				for (i= 1; i<=11;i++){
					if (C1[i].equals(CardFlyI)){
						V=i;
					}
				}			  			  

				int[] LKoIm100=CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX],  CARDS.Kc[CARDS.XX],  CARDS.Kb[CARDS.XX],(byte) (CARDS.Kol_Cards[CARDS.XX]+1));
				CARDS.x_FlyTo= LKoIm100[V];
			}

			CARDS.Move= true;       
		}

		//Сбрасываем карту: на Knock (ZZ=1) или в открытую колоду (ZZ=2)
		if ((((CARDS.ZZ== 1) | (CARDS.ZZ== 2)) & (CARDS.YY== 2) & (CARDS.XX== 2) & (CARDS.Move != true))
				| ((CARDS.Move != true) & (CARDS.XX == 1) & (CARDS.YY== 2) & (CARDS.ZZ>= 0))){
			if (CARDS.XX == 1 & CARDS.ZZ== 0 ){
				if (IntHod((byte)1,(byte)2)==0){
					CARDS.ZZ= 2;
				}else{
					CARDS.ZZ= 1;
				}
			}
			// Since & binds tighter than |, this reads as ZZ==2 or (ZZ==1 and SellectN==1). A
			// knock needs exactly one selected card, but a plain discard does not test SellectN.
			// The card that leaves the hand is always the one at SellectC[1].
			if(CARDS.ZZ== 2 | CARDS.ZZ== 1 & SellectN==1) {
				CARDS.CardFly= CARDS.cards_i[CARDS.XX][SellectC[1]];
				CardFlyI= CARDS.cards_i[CARDS.XX][SellectC[1]];
				CardFlyJ= CARDS.cards_j[CARDS.XX][SellectC[1]];
				CardFlyK= CARDS.cards_k[CARDS.XX][SellectC[1]];
				
				//Позиции карт в руке
				int[] LKoIm100=CARDS.DrawCardsHelp(CARDS.Ka[CARDS.XX],  CARDS.Kc[CARDS.XX],  CARDS.Kb[CARDS.XX],CARDS.Kol_Cards[CARDS.XX]);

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

				// SelC is rebuilt from cards_l: "#" for every slot, then "y" for cards in a
				// combination.
				for (i=1;i<=11;i++){	//Обнулить выбор
					CARDS.SelC[CARDS.XX][i]="#";
				}				      
						
				for (i=1;i<=11;i++){
					if (cards_l[CARDS.XX][i]==1){
						CARDS.SelC[CARDS.XX][i]="y";
					}
				}

				SellectN= 0;
				SellectC[1]= 0;
				SellectT= 1;
			}

			CARDS.Move= true;       
		}    

		//Если мы двигаем карту в данный момент
		if (CARDS.XX >= 1 & CARDS.XX <= 2 & CARDS.Move){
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

				if ((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo)){
					break;
				}
			}

			//Рисуем карту
			if (CARDS.CardFly.equals("00")){
				BMIn=CARDS.Card_B(BMIn,CARDS.x_FlyCard,CARDS.y_FlyCard);  
			}else {
				BMIn=CARDS.Card_W( BMIn,CARDS.CardFly, CARDS.x_FlyCard, CARDS.y_FlyCard);  
			}

			if (!((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo))){
				try { Thread.sleep(3); } catch(InterruptedException e) {;}
				CARDS.Invalidate = true;	
				return BMIn;
			}

			//Долетели - завершаем ход
			if ((CARDS.x_FlyCard==CARDS.x_FlyTo)&(CARDS.y_FlyCard==CARDS.y_FlyTo)){
				CARDS.Move= false;
				// b1 lets only one landing branch run per arrival. Without it, the take branch,
				// which sets YY=2, would fall straight into a discard branch in the same frame.
				b1=false;

				//Докинули взятую карту в руку
				if (!b1 & ((CARDS.XX == 2) | (CARDS.XX == 1)) & (CARDS.YY == 1) & ((CARDS.ZZ== 1) | (CARDS.ZZ== 2))){
					// Combination counts before and after adding are taken only for the player.
					// S_Poziti plays when the draw increases them and no knock is available.
					byte Comb1= 0;
					if (CARDS.XX == 2){
						for (j=1;j<=11;j++){
							if (cards_l[CARDS.XX][j]==1){
								Comb1++;
							}
						}
					}
					CARDS.GSound="S_HodsDo";
					// The drawn card goes into the slot after the last card, slot 11 for a 10-card
					// hand, before reordering.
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

					BMIn=DrawCards(BMIn,CARDS.cards_i[CARDS.XX],CARDS.XX == 2,CARDS.TestOpenX,CARDS.XX,CARDS.Kol_Cards[CARDS.XX],activityDiD,Pack);
					
					CARDS.CardFly="##";
					CardFlyJ= 0;
					CardFlyK= 0;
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
					// With two or fewer cards left in the closed deck, the hand is a draw. YY
					// stays 2, so the next frame goes to the repeated-display branch and no
					// scoring runs. Money is unchanged.
					if (KolR <= 2){		//Колода кончилась - ничья
						CARDS.GSound="S_Nichya";
						Nich= true;
						CARDS.XX= 6;
						b1= true;
					}else{
						CARDS.GSound="S_HodsDo";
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
					// A knock ends the hand. The knocker goes into WhoEnd, and XX=6 with YY=0
					// sends the next frame to scoring, after the 2500 ms pause requested by
					// NadoWait=3.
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
			for (i=1;i<=2;i++){
				BMIn=CARDS.SayPlayers(BMIn,CARDS.Names[i],"y",i);
			}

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

			int Dedv1= Dedwood(CARDS.cards_i[1],CARDS.cards_k[1],cards_l[1]);
			int Dedv2= Dedwood(CARDS.cards_i[2],CARDS.cards_k[2],cards_l[2]);
			byte Jins1= 0;
			byte Jins2= 0;
			byte Podr1= 0;
			byte Podr2= 0;
			Geld[1]= 0;
			Geld[2]= 0;
			int Minus= 0;

			// Duplicates inside each six-entry list, read from index 1, become "##". Entries of
			// the second list that also appear in the first are then blanked. Each code is left at
			// most once across both lists, so a laid-off card is counted only once.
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
				// Layoff is allowed only when the knocker is not gin. An unmatched opponent card
				// (cards_l==0) counts if it equals an entry of ToDedwood1. An entry of ToDedwood2
				// counts only if the hand also holds ToDedwood1 at the same index j. Counted cards
				// are marked "a", and their points go into Minus, which is subtracted from the
				// opponent's deadwood below.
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

				Dedv2= Dedv2- Minus;

				// The knocker scores only when strictly lower, taking the difference plus 25 for
				// gin. Example: 0 against 18 gives 43, and 5 against 30 gives 25. On a tie or when
				// higher, the opponent takes the difference plus a 25 undercut bonus: 8 against 6
				// gives 27, and 7 against 7 gives 25.
				if (Dedv1<Dedv2){
					if (Dedv1==0) Jins1= 25;
					Geld[1]= Dedv2 - Dedv1+Jins1;
				}
				if (Dedv1>=Dedv2){
					Geld[2]= Dedv1 - Dedv2+25;
					Podr2= 25;
				}
			}

			if ((WhoEnd==2) & !Nich){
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
			
			// Doubling applies to both sides after the hand is settled, e.g. 27 becomes 54.
			if (Double){
				Geld[1]= Geld[1]*2;
				Geld[2]= Geld[2]*2;
			}
			Money[1]= Money[1]+Geld[1];
			Money[2]= Money[2]+Geld[2];
			for (i=1;i<=2;i++){
				BMIn=Tabs(BMIn,i,activityDiD,Pack);
			}
			// Res is the person's lead over the computer. The game result screen plays S_KoGood
			// when it is positive and S_KoBads when negative.
			CARDS.Res= Money[2]-Money[1];

			resID=activityDiD.getResources().getIdentifier("ramkax", "drawable", Pack);
			BM=BitmapFactory.decodeResource(activityDiD.getResources(),resID);

			c.drawBitmap(BM,null,new Rect(Wi/2-P(128),  Hi/2-P(83),  Wi/2+P(128),  Hi/2+P(83) ),paint);
	
			LName= CARDS.Names[WhoEnd];
	
			if (!Nich){
				//Knock:
				BMIn=GAMES.MyWrite(BMIn,"Knock:",P(18),-65536,Wi/2-P(100),0,Hi/2-P(41), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,LName,P(18), -65536,0,Wi/2+P(95), Hi/2-P(41), (byte) 6);
				
				//Dedwood 1:
				BMIn=GAMES.MyWrite(BMIn,"Dedwood 1:",P(18), -65536,Wi/2-P(100), 0, Hi/2-P(21), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+Dedv1, P(18), -65536, 0, Wi/2+P(95), Hi/2-P(21), (byte) 6);

				//Dedwood 2:
				BMIn=GAMES.MyWrite(BMIn,"Dedwood 2:",P(18),-65536, Wi/2-P(100), 0, Hi/2-P(0),(byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+Dedv2,P(18),-65536, 0, Wi/2+P(95), Hi/2-P(0), (byte) 6);

				//Podrez?:
				j= Podr1;if (j==0) j=Podr2;
				S=CARDS.GetStr("L_Podrez_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(18),-65536, Wi/2-P(100), 0, Hi/2+P(19), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+j,P(18),-65536, 0, Wi/2+P(95), Hi/2+P(19), (byte) 6);
				
				//Gin?:
				j= Jins1;
				if (j==0) j=Jins2;
				S=CARDS.GetStr("L_Gin_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(18),-65536, Wi/2-P(100), 0, Hi/2+P(39), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+j,P(18),-65536, 0, Wi/2+P(95), Hi/2+P(39), (byte) 6);

				//PI result:
				jj= Geld[2]-Geld[1];
				S=CARDS.GetStr("L_PiResult_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(18),-65536, Wi/2-P(100), 0, Hi/2+P(59), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+jj,P(18),-65536, 0, Wi/2+P(95), Hi/2+P(59), (byte) 6);
			}
			
			if (Nich){
				S=CARDS.GetStr("L_Nich_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(20),-65536, Wi/2-P(100), 0, Hi/2-P(10), (byte) 4);
			}	   
			
			// Later assignments win: a positive Geld[2] overrides Geld[1], which overrides the gin
			// sound.
			if ((Jins2!=0)|(Jins1!=0)) CARDS.GSound="S_PlMore";
	
			if (Geld[1]>0) CARDS.GSound="S_KoBadX";
			if (Geld[2]>0) CARDS.GSound="S_KoGutX";

			BMIn=TablizaN1(CARDS.Popup(BMIn),activityDiD,Pack);

			S=CARDS.GetStr("L_NextBullet_",CARDS.W_L, activityDiD,Pack); 
			// The game runs to 100. YY=1 offers the next hand, and YY=2 ends with "Ok". Setting YY
			// to 1 or 2 also sends later frames to the repeated-display branch, so this hand's
			// Geld is added to Money only once.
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
				BMIn=GAMES.MyWrite(BMIn,"Knock:",P(18),-65536,Wi/2-P(100),0,Hi/2-P(41), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,LName,P(18), -65536,0,Wi/2+P(95), Hi/2-P(41), (byte) 6);
				
				//Dedwood 1:
				BMIn=GAMES.MyWrite(BMIn,"Dedwood 1:",P(18), -65536,Wi/2-P(100), 0, Hi/2-P(21), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+Dedv1, P(18), -65536, 0, Wi/2+P(95), Hi/2-P(21), (byte) 6);

				//Dedwood 2:
				BMIn=GAMES.MyWrite(BMIn,"Dedwood 2:",P(18),-65536, Wi/2-P(100), 0, Hi/2-P(0),(byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+Dedv2,P(18),-65536, 0, Wi/2+P(95), Hi/2-P(0), (byte) 6);
				
				//Podrez?:
				j= Podr1;if (j==0) j=Podr2;
				S=CARDS.GetStr("L_Podrez_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(18),-65536, Wi/2-P(100), 0, Hi/2+P(19), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+j,P(18),-65536, 0, Wi/2+P(95), Hi/2+P(19), (byte) 6);
				
				//Gin?:
				j= Jins1;
				if (j==0) j=Jins2;
				S=CARDS.GetStr("L_Gin_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(18),-65536, Wi/2-P(100), 0, Hi/2+P(39), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+j,P(18),-65536, 0, Wi/2+P(95), Hi/2+P(39), (byte) 6);

				//PI result:
				jj= Geld[2]-Geld[1];
				S=CARDS.GetStr("L_PiResult_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(18),-65536, Wi/2-P(100), 0, Hi/2+P(59), (byte) 5);
				
				BMIn=GAMES.MyWrite(BMIn,""+jj,P(18),-65536, 0, Wi/2+P(95), Hi/2+P(59), (byte) 6);
			}
			
			if (Nich){
				S=CARDS.GetStr("L_Nich_",CARDS.W_L, activityDiD,Pack); 
				BMIn=GAMES.MyWrite(BMIn,S,P(20),-65536, Wi/2-P(100), 0, Hi/2-P(10), (byte) 4);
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
			BMIn=GAMES.MyWrite3D(BMIn,CARDS.GetStr("L_Resul_",CARDS.W_L, activityDiD,Pack),P(30),Color.BLUE,0,Wi,Hi/2-P(20),(byte) 4);
			BMIn=GAMES.MyWrite3D(BMIn,""+CARDS.Res,P(30),Color.RED,0,Wi,Hi/2+P(30), (byte) 4);

			BMIn=TablizaN1(CARDS.Popup(BMIn),activityDiD,Pack);

			if (CARDS.Res>0) CARDS.GSound="S_KoGood";
			if (CARDS.Res<0) CARDS.GSound="S_KoBads";

			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn7,CARDS.yBtn7,CARDS.xBtn7+CARDS.KnopL,CARDS.yBtn7 +CARDS.KnopH,		//OK button
					"Ok", "", "","red",0,false);
			  
			BMIn=CARDS.DrawButton(BMIn,CARDS.xBtn8,CARDS.yBtn8,CARDS.xBtn8+CARDS.KnopL, CARDS.yBtn8+CARDS.KnopH,			//Back to Menu button
					SS8, "", "","red",0,true);

			return BMIn;
		}
		
		return BMIn;
	}
}
