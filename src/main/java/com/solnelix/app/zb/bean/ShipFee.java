/*
 * Holds one shipping fee entry: an id, a from and end base range and a price. The range and price
 * stay as text with no parsing, so callers convert them before doing arithmetic.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

/**
 * @description 配送运费数据
 */
public class ShipFee implements Serializable {
	private static final long serialVersionUID = -1983241802201842597L;
	/**
	 * Fee type codes 1 and 2; no field here holds a type, so the code must be kept by whatever
	 * owns the entry.
	 */
	public static final int TYPE_LADDER = 1; //阶梯收费
	public static final int TYPE_UNIT_PRICE = 2; //单价收费

	/** 运费配置标识 */
	private int id;
	/** 基数开始 */
	private String from;
	/** 基数结束 */
	private String end;
	/** 价格 */
	private String price;

	public String getEnd() {
		return end;
	}

	public String getFrom() {
		return from;
	}

	public int getId() {
		return id;
	}

	public String getPrice() {
		return price;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	@Override
	public String toString() {
		return "ShipFee{" + "id=" + id + ", from='" + from + '\'' + ", end='"
				+ end + '\'' + ", price='" + price + '\'' + '}';
	}
}
