package ru.solberen.units;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The player's record of the chosen game on the game server. The server answers the script Index
 * with lines "name=value"; KonL is the online round base the games read.
 */
public class CARDS0
{
	static public class TGame
	{
		public int KonL;
	}
	static public TGame AcGame = new TGame();
	static public String Index = "";
	// Адрес сервера: по умолчанию эта машина
	static public String Server = "http://127.0.0.1:8080/";
	// Последнее чтение, чтобы его можно было дождаться
	static public Thread Reading;

	/**
	 * Asks the server's script Index for the record of Nick's game GameID, on a thread of its own.
	 * A refusal or a failed connection leaves AcGame as it was.
	 */
	static final public void UsersReadGameCARDS(final String Nick, final String Pw, final int GameID)
	{
		final String Url = Server + Index;
		Reading = new Thread(() -> {
			try {
				HttpURLConnection Con = (HttpURLConnection) new URL(Url + "?nick=" + URLEncoder.encode(Nick, "UTF-8")
						+ "&pw=" + URLEncoder.encode(Pw, "UTF-8") + "&game=" + GameID).openConnection();
				Con.setConnectTimeout(3000);
				Con.setReadTimeout(3000);
				if (Con.getResponseCode() != 200) return;
				try (BufferedReader In = new BufferedReader(new InputStreamReader(Con.getInputStream(), "UTF-8"))) {
					for (String S = In.readLine(); S != null; S = In.readLine()) {
						if (S.startsWith("KonL=")) AcGame.KonL = Integer.parseInt(S.substring(5).trim());
					}
				}
			} catch (Exception E) {
				// Нет сервера: запись остаётся прежней
			}
		});
		Reading.start();
	}
}
