package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the game's score server (stubs/): plain and in memory, on 127.0.0.1 at a port of
 * its own choosing. SubScore.aspx stores a score with the day it came; getscore.aspx answers a
 * game's best scores of the day, week, month or year up to a date, as name#score#country records
 * joined by ~. It cannot tell where a player is, so the country is always Local.
 */
public class ScoreServer {

	record Score(String pid, String name, int score, LocalDate day) {
	}

	private final List<Score> scores = new ArrayList<>();
	private final HttpServer server;
	public final String url;

	public ScoreServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/AdsFetch/SubScore.aspx", this::submit);
		server.createContext("/AdsFetch/getscore.aspx", this::get);
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> query(HttpExchange ex) {
		Map<String, String> q = new HashMap<>();
		for (String pair : ex.getRequestURI().getRawQuery().split("&")) {
			String[] kv = pair.split("=", 2);
			q.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
		}
		return q;
	}

	private void submit(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex);
		synchronized (scores) {
			scores.add(new Score(q.get("Pid"), q.get("name"), Integer.parseInt(q.get("score")), LocalDate.now()));
		}
		answer(ex, "");
	}

	private void get(HttpExchange ex) throws IOException {
		Map<String, String> q = query(ex);
		LocalDate to = LocalDate.parse(q.get("Date"));
		int days = Map.of("day", 1, "week", 7, "month", 30, "year", 365).get(q.get("sort"));
		LocalDate from = to.minusDays(days - 1);
		String body;
		synchronized (scores) {
			body = scores.stream()
					.filter(s -> s.pid().equals(q.get("Pid")) && !s.day().isBefore(from) && !s.day().isAfter(to))
					.sorted(Comparator.comparingInt(Score::score).reversed())
					.limit(Integer.parseInt(q.get("totalRec")))
					.map(s -> s.name() + "#" + s.score() + "#Local")
					.collect(Collectors.joining("~"));
		}
		answer(ex, body);
	}

	private static void answer(HttpExchange ex, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
