/*
 * Serializable product image with a full url and a thumbnail url. equals and hashCode use
 * photo_url alone, so two entries with the same url count as one photo in sets and contains
 * checks.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

/**
 * @description 商品图片
 */
public class Photos implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 图片地址 */
	private String photo_url;
	/** 缩略图地址 */
	private String photo_thumb;

	public Photos() {
	}

	/**
	 * Only photo_url is stored, and photo_thumb stays null.
	 */
	public Photos(String photo_url, boolean checked) {
		this.photo_url = photo_url;
	}

	public String getPhoto_thumb() {
		return photo_thumb;
	}

	public String getPhoto_url() {
		return photo_url;
	}

	/** Two photos are the same photo when their urls match. */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Photos)) {
			return false;
		}
		String url = ((Photos) o).photo_url;
		return photo_url == null ? url == null : photo_url.equals(url);
	}

	@Override
	public int hashCode() {
		// A null url hashes to 0, consistent with equals treating two null urls as equal.
		return photo_url == null ? 0 : photo_url.hashCode();
	}
}
