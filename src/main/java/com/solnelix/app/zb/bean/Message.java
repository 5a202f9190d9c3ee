/*
 * Serializable message in a customer-service conversation. Identity rests on message_id alone, so
 * a set or a contains check treats a reloaded copy as the message already held.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

/**
 * @description 客服留言
 */
public class Message implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 留言ID */
	private long message_id;
	/** 1 = 用户发出, 其它 = 客服回复 */
	private int type;
	/** 内容 */
	private String content;
	/** 时间(秒) */
	private long ctime;

	public String getContent() {
		return content;
	}

	public long getCtime() {
		return ctime;
	}

	public int getType() {
		return type;
	}

	/** One message per message_id, so a reload adds only the new ones. */
	@Override
	public boolean equals(Object o) {
		return o instanceof Message && ((Message) o).message_id == message_id;
	}

	@Override
	public int hashCode() {
		// Folding the high 32 bits onto the low ones matches Long.hashCode, so equal ids hash
		// equally; for example, id 5 hashes to 5.
		return (int) (message_id ^ (message_id >>> 32));
	}
}
