// Stand-in for the shop's API server: its in-memory state and the answer to each API call (see ShopServer).
package shopserver;

import shopserver.ShopServer.User;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

/** Every method runs under the lock of this object (ShopServer takes it). */
final class Shop {

	/** Order statuses as OrderInfo numbers them, 0 being an online order not paid yet. */
	static final int WAIT_PAY = 0, WAIT_AUDIT = 1, WAIT_SEND = 3, SENT = 4, FINISH = 7;
	static final String[] STATUS_TEXT = {"待支付", "待审核", "审核失败", "待发货", "已发货", "拒绝签收", "待结算", "已结算"};
	/** Fund categories as the funds list draws them: 1 withdrawal, 2 recharge, 3 gift, 4 trade, 5 profit. */
	static final int WITHDRAW = 1, RECHARGE = 2, TRADE = 4, PROFIT = 5;
	static final String[] LAND_LEVELS = {"佃农", "小地主", "中地主", "大地主"};
	static final int[] LAND_STEPS = {0, 5, 20, 50};
	static final BigDecimal DIRECT_SHARE = new BigDecimal("0.10"), INDIRECT_SHARE = new BigDecimal("0.05");
	static final long DAY = 86400;
	/** The profile fields: the same names in the request, in the user and in the answer. */
	static final String[] PROFILE = {"name", "gender", "qq", "wechat", "address", "bank_id", "bank_no"};

	static final class Refusal extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int errno;

		Refusal(int errno, String message) {
			super(message, null, false, false);
			this.errno = errno;
		}
	}

	record Level(int id, String name, int num, BigDecimal price) {}
	/** A freight tier of from..end pieces (end 0: no upper bound). */
	record Tier(int id, int from, int end, BigDecimal price) {}
	record Quote(Level level, Tier tier, BigDecimal price, BigDecimal goods, BigDecimal fee) {}
	record Fund(User user, long ctime, BigDecimal amount, int type, BigDecimal balance, String intro, int category) {}
	record Withdrawal(int id, User user, BigDecimal amount, long time, int status) {}
	record Message(int id, User user, int type, String content, long ctime) {}
	record Depot(Product product, int quantity, int remain) {}
	record Article(int id, int category, String title, String intro, long ctime, boolean pinned, int baseSupport, Set<User> likes) {}

	static final class Product {
		long id, publishTime;
		String sn, name, intro;
		BigDecimal recommend, add = new BigDecimal("5.00");
		int soldBase, postType = 1, expressType = 1;
		boolean cumulative;
		final List<Level> levels = new ArrayList<>();
		final List<Tier> post = new ArrayList<>(), express = new ArrayList<>();
	}

	static final class Order {
		int id, quantity, type, status;
		boolean virtual, paid;
		String sn, payment = "", note = "";
		/** Receiver: name, mobile, postcode, address. */
		String[] to = {"", "", "", ""};
		User user;
		Product product;
		BigDecimal price, goods, fee, amount, profit = BigDecimal.ZERO;
		long ctime, payTime;
		Ship ship;
	}

	static final class Ship {
		int id, quantity;
		boolean paid, fromDepot;
		User user;
		Product product;
		String[] to;
		String note = "", status = "待发货", expressNo = "";
		BigDecimal fee;
		long ctime, shipTime;
	}

	static final class Ticket {
		int id, status = 1, seen;
		User user;
		String title, content;
		long ctime, lastReply;
		final List<Map<String, Object>> replies = new ArrayList<>();
	}

	private final String base;
	private final Random random = new Random();
	private int seq = 1;
	private final List<User> users = new ArrayList<>();
	private final Map<String, User> tokens = new HashMap<>(), oldTokens = new HashMap<>();
	/** mobile -> {type, code} of the last SMS code made for it. */
	final Map<String, String[]> sms = new HashMap<>();
	private final List<Product> products = new ArrayList<>();
	private final List<Order> orders = new ArrayList<>();
	private final List<Ship> ships = new ArrayList<>();
	private final List<Fund> funds = new ArrayList<>();
	private final List<Withdrawal> withdrawals = new ArrayList<>();
	private final List<Article> articles = new ArrayList<>();
	private final List<Message> messages = new ArrayList<>();
	private final List<Ticket> tickets = new ArrayList<>();
	private final List<Object> guestbook = new ArrayList<>();
	String version = "2.7.6", allowMiniVersion = "2.7.6", packageUrl, liveKind, liveChannel;
	boolean catalogueOpen = true;

	Shop(String base) {
		this.base = base;
		seed();
	}

	Object answer(String call, Map<String, String> p) {
		switch (call) {
		case "version/check": return versionCheck(p);
		case "sms/submit": return smsSubmit(p);
		case "user/signup": return signup(p);
		case "user/signin": return signin(p);
		case "user/reset": return reset(p);
		case "user/profile": return profile(p);
		case "user/info": return userJson(signedIn(p));
		case "user/bind": signedIn(p).pushId = text(p, "push_user_id"); return obj();
		case "user/unbind": signedIn(p).pushId = ""; return obj();
		case "user/status": return status(p);
		case "user/funds": return funds(p);
		case "user/license": return page(licenses(signedIn(p)), p, 20);
		case "user/promote": return promote(p);
		case "guestbook/submit":
			guestbook.add(obj("version", text(p, "version"), "content", need(p, "content", "请填写反馈内容"), "contact", text(p, "contact"), "ctime", now()));
			return obj("count", guestbook.size());
		case "product/list": return productList(p);
		case "product/detail": return productJson(product(p), optionalUser(p));
		case "product/share": return share(p);
		case "order/calc_price": return calcPrice(p);
		case "order/submit": return submitOrder(p);
		case "order/list": return orderList(p);
		case "order/detail": return orderDetail(p);
		case "order/ship_list": return json(page(mine(ships, s -> s.user, p), p, 20), this::shipJson);
		case "order/withdraw": return withdraw(p);
		case "order/withdraw_list": return json(page(mine(withdrawals, Withdrawal::user, p), p, 20), Shop::withdrawJson);
		case "depot/list": return json(page(depot(signedIn(p)), p, 20), Shop::depotJson);
		case "depot/submit": return depotSubmit(p);
		case "article/list": return articleList(p);
		case "article/detail": return articleJson(article(text(p, "article_id")), optionalUser(p));
		case "article/support": return support(p);
		case "message/list": return messageList(p);
		case "message/send": return messageJson(message(signedIn(p), 1, need(p, "content", "请输入消息内容"), now()));
		case "ticket/list": return json(page(mine(tickets, t -> t.user, p), p, 20), Shop::ticketJson);
		case "ticket/detail": {
			Ticket t = ticket(signedIn(p), text(p, "ticket_id"));
			t.seen = t.replies.size();
			return new ArrayList<Object>(t.replies);
		}
		case "ticket/submit": return ticketSubmit(p);
		case "ticket/reply": return ticketReply(p);
		case "ticket/close": {
			Ticket t = ticket(signedIn(p), text(p, "ticket_id"));
			t.status = 2;
			return ticketJson(t);
		}
		case "landlord/index": return landlordIndex(p);
		case "landlord/land": {
			User u = signedIn(p);
			return json(members(u), x -> landlordJson(x, u, true));
		}
		case "landlord/profit": return landlordProfit(p);
		case "partner/index": return partnerIndex(p);
		case "partner/sale_list": return partnerSales(p);
		case "live/index": return obj("is_live", liveKind != null, "current_live", liveKind, "current_channel", liveChannel,
				"live_note", "直播尚未开始，开播时会通知您");
		default: throw new Refusal(404, "接口不存在");
		}
	}

	// ---- users

	User byMobile(String mobile) {
		return users.stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
	}

	/** The signed-in user: 210 for an unknown or missing token, 203 for one that a later sign-in replaced. */
	private User signedIn(Map<String, String> p) {
		String token = text(p, "user_token");
		if (tokens.containsKey(token)) {
			return tokens.get(token);
		}
		refuseIf(oldTokens.containsKey(token), 203, "您的账号已在其他设备登录，请重新登录");
		throw new Refusal(210, "登录已失效，请重新登录");
	}

	private User optionalUser(Map<String, String> p) {
		return tokens.get(text(p, "user_token"));
	}

	private <T> List<T> mine(List<T> all, Function<T, User> owner, Map<String, String> p) {
		User u = signedIn(p);
		return newest(all, x -> owner.apply(x) == u);
	}

	private User addUser(String mobile, String password, User inviter, long ctime) {
		User u = new User(seq++, mobile, password, inviter, ctime);
		users.add(u);
		return u;
	}

	private User signIn(User u) {
		if (u.token != null) {
			oldTokens.put(u.token, tokens.remove(u.token));
		}
		u.token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(u.token, u);
		return u;
	}

	private Object versionCheck(Map<String, String> p) {
		boolean newer = compareVersions(text(p, "version"), version) < 0;
		return obj("version", newer ? version : null, "allow_mini_version", allowMiniVersion, "changelog", "版本 " + version + "：修复已知问题，提升稳定性。",
				"package_url", packageUrl != null ? packageUrl : base + "/download/shop-" + version + ".apk");
	}

	static int compareVersions(String a, String b) {
		return Arrays.compare(Arrays.stream(a.split("\\.")).mapToInt(x -> toInt(x, 0)).toArray(), Arrays.stream(b.split("\\.")).mapToInt(x -> toInt(x, 0)).toArray());
	}

	private Object smsSubmit(Map<String, String> p) {
		String mobile = need(p, "mobile", "请填写手机号码");
		int type = toInt(text(p, "type"), 0);
		refuseIf(type == 0 && byMobile(mobile) != null, 201, "该用户已经注册");
		refuseIf(type == 1 && byMobile(mobile) == null, 202, "该用户尚未注册");
		sms.put(mobile, new String[] {String.valueOf(type), String.format("%06d", random.nextInt(1000000))});
		return obj("mobile", mobile, "type", type);
	}

	private void checkCode(String mobile, int type, String captcha) {
		String[] code = sms.get(mobile);
		refuseIf(code == null || !code[0].equals(String.valueOf(type)) || !code[1].equals(captcha), 204, "短信验证码错误");
		sms.remove(mobile);
	}

	private Object signup(Map<String, String> p) {
		String mobile = need(p, "mobile", "请填写手机号码");
		refuseIf(byMobile(mobile) != null, 201, "该用户已经注册");
		checkCode(mobile, 0, text(p, "captcha"));
		User u = addUser(mobile, need(p, "passwd", "请填写密码"), users.get(0), now());
		return userJson(signIn(u));
	}

	private Object signin(Map<String, String> p) {
		User u = byMobile(text(p, "mobile"));
		refuseIf(u == null || !u.password.equals(text(p, "passwd")), 205, "手机号或密码错误");
		return userJson(signIn(u));
	}

	private Object reset(Map<String, String> p) {
		User u = byMobile(need(p, "mobile", "请填写手机号码"));
		refuseIf(u == null, 202, "该用户尚未注册");
		checkCode(u.mobile, 1, text(p, "captcha"));
		u.password = need(p, "passwd", "请输入新密码");
		return obj();
	}

	private Object profile(Map<String, String> p) {
		User u = signedIn(p);
		for (String key : PROFILE) {
			if (p.containsKey(key)) {
				u.profile.put(key, text(p, key));
			}
		}
		return userJson(u);
	}

	private Map<String, Object> userJson(User u) {
		Withdrawal pending = pendingWithdrawal(u);
		Map<String, Object> json = obj("user_token", u.token, "mobile", u.mobile, "phone", u.mobile, "balance", money(u.balance),
				"total_profit", money(profit(u, 0)), "prev_profit", money(profit(u, -1)), "current_profit", money(profit(u, 1)),
				"ticket_count", String.valueOf(count(tickets, t -> t.user == u && unreadReplies(t) > 0)), "license_count", licenses(u).size(),
				"withdraw_status", pending == null ? 0 : pending.status(),
				"need_fill", Stream.of("name", "gender", "qq", "wechat").anyMatch(key -> u.get(key).isEmpty()));
		for (String key : PROFILE) {
			json.put(key, u.get(key));
		}
		return json;
	}

	private static String displayName(User u) {
		return !u.get("name").isEmpty() || u.mobile.length() < 7 ? (u.get("name").isEmpty() ? u.mobile : u.get("name"))
				: u.mobile.substring(0, 3) + "****" + u.mobile.substring(u.mobile.length() - 4);
	}

	/** Profit credited to the user: all of it (0), this month's (1) or last month's (-1). */
	private BigDecimal profit(User u, int month) {
		YearMonth wanted = YearMonth.now().plusMonths(Math.min(month, 0));
		return sum(funds.stream().filter(f -> f.user() == u && f.category() == PROFIT
				&& (month == 0 || YearMonth.from(Instant.ofEpochSecond(f.ctime()).atZone(ZoneId.systemDefault())).equals(wanted))).map(Fund::amount));
	}

	private Object status(Map<String, String> p) {
		long last = decimal(text(p, "last_time"), BigDecimal.ZERO).longValue();
		User u = optionalUser(p);
		return obj("article", articles.stream().filter(a -> a.ctime() > last).count(), "order", count(orders, o -> o.user == u && o.payTime > last),
				"order_1", count(orders, o -> o.user == u && o.status == SENT), "order_2", count(orders, o -> o.user == u && o.status == FINISH));
	}

	/** only_profit 1: the profit records, otherwise the records that moved the balance. */
	private Object funds(Map<String, String> p) {
		User u = signedIn(p);
		boolean onlyProfit = toInt(text(p, "only_profit"), 0) == 1;
		return json(page(newest(funds, f -> f.user() == u && (f.category() == PROFIT) == onlyProfit), p, 20),
				f -> obj("ctime", f.ctime(), "amount", money(f.amount()), "type", f.type(), "balance", money(f.balance()), "intro", f.intro(),
						"category", f.category()));
	}

	/** Adds a fund record: profit is kept apart from the balance, anything else moves it. */
	private void fund(User u, int category, BigDecimal amount, String intro, long time) {
		if (category != PROFIT) {
			u.balance = u.balance.add(amount);
		}
		funds.add(new Fund(u, time, amount.abs(), amount.signum() < 0 ? 2 : 1, u.balance, intro, category));
	}

	private void charge(User u, BigDecimal due, String intro) {
		refuseIf(u.balance.compareTo(due) < 0, 801, "余额不足，请选择其他支付方式");
		fund(u, TRADE, due.negate(), intro, now());
	}

	/** A licence for each product whose bought quantity reached a level above the first. */
	private List<Object> licenses(User u) {
		List<Object> list = new ArrayList<>();
		for (Product pr : products) {
			Level lv = level(pr, paidQuantity(u, pr));
			if (lv != pr.levels.get(0)) {
				list.add(obj("license_id", lv.id(), "product_id", pr.id, "product_name", pr.name, "product_sn", pr.sn, "license_name", lv.name(),
						"product_price", money(lv.price()), "product_img", photo(pr, 1), "cert_url", base + "/cert?user_id=" + u.id + "&product_id=" + pr.id));
			}
		}
		return list;
	}

	private Object promote(Map<String, String> p) {
		User u = signedIn(p);
		int type = toInt(text(p, "type"), 0);
		refuseIf(type != 2 && type != 3, 1, "推广类型错误");
		return obj("page_url", base + "/promote/" + type + "/" + u.id, "qr_img_url", base + "/img/qr-" + type + "-" + u.id + ".png",
				"promote_intro", "邀请好友成为您的" + (type == 2 ? "地主" : "合伙人") + "，好友每笔订单您都能获得收益。",
				"promote_intro_img", "长按识别二维码，加入" + displayName(u) + "的团队", "promote_img_url", base + "/img/promote-" + type + ".png");
	}

	// ---- products and prices

	private Product product(Map<String, String> p) {
		String id = text(p, "product_id"), sn = text(p, "product_sn");
		return products.stream().filter(pr -> !id.isEmpty() ? String.valueOf(pr.id).equals(id) : pr.sn.equalsIgnoreCase(sn)).findFirst()
				.orElseThrow(() -> new Refusal(501, "该商品已下架"));
	}

	/** Ten products a page, newest first, after the cursor next_id (0: from the start). */
	private Object productList(Map<String, String> p) {
		User u = optionalUser(p);
		long next = decimal(text(p, "next_id"), BigDecimal.ZERO).longValue();
		String share = text(p, "share_status");
		List<Product> list = newest(products, pr -> catalogueOpen && (next == 0 || pr.id < next)
				&& (u == null || share.isEmpty() || share.equals("0") || shareStatus(pr, u).equals(share)));
		list = list.subList(0, Math.min(10, list.size()));
		long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
		// At the end the cursor stays put, so a further "load more" appends nothing rather than starting over.
		return obj("products", json(list, pr -> productJson(pr, u)), "next_id", list.isEmpty() ? next : list.get(list.size() - 1).id,
				"today_goods_num", count(products, pr -> pr.publishTime >= today));
	}

	private static String shareStatus(Product pr, User u) {
		return u != null && u.shared.contains(pr.id) ? "2" : "1";
	}

	private String photo(Product pr, int n) {
		return base + "/img/product/" + pr.id + "-" + n + ".png";
	}

	private Map<String, Object> productJson(Product pr, User u) {
		List<Object> photos = new ArrayList<>(), prices = new ArrayList<>(), levels = new ArrayList<>();
		for (int n = 1; n <= 3; n++) {
			photos.add(obj("photo_url", photo(pr, n), "photo_thumb", base + "/img/product/" + pr.id + "-" + n + "-thumb.png"));
		}
		for (int i = 0; i < pr.levels.size(); i++) {
			Level lv = pr.levels.get(i);
			String max = i + 1 < pr.levels.size() ? String.valueOf(pr.levels.get(i + 1).num() - 1) : "";
			prices.add(obj("quantity_min", String.valueOf(lv.num()), "quantity_max", max, "type", 1, "price", lv.price().doubleValue()));
			levels.add(obj("id", lv.id(), "name", lv.name(), "num", lv.num(), "price", money(lv.price())));
		}
		BigDecimal first = pr.levels.get(0).price();
		return obj("sequence", String.valueOf(products.indexOf(pr) + 1), "product_id", pr.id, "product_sn", pr.sn, "product_name", pr.name,
				"product_intro", pr.intro, "product_url", base + "/product/intro?product_id=" + pr.id, "product_detail", pr.intro,
				"pay_first_price", money(first), "ship_first_price", money(pr.post.get(0).price()),
				"base_price", money(pr.levels.get(pr.levels.size() - 1).price()), "pay_price", money(first), "add_price", money(pr.add),
				"recommend_price", money(pr.recommend), "sold_count", String.valueOf(pr.soldBase + soldQuantity(pr)), "photos", photos,
				"prices", prices, "share_status", shareStatus(pr, u), "publish_time", pr.publishTime,
				"ship_fee_type", pr.postType, "ship_fee_list", tiersJson(pr.post), "ship_fee_price", money(pr.post.get(0).price()),
				"delivery_express_type", pr.expressType, "delivery_express_price", money(pr.express.get(0).price()),
				"delivery_express_list", tiersJson(pr.express), "license_list", levels, "license_allow_cumulative", pr.cumulative ? 1 : 0);
	}

	private static List<Object> tiersJson(List<Tier> tiers) {
		return json(tiers, t -> obj("id", t.id(), "from", String.valueOf(t.from()), "end", t.end() == 0 ? "" : String.valueOf(t.end()),
				"price", money(t.price())));
	}

	private Object share(Map<String, String> p) {
		User u = signedIn(p);
		Product pr = product(p);
		if (!u.shared.remove(pr.id)) {
			u.shared.add(pr.id);
		}
		return obj("product_id", pr.id, "share_status", shareStatus(pr, u));
	}

	private int paidQuantity(User u, Product pr) {
		return orders.stream().filter(o -> o.user == u && o.product == pr && o.payTime > 0).mapToInt(o -> o.quantity).sum();
	}

	private int soldQuantity(Product pr) {
		return orders.stream().filter(o -> o.product == pr && o.payTime > 0).mapToInt(o -> o.quantity).sum();
	}

	static Level level(Product pr, int quantity) {
		Level lv = pr.levels.get(0);
		for (Level l : pr.levels) {
			lv = quantity >= l.num() ? l : lv;
		}
		return lv;
	}

	/** Price at the licence level the quantity reaches (cash on delivery adds add_price), freight from the product's tiers. */
	private Quote quote(User u, Product pr, int quantity, int orderType, boolean virtual, boolean fromDepot) {
		Level lv = level(pr, pr.cumulative ? quantity + paidQuantity(u, pr) : quantity);
		BigDecimal price = orderType == 1 ? lv.price().add(pr.add) : lv.price();
		BigDecimal goods = fromDepot ? BigDecimal.ZERO : price.multiply(BigDecimal.valueOf(quantity));
		if (virtual) {
			return new Quote(lv, null, price, goods, BigDecimal.ZERO);
		}
		boolean express = orderType == 1 && !fromDepot;
		List<Tier> tiers = express ? pr.express : pr.post;
		Tier tier = tiers.stream().filter(t -> quantity >= t.from() && (t.end() == 0 || quantity <= t.end())).findFirst()
				.orElse(tiers.get(tiers.size() - 1));
		// Type 2 tiers are a price per piece, type 1 tiers one price for the whole tier.
		boolean perPiece = (express ? pr.expressType : pr.postType) == 2;
		return new Quote(lv, tier, price, goods, perPiece ? tier.price().multiply(BigDecimal.valueOf(quantity)) : tier.price());
	}

	private static int quantity(Map<String, String> p, String key) {
		int n = decimal(text(p, key), BigDecimal.ZERO).intValue();
		refuseIf(n < 1, 1, "商品数量至少为1件");
		return n;
	}

	private Object calcPrice(Map<String, String> p) {
		User u = signedIn(p);
		boolean fromDepot = toInt(text(p, "calc_type"), 1) == 2;
		Quote q = quote(u, product(p), quantity(p, "product_quantity"), fromDepot ? 2 : toInt(text(p, "order_type"), 2),
				!fromDepot && toInt(text(p, "ship_type"), 1) == 2, fromDepot);
		return obj("product_level", q.level().id(), "ship_level", q.tier() == null ? 0 : q.tier().id(), "balance", money(u.balance),
				"ship_fee", money(q.fee()), "amount", money(q.goods()), "price", money(q.price()));
	}

	// ---- orders, shipping, depot, withdrawals

	private static String[] receiver(Map<String, String> p) {
		return new String[] {need(p, "ship_name", "请填写收货人姓名"), need(p, "ship_mobile", "请填写收货人手机号码"), text(p, "ship_postcode"),
				need(p, "ship_address", "请填写收货地址")};
	}

	private Order newOrder(User u, Product pr, int quantity, int type, boolean virtual, long time) {
		Quote q = quote(u, pr, quantity, type, virtual, false);
		Order o = new Order();
		o.id = seq++;
		o.sn = "SO" + (100000 + o.id);
		o.user = u;
		o.product = pr;
		o.quantity = quantity;
		o.type = type;
		o.virtual = virtual;
		o.price = q.price();
		o.goods = q.goods();
		o.fee = q.fee();
		o.amount = q.goods().add(q.fee());
		o.ctime = time;
		orders.add(o);
		return o;
	}

	void alipayPaid(String orderId) {
		orders.stream().filter(o -> !o.paid && String.valueOf(o.id).equals(orderId)).findFirst().ifPresent(o -> pay(o, now()));
	}

	/** A new order, or (with order_id) another go at paying one that is not paid yet. */
	private Object submitOrder(Map<String, String> p) {
		User u = signedIn(p);
		Order o;
		if (!text(p, "order_id").isEmpty()) {
			o = orders.stream().filter(x -> x.user == u && String.valueOf(x.id).equals(text(p, "order_id"))).findFirst()
					.orElseThrow(() -> new Refusal(404, "订单不存在"));
			refuseIf(o.paid, 809, "该订单已支付");
		} else {
			Product pr = product(p);
			int quantity = quantity(p, "quantity"), type = toInt(text(p, "order_type"), 2) == 1 ? 1 : 2;
			boolean virtual = toInt(text(p, "ship_type"), 1) == 2;
			String[] to = virtual ? new String[] {"", "", "", ""} : receiver(p);
			Quote q = quote(u, pr, quantity, type, virtual, false);
			BigDecimal cost = q.goods().add(q.fee());
			// Cash on delivery: the amount is what the customer pays, and what it leaves over cost is the user's profit.
			BigDecimal amount = type == 1 ? decimal(text(p, "amount"), cost) : cost;
			refuseIf(amount.compareTo(cost) < 0, 1, "订单金额不能小于成本价");
			o = newOrder(u, pr, quantity, type, virtual, now());
			o.amount = amount;
			o.profit = amount.subtract(cost);
			o.to = to;
			o.note = text(p, "order_note");
			o.status = WAIT_PAY;
		}
		// Cash on delivery pays a deposit of twice the freight now; an online order pays it all.
		BigDecimal due = o.type == 1 ? o.fee.multiply(BigDecimal.valueOf(2)) : o.amount;
		o.payment = text(p, "payment_type");
		String payInfo = "";
		if (o.payment.equals("balance")) {
			charge(u, due, "订单" + o.sn + (o.type == 1 ? "押金" : "货款"));
			pay(o, now());
		} else if (o.payment.startsWith("alipay")) {
			payInfo = payInfo(o.sn, o.product.name, due);
		}
		return obj("order_id", String.valueOf(o.id), "order_sn", o.sn, "pay_info", payInfo, "amount", money(o.amount), "order_status", o.status);
	}

	private static String payInfo(String sn, String subject, BigDecimal due) {
		return "out_trade_no=" + sn + "&subject=" + URLEncoder.encode(subject, StandardCharsets.UTF_8) + "&total_fee=" + money(due) + "&payment_type=1";
	}

	/** After a payment: a paid deposit sends a cash-on-delivery order to audit; else a shipping record (unless the goods go into the depot) and the inviters' shares. */
	private void pay(Order o, long time) {
		o.paid = true;
		if (o.type == 1) {
			o.status = WAIT_AUDIT;
			return;
		}
		o.payTime = time;
		o.status = o.virtual ? FINISH : WAIT_SEND;
		if (!o.virtual) {
			o.ship = newShip(o.user, o.product, o.quantity, o.to, o.fee, time);
			o.ship.paid = true;
			o.ship.note = o.note;
		}
		for (User up : Arrays.asList(o.user.inviter, grandInviter(o.user))) {
			if (up != null) {
				fund(up, PROFIT, share(up, o), displayName(o.user) + "购买" + o.product.name + "的收益", time);
			}
		}
	}

	private static User grandInviter(User u) {
		return u.inviter == null ? null : u.inviter.inviter;
	}

	/** What a paid order earns u: 10% of the goods from a direct member, 5% from a member's member. */
	private static BigDecimal share(User u, Order o) {
		BigDecimal rate = o.payTime == 0 ? BigDecimal.ZERO : o.user.inviter == u ? DIRECT_SHARE : grandInviter(o.user) == u ? INDIRECT_SHARE : BigDecimal.ZERO;
		return o.goods.multiply(rate).setScale(2, RoundingMode.HALF_UP);
	}

	private Ship newShip(User u, Product pr, int quantity, String[] to, BigDecimal fee, long time) {
		Ship s = new Ship();
		s.id = seq++;
		s.user = u;
		s.product = pr;
		s.quantity = quantity;
		s.to = to;
		s.fee = fee;
		s.ctime = time;
		ships.add(s);
		return s;
	}

	/** What the user's paid orders put into the depot, less what was shipped from it. */
	private List<Depot> depot(User u) {
		List<Depot> list = new ArrayList<>();
		for (Product pr : products) {
			int in = orders.stream().filter(o -> o.user == u && o.product == pr && o.virtual && o.payTime > 0).mapToInt(o -> o.quantity).sum();
			int out = ships.stream().filter(s -> s.user == u && s.product == pr && s.fromDepot).mapToInt(s -> s.quantity).sum();
			if (in > 0) {
				list.add(new Depot(pr, in, in - out));
			}
		}
		return list;
	}

	private Object orderList(Map<String, String> p) {
		User u = signedIn(p);
		String status = text(p, "status");
		// The list's two filters: 100 the online orders, 101 the cash-on-delivery ones (which go through audit).
		int shipType = toInt(text(p, "ship_type"), 0);
		return json(page(newest(orders, o -> o.user == u && (status.isEmpty() || String.valueOf(o.status).equals(status))
				&& (shipType != 100 || o.type == 2) && (shipType != 101 || o.type == 1)), p, 20), this::orderJson);
	}

	private Map<String, Object> orderJson(Order o) {
		return obj("order_id", o.id, "order_sn", o.sn, "order_status", o.status, "order_status_text", STATUS_TEXT[o.status], "product_id", o.product.id,
				"product_name", o.product.name, "product_sn", o.product.sn, "product_thumb", photo(o.product, 1), "product_quantity", o.quantity,
				"product_base_price", money(o.price), "amount", money(o.amount), "user_profit", money(o.profit), "ship_fee", money(o.fee),
				"ctime", o.ctime, "pay_time", o.payTime);
	}

	private Object orderDetail(Map<String, String> p) {
		User u = signedIn(p);
		Order o = orders.stream().filter(x -> x.user == u && String.valueOf(x.id).equals(text(p, "order_id"))).findFirst()
				.orElseThrow(() -> new Refusal(404, "订单不存在"));
		Map<String, Object> json = orderJson(o);
		json.putAll(obj("ship_status_text", o.ship != null ? o.ship.status : o.virtual ? "已放入仓库" : "未发货", "express_no", o.ship != null ? o.ship.expressNo : "",
				"ship_name", o.to[0], "ship_mobile", o.to[1], "ship_postcode", o.to[2], "ship_address", o.to[3], "order_note", o.note,
				"order_type", o.type, "payment_type", o.payment));
		return json;
	}

	private Map<String, Object> shipJson(Ship s) {
		return obj("ship_id", s.id, "ship_status_text", s.status, "product_name", s.product.name, "product_sn", s.product.sn,
				"product_thumb", photo(s.product, 1), "product_quantity", s.quantity, "express_no", s.expressNo, "ship_user", s.to[0],
				"ship_mobile", s.to[1], "ship_postcode", s.to[2], "ship_address", s.to[3], "ship_note", s.note, "ship_fee", money(s.fee),
				"ship_time", s.shipTime, "ctime", s.ctime);
	}

	private static Map<String, Object> depotJson(Depot d) {
		// product_thumb is a bare name: the app shows baseUrl + "/images/" + name + ".jpg".
		return obj("product_id", d.product().id, "product_name", d.product().name, "product_sn", d.product().sn, "product_thumb", "p" + d.product().id,
				"quantity", d.quantity(), "remain", d.remain());
	}

	/** Ships goods from the depot, or (with order_id) another go at paying the freight of such a shipment. */
	private Object depotSubmit(Map<String, String> p) {
		User u = signedIn(p);
		Ship s;
		if (!text(p, "order_id").isEmpty()) {
			s = ships.stream().filter(x -> x.user == u && x.fromDepot && String.valueOf(x.id).equals(text(p, "order_id"))).findFirst()
					.orElseThrow(() -> new Refusal(404, "发货单不存在"));
			refuseIf(s.paid, 809, "该发货单已支付");
		} else {
			Product pr = product(p);
			int quantity = quantity(p, "quantity");
			refuseIf(depot(u).stream().filter(d -> d.product() == pr).mapToInt(Depot::remain).sum() < quantity, 802, "库存不足");
			s = newShip(u, pr, quantity, receiver(p), quote(u, pr, quantity, 2, false, true).fee(), now());
			s.fromDepot = true;
			s.note = text(p, "ship_note");
			s.status = "待支付运费";
		}
		String payment = text(p, "payment_type"), payInfo = "";
		if (payment.equals("balance")) {
			charge(u, s.fee, "仓库发货运费");
			s.paid = true;
			s.status = "待发货";
		} else if (payment.startsWith("alipay")) {
			payInfo = payInfo("S" + s.id, s.product.name, s.fee);
		}
		return obj("order_id", String.valueOf(s.id), "pay_info", payInfo, "ship_fee", money(s.fee), "ship_status_text", s.status);
	}

	private Withdrawal pendingWithdrawal(User u) {
		return withdrawals.stream().filter(w -> w.user() == u && w.status() != 3).findFirst().orElse(null);
	}

	private Object withdraw(Map<String, String> p) {
		User u = signedIn(p);
		refuseIf(Stream.of("name", "bank_id", "bank_no").anyMatch(key -> u.get(key).isEmpty()), 303, "请先完善个人资料和银行卡信息");
		refuseIf(pendingWithdrawal(u) != null, 302, "您有一笔提现正在处理中，请耐心等待");
		refuseIf(u.balance.signum() <= 0, 301, "没有可用于提现的金额");
		Withdrawal w = new Withdrawal(seq++, u, u.balance, now(), 1);
		withdrawals.add(w);
		fund(u, WITHDRAW, u.balance.negate(), "申请提现", w.time());
		return withdrawJson(w);
	}

	private static Map<String, Object> withdrawJson(Withdrawal w) {
		// Withdraw.getTimeStr formats time as it comes, so this one time is in milliseconds.
		return obj("withdraw_id", w.id(), "amount", money(w.amount()), "time", w.time() * 1000, "status", w.status());
	}

	// ---- articles, messages, tickets

	private Article article(String id) {
		return articles.stream().filter(a -> String.valueOf(a.id()).equals(id)).findFirst().orElseThrow(() -> new Refusal(404, "文章不存在"));
	}

	private Object articleList(Map<String, String> p) {
		User u = optionalUser(p);
		int category = toInt(text(p, "category"), 0);
		List<Article> list = newest(articles, a -> category == 0 || a.category() == category);
		list.sort(Comparator.comparing((Article a) -> !a.pinned()).thenComparing(a -> -a.ctime()));
		return json(page(list, p, 20), a -> articleJson(a, u));
	}

	private Map<String, Object> articleJson(Article a, User u) {
		return obj("article_id", a.id(), "category", a.category(), "title", a.title(), "intro", a.intro(),
				"support", String.valueOf(a.baseSupport() + a.likes().size()), "ctime", a.ctime(), "pinned", a.pinned(),
				"supported", a.likes().contains(u), "article_url", base + "/article/intro/id/" + a.id());
	}

	private Object support(Map<String, String> p) {
		User u = signedIn(p);
		Article a = article(text(p, "article_id"));
		refuseIf(!a.likes().add(u), 401, "您已经赞过了");
		return obj("support", String.valueOf(a.baseSupport() + a.likes().size()));
	}

	private Message message(User u, int type, String content, long time) {
		Message m = new Message(seq++, u, type, content, time);
		messages.add(m);
		return m;
	}

	private static Map<String, Object> messageJson(Message m) {
		return obj("message_id", m.id(), "type", m.type(), "content", m.content(), "ctime", m.ctime());
	}

	/** Up to page_size messages after start_id, oldest first. */
	private Object messageList(Map<String, String> p) {
		User u = signedIn(p);
		long start = decimal(text(p, "start_id"), BigDecimal.ZERO).longValue();
		return json(messages.stream().filter(m -> m.user() == u && m.id() > start).limit(Math.max(1, toInt(text(p, "page_size"), 20))).toList(),
				Shop::messageJson);
	}

	private Ticket ticket(User u, String id) {
		return tickets.stream().filter(t -> t.user == u && String.valueOf(t.id).equals(id)).findFirst().orElseThrow(() -> new Refusal(404, "工单不存在"));
	}

	private static long unreadReplies(Ticket t) {
		return t.replies.subList(t.seen, t.replies.size()).stream().filter(r -> "admin".equals(r.get("from"))).count();
	}

	private static Map<String, Object> ticketJson(Ticket t) {
		return obj("ticket_id", t.id, "title", t.title, "content", t.content, "status", t.status, "last_reply", t.lastReply,
				"unread_count", unreadReplies(t), "ctime", t.ctime);
	}

	private Map<String, Object> reply(Ticket t, String from, int type, String title, String content) {
		t.lastReply = now();
		t.replies.add(obj("reply_id", seq++, "title", title, "content", content, "from", from, "type", type, "ctime", t.lastReply));
		return t.replies.get(t.replies.size() - 1);
	}

	private Object ticketSubmit(Map<String, String> p) {
		Ticket t = new Ticket();
		t.user = signedIn(p);
		t.title = need(p, "title", "请输入工单标题");
		t.content = need(p, "content", "请输入工单内容");
		t.id = seq++;
		t.ctime = now();
		tickets.add(t);
		return ticketJson(t);
	}

	private Object ticketReply(Map<String, String> p) {
		User u = signedIn(p);
		Ticket t = ticket(u, text(p, "reply_to"));
		refuseIf(t.status == 2, 601, "不能回复已关闭的工单");
		Map<String, Object> reply = reply(t, displayName(u), 1, text(p, "title"), need(p, "content", "请输入回复内容"));
		t.seen = t.replies.size();
		return reply;
	}

	// ---- the team: landlord (direct and indirect members) and partner views

	private List<User> members(User u) {
		return users.stream().filter(x -> x.inviter == u).toList();
	}

	private static boolean inTeamOf(User x, User u) {
		return x.inviter != null && (x.inviter == u || inTeamOf(x.inviter, u));
	}

	private User user(String id) {
		return users.stream().filter(x -> String.valueOf(x.id).equals(id)).findFirst().orElseThrow(() -> new Refusal(404, "用户不存在"));
	}

	private User teamMember(User u, String id) {
		User x = user(id);
		refuseIf(!inTeamOf(x, u), 403, "该用户不在您的团队中");
		return x;
	}

	/** What member x and x's own members earned u. */
	private BigDecimal contribution(User x, User u) {
		return sum(orders.stream().filter(o -> o.user == x || o.user.inviter == x).map(o -> share(u, o)));
	}

	private Object landlordIndex(Map<String, String> p) {
		User u = signedIn(p);
		int lands = members(u).size(), level = 0;
		while (level + 1 < LAND_STEPS.length && lands >= LAND_STEPS[level + 1]) {
			level++;
		}
		boolean top = level + 1 == LAND_STEPS.length;
		return obj("level", level, "level_text", LAND_LEVELS[level], "current", lands, "next_level_text", LAND_LEVELS[top ? level : level + 1],
				"remain_to_next", top ? 0 : LAND_STEPS[level + 1] - lands,
				"directly", money(sum(orders.stream().filter(o -> o.user.inviter == u).map(o -> share(u, o)))),
				"indirect", money(sum(orders.stream().filter(o -> grandInviter(o.user) == u).map(o -> share(u, o)))));
	}

	private Map<String, Object> landlordJson(User x, User u, boolean withChildren) {
		boolean fertile = orders.stream().anyMatch(o -> o.user == x && o.payTime > now() - 30 * DAY);
		return obj("user_id", String.valueOf(x.id), "user_name", displayName(x), "profit", money(contribution(x, u)), "is_fertile", fertile ? 1 : 0,
				"ctime", x.ctime, "child", withChildren ? json(members(x), c -> landlordJson(c, u, false)) : new ArrayList<>());
	}

	private Object landlordProfit(Map<String, String> p) {
		User u = signedIn(p);
		User x = teamMember(u, text(p, "user_id"));
		return json(page(newest(orders, o -> o.user == x && o.payTime > 0), p, 20),
				o -> obj("order_id", o.id, "product_name", o.product.name, "product_quantity", o.quantity, "profit", money(share(u, o)), "ctime", o.payTime));
	}

	private Map<String, Object> teamJson(User x, User viewer) {
		return obj("user_id", x.id, "name", displayName(x), "team_number", members(x).size(), "income", money(contribution(x, viewer)),
				"sex", toInt(x.get("gender"), 0));
	}

	/** user_id 0 or absent: the signed-in user, with all the team has earned them; else a member, with what it contributed. */
	private Object partnerIndex(Map<String, String> p) {
		User u = signedIn(p);
		String id = text(p, "user_id");
		User x = id.isEmpty() || id.equals("0") || id.equals(String.valueOf(u.id)) ? u : teamMember(u, id);
		BigDecimal income = x == u ? sum(orders.stream().map(o -> share(u, o))) : contribution(x, u);
		return obj("user_id", x.id, "name", displayName(x), "sex", x.get("gender"), "income", money(income), "team_number", members(x).size(),
				"teacher", x.inviter == null ? null : teamJson(x.inviter, u), "team", json(members(x), m -> teamJson(m, u)));
	}

	private Object partnerSales(Map<String, String> p) {
		User u = signedIn(p);
		String id = text(p, "user_id");
		User x = id.isEmpty() || id.equals("0") ? null : teamMember(u, id);
		return json(page(newest(orders, o -> o.payTime > 0 && (x == null ? inTeamOf(o.user, u) : o.user == x)), p, 20),
				o -> obj("ctime", o.payTime, "name", displayName(o.user), "sex", toInt(o.user.get("gender"), 0), "income", money(share(u, o)),
						"sale_num", o.quantity, "product_name", o.product.name, "product_id", String.valueOf(o.product.id)));
	}

	// ---- the pages the data points at

	static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
				+ "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	String page(String path, Map<String, String> p) {
		String[] parts = path.split("/");
		try {
			if (path.equals("/deposit")) {
				return html("押金说明", "<p>货到付款订单需先支付两倍运费作为押金。买家签收后押金退回您的余额，拒绝签收时押金用于支付往返运费。</p>");
			} else if (path.equals("/yy")) {
				return html("YY直播", "<p>安装YY手机客户端后，点击“打开YY”即可进入直播间。</p>");
			} else if (path.equals("/product/intro")) {
				Product pr = product(p);
				StringBuilder body = new StringBuilder("<p>" + esc(pr.intro) + "</p>");
				for (int n = 1; n <= 3; n++) {
					body.append("<p><img width=\"100%\" src=\"").append(photo(pr, n)).append("\" onclick=\"java.ImageClick(this.src)\"></p>");
				}
				return html(pr.name, body.toString());
			} else if (path.startsWith("/promote/") && parts.length == 4) {
				return html("加入" + displayName(user(parts[3])) + "的团队", "<p><img src=\"" + base + "/img/qr-" + esc(parts[2]) + "-" + parts[3] + ".png\"></p>");
			} else if (path.startsWith("/article/intro/id/")) {
				Article a = article(parts[parts.length - 1]);
				return html(a.title(), "<p>" + esc(a.intro()) + "</p>");
			} else if (path.equals("/cert")) {
				User u = user(text(p, "user_id"));
				Product pr = product(p);
				return html("产品授权书", "<p>兹授权 " + esc(displayName(u)) + " 为“" + esc(pr.name) + "”的" + level(pr, paidQuantity(u, pr)).name() + "。</p>");
			}
		} catch (Refusal r) {
			return null;
		}
		return null;
	}

	// ---- helpers

	static Map<String, Object> obj(Object... pairs) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			m.put((String) pairs[i], pairs[i + 1]);
		}
		return m;
	}

	static <T> List<Object> json(List<T> items, Function<T, Object> f) {
		return new ArrayList<>(items.stream().map(f).toList());
	}

	static <T> List<T> newest(List<T> all, Predicate<T> keep) {
		List<T> list = new ArrayList<>(all.stream().filter(keep).toList());
		Collections.reverse(list);
		return list;
	}

	static <T> List<T> page(List<T> all, Map<String, String> p, int defaultSize) {
		int size = Math.max(1, toInt(text(p, "page_size"), defaultSize)), page = Math.max(1, toInt(text(p, "page"), 1));
		int from = (int) Math.min(all.size(), (long) (page - 1) * size);
		return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
	}

	static <T> long count(List<T> list, Predicate<T> keep) {
		return list.stream().filter(keep).count();
	}

	static BigDecimal sum(Stream<BigDecimal> values) {
		return values.reduce(BigDecimal.ZERO, BigDecimal::add);
	}

	static String text(Map<String, String> p, String key) {
		return p.getOrDefault(key, "").trim();
	}

	static String need(Map<String, String> p, String key, String message) {
		refuseIf(text(p, key).isEmpty(), 1, message);
		return text(p, key);
	}

	static void refuseIf(boolean refused, int errno, String message) {
		if (refused) {
			throw new Refusal(errno, message);
		}
	}

	static int toInt(String s, int otherwise) {
		return decimal(s, BigDecimal.valueOf(otherwise)).intValue();
	}

	static BigDecimal decimal(String s, BigDecimal otherwise) {
		try {
			return new BigDecimal(s.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	static String money(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	// ---- seed data: twelve products, twelve articles, and a demo user with a small team that has bought things

	private void seed() {
		long now = now();
		String[][] goods = {{"玫瑰精华面膜", "39"}, {"补水保湿乳液", "59"}, {"竹炭洁面乳", "29"}, {"芦荟舒缓凝胶", "35"}, {"红枣枸杞茶", "45"},
				{"手工红糖姜茶", "38"}, {"有机核桃仁", "68"}, {"蓝莓果干", "32"}, {"纯棉四件套", "199"}, {"竹纤维毛巾", "25"}, {"便携保温杯", "79"},
				{"儿童牙刷套装", "19"}};
		for (int i = 0; i < goods.length; i++) {
			Product pr = new Product();
			pr.id = 1001 + i;
			pr.sn = "SN" + pr.id;
			pr.name = goods[i][0];
			pr.intro = pr.name + "，厂家直供，品质保证。一件起批，量大从优，支持代发。";
			BigDecimal retail = new BigDecimal(goods[i][1]);
			pr.recommend = retail.multiply(new BigDecimal("1.5")).setScale(0, RoundingMode.HALF_UP);
			int id = (int) pr.id * 10;
			pr.levels.add(new Level(id, "零售", 1, retail.setScale(2)));
			pr.levels.add(new Level(id + 1, "代理", 10, retail.multiply(new BigDecimal("0.85")).setScale(2, RoundingMode.HALF_UP)));
			pr.levels.add(new Level(id + 2, "总代", 50, retail.multiply(new BigDecimal("0.7")).setScale(2, RoundingMode.HALF_UP)));
			if (i == 2) {
				pr.postType = 2;
				pr.post.addAll(List.of(new Tier(id + 1, 1, 10, new BigDecimal("2.00")), new Tier(id + 2, 11, 0, new BigDecimal("1.50"))));
			} else {
				pr.post.addAll(List.of(new Tier(id + 1, 1, 5, new BigDecimal("8.00")), new Tier(id + 2, 6, 20, new BigDecimal("12.00")),
						new Tier(id + 3, 21, 0, new BigDecimal("20.00"))));
			}
			pr.express.addAll(List.of(new Tier(id + 5, 1, 5, new BigDecimal("15.00")), new Tier(id + 6, 6, 0, new BigDecimal("25.00"))));
			pr.cumulative = i % 2 == 0;
			pr.soldBase = 100 + i * 37;
			pr.publishTime = now - (goods.length - 1 - i) * 5 * 3600L;
			products.add(pr);
		}
		String[][] texts = {{"1", "微商入门：如何挑选第一款产品", "选品决定了起步的难易。"}, {"1", "朋友圈文案的五个小技巧", "好文案让客户主动来问。"},
				{"1", "新手常见的三个误区", "避开这些坑，少走弯路。"}, {"2", "如何维护老客户", "老客户是最好的口碑。"}, {"2", "社群运营从零开始", "让社群活跃起来的方法。"},
				{"2", "定价与利润的平衡", "价格不是越低越好。"}, {"3", "打造个人品牌", "让客户记住你，而不只是产品。"}, {"3", "团队管理的基本功", "带好团队，收益翻倍。"},
				{"3", "数据复盘怎么做", "用数字找到增长点。"}, {"4", "地主收益说明", "邀请好友下单即可获得收益。"}, {"4", "如何邀请更多好友", "推广二维码的正确用法。"},
				{"4", "收益结算规则", "收益每月结算一次。"}};
		for (int i = 0; i < texts.length; i++) {
			articles.add(new Article(501 + i, Integer.parseInt(texts[i][0]), texts[i][1], texts[i][2], now - i * DAY - 3600, i == 0, 10 + i * 3,
					new HashSet<>()));
		}
		User demo = addUser(ShopServer.DEMO_MOBILE, ShopServer.DEMO_PASSWORD, null, now - 90 * DAY);
		demo.profile.putAll(Map.of("name", "张晓明", "gender", "1", "qq", "10001", "wechat", "zhangxm", "address", "上海市浦东新区世纪大道100号",
				"bank_id", "中国工商银行", "bank_no", "6222020200001234567"));
		demo.balance = new BigDecimal("500.00");
		message(demo, 2, "欢迎加入！有任何问题都可以在这里给客服留言。", now - 90 * DAY);
		String[][] team = {{"13800138001", "李娜", "2"}, {"13800138002", "王强", "1"}, {"13800138003", "赵敏", "2"}};
		User[] members = new User[team.length];
		for (int i = 0; i < team.length; i++) {
			members[i] = addUser(team[i][0], ShopServer.DEMO_PASSWORD, i < 2 ? demo : members[0], now - (60 - i * 10) * DAY);
			members[i].profile.putAll(Map.of("name", team[i][1], "gender", team[i][2]));
		}
		// {member, product, quantity, days ago}, oldest first
		for (int[] s : new int[][] {{0, 6, 3, 12}, {2, 2, 20, 5}, {0, 0, 12, 3}, {1, 4, 6, 1}}) {
			Order o = newOrder(members[s[0]], products.get(s[1]), s[2], 2, false, now - s[3] * DAY);
			o.to = new String[] {team[s[0]][1], members[s[0]].mobile, "100020", "北京市朝阳区建国路88号"};
			pay(o, o.ctime);
		}
		pay(newOrder(demo, products.get(3), 30, 2, true, now - 4 * DAY), now - 4 * DAY);
		Order waiting = newOrder(demo, products.get(9), 1, 2, false, now - DAY);
		waiting.to = new String[] {"陈静", "13900139000", "200120", "上海市浦东新区张杨路500号"};
		pay(waiting, waiting.ctime);
		Order shipped = newOrder(demo, products.get(1), 2, 2, false, now - 2 * DAY);
		shipped.to = new String[] {"陈静", "13900139000", "200120", "上海市浦东新区张杨路500号"};
		pay(shipped, shipped.ctime);
		shipped.status = SENT;
		shipped.ship.status = "已发货";
		shipped.ship.expressNo = "YT1234567890";
		shipped.ship.shipTime = shipped.ctime + DAY;
		// The demo user's last three months: a recharge every four days, each taken out again by a withdrawal that was paid
		for (int i = 0; i < 22; i++) {
			long time = now - (88 - 4 * i) * DAY;
			fund(demo, RECHARGE, new BigDecimal("100.00"), "账户充值", time);
			Withdrawal w = new Withdrawal(seq++, demo, new BigDecimal("100.00"), time + 3600, 3);
			withdrawals.add(w);
			fund(demo, WITHDRAW, w.amount().negate(), "申请提现", w.time());
		}
	}
}
