/*
 * Stand-in for the game's daily-bonus server, which this program cannot reach. It runs on
 * 127.0.0.1 only, over plain HTTP. The login URL (/_ah/login?...&auth=TOKEN) answers 302 with an
 * ACSID cookie for the token; the server URL (/server) then answers one line for that cookie:
 * BONUS once per account per 24 hours, FAIL before that, NOTAUTH for a token it does not know.
 */
package bonusserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class BonusServer {
	private static final long DAY = 24 * 60 * 60 * 1000L;

	private final HttpServer server;
	private final Map<String, String> accounts = new HashMap<String, String>();
	private final Map<String, Long> lastBonus = new HashMap<String, Long>();

	public BonusServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/_ah/login", this::Login);
		server.createContext("/server", this::Server);
		server.start();
	}

	/** The address that HttpRequest is pointed at. */
	public String Url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** The account whose auth token this server knows. */
	public synchronized void AddAccount(String account, String token) {
		accounts.put(token, account);
	}

	public void Stop() {
		server.stop(0);
	}

	private void Login(HttpExchange exchange) throws IOException {
		String token = "";
		for (String param : exchange.getRequestURI().getRawQuery().split("&")) {
			if (param.startsWith("auth=")) token = param.substring(5);
		}
		exchange.getResponseHeaders().add("Set-Cookie", "ACSID=" + token + "; Path=/");
		exchange.getResponseHeaders().add("Location", Url() + "/server");
		exchange.sendResponseHeaders(302, -1);
		exchange.close();
	}

	private void Server(HttpExchange exchange) throws IOException {
		String token = null;
		String cookies = exchange.getRequestHeaders().getFirst("Cookie");
		if (cookies != null) {
			for (String cookie : cookies.split(";")) {
				if (cookie.trim().startsWith("ACSID=")) token = cookie.trim().substring(6);
			}
		}
		byte[] body = (Answer(token) + "\n").getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private synchronized String Answer(String token) {
		String account = token == null ? null : accounts.get(token);
		if (account == null) return "NOTAUTH";
		long now = System.currentTimeMillis();
		Long last = lastBonus.get(account);
		if (last != null && now - last < DAY) return "FAIL";
		lastBonus.put(account, now);
		return "BONUS";
	}
}
