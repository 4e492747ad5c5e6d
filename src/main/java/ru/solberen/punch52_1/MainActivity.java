/*
 * Hosts one View that shows either the game chooser or the opened game, with all game state kept
 * in CARDS. A tap on a tile stores its code in NG, and OK runs Open, which sets the game up and
 * enters play only for codes 84 or 90. In play, taps go to G31 or RUMMYGIN, and onDraw repaints
 * through the matching draw routine. It plays CARDS.GSound and draws again while the game keeps
 * setting CARDS.Invalidate.
 */
package ru.solberen.punch52_1;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.HashMap;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDSNG52_1;
import ru.solberen.units.G31;
import ru.solberen.units.RUMMYGIN;

/**
 * The app: one View that shows the game chooser or the chosen game, hands it the taps, redraws
 * while the game asks for it and plays the sounds it names.
 */
public class MainActivity extends Activity
{
	// Коды игр по плиткам выбора: строки 1..4, столбцы 1..5
	static final int[][] Codes = {{}, {0, 111, 110, 41, 113, 112}, {0, 95, 115, 114, 103, 94},
			{0, 96, 84, 49, 61, 62}, {0, 116, 117, 118, 90, 109}};

	/**
	 * Public so tests can send it taps and read NG and InGame.
	 */
	public Board Board;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Board = new Board();
		setContentView(Board);
	}

	public class Board extends View
	{
		public int NG;			// Выбранная плитка
		public boolean InGame;
		Bitmap Frame;
		final SoundPool Sounds = new SoundPool.Builder().setMaxStreams(4).build();
		final HashMap<String, Integer> SoundIDs = new HashMap<>();

		Board()
		{
			super(MainActivity.this);
			// Each raw resource is loaded under its field name, so a game names a sound by its
			// resource name.
			for (Field F : R.raw.class.getFields())
			{
				try {SoundIDs.put(F.getName(), Sounds.load(getContext(), F.getInt(null), 1));} catch (IllegalAccessException E) {}
			}
		}

		Bitmap Load(String Name, int W, int H)
		{
			int ID = getResources().getIdentifier(Name, "drawable", getContext().getPackageName());
			// Math.max keeps an empty field from reaching createScaledBitmap, which rejects sizes
			// below 1.
			return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), ID), Math.max(W, 1), Math.max(H, 1), true);
		}

		@Override
		protected void onSizeChanged(int W, int H, int OldW, int OldH)
		{
			// Layout units assume 800 by 480: at 1600 by 960 KK is 2, and at 800 by 600 it stays
			// 1.
			CARDS.KK = Math.min(W/800f, H/480f);
			Frame = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
			CARDS.BMBG = Load("bg", W, H);
			CARDS.BMHandR = Load("handr", 30, 20);
			CARDS.BMClock = Load("clock", 20, 20);
			Bitmap Mouse = Load("mouse", CARDSNG52_1.P(50), CARDSNG52_1.P(50));
			for (int I = 1; I <= 30; I++) CARDS.BMMouse[I] = Mouse;
		}

		@Override
		protected void onDraw(Canvas canvas)
		{
			String Pack = getContext().getPackageName();
			// Cleared first so that only this frame's draw routine can ask for the next frame.
			CARDS.Invalidate = false;
			if (!InGame) Frame = CARDSNG52_1.DrawGames52_1(Frame, getWidth(), getHeight(), MainActivity.this, Pack, NG);
			else if (CARDS.CardN == 84) Frame = G31.DrawGame084(Frame, MainActivity.this, Pack, getWidth(), getHeight());
			else Frame = RUMMYGIN.DrawGame090(Frame, MainActivity.this, Pack, getWidth(), getHeight());
			canvas.drawBitmap(Frame, 0, 0, null);
			Play(CARDS.GSound);
			// Cleared so the same sound is not played again on the next frame.
			CARDS.GSound = "";
			if (CARDS.Invalidate) invalidate();
		}

		void Play(String Sound)
		{
			// Lower-casing matches the resource names the map holds; a name with no match plays
			// nothing.
			Integer ID = SoundIDs.get(Sound.toLowerCase());
			if (ID != null) Sounds.play(ID, 1, 1, 1, 0, 1);
		}

		// Остальная разметка игры - в экранные точки, картинки - по размеру полей
		void Layout()
		{
			int[] R;
			for (int I = 1; I <= 4; I++)
			{
				R = CARDSNG52_1.ReCOUNT(CARDS.Ta[I], CARDS.Tb[I], CARDS.Tc[I], CARDS.Td[I]);
				CARDS.Ta[I] = R[1]; CARDS.Tb[I] = R[2]; CARDS.Tc[I] = R[3]; CARDS.Td[I] = R[4];
				R = CARDSNG52_1.ReCOUNT(CARDS.Ka[I], CARDS.Kb[I], CARDS.Kc[I], CARDS.Kd[I]);
				CARDS.Ka[I] = R[1]; CARDS.Kb[I] = R[2]; CARDS.Kc[I] = R[3]; CARDS.Kd[I] = R[4];
				R = CARDSNG52_1.ReCOUNT(CARDS.Sa[I], CARDS.Sb[I], CARDS.Sc[I], CARDS.Sd[I]);
				CARDS.Sa[I] = R[1]; CARDS.Sb[I] = R[2]; CARDS.Sc[I] = R[3]; CARDS.Sd[I] = R[4];
			}
			R = CARDSNG52_1.ReCOUNT(CARDS.Za, CARDS.Zb, CARDS.Zc, CARDS.Zd);
			CARDS.Za = R[1]; CARDS.Zb = R[2]; CARDS.Zc = R[3]; CARDS.Zd = R[4];
			// Кнопка 8 - под кнопкой 7
			R = CARDSNG52_1.ReCOUNT(CARDS.Knop_i, CARDS.Knop_j, CARDS.Knop_i + CARDS.KnopL, CARDS.Knop_j + CARDS.KnopH);
			CARDS.xBtn7 = R[1]; CARDS.yBtn7 = R[2];
			R = CARDSNG52_1.ReCOUNT(CARDS.Knop_i, CARDS.Knop_j + CARDS.KnopH + 6, CARDS.Knop_i + CARDS.KnopL, CARDS.Knop_j + 2*CARDS.KnopH + 6);
			CARDS.xBtn8 = R[1]; CARDS.yBtn8 = R[2];
			// Set only now, because both button conversions above need KnopL and KnopH still in
			// layout units.
			CARDS.KnopL = R[3] - R[1]; CARDS.KnopH = R[4] - R[2];
			R = CARDSNG52_1.ReCOUNT(CARDS.aPopupMenu, CARDS.bPopupMenu, CARDS.cPopupMenu, CARDS.dPopupMenu);
			CARDS.aPopupMenu = R[1]; CARDS.bPopupMenu = R[2]; CARDS.cPopupMenu = R[3]; CARDS.dPopupMenu = R[4];
			R = CARDSNG52_1.ReCOUNT(CARDS.aPopupClose, CARDS.bPopupClose, CARDS.cPopupClose, CARDS.dPopupClose);
			CARDS.aPopupClose = R[1]; CARDS.bPopupClose = R[2]; CARDS.cPopupClose = R[3]; CARDS.dPopupClose = R[4];
			CARDS.BMTabs = Load("tabs", CARDS.Tc[1] - CARDS.Ta[1], CARDS.Td[1] - CARDS.Tb[1]);
			CARDS.BMTabliza = Load("tabliza", CARDS.Zc - CARDS.Za, CARDS.Zd - CARDS.Zb);
		}

		// Выбранный код - в игру; 84 и 90 открываются, прочие только настраиваются. Размер карты
		// задаётся здесь заново, до NewGame52_1, которая его может уменьшить
		void Open()
		{
			CARDS.CardN = NG;
			// At KK 1.5 the card is 107 by 144.
			CARDS.WCard = Math.round(71*CARDS.KK);
			CARDS.HCard = Math.round(96*CARDS.KK);
			CARDSNG52_1.NewGame52_1();
			// Must follow NewGame52_1, since it converts the layout fields in CARDS in place.
			Layout();
			InGame = (NG == 84) | (NG == 90);
			CARDS.XX = 0;
			CARDS.YY = 1;
		}

		boolean In(float X, float Y, int A, int B, int C, int D)
		{
			// Strict comparisons, so a point on the edge counts as outside.
			return (X > A) & (X < C) & (Y > B) & (Y < D);
		}

		@Override
		public boolean onTouchEvent(MotionEvent Event)
		{
			// Returning true for every action keeps the rest of the gesture coming to this View.
			if (Event.getAction() != MotionEvent.ACTION_DOWN) return true;
			float X = Event.getX(), Y = Event.getY();
			int W = getWidth(), H = getHeight(), Hx = (int)(0.22*H);
			if (!InGame)
			{
				// OK is tested before the tiles. At 800 by 480, Hx is 105, so a tap at (240, 260)
				// gives row 260/105 + 1 = 3 and column 240/160 + 1 = 2, and NG becomes Codes[3][2]
				// = 84.
				if (In(X, Y, W/2 - CARDSNG52_1.P(100), H - CARDSNG52_1.P(40), W/2 + CARDSNG52_1.P(100), H - CARDSNG52_1.P(10))) Open();
				else if (Y < 4*Hx) NG = Codes[(int)(Y/Hx) + 1][Math.min((int)(X/(W/5)), 4) + 1];
				invalidate();
				return true;
			}
			boolean DoIt;
			if (CARDS.CardN == 84)
			{
				G31.T31Touch T = G31.Touch(true, X, Y, 1, CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard);
				DoIt = T.DoIt; Play(T.GSound);
			}
			else
			{
				RUMMYGIN.TGinTouch T = RUMMYGIN.Touch(true, X, Y, 1, CARDS.Pula, CARDS.Move, CARDS.WCard, CARDS.HCard);
				DoIt = T.DoIt; Play(T.GSound);
			}
			// Кнопка 8 - только там, где игра рисует её красной: "31" в итоге кона, Джин в итоге игры
			boolean Leave = DoIt & (In(X, Y, CARDS.xBtn8, CARDS.yBtn8, CARDS.xBtn8 + CARDS.KnopL, CARDS.yBtn8 + CARDS.KnopH) & (CARDS.XX == (CARDS.CardN == 84 ? 6 : 7))
					| In(X, Y, CARDS.aPopupMenu, CARDS.bPopupMenu, CARDS.cPopupMenu, CARDS.dPopupMenu));
			// Button 8 leaves only in the final phase, which is 6 for 31 and 7 otherwise; the
			// popup menu button leaves in any phase. Both need DoIt.
			if (Leave) InGame = false;
			if (DoIt & In(X, Y, CARDS.aPopupClose, CARDS.bPopupClose, CARDS.cPopupClose, CARDS.dPopupClose)) finish();
			// Несработавшее касание не перерисовывает: при XX 0 рисунок сдаёт заново
			if (!DoIt | Leave) invalidate();
			return true;
		}
	}
}
