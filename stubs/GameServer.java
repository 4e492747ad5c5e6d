// Stand-in for the game server, which is not part of this project: it answers the games' scripts
// (indexcrd07.php ... indexcrd15.php) with the player's record from the table players.txt beside
// this file. Run: java stubs/GameServer.java PORT [TABLE]
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer
{
	public static void main(String[] Args) throws Exception
	{
		// Lines "nick;password;script;KonL"; a line starting with # is a comment
		List<String> Table = Files.readAllLines(Paths.get(Args.length > 1 ? Args[1] : "stubs/players.txt"));
		HttpServer Server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(Args[0])), 0);
		Server.createContext("/", Ex -> {
			Map<String, String> Q = new HashMap<>();
			String Query = Ex.getRequestURI().getRawQuery();
			for (String P : (Query == null ? "" : Query).split("&"))
			{
				String[] KV = P.split("=", 2);
				if (KV.length == 2) Q.put(KV[0], URLDecoder.decode(KV[1], StandardCharsets.UTF_8));
			}
			int Code = 404;
			String Answer = "ERR no such player or game\n";
			for (String Line : Table)
			{
				String[] F = Line.split(";");
				if (Line.startsWith("#") || F.length < 4 || !F[0].equals(Q.get("nick")) || !("/" + F[2]).equals(Ex.getRequestURI().getPath())) continue;
				boolean Ok = F[1].equals(Q.get("pw"));
				Code = Ok ? 200 : 403;
				Answer = Ok ? "KonL=" + F[3] + "\n" : "ERR wrong password\n";
			}
			byte[] Body = Answer.getBytes(StandardCharsets.UTF_8);
			Ex.sendResponseHeaders(Code, Body.length);
			try (OutputStream Out = Ex.getResponseBody()) {Out.write(Body);}
		});
		Server.start();
		System.out.println("GameServer on 127.0.0.1:" + Args[0]);
	}
}
