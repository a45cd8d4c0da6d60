/*
 * Stands in for the app's server: answers gossip reminder requests with pages of a data file's gossips.
 * From the project's root: java stubs/GossipServer.java [data-file, stubs/gossips.json if none]
 */
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class GossipServer {
	static final int PORT = 8080; // the port of the app's api_url setting

	public static void main(String[] args) throws IOException {
		Path data = Path.of(args.length > 0 ? args[0] : "stubs/gossips.json");
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
		server.createContext("/gossip/remind", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String reply;
			try {
				// one gossip a line; the lines around them make the file a JSON array
				List<String> gossips = new ArrayList<>();
				for (String line : Files.readAllLines(data)) {
					if (line.trim().startsWith("{")) gossips.add(line.trim().replaceAll(",$", ""));
				}
				int count = number(body, "count"), from = Math.max(0, (number(body, "page") - 1) * count);
				List<String> page = gossips.subList(Math.min(from, gossips.size()), Math.min(from + count, gossips.size()));
				reply = page.isEmpty() ? "{\"errcode\":1999,\"errmsg\":\"没有数据了\"}"
						: "{\"errcode\":0,\"data\":{\"list\":[" + String.join(",", page) + "],\"total\":" + gossips.size() + "}}";
			} catch (IOException e) {
				reply = "{\"errcode\":1001,\"errmsg\":\"读取数据失败\"}";
			}
			System.out.println(body + " -> " + reply.substring(0, 12));
			byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		System.out.println("GossipServer listening on http://localhost:" + PORT + "/gossip/remind with " + data);
	}

	// a number of the posted JSON, quoted ("page":"2") or not ("count":10)
	static int number(String json, String key) {
		Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"?(-?\\d+)").matcher(json);
		return m.find() ? Integer.parseInt(m.group(1)) : 0;
	}
}
