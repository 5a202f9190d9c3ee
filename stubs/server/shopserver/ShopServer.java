// Stand-in for the shop's API server: a small in-memory replacement on the JDK's HTTP server, bound to 127.0.0.1.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

/**
 * Answers every path of ApiConfig under /api/ with HTTP 200 and {"errno","errmsg","result"}, GET or POST, and serves
 * the pages, placeholder images and update package the data points at.
 */
public final class ShopServer {

	/** A signed-up user; a test may read it or give it balance. */
	public static final class User {
		public final String mobile;
		public volatile BigDecimal balance = BigDecimal.ZERO;
		final int id;
		final long ctime;
		final User inviter;
		String password;
		volatile String token, pushId = "";
		/** name, gender ("1" man, "2" woman), qq, wechat, address, bank_id, bank_no: see Shop.PROFILE. */
		final Map<String, String> profile = new HashMap<String, String>();
		final Set<Long> shared = new HashSet<Long>();

		User(int id, String mobile, String password, User inviter, long ctime) {
			this.id = id;
			this.mobile = mobile;
			this.password = password;
			this.inviter = inviter;
			this.ctime = ctime;
		}

		/** A profile field, "" when not set. */
		public String get(String key) {
			return profile.getOrDefault(key, "");
		}

		/** The token of the last sign-in, and the push id bound to it ("" when unbound). */
		public String token() {
			return token;
		}

		public String pushId() {
			return pushId;
		}
	}

	/** The seeded user who heads the sample team. */
	public static final String DEMO_MOBILE = "13800138000", DEMO_PASSWORD = "123456";

	private static ShopServer running;

	private final HttpServer http;
	private final String baseUrl;
	private final Shop shop;
	private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

	private ShopServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
		shop = new Shop(baseUrl);
		http.createContext("/", this::handle);
		// The one thread that serves requests takes the daemon flag of the thread that starts it: it keeps no JVM up.
		Thread starter = new Thread(http::start);
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	public static synchronized ShopServer start() {
		if (running == null) {
			try {
				running = new ShopServer();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return running;
	}

	public String baseUrl() {
		return baseUrl;
	}

	/** The last SMS code the server made for this mobile, or null. */
	public String smsCode(String mobile) {
		synchronized (shop) {
			String[] sms = shop.sms.get(mobile);
			return sms == null ? null : sms[1];
		}
	}

	/** The user with this mobile, or null. */
	public User user(String mobile) {
		synchronized (shop) {
			return shop.byMobile(mobile);
		}
	}

	/** Alipay's notice that an order was paid, which Alipay sends the shop, not the app: a test that has the Alipay stand-in answer paid gives it. */
	public void alipayPaid(String orderId) {
		synchronized (shop) {
			shop.alipayPaid(orderId);
		}
	}

	/** What version/check answers; a null packageUrl serves this server's own package path. */
	public void setVersion(String version, String allowMiniVersion, String packageUrl) {
		synchronized (shop) {
			shop.version = version;
			shop.allowMiniVersion = allowMiniVersion;
			shop.packageUrl = packageUrl;
		}
	}

	/** What live/index answers: a null kind means no live show (HDAPP, YYAPP, HDWEB or YYWEB otherwise). */
	public void setLive(String currentLive, String channel) {
		synchronized (shop) {
			shop.liveKind = currentLive;
			shop.liveChannel = channel;
		}
	}

	/** Whether product/list shows the products; closed, every page is empty. */
	public void setCatalogueOpen(boolean open) {
		synchronized (shop) {
			shop.catalogueOpen = open;
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> params = params(ex);
			if (path.startsWith("/api/")) {
				Object answer;
				try {
					synchronized (shop) {
						answer = Shop.obj("errno", 0, "errmsg", "", "result", shop.answer(path.substring(5), params));
					}
				} catch (Shop.Refusal r) {
					answer = Shop.obj("errno", r.errno, "errmsg", r.getMessage(), "result", null);
				} catch (RuntimeException e) {
					e.printStackTrace();
					answer = Shop.obj("errno", 500, "errmsg", "服务器内部错误", "result", null);
				}
				send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
			} else if (path.startsWith("/img/") || path.startsWith("/images/")) {
				send(ex, 200, "image/png", png(path));
			} else if (path.equals("/video/intro.mp4")) {
				// A two-second solid-colour clip made once with ffmpeg, for the intro player.
				send(ex, 200, "video/mp4", Files.readAllBytes(Path.of("stubs/server/shopserver/intro.mp4")));
			} else if (path.startsWith("/download/")) {
				// Some bytes that are not a signed package of the app, so the app's signature check refuses them.
				byte[] body = ("NOT AN ANDROID PACKAGE " + path + "\n").repeat(64).getBytes(StandardCharsets.UTF_8);
				send(ex, 200, "application/vnd.android.package-archive", body);
			} else {
				String html;
				synchronized (shop) {
					html = shop.page(path, params);
				}
				send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
						(html == null ? Shop.html("404", "页面不存在") : html).getBytes(StandardCharsets.UTF_8));
			}
		} finally {
			ex.close();
		}
	}

	/** Query string and urlencoded body together, as loopj's RequestParams sends them. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		decode(ex.getRequestURI().getRawQuery(), params);
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if ("POST".equals(ex.getRequestMethod()) && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
			decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
		}
		return params;
	}

	private static void decode(String text, Map<String, String> into) {
		for (String pair : text == null ? new String[0] : text.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		ex.getResponseBody().write(body);
	}

	/** A 160 x 160 PNG in a colour of its own for each path. */
	private static byte[] png(String path) throws IOException {
		BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.92f));
		g.fillRect(0, 0, 160, 160);
		g.setColor(Color.WHITE);
		g.fillRect(40, 40, 80, 80);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}
}
