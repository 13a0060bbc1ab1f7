/*
 * Serves every request from one in-memory tree of maps, lists, strings, numbers and booleans.
 * handle is synchronized, so requests run one at a time: it decodes the body, passes the last path
 * segment to answer, and writes the reply back as text. answer reads and changes the tree through
 * small lookups such as user, byId and groupOf. After each .do call the whole tree is written out
 * with the hand-made json writer, if a data file was given. At start that file is read back with
 * parse; without it, seed builds the first tree.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the game's server (not the real one): a small JDK HTTP server on 127.0.0.1 that
 * serves the three roots the client calls, /feiji2/user/NAME.do, /zbRank/user/NAME.do and
 * /portal/user/getCs.do, plus the files under /feiji2/NAME (its rule files, and a plain one-colour
 * placeholder for each picture its activities name). It reads the json= body the client
 * sends (raw on desktop, form-encoded on Android), keeps per uid what it is sent (save, name, best
 * score per group, messages, phone numbers, invites) and answers with the fields the game reads,
 * computed from what it keeps. Its content (switches, notices, activities, groups, rule files,
 * CDK codes, awards) is seeded below and kept with the rest in the data file, if one is given.
 *
 * Run: java stubs/server/gameserver/GameServer.java PORT [DATAFILE]
 */
public class GameServer {
	private final Map<String, Object> data;
	private final File file;

	private GameServer(File file) throws IOException {
		this.file = file;
		data = file != null && file.exists() ? obj(parse(Files.readString(file.toPath()))) : seed();
		if (file != null) {
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? new File(args[1]) : null);
		System.out.println("GameServer on http://127.0.0.1:" + server.getAddress().getPort());
	}

	/** Starts the server on 127.0.0.1:port (0 = any free port); the data file may be null. */
	public static HttpServer start(int port, File dataFile) throws IOException {
		GameServer game = new GameServer(dataFile);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", game::handle);
		server.start();
		return server;
	}

	private static Map<String, Object> seed() {
		return obj(parse("{\"config\":{\"MrSDK\":0,\"cs\":\"0,1,0,0,1,1,1,1,0,0,0,0,1,1,0,0,0,0,1,0,0,0,0,1,0,0,0,0,0,0\","
				+ "\"csNewLife\":\"3,10,5,0.1,5,100\",\"yjzbcs\":\"0\",\"cs2\":\"0,0,0,0,0,0,0,0,0,0\",\"activityVer\":1},"
				+ "\"activities\":[{\"id\":0,\"name\":\"争霸赛\",\"pic\":\"activity1.png\",\"status\":\"0\",\"type\":0},"
				+ "{\"id\":1,\"name\":\"英雄连\",\"pic\":\"activity2.png\",\"status\":\"0\",\"type\":1},"
				+ "{\"id\":2,\"name\":\"免费体力\",\"pic\":\"activity_tili.png\",\"status\":\"0\",\"type\":2},"
				+ "{\"id\":3,\"name\":\"首充礼包\",\"pic\":\"activity_recharge.png\",\"status\":\"0\",\"type\":3}],"
				+ "\"groups\":[{\"id\":1,\"activityId\":0,\"pic\":\"activitygo.png\",\"rule\":\"rule0.txt\"}],"
				+ "\"files\":{\"rule0.txt\":\"1.活动期间每局得分都可上传~2.排名按每位玩家的最高分排列\"},"
				+ "\"notices\":[{\"context\":\"本地服务器已连接~排行、活动与留言都保存在这台机器上\"}],"
				+ "\"cdks\":{},\"users\":{},\"nextId\":10000001,\"nextMessage\":1,\"nextMission\":1}"));
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] out;
		int status = 200;
		if (path.matches("/(feiji2|zbRank|portal)/user/\\w+\\.do")) {
			String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 3);
			Map<String, Object> body = body(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String reply = path.startsWith("/portal/") ? "{\"cs2\":" + json(config().get("cs2")) + "}" : answer(name, body);
			System.out.println(path + " " + json(body) + " -> " + reply);
			out = reply.getBytes(StandardCharsets.UTF_8);
			if (file != null) {
				Files.writeString(file.toPath(), json(data));
			}
		} else {
			String name = path.substring(path.lastIndexOf('/') + 1);
			Object text = obj(data.get("files")).get(name);
			out = text == null ? picture(name) : ((String) text).getBytes(StandardCharsets.UTF_8);
			status = path.startsWith("/feiji2/") && out.length > 0 ? 200 : 404;
			System.out.println(path + " -> " + status);
		}
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	/** A picture one of its activities names: a plain placeholder of one colour per name; else none. */
	private byte[] picture(String name) throws IOException {
		for (Object a : (List<?>) data.get("activities")) {
			if (name.equals(obj(a).get("pic"))) {
				BufferedImage image = new BufferedImage(440, 140, BufferedImage.TYPE_INT_RGB);
				Graphics2D g = image.createGraphics();
				g.setColor(Color.getHSBColor((name.hashCode() & 255) / 255f, 0.6f, 0.6f));
				g.fillRect(0, 0, 440, 140);
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write(image, "png", png);
				return png.toByteArray();
			}
		}
		return new byte[0];
	}

	/** The json= field: raw JSON from the desktop client, URL-encoded from the Android one. */
	private static Map<String, Object> body(String raw) {
		String value = raw.startsWith("json=") ? raw.substring(5) : raw;
		if (!value.startsWith("{")) {
			value = URLDecoder.decode(value, StandardCharsets.UTF_8);
		}
		return value.isEmpty() ? new LinkedHashMap<>() : obj(parse(value));
	}

	private String answer(String name, Map<String, Object> b) {
		Map<String, Object> me = b.get("uid") == null ? null : user(str(b.get("uid")));
		switch (name) {
		case "syncData":
		case "u_updateGamedata":
			if (b.get("object") != null) {
				me.put("save", b.get("object"));
			}
			return "{\"object\":" + json(me.get("save")) + "}";
		case "u_getCs":
			Map<String, Object> c = config();
			return "{\"MrSDK\":" + json(c.get("MrSDK")) + ",\"cs\":" + json(c.get("cs")) + ",\"csNewLife\":" + json(c.get("csNewLife"))
					+ ",\"yjzbcs\":" + json(c.get("yjzbcs")) + "}";
		case "u_getActivityVer":
			return "{\"ver\":" + json(config().get("activityVer")) + "}";
		case "u_getActivity":
			return "{\"activitys\":" + json(data.get("activities")) + "}";
		case "u_getNotice":
			return "{\"notices\":" + json(data.get("notices")) + "}";
		case "u_getGroupO":
			me.put("power", b.get("power"));
			Map<String, Object> group = groupOf(num(b.get("activityId")));
			return group == null ? "{}" : "{\"group\":" + json(group) + "}";
		case "u_useCdKey":
			return cdk(me, str(b.get("cdKey")));
		case "u_updateName":
			if (str(b.get("name")).isEmpty()) {
				return "1";
			}
			me.put("name", b.get("name"));
			return "0";
		case "u_upSorce":
			return upload(me, b);
		case "u_topRank":
			List<Map<String, Object>> top = ranking(num(b.get("groupId")));
			return "{\"ranks\":" + json(top.subList(0, Math.min(50, top.size()))) + "}";
		case "u_myRank":
			List<Map<String, Object>> all = ranking(num(b.get("groupId")));
			int at = indexOf(all, str(b.get("uid")));
			return "{\"ranks\":" + json(at < 0 ? all.subList(0, 0) : all.subList(Math.max(0, at - 5), Math.min(all.size(), at + 6))) + "}";
		case "u_historyRank":
			return "{\"ranks\":" + json(history(me)) + "}";
		case "u_saveMessage":
			if (str(b.get("context")).isEmpty()) {
				return "1";
			}
			list(me, "messages").add(0, obj(parse("{\"id\":" + next("nextMessage") + ",\"type\":0}")));
			list(me, "messages").get(0).put("context", b.get("context"));
			return "0";
		case "u_getMessage":
			return "{\"message\":" + json(list(me, "messages")) + "}";
		case "u_getlian":
			return lians(num(b.get("id")));
		case "u_createJiang":
			return invite(me, num(b.get("myId")), num(b.get("fid")));
		case "u_getJiang":
			return claim(me, num(b.get("myId")), num(b.get("fid")));
		case "u_checkMyJiang":
			List<Object> open = new ArrayList<>();
			for (Map<String, Object> award : list(me, "awards")) {
				if (award.get("tel") == null) {
					open.add(award);
				}
			}
			return "{\"award\":" + json(open) + "}";
		case "u_upTel":
			for (Map<String, Object> award : list(me, "awards")) {
				if (award.get("tel") == null && num(award.get("userId")) == num(b.get("userId"))) {
					award.put("tel", b.get("tel"));
					return "0";
				}
			}
			return "1";
		case "node":
			return "" + next("nextMission");
		default: // addMachine, saveResource and the rest: kept nothing the game reads back
			return "{}";
		}
	}

	private String cdk(Map<String, Object> me, String code) {
		Object accessory = obj(data.get("cdks")).get(code);
		if (accessory == null) {
			return "{}";
		}
		List<Object> used = list0(me, "cdks");
		if (used.contains(code)) {
			return "{\"state\":1}";
		}
		used.add(code);
		return "{\"state\":0,\"accessory\":" + json(accessory) + "}";
	}

	/** type 0 first score, 1 new best (oldRank before it), 2 not a best, -1 activity not running. */
	private String upload(Map<String, Object> me, Map<String, Object> b) {
		long score = num(b.get("score"));
		long group = num(b.get("groupId"));
		Map<String, Object> g = groupOf(num(b.get("activityId")));
		String cheat = str(b.get("cheat"));
		if (score < 0 || cheat.contains(";s:") && !cheat.contains(";s:" + score + ";")) {
			return "{\"msg\":\"分数异常,上传失败\"}";
		}
		if (g == null || num(g.get("id")) != group || !"0".equals(activity(num(g.get("activityId"))).get("status"))) {
			return "{\"result\":{\"type\":-1,\"score\":" + score + ",\"rank\":0,\"oldRank\":0}}";
		}
		if (!str(b.get("nick")).isEmpty()) {
			me.put("name", b.get("nick"));
		}
		me.put("vipLv", b.get("vipLv"));
		me.put("feijiID", b.get("feijiID"));
		Map<String, Object> scores = obj(me.computeIfAbsent("scores", k -> new LinkedHashMap<>()));
		String uid = str(b.get("uid"));
		int oldRank = indexOf(ranking(group), uid) + 1;
		Object best = scores.get("" + group);
		int type = best == null ? 0 : score > num(best) ? 1 : 2;
		if (type < 2) {
			scores.put("" + group, score);
		}
		int rank = indexOf(ranking(group), uid) + 1;
		return "{\"result\":{\"type\":" + type + ",\"score\":" + (type == 2 ? num(best) : score) + ",\"rank\":" + rank
				+ ",\"oldRank\":" + oldRank + "}}";
	}

	/** Every player's best score in the group, highest first. */
	private List<Map<String, Object>> ranking(long group) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Map.Entry<String, Object> e : obj(data.get("users")).entrySet()) {
			Map<String, Object> u = obj(e.getValue());
			Object score = u.get("scores") == null ? null : obj(u.get("scores")).get("" + group);
			if (score != null) {
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("uid", e.getKey());
				row.put("nickName", u.get("name") == null ? "玩家" : u.get("name"));
				row.put("score", score);
				row.put("vipLv", u.get("vipLv"));
				row.put("feijiID", u.get("feijiID"));
				rows.add(row);
			}
		}
		rows.sort((x, y) -> Long.compare(num(y.get("score")), num(x.get("score"))));
		for (int i = 0; i < rows.size(); i++) {
			rows.get(i).put("rankMax", i + 1);
		}
		return rows;
	}

	private List<Object> history(Map<String, Object> me) {
		List<Object> rows = new ArrayList<>();
		for (Object o : (List<?>) data.get("groups")) {
			long group = num(obj(o).get("id"));
			int at = indexOf(ranking(group), str(me.get("uid")));
			if (at >= 0) {
				rows.add(obj(parse("{\"activityId\":" + json(obj(o).get("activityId")) + ",\"ranks\":\""
						+ ranking(group).get(at).get("score") + "," + (at + 1) + "\"}")));
			}
		}
		return rows;
	}

	/** The players who gave this id's invite code, with their power and whether it was claimed. */
	private String lians(long id) {
		Map<String, Object> me = byId(id);
		if (me == null) { // the client does not know its id yet: a new one, joined to its uid by the next invite call
			me = user("#" + next("nextId"));
			me.put("id", num(str(me.get("uid")).substring(1)));
		}
		List<Object> rows = new ArrayList<>();
		for (Object o : obj(data.get("users")).values()) {
			Map<String, Object> u = obj(o);
			if (u.get("inviter") != null && num(u.get("inviter")) == num(me.get("id"))) {
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("id", "" + u.get("id"));
				row.put("nickName", u.get("name") == null ? "玩家" : u.get("name"));
				row.put("power", u.get("power") == null ? 0 : u.get("power"));
				row.put("status", list0(me, "claimed").contains(u.get("id")) ? 1 : 0);
				row.put("vipLv", u.get("vipLv") == null ? 0 : u.get("vipLv"));
				rows.add(row);
			}
		}
		return "{\"lians\":" + json(rows) + ",\"id\":\"" + me.get("id") + "\"}";
	}

	private String invite(Map<String, Object> me, long myId, long fid) {
		join(me, myId);
		Map<String, Object> inviter = byId(fid);
		if (inviter == null || inviter == me || me.get("inviter") != null) {
			return "1";
		}
		me.put("inviter", fid);
		return "0";
	}

	private String claim(Map<String, Object> me, long myId, long fid) {
		join(me, myId);
		Map<String, Object> friend = byId(fid);
		if (friend == null || friend.get("inviter") == null || num(friend.get("inviter")) != num(me.get("id"))
				|| friend.get("power") == null || num(friend.get("power")) < 2000 || list0(me, "claimed").contains(fid)) {
			return "1";
		}
		list0(me, "claimed").add(fid);
		return "0";
	}

	/** Gives the uid the id the client holds, taking over the record made for it by u_getlian. */
	private void join(Map<String, Object> me, long myId) {
		Map<String, Object> made = byId(myId);
		if (made != null && made != me && str(made.get("uid")).startsWith("#")) {
			obj(data.get("users")).remove(made.get("uid"));
			me.put("id", myId);
		}
		if (me.get("id") == null) {
			me.put("id", next("nextId"));
		}
	}

	private Map<String, Object> user(String uid) {
		return obj(obj(data.get("users")).computeIfAbsent(uid, k -> obj(parse("{\"uid\":" + json(uid) + "}"))));
	}

	private Map<String, Object> byId(long id) {
		for (Object u : obj(data.get("users")).values()) {
			if (obj(u).get("id") != null && num(obj(u).get("id")) == id) {
				return obj(u);
			}
		}
		return null;
	}

	private Map<String, Object> groupOf(long activityId) {
		for (Object g : (List<?>) data.get("groups")) {
			if (num(obj(g).get("activityId")) == activityId) {
				return obj(g);
			}
		}
		return null;
	}

	private Map<String, Object> activity(long id) {
		for (Object a : (List<?>) data.get("activities")) {
			if (num(obj(a).get("id")) == id) {
				return obj(a);
			}
		}
		return Collections.emptyMap();
	}

	private Map<String, Object> config() {
		return obj(data.get("config"));
	}

	private long next(String counter) {
		long n = num(data.get(counter));
		data.put(counter, n + 1);
		return n;
	}

	private static int indexOf(List<Map<String, Object>> rows, String uid) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).get("uid").equals(uid)) {
				return i;
			}
		}
		return -1;
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> list(Map<String, Object> m, String key) {
		return (List<Map<String, Object>>) m.computeIfAbsent(key, k -> new ArrayList<>());
	}

	@SuppressWarnings("unchecked")
	private static List<Object> list0(Map<String, Object> m, String key) {
		return (List<Object>) m.computeIfAbsent(key, k -> new ArrayList<>());
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> obj(Object o) {
		return (Map<String, Object>) o;
	}

	private static String str(Object o) {
		return o == null ? "" : o.toString();
	}

	private static long num(Object o) {
		return o instanceof Number ? ((Number) o).longValue() : o == null || o.toString().isEmpty() ? 0 : Long.parseLong(o.toString());
	}

	// ---- JSON: objects, arrays, strings, numbers (Long or Double), true/false/null ----

	private static Object parse(String s) {
		int[] at = { 0 };
		return value(s, at);
	}

	private static Object value(String s, int[] at) {
		skip(s, at);
		char c = s.charAt(at[0]);
		if (c == '{') {
			Map<String, Object> m = new LinkedHashMap<>();
			at[0]++;
			skip(s, at);
			while (s.charAt(at[0]) != '}') {
				String key = (String) value(s, at);
				skip(s, at);
				at[0]++; // ':'
				m.put(key, value(s, at));
				skip(s, at);
				if (s.charAt(at[0]) == ',') {
					at[0]++;
					skip(s, at);
				}
			}
			at[0]++;
			return m;
		}
		if (c == '[') {
			List<Object> l = new ArrayList<>();
			at[0]++;
			skip(s, at);
			while (s.charAt(at[0]) != ']') {
				l.add(value(s, at));
				skip(s, at);
				if (s.charAt(at[0]) == ',') {
					at[0]++;
				}
			}
			at[0]++;
			return l;
		}
		if (c == '"') {
			StringBuilder b = new StringBuilder();
			for (at[0]++; s.charAt(at[0]) != '"'; at[0]++) {
				char ch = s.charAt(at[0]);
				if (ch == '\\') {
					ch = s.charAt(++at[0]);
					if (ch == 'u') {
						ch = (char) Integer.parseInt(s.substring(at[0] + 1, at[0] + 5), 16);
						at[0] += 4;
					} else {
						ch = ch == 'n' ? '\n' : ch == 't' ? '\t' : ch == 'r' ? '\r' : ch == 'b' ? '\b' : ch == 'f' ? '\f' : ch;
					}
				}
				b.append(ch);
			}
			at[0]++;
			return b.toString();
		}
		int start = at[0];
		while (at[0] < s.length() && ",}] \t\r\n".indexOf(s.charAt(at[0])) < 0) {
			at[0]++;
		}
		String word = s.substring(start, at[0]);
		if (word.equals("true") || word.equals("false")) {
			return Boolean.valueOf(word);
		}
		if (word.equals("null")) {
			return null;
		}
		return word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
	}

	private static void skip(String s, int[] at) {
		while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) {
			at[0]++;
		}
	}

	private static String json(Object o) {
		if (o == null || o instanceof Number || o instanceof Boolean) {
			return String.valueOf(o);
		}
		StringBuilder b = new StringBuilder();
		if (o instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
				b.append(b.length() == 0 ? "{" : ",").append(json(e.getKey())).append(':').append(json(e.getValue()));
			}
			return b.length() == 0 ? "{}" : b.append('}').toString();
		}
		if (o instanceof List) {
			for (Object e : (List<?>) o) {
				b.append(b.length() == 0 ? "[" : ",").append(json(e));
			}
			return b.length() == 0 ? "[]" : b.append(']').toString();
		}
		b.append('"');
		for (char c : o.toString().toCharArray()) {
			b.append(c == '"' || c == '\\' ? "\\" + c : c == '\n' ? "\\n" : c == '\r' ? "\\r" : c == '\t' ? "\\t"
					: c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		}
		return b.append('"').toString();
	}
}
