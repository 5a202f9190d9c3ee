/*
 * Serializable reply in a support ticket with title, content, sender, type and time in seconds.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

/**
 * @description 工单回复
 */
public class TicketReply implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 标题 */
	private String title;
	/** 内容 */
	private String content;
	/** 回复人, "admin" = 客服 */
	private String from;
	/** 类型 */
	private int type;
	/** 回复时间(秒) */
	private long ctime;

	public String getContent() {
		return content;
	}

	public long getCtime() {
		return ctime;
	}

	/**
	 * "admin".equals(getFrom()) tells staff replies apart and still works when from is null.
	 */
	public String getFrom() {
		return from;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}
}
