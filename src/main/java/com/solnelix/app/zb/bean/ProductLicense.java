/*
 * Serializable authorization certificate record: product name, number, price and image, plus the
 * license name and the certificate page url, all as strings.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

/**
 * @description 产品授权书
 */
public class ProductLicense implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 商品名称 */
	private String product_name;
	/** 商品编号 */
	private String product_sn;
	/** 授权名称 */
	private String license_name;
	/** 商品价格 */
	private String product_price;
	/** 商品图片 */
	private String product_img;
	/** 授权书页面 */
	private String cert_url;

	public String getCert_url() {
		return cert_url;
	}

	public String getLicense_name() {
		return license_name;
	}

	public String getProduct_img() {
		return product_img;
	}

	public String getProduct_name() {
		return product_name;
	}

	/**
	 * The price is a string, so it must be parsed before any arithmetic.
	 */
	public String getProduct_price() {
		return product_price;
	}

	public String getProduct_sn() {
		return product_sn;
	}
}
