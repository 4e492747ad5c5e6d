package ru.solberen.units;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * The table that every game shares: phases, hands, deck, piles, the flying card, players, limits,
 * the screen layout and the helpers that draw cards, buttons and labels. Arrays are 1-based.
 */
public class CARDS
{
	// Фазы игры: XX - чей ход или этап, YY - шаг хода, ZZ - выбранное действие
	static public byte XX, YY, ZZ;
	// Руки игроков 1..4, карты 1..11: имя, последовательность, очки
	static public String[][] cards_i = new String[5][12];
	static public byte[][] cards_j = new byte[5][12];
	static public byte[][] cards_k = new byte[5][12];
	static public byte[] Kol_Cards = new byte[5];
	// Отметки карт: "#" - нет, "y" - в комбинации, "a" - скинута на чужую комбинацию
	static public String[][] SelC = new String[5][12];
	static
	{
		for (int I = 0; I <= 4; I++) for (int J = 0; J <= 11; J++)
		{
			cards_i[I][J] = "##"; cards_j[I][J] = 99; cards_k[I][J] = 99; SelC[I][J] = "#";
		}
	}
	// Колода после b1: имя, последовательность, очки (1..52)
	static public String[] d = new String[53];
	static public byte[] e = new byte[53];
	static public byte[] q = new byte[53];
	static public String[] Bito = new String[53];
	static public int Och, Och_Bito, Num_h, Number_Hod;
	static public byte FHod, Hod, Num_Click, GLog;
	static public String Koz = "#";
	// Летящая карта
	static public String CardFly = "##";
	static public int x_FlyCard, y_FlyCard, x_FlyFrom, y_FlyFrom, x_FlyTo, y_FlyTo;
	static public boolean Move, RedItog, CanToMenu, Invalidate;
	static public int NadoWait;
	static public String GSound = "";
	// Игроки: один местный игрок, Players[N][1] - имя, [3] - номер кона текстом
	static public String[] Names = new String[5];
	static public String[][] Players = {null, {null, "You", "", "1"}};
	static public int NPlayer = 1;
	static public int[] Kon = {0, 1};
	static public byte Pula;
	static public int Res;
	// Ограничения игры
	static public int CardN, MaxKons, MaxNet, MaxDostE, MaxCardsHand, CardM, CrushAc;
	// Настройки
	static public int O_Speed = 2, O_CardSet = 1;
	static public boolean TestOpenX = false;
	static public String W_L = "en";
	// Курсор мыши
	static public int NMouse, XMouse, YMouse;

	// Разметка: множитель, карта, табло T, карты K, подписи S, табло кона Z
	static public float KK = 1;
	static public int WCard = 71, HCard = 96;
	static public int[] Ta = new int[5], Tb = new int[5], Tc = new int[5], Td = new int[5];
	static public int[] Ka = new int[5], Kb = new int[5], Kc = new int[5], Kd = new int[5];
	static public int[] Sa = new int[5], Sb = new int[5], Sc = new int[5], Sd = new int[5];
	static public int Za, Zb, Zc, Zd;
	static public int Xa, Xb, Xc, Xd, Ya, Yb, Yc, Yd, Ha, Hb, Hc, Hd;
	static public int[] ihod = new int[6], jhod = new int[6];
	static public int Knop_i, Knop_j, KnopL, KnopH, xBtn7, yBtn7, xBtn8, yBtn8;
	static public int aPopupMenu, bPopupMenu, cPopupMenu, dPopupMenu;
	static public int aPopupClose, bPopupClose, cPopupClose, dPopupClose;

	// Картинки, которые игры рисуют без масштаба (по размеру своих полей) или в прямоугольник
	static public Bitmap BMBG, BMTabs, BMTabliza, BMHandR, BMClock;
	static public Bitmap[] BMMouse = new Bitmap[31];

	/** A hand sorted by Porydok: slots 1..11, and KolC the number of cards held. */
	static public class TCards1
	{
		public String[] CaI;
		public byte[] CaJ;
		public byte[] CaK;
		public int KolC;
	}

	// Левый край поля шириной W в экранных точках
	static final public int KKLeft(int X, int W)
	{
		return Math.round(X*KK);
	}

	// Верхний край поля высотой H в экранных точках
	static final public int KKTops(int Y, int H)
	{
		return Math.round(Y*KK);
	}

	// Строка ресурса с именем Key + язык
	static final public String GetStr(String Key, String Lang, Activity activityDiD, String Pack)
	{
		return activityDiD.getString(activityDiD.getResources().getIdentifier(Key + Lang, "string", Pack));
	}

	/**
	 * Left x of cards 1..N+1 of a row from A to C: N cards a little apart, centred, or overlapped
	 * evenly when they don't fit. Slot N+1 is where one more card would go, so a tap on card I
	 * lies between slots I and I+1. B, the row's top, does not move them.
	 */
	static final public int[] DrawCardsHelp(int A, int C, int B, int N)
	{
		int[] Result = new int[N + 2];
		int Step = WCard + Math.round(4*KK);
		if ((N > 1) && ((N - 1)*Step + WCard > C - A)) Step = (C - A - WCard)/(N - 1);
		int Left = A + (C - A - (N - 1)*Step - WCard)/2;
		for (int I = 1; I <= N + 1; I++) {Result[I] = Left + (I - 1)*Step;}
		return Result;
	}

	// Масть карты: ч б к п - порядок сортировки
	static final int Mast(String Card)
	{
		return "чбкп".indexOf(Card.charAt(1));
	}

	/**
	 * Sorts the MaxCardsHand slots of a hand, empty "##" slots last; slots after them up to 11
	 * come back empty. RSort 2 orders by suit (ч, б, к, п) and then by sequence CaJ, any other
	 * RSort by sequence and then suit. The fourth argument and Koz are not read here. The arrays
	 * given are sorted in place and returned, so the gap a discard leaves is closed in them.
	 */
	static final public TCards1 Porydok(String[] CaI, byte[] CaJ, byte[] CaK, byte N, byte RSort, String Koz)
	{
		String[] I0 = CaI.clone();
		byte[] J0 = CaJ.clone(), K0 = CaK.clone();
		int Kol = Math.min(MaxCardsHand, 11);
		Integer[] Order = new Integer[Kol];
		for (int I = 1; I <= Kol; I++) {Order[I - 1] = I;}
		java.util.Arrays.sort(Order, (A, B) -> Integer.compare(Key(I0[A], J0[A], RSort), Key(I0[B], J0[B], RSort)));
		TCards1 Result = new TCards1();
		for (int I = 1; I <= 11; I++)
		{
			CaI[I] = (I <= Kol) ? I0[Order[I - 1]] : "##";
			CaJ[I] = (I <= Kol) ? J0[Order[I - 1]] : 99;
			CaK[I] = (I <= Kol) ? K0[Order[I - 1]] : 99;
			if (!CaI[I].equals("##")) Result.KolC++;
		}
		Result.CaI = CaI; Result.CaJ = CaJ; Result.CaK = CaK;
		return Result;
	}

	static final int Key(String Card, byte J, byte RSort)
	{
		if (Card.equals("##")) return 10000;
		return (RSort == 2) ? Mast(Card)*100 + J : J*10 + Mast(Card);
	}

	// Лицо карты: белая карта с достоинством и мастью
	static final public Bitmap Card_W(Bitmap BMIn, String Card, int X, int Y)
	{
		Canvas c = new Canvas(BMIn);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		RectF R = new RectF(X, Y, X + WCard, Y + HCard);
		paint.setColor(Color.WHITE);
		c.drawRoundRect(R, WCard/10f, WCard/10f, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.DKGRAY);
		c.drawRoundRect(R, WCard/10f, WCard/10f, paint);
		int M = Mast(Card);
		int Col = (M <= 1) ? Color.RED : Color.BLACK;
		String Rank = Card.substring(0, 1);
		int R1 = "1ВДКТ".indexOf(Rank);
		if (R1 >= 0) Rank = new String[] {"10", "J", "Q", "K", "A"}[R1];
		String Suit = (M >= 0) ? "♥♦♣♠".substring(M, M + 1) : "";
		BMIn = GAMES.MyWrite(BMIn, Rank, Math.round(20*KK), Col, X + Math.round(4*KK), 0, Y + Math.round(22*KK), (byte) 5);
		return GAMES.MyWrite(BMIn, Suit, Math.round(36*KK), Col, X, X + WCard, Y + HCard - Math.round(20*KK), (byte) 4);
	}

	// Рубашка карты
	static final public Bitmap Card_B(Bitmap BMIn, int X, int Y)
	{
		Canvas c = new Canvas(BMIn);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.rgb(30, 60, 160));
		c.drawRoundRect(new RectF(X, Y, X + WCard, Y + HCard), WCard/10f, WCard/10f, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.WHITE);
		c.drawRoundRect(new RectF(X + 3, Y + 3, X + WCard - 3, Y + HCard - 3), WCard/10f, WCard/10f, paint);
		return BMIn;
	}

	// Кнопки всплывающего меню: в меню и закрыть
	static final public Bitmap Popup(Bitmap BMIn)
	{
		BMIn = DrawButton(BMIn, aPopupMenu, bPopupMenu, cPopupMenu, dPopupMenu, "Menu", "", "", "red", 0, true);
		return DrawButton(BMIn, aPopupClose, bPopupClose, cPopupClose, dPopupClose, "Close", "", "", "red", 0, true);
	}

	// Подпись места Wh в его поле S: "y" - жёлтая, "r" - красная, "b" - синяя
	static final public Bitmap SayPlayers(Bitmap BMIn, String S, String Col, int Wh)
	{
		int C = Color.YELLOW;
		if (Col.equals("r")) C = Color.RED;
		if (Col.equals("b")) C = Color.CYAN;
		return GAMES.MyWrite(BMIn, S, Math.round(16*KK), C, Sa[Wh], Sc[Wh], Sd[Wh] - Math.round(4*KK), (byte) 4);
	}

	/**
	 * A button from (X1,Y1) to (X2,Y2) with its text. Col "red" gives a red face; an inactive
	 * button is grey with grey text. The two empty strings and the 0 the games pass are not read.
	 */
	static final public Bitmap DrawButton(Bitmap BMIn, int X1, int Y1, int X2, int Y2, String S, String S2, String S3, String Col, int N, boolean Active)
	{
		Canvas c = new Canvas(BMIn);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(!Active ? Color.rgb(110, 110, 110) : Col.equals("red") ? Color.rgb(180, 20, 20) : Color.rgb(20, 100, 20));
		c.drawRoundRect(new RectF(X1, Y1, X2, Y2), 6*KK, 6*KK, paint);
		int Size = Math.min(Math.round(16*KK), (Y2 - Y1)*2/3);
		return GAMES.MyWrite(BMIn, S, Size, Active ? Color.WHITE : Color.LTGRAY, X1, X2, (Y1 + Y2 + Size*2/3)/2, (byte) 4);
	}
}
