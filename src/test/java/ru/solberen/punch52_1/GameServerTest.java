/*
 * Checks that opening the game of 31 from the chooser reads the player's record from a game server
 * run as a separate Java process. The right password brings KonL 12, while a wrong one leaves it
 * at 12 and the game still opens.
 */
package ru.solberen.punch52_1;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

// Choosing a game reads the player's record from the stand-in game server in stubs/
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameServerTest
{
	Process Server;

	@After
	public void stop()
	{
		if (Server != null) Server.destroy();
	}

	void choose31(MainActivity A) throws Exception
	{
		for (float[] XY : new float[][] {{240, 260}, {400, 455}})
		{
			long T = SystemClock.uptimeMillis();
			A.Board.dispatchTouchEvent(MotionEvent.obtain(T, T, MotionEvent.ACTION_DOWN, XY[0], XY[1], 0));
		}
		// Waits up to ten seconds for the read thread that opening the game started.
		CARDS0.Reading.join(10000);
	}

	@Test
	public void choosingAGameReadsTheRecordAndAWrongPasswordChangesNothing() throws Exception
	{
		int Port;
		// Binding port 0 finds a free port, which is released again for the server to take.
		try (ServerSocket S = new ServerSocket(0)) {Port = S.getLocalPort();}
		Server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/GameServer.java", "" + Port).inheritIO().start();
		// Polls up to 100 times, 100 ms apart, until the server accepts connections.
		for (int I = 0; I < 100; I++)
		{
			try (Socket S = new Socket("127.0.0.1", Port)) {break;} catch (Exception E) {Thread.sleep(100);}
		}
		CARDS0.Server = "http://127.0.0.1:" + Port + "/";
		MainActivity A = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Reset so that 12 can only come from the server.
		CARDS0.AcGame.KonL = 0;
		GAMES.AcUser.Nick = "anna";
		GAMES.AcUser.Pw = "secret";
		choose31(A);
		assertEquals(12, CARDS0.AcGame.KonL);

		A.Board.InGame = false;
		GAMES.AcUser.Pw = "wrong";
		choose31(A);
		assertEquals(12, CARDS0.AcGame.KonL);
		assertFalse(CARDS0.Reading.isAlive());
		assertTrue(A.Board.InGame);
	}
}
