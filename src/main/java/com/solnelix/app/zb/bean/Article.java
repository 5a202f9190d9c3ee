/*
 * Serializable record of one article: its id, text, like count, publish time, page url and two
 * flags. Only article_url and supported have setters, so a like or a changed page url updates the
 * same object in place.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

/**
 * @description 文章
 */
public class Article implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 文章ID */
	private int article_id;
	/** 标题 */
	private String title;
	/** 简介 */
	private String intro;
	/** 点赞数 */
	private String support;
	/** 发布时间(秒) */
	private long ctime;
	/** 文章页面 */
	private String article_url;
	/** 置顶 */
	private boolean pinned;
	/** 已点赞 */
	private boolean supported;

	public int getArticle_id() {
		return article_id;
	}

	public String getArticle_url() {
		return article_url;
	}

	/**
	 * The value is in seconds and must be multiplied by 1000 before formatting, so 1500 becomes
	 * 1500000 ms.
	 */
	public long getCtime() {
		return ctime;
	}

	public String getIntro() {
		return intro;
	}

	/**
	 * The like count is kept as a String, so changing it means parsing it first.
	 */
	public String getSupport() {
		return support;
	}

	public String getTitle() {
		return title;
	}

	public boolean isPinned() {
		return pinned;
	}

	public boolean isSupported() {
		return supported;
	}

	public void setArticle_url(String article_url) {
		this.article_url = article_url;
	}

	/**
	 * Only the flag changes here, and the support count stays as it was.
	 */
	public void setSupported(boolean supported) {
		this.supported = supported;
	}
}
