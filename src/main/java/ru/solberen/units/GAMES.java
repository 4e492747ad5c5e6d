package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Settings and the signed-in user that every game reads, and the text helpers. Nothing here
 * signs in: AcGameOn stays false and the games play offline.
 */
public class GAMES
{
	static public class TUser
	{
		public String Nick = "";
		public String Pw = "";
	}
	static public TUser AcUser = new TUser();
	static public int AcGameID;
	static public boolean AcGameOn = false;
	// Slow: без анимации курсора; Demo: коны не считаются
	static public boolean Slow = false;
	static public boolean Demo = false;
	static public int X_G;
	// Скрипт сервера выбранной игры
	static public String Index = "";

	/**
	 * Writes S with its baseline at Y. Place 4 and 1 centre it between X1 and X2, 5 starts it at
	 * X1 and 6 ends it at X2.
	 */
	static final public Bitmap MyWrite(Bitmap BMIn, String S, int Size, int Col, int X1, int X2, int Y, byte Place)
	{
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(Size);
		paint.setColor(Col);
		float X = X1;
		if ((Place == 4) | (Place == 1)) X = (X1 + X2 - paint.measureText(S))/2;
		if (Place == 6) X = X2 - paint.measureText(S);
		new Canvas(BMIn).drawText(S, X, Y, paint);
		return BMIn;
	}

	// То же с тенью
	static final public Bitmap MyWrite3D(Bitmap BMIn, String S, int Size, int Col, int X1, int X2, int Y, byte Place)
	{
		int D = Math.max(1, Size/15);
		BMIn = MyWrite(BMIn, S, Size, Color.BLACK, X1 + D, X2 + D, Y + D, Place);
		return MyWrite(BMIn, S, Size, Col, X1, X2, Y, Place);
	}
}
