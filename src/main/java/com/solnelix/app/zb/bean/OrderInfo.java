/*
 * Serializable order record plus two groups of constants. The integers are status codes sent as
 * the order list's status parameter. The strings are keys for per-status new-order counts in the
 * "order" preferences. Money values arrive as strings, and ctime and pay_time are in seconds.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

/**
 * @description 订单信息
 */
public class OrderInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 订单状态, sent as the status parameter of the order list */
	public static final int WAIT_AUDIT = 1;//待审核
	/**
	 * The codes run from 1 to 7 without gaps, so code − 1 works as an array index; for example,
	 * WAIT_CLEAR 6 maps to index 5.
	 */
	public static final int AUDIT_FAIL = 2;//审核失败
	public static final int WAIT_SEND_GOODS = 3;//待发货
	public static final int SEND_GOODS = 4;//已发货
	public static final int SIGN_FAIL = 5;//拒绝签收
	public static final int WAIT_CLEAR = 6;//待结算
	public static final int FINISH = 7;//已结算

	/** Keys of the new-order counts in the "order" preferences */
	public static final String KEY_WAIT_AUDIT = "wait_audit";
	public static final String KEY_AUDIT_FAIL = "audit_fail";
	/**
	 * Readers and writers of this count must share this constant, because its string differs from
	 * the constant's name.
	 */
	public static final String KEY_WAIT_SEND_GOODS = "wait_send_doods";
	public static final String KEY_SEND_GOODS = "send_goods";
	public static final String KEY_SIGN_FAIL = "sign_fail";
	public static final String KEY_WAIT_CLEAR = "wait_clear";
	public static final String KEY_FINISH = "finish";

	/** 订单ID */
	private long order_id;
	/** 订单编号 */
	private String order_sn;
	/** 订单状态 */
	private int order_status;
	/** 商品名称 */
	private String product_name;
	/** 商品编号 */
	private String product_sn;
	/** 商品缩略图 */
	private String product_thumb;
	/** 商品数量 */
	private int product_quantity;
	/** 商品基础价 */
	private String product_base_price;
	/** 订单金额 */
	private String amount;
	/** 用户利润 */
	private String user_profit;
	/** 下单时间(秒) */
	private long ctime;
	/** 支付时间(秒), 0 = 未支付 */
	private long pay_time;

	public String getAmount() {
		return amount;
	}

	public long getCtime() {
		return ctime;
	}

	/**
	 * order_id is the numeric key, while order_sn is the order number kept as text.
	 */
	public long getOrder_id() {
		return order_id;
	}

	public String getOrder_sn() {
		return order_sn;
	}

	public int getOrder_status() {
		return order_status;
	}

	/**
	 * Check for 0 before formatting, since formatting 0 would print the epoch rather than a blank
	 * time.
	 */
	public long getPay_time() {
		return pay_time;
	}

	public String getProduct_base_price() {
		return product_base_price;
	}

	public String getProduct_name() {
		return product_name;
	}

	public int getProduct_quantity() {
		return product_quantity;
	}

	public String getProduct_sn() {
		return product_sn;
	}

	public String getProduct_thumb() {
		return product_thumb;
	}

	public String getUser_profit() {
		return user_profit;
	}
}
