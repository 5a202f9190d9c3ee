/*
 * Carries the links and text of one promotion: page link, QR image, intro text, intro image and
 * promotion image. Each is a getter and setter pair with no checks, so null or any text is stored
 * as given.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

/**
 * @description 推广数据实体
 */
public class Promote implements Serializable {

	private static final long serialVersionUID = 2648367514259866392L;

	/**
	 * Type codes 2 and 3 exposed as constants; no field of this class holds a type value, so they
	 * are for code outside it.
	 */
	public static final int TYPE_LANDLORD = 2;//地主
	public static final int TYPE_PARTNER = 3;//合作伙伴

	/** 推广页面地址 */
	private String page_url;
	/** 二维码图片 */
	private String qr_img_url;
	/** 推广信息 */
	private String promote_intro;
	/** 推广介绍图片 */
	private String promote_intro_img;
	/** 推广图片 */
	private String promote_img_url;

	public String getPage_url() {
		return page_url;
	}

	public String getPromote_img_url() {
		return promote_img_url;
	}

	public String getPromote_intro() {
		return promote_intro;
	}

	public String getPromote_intro_img() {
		return promote_intro_img;
	}

	public String getQr_img_url() {
		return qr_img_url;
	}

	public void setPage_url(String page_url) {
		this.page_url = page_url;
	}

	public void setPromote_img_url(String promote_img_url) {
		this.promote_img_url = promote_img_url;
	}

	public void setPromote_intro(String promote_intro) {
		this.promote_intro = promote_intro;
	}

	public void setPromote_intro_img(String promote_intro_img) {
		this.promote_intro_img = promote_intro_img;
	}

	public void setQr_img_url(String qr_img_url) {
		this.qr_img_url = qr_img_url;
	}

	@Override
	public String toString() {
		// Prints every field except promote_intro_img.
		return "Promote{" + "page_url='" + page_url + '\'' + ", qr_img_url='"
				+ qr_img_url + '\'' + ", promote_intro='" + promote_intro + '\''
				+ ", promote_img_url='" + promote_img_url + '\'' + '}';
	}
}
