/*
 * Serializable shipping record for one product: courier number, recipient details, address, fee as
 * a string and ship time in seconds.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

/**
 * @description 发货记录
 */
public class OrderShipInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 发货状态 */
	private String ship_status_text;
	/** 商品名称 */
	private String product_name;
	/** 商品编号 */
	private String product_sn;
	/** 商品缩略图 */
	private String product_thumb;
	/** 快递单号 */
	private String express_no;
	/** 收货人 */
	private String ship_user;
	/** 收货人手机 */
	private String ship_mobile;
	/** 收货地址 */
	private String ship_address;
	/** 运费 */
	private String ship_fee;
	/** 发货时间(秒) */
	private long ship_time;

	public String getExpress_no() {
		return express_no;
	}

	public String getProduct_name() {
		return product_name;
	}

	public String getProduct_sn() {
		return product_sn;
	}

	public String getProduct_thumb() {
		return product_thumb;
	}

	public String getShip_address() {
		return ship_address;
	}

	public String getShip_fee() {
		return ship_fee;
	}

	public String getShip_mobile() {
		return ship_mobile;
	}

	/**
	 * The status is held as text rather than as a numeric code like OrderInfo's order_status.
	 */
	public String getShip_status_text() {
		return ship_status_text;
	}

	/**
	 * The value is in seconds, so multiply it by 1000 before formatting.
	 */
	public long getShip_time() {
		return ship_time;
	}

	public String getShip_user() {
		return ship_user;
	}
}
