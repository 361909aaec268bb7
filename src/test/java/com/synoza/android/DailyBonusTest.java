/*
 * Tests the daily bonus against a local BonusServer, which the @Before method starts and the
 * @After method stops; its address reaches the program through the crazymonkey.auth.url system
 * property. TryBonus restarts the program, optionally registers an account with an auth token,
 * accepts the bonus offer and polls while a ProgressDialog is on top, returning the message that
 * follows it. Saved preferences persist between TryBonus calls within one test, so credits and
 * bonus_time carry over. Answer bypasses the program and drives HttpRequest directly against a
 * throwaway HTTP server, to check which responses it accepts.
 */
package com.synoza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.sun.net.httpserver.HttpServer;
import com.synoza.Auth.HttpRequest;
import com.synoza.Resources.StringValues;

import bonusserver.BonusServer;

/** The daily bonus: the account's token goes to the bonus server, whose answer shows. */
public class DailyBonusTest extends AndroidHost {
	private BonusServer server;

	@Before
	public void StartServer() throws Exception {
		server = new BonusServer();
		// Set before any Start so requests go to this server. StopServer clears the property so
		// later tests do not inherit it.
		System.setProperty("crazymonkey.auth.url", server.Url());
	}

	@After
	public void StopServer() {
		server.Stop();
		System.clearProperty("crazymonkey.auth.url");
	}

	/** Starts the program, with a Google account that has the token if one is given, says yes to
	 * the bonus offer and waits for the answer. */
	private String TryBonus(String token) throws InterruptedException {
		Start();
		// With a null token no account is added, and the first test expects GET_AUTH_TOKEN_ERROR
		// in that case.
		if (token != null) {
			Account account = new Account("player@example.com", "com.google");
			AccountManager manager = AccountManager.get(activity);
			shadowOf(manager).addAccount(account);
			manager.setAuthToken(account, "ah", token);
		}
		assertEquals(StringValues.WANNA_DAILY_BONUS, Message());
		Press(AlertDialog.BUTTON_POSITIVE);
		// Polls up to 1000 times, 10 ms apart, idling the main looper on each pass, until the
		// latest dialog is no longer a ProgressDialog.
		for (int i = 0; i < 1000 && Dialog() instanceof ProgressDialog; i++) {
			Thread.sleep(10);
			Idle();
		}
		return Message();
	}

	@Test
	public void BonusIsGivenOnceADayToAnAccount() throws Exception {
		assertEquals(StringValues.GET_AUTH_TOKEN_ERROR, TryBonus(null));
		server.AddAccount("player@example.com", "token-1");
		assertEquals(StringValues.DAILY_BONUS_SERVER_BONUS, TryBonus("token-1"));
		// Starting from the default 100 credits, the bonus adds 200 for a total of 300, which is
		// both saved and shown on both screens.
		assertEquals(300, Saved().getLong("credits", 0));
		assertEquals(300, game.mainMenu.GetCreditsValue());
		assertEquals(300, game.slotGame.GetCreditsValue());
		// bonus_time is stored in seconds, and the 5-second tolerance allows for the time between
		// the grant and this check.
		assertEquals(System.currentTimeMillis() / 1000, Saved().getLong("bonus_time", 0), 5);
		// the program's data lost: the server still knows the account had its bonus today
		Saved().edit().remove("bonus_time").commit();
		// With no local bonus_time the program asks the server again. The server's own per-account
		// 24-hour record answers FAIL, and credits stay at 300.
		assertEquals(StringValues.DAILY_BONUS_SERVER_FAIL, TryBonus("token-1"));
		assertEquals(300, Saved().getLong("credits", 0));
	}

	@Test
	public void UnknownTokenAndUnreachableServerShowTheirMessages() throws Exception {
		assertEquals(StringValues.DAILY_BONUS_SERVER_NOTAUTH, TryBonus("token-2"));
		// Once the server is stopped the request cannot connect, which gives
		// DAILY_BONUS_SERVER_ERROR; credits stay at the default 100.
		server.Stop();
		assertEquals(StringValues.DAILY_BONUS_SERVER_ERROR, TryBonus("token-2"));
		assertEquals(100, game.mainMenu.GetCreditsValue());
	}

	/** HttpRequest's answer from a server that answers the login URL with the status, the
	 * cookie (if any) and the body. */
	private static List<String> Answer(int status, String cookie, String body) throws Exception {
		HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", exchange -> {
			// Only the login path gets the given status and cookie. Every other path answers 200
			// with the same body.
			boolean login = exchange.getRequestURI().getPath().startsWith("/_ah/login");
			if (login && cookie != null) exchange.getResponseHeaders().add("Set-Cookie", cookie);
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// For HttpServer a length of -1 means no body, whereas 0 would mean a chunked body of
			// unknown length.
			exchange.sendResponseHeaders(login ? status : 200, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		http.start();
		System.setProperty("crazymonkey.auth.url", "http://127.0.0.1:" + http.getAddress().getPort());
		List<String> answers = new ArrayList<String>();
		// Runs AsyncTask work inline on this thread, so the request has finished and added its
		// answer before the server is stopped.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		new HttpRequest().StartRequest("token", answers::add);
		http.stop(0);
		return answers;
	}

	@Test
	public void HttpRequestNeedsARedirectWithACookieAndALine() throws Exception {
		// Only a 302 with an ACSID cookie and a non-empty body yields a result: the body's first
		// line, here BONUS. A 200 status, a cookie with another name, or an empty body each give
		// RESULT_UNKNOWN.
		assertEquals(List.of("BONUS"), Answer(302, "ACSID=a; Path=/", "BONUS\nmore"));
		assertEquals(List.of(HttpRequest.RESULT_UNKNOWN), Answer(200, "ACSID=a; Path=/", "BONUS"));
		assertEquals(List.of(HttpRequest.RESULT_UNKNOWN), Answer(302, "SID=a; Path=/", "BONUS"));
		assertEquals(List.of(HttpRequest.RESULT_UNKNOWN), Answer(302, "ACSID=a; Path=/", ""));
	}
}
