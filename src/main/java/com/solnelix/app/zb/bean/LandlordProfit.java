/*
 * Serializable record of one earnings entry: product name, quantity, profit as a string and time
 * in seconds.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

/**
 * @description 地主收益记录
 */
public class LandlordProfit implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 商品名称 */
	private String product_name;
	/** 数量 */
	private int product_quantity;
	/** 收益 */
	private String profit;
	/** 时间(秒) */
	private long ctime;

	/**
	 * The value is in seconds, so multiply it by 1000 before formatting.
	 */
	public long getCtime() {
		return ctime;
	}

	public String getProduct_name() {
		return product_name;
	}

	public int getProduct_quantity() {
		return product_quantity;
	}

	public String getProfit() {
		return profit;
	}
}
