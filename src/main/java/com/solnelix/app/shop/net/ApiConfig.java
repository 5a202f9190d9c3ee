/*
 * Builds the server endpoint URLs by appending fixed API paths to one base address. The base comes
 * from the api.base system property, with a built-in default when the property is absent. Every
 * URL constant is computed once, when the class initialises. The property must therefore be set
 * before ApiConfig is first touched, and assigning baseUrl later changes only baseUrl itself, not
 * the URLs already built.
 */
package com.solnelix.app.shop.net;

/**
 * Holds only static values and is never instantiated by its own code; callers read the constants
 * directly as request addresses.
 */
public final class ApiConfig {
	//服务器地址
	
	public static String baseUrl = System.getProperty("api.base", "https://api.example");
	
	// 用户模块
	public static final String versionCheckUrl = baseUrl + "/api/version/check";
	/**
	 * Static fields initialise in textual order, so these URLs rely on baseUrl being declared
	 * above them; placed above it, a URL would read null and become "null/api/...". Paths are
	 * joined without a separator check, so a base ending in "/" gives a double slash.
	 */
	public static final String signupUrl = baseUrl + "/api/user/signup";
	public static final String signinUrl = baseUrl + "/api/user/signin";
	public static final String profileUrl = baseUrl + "/api/user/profile";
	public static final String userInfoUrl = baseUrl + "/api/user/info";
	public static final String guestbookSubmitUrl = baseUrl
			+ "/api/guestbook/submit";
	public static final String smsSubmitUrl = baseUrl + "/api/sms/submit";
	public static final String userResetUrl = baseUrl + "/api/user/reset";
	// 商品模块
	public static final String productListUrl = baseUrl + "/api/product/list";
	public static final String productShareUrl = baseUrl + "/api/product/share";
	// 订单模块
	public static final String orderWithdrawUrl = baseUrl
			+ "/api/order/withdraw";
	// 工单模块
	@Deprecated
	public static final String ticketListUrl = baseUrl + "/api/ticket/list";
	@Deprecated
	public static final String ticketDetailUrl = baseUrl + "/api/ticket/detail";
	@Deprecated
	public static final String ticketSubmitUrl = baseUrl + "/api/ticket/submit";
	@Deprecated
	public static final String ticketCloseUrl = baseUrl + "/api/ticket/close";
	@Deprecated
	public static final String ticketReplyUrl = baseUrl + "/api/ticket/reply";

	// 消息模块
	public static final String messageListUrl = baseUrl + "/api/message/list";
	public static final String messageSendUrl = baseUrl + "/api/message/send";

	// 文章模块
	public static final String articleListUrl = baseUrl + "/api/article/list";

	public static final String productDetailUrl = baseUrl
			+ "/api/product/detail";
	public static final String articleSupportUrl = baseUrl
			+ "/api/article/support";
	public static final String orderListUrl = baseUrl + "/api/order/list";
	public static final String orderSubmitUrl = baseUrl + "/api/order/submit";
	public static final String orderDetailUrl = baseUrl + "/api/order/detail";

	/**
	 * 绑定账号 .
	 */
	public static final String userBindUrl = baseUrl + "/api/user/bind";
	public static final String userUnbindUrl = baseUrl + "/api/user/unbind";
	/**
	 * 提现列表 .
	 */
	public static final String orderWithdrawListUrl = baseUrl + "/api/order/withdraw_list";
	/**
	 * 获取/修改用户状态 .
	 */
	public static final String userStatusUrl = baseUrl + "/api/user/status";
	/**
	 * 获取仓库地址列表
	 */
	public static final String depotListUrl = baseUrl + "/api/depot/list";
	/**
	 * 提交物流地址
	 */
	public static final String depotSubmitUrl = baseUrl + "/api/depot/submit";
	/**
	 * 发货单列表
	 */
	public static final String orderShipListUrl = baseUrl + "/api/order/ship_list";
	/**
	 * 全网分销页面 .
	 */
	public static final String landlordIndexUrl = baseUrl + "/api/landlord/index";
	public static final String landlordLandUrl = baseUrl + "/api/landlord/land";
	/**
	 * 分销收益详情
	 */
	public static final String landlordProfitUrl = baseUrl + "/api/landlord/profit";
	/**
	 * 推广详情
	 */
	public static final String userPromoteUrl = baseUrl + "/api/user/promote";
	
	public static final String orderCalcPriceUrl = baseUrl + "/api/order/calc_price";//计算单个商品实际价格以及运费
	public static final String userLicenseUrl = baseUrl + "/api/user/license";
	/**
	 * 全网分销（VIP） 
	 */
	public static final String partnerIndexUrl = baseUrl + "/api/partner/index";
	public static final String partnerSaleListUrl = baseUrl + "/api/partner/sale_list";
	/**
	 * VIP卡钱包（VIP）
	 */
	public static final String userFundsUrl = baseUrl + "/api/user/funds";
	public static final String liveIndexUrl = baseUrl + "/api/live/index";
	
	/**
	 * Like every constant here, this reads baseUrl as it stood when the class initialised.
	 */
	public static final String articleDetailUrl = baseUrl + "/api/article/detail";
	
}
