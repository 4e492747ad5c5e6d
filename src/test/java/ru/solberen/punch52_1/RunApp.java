package ru.solberen.punch52_1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.solberen.units.CARDS;

/**
 * Starts the app as a person would and writes what the screen shows, see README: the taps in
 * -Dtaps ("x,y x,y ..."), then those appended to the file -Dmore, one "x,y" a line, until "quit".
 * After each tap the game runs until it waits for the next one; screen-N.png shows step N.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp
{
	@Test
	public void run() throws Exception
	{
		MainActivity A = Robolectric.buildActivity(MainActivity.class).setup().get();
		String Dir = System.getProperty("screens", "target/screens");
		Files.createDirectories(Paths.get(Dir));
		List<String> Taps = new ArrayList<>(Arrays.asList(System.getProperty("taps", "").trim().split("\\s+")));
		String More = System.getProperty("more");
		int Step = 0, Read = 0;
		Show(A, Dir + "/screen-0.png");
		while (true)
		{
			if (Taps.isEmpty() && More != null)
			{
				List<String> Lines = Files.exists(Paths.get(More)) ? Files.readAllLines(Paths.get(More)) : new ArrayList<>();
				Taps.addAll(Lines.subList(Math.min(Read, Lines.size()), Lines.size()));
				Read = Lines.size();
				if (Taps.isEmpty()) {Thread.sleep(200); continue;}
			}
			if (Taps.isEmpty() || Taps.get(0).equals("quit")) break;
			String[] XY = Taps.remove(0).split(",");
			if (XY.length < 2) continue;
			long T = SystemClock.uptimeMillis();
			A.Board.dispatchTouchEvent(MotionEvent.obtain(T, T, MotionEvent.ACTION_DOWN, Float.parseFloat(XY[0]), Float.parseFloat(XY[1]), 0));
			Show(A, Dir + "/screen-" + (++Step) + ".png");
			System.out.println("screen-" + Step + ": tap " + XY[0] + "," + XY[1] + " XX=" + CARDS.XX + " YY=" + CARDS.YY + " ZZ=" + CARDS.ZZ);
		}
	}

	static Bitmap B;

	// Draws frames while the View is invalidated, as the screen would, then writes the last one
	static void Show(MainActivity A, String File) throws Exception
	{
		if (B == null) B = Bitmap.createBitmap(A.Board.getWidth(), A.Board.getHeight(), Bitmap.Config.ARGB_8888);
		int N = 0;
		while (A.Board.isDirty() && ++N < 20000) A.Board.draw(new Canvas(B));
		try (FileOutputStream Out = new FileOutputStream(File)) {B.compress(Bitmap.CompressFormat.PNG, 100, Out);}
	}
}
