/*
 * Stand-in for the weather RSS feed server that ConMillis reads at start, which is gone and out of
 * reach here. It listens on localhost at the port it is given, asked directly or as the HTTP proxy
 * of the feed's host, and answers GET /forecastrss?w=WOEID&u=c with an RSS document holding the
 * place's location and current temperature in ºC, taken from a data file of lines
 * "WOEID,city,country,temperature" read once at start. A WOEID that the file lacks answers 404.
 *
 * Run: java stubs/WeatherFeed.java PORT stubs/weather.txt
 */
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeatherFeed {
	private static final Pattern WOEID = Pattern.compile("(?:^|&)w=([^&]*)");

	public static void main(String[] args) throws IOException {
		Map<String, String[]> places = new HashMap<String, String[]>();
		for (String line : Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8)) {
			String[] fields = line.split(",");
			if (fields.length == 4) {
				places.put(fields[0].trim(), new String[] { fields[1].trim(), fields[2].trim(), fields[3].trim() });
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/forecastrss", exchange -> {
			String query = exchange.getRequestURI().getRawQuery();
			Matcher woeid = WOEID.matcher(query == null ? "" : query);
			String[] place = woeid.find() ? places.get(woeid.group(1)) : null;
			byte[] body;
			if (place == null) {
				body = "unknown WOEID\n".getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(404, body.length);
			} else {
				body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
						+ "<rss version=\"2.0\" xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\">\n"
						+ "<channel>\n"
						+ "<yweather:location city=\"" + place[0] + "\" country=\"" + place[1] + "\"/>\n"
						+ "<item>\n"
						+ "<yweather:condition temp=\"" + place[2] + "\"/>\n"
						+ "</item>\n"
						+ "</channel>\n"
						+ "</rss>\n").getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
				exchange.sendResponseHeaders(200, body.length);
			}
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("WeatherFeed listening on localhost:" + args[0]);
	}
}
