// Replacement for the app's own API server, which can't be had: a small JDK HttpServer on this
// machine that answers the app's calls from stubs/server/data.json, and serves the pages and the
// placeholder pictures that the data points to.
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer {
	private static final int PAGE = 20;
	private final HttpServer server;
	private final JSONArray items;
	private final JSONArray experts;
	private final JSONArray appointments = new JSONArray();
	private final byte[] picture;

	private ApiServer(int port) throws IOException, JSONException {
		JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
				StandardCharsets.UTF_8));
		items = data.getJSONArray("items");
		experts = data.getJSONArray("experts");
		picture = Files.readAllBytes(Paths.get("src/main/res/drawable/loading.png"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts on the port (0 for a free one) and points the app's address settings at it. */
	public static ApiServer start(int port) throws IOException, JSONException {
		ApiServer api = new ApiServer(port);
		String base = "http://127.0.0.1:" + api.port();
		System.setProperty("bdf.interface.url", base + "/index.php/Interface?source=an_1_08&version=1.0&");
		System.setProperty("bdf.api.url", base + "/Api");
		return api;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String base = "http://" + ex.getRequestHeaders().getFirst("Host");
		try {
			if (path.startsWith("/pic/")) {
				send(ex, "image/png", picture);
			} else if (path.startsWith("/page/")) {
				String html = "<html><body><h1>" + path.substring(6) + "</h1></body></html>";
				send(ex, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			} else {
				Map<String, String> params = new HashMap<String, String>();
				parse(ex.getRequestURI().getRawQuery(), params);
				parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
				if (params.containsKey("method")) {
					parse(params.get("method"), params);
				}
				send(ex, "application/json; charset=utf-8", answer(params, base).toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (JSONException e) {
			send(ex, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private static void parse(String query, Map<String, String> params) {
		if (query == null) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	private JSONObject answer(Map<String, String> p, String base) throws JSONException {
		String api = String.valueOf(p.get("api"));
		switch (api) {
		case "contents":
			return reply(200, "success", new JSONObject().put("data", contents(p.get("ctype"), page(p), null, base)));
		case "contentDetail":
			return contentDetail(find(items, p.get("id")), page(p), base);
		case "consultation":
			return reply(200, "success", new JSONObject().put("expert", experts(p.get("city"), base)));
		case "addContentPraise": {
			JSONObject item = find(items, p.get("id"));
			if (item == null) {
				return reply(400, "no such content", null);
			}
			item.put("praiseSum", item.getInt("praiseSum") + 1);
			return reply(200, "success", null);
		}
		case "appointing":
			for (String key : new String[] { "id", "name", "content", "dates", "phone" }) {
				if (p.get(key) == null || p.get(key).isEmpty()) {
					return reply(400, "missing " + key, null);
				}
			}
			appointments.put(new JSONObject(p));
			return reply(200, "success", new JSONObject().put("appointmentId", appointments.length()));
		default:
			return reply(404, "unknown api " + api, null);
		}
	}

	private static int page(Map<String, String> p) {
		return p.containsKey("pn") ? Integer.parseInt(p.get("pn")) : 1;
	}

	private static JSONObject reply(int code, String msg, Object data) throws JSONException {
		JSONObject reply = new JSONObject().put("code", code).put("msg", msg);
		return data == null ? reply : reply.put("data", data);
	}

	private static JSONObject find(JSONArray list, String id) {
		for (int i = 0; i < list.length(); i++) {
			if (list.optJSONObject(i).optString("id").equals(id)) {
				return list.optJSONObject(i);
			}
		}
		return null;
	}

	/** Page pn (from 1) of 20 contents of the ctype, leaving out the one with id skip. */
	private JSONArray contents(String ctype, int pn, String skip, String base) throws JSONException {
		JSONArray page = new JSONArray();
		int seen = 0;
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if ((ctype == null || ctype.equals(item.getString("ctype"))) && !item.getString("id").equals(skip)
					&& seen++ >= (pn - 1) * PAGE && page.length() < PAGE) {
				JSONArray pics = new JSONArray();
				for (int k = 0; k < item.getJSONArray("pic").length(); k++) {
					pics.put(base + "/pic/" + item.getJSONArray("pic").getString(k) + ".png");
				}
				page.put(new JSONObject().put("id", item.get("id")).put("title", item.get("title")).put("pic", pics)
						.put("created", item.get("created")).put("praiseSum", item.get("praiseSum"))
						.put("seeSum", item.get("seeSum")).put("showtype", item.get("showtype")));
			}
		}
		return page;
	}

	/** The content (one more view), its expert and page pn of related reads of the same ctype. */
	private JSONObject contentDetail(JSONObject item, int pn, String base) throws JSONException {
		if (item == null) {
			return reply(404, "no such content", null);
		}
		item.put("seeSum", item.getInt("seeSum") + 1);
		JSONObject detail = new JSONObject().put("title", item.get("title")).put("created", item.get("created"))
				.put("source", item.get("source")).put("praiseSum", item.get("praiseSum"))
				.put("seeSum", item.get("seeSum")).put("contentUrl", base + "/page/content/" + item.get("id"));
		JSONObject e = find(experts, item.getString("expert"));
		JSONObject expert = new JSONObject().put("id", e.get("id")).put("name", e.get("name"))
				.put("pic", base + "/pic/expert" + e.get("id") + ".png")
				.put("accomplishment", e.getJSONArray("accomplishments").getString(0)).put("adept", e.get("adept"))
				.put("consultLink", base + "/page/consult/" + e.get("id"));
		JSONArray reads = contents(item.getString("ctype"), pn, item.getString("id"), base);
		return reply(200, "success", new JSONObject().put("detail", detail).put("expert", expert).put("reads", reads));
	}

	/** The experts who see patients in the city (area code). */
	private JSONArray experts(String city, String base) throws JSONException {
		JSONArray list = new JSONArray();
		for (int i = 0; i < experts.length(); i++) {
			JSONObject e = experts.getJSONObject(i);
			if (e.getJSONArray("cities").toString().contains("\"" + city + "\"")) {
				list.put(new JSONObject().put("id", e.get("id")).put("name", e.get("name"))
						.put("accomplishments", e.get("accomplishments")).put("phone", e.get("phone"))
						.put("consultLink", base + "/page/consult/" + e.get("id"))
						.put("pic", base + "/pic/expert" + e.get("id") + ".png"));
			}
		}
		return list;
	}
}
