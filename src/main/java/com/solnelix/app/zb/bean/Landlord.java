/*
 * One member in a tree of users. child holds the members one level down, each itself a Landlord,
 * so the tree can be walked recursively. child starts as an empty list rather than null.
 */
package com.solnelix.app.zb.bean;

import com.solnelix.app.shop.net.TimeFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @description 地主(圈地成员)
 */
public class Landlord implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 用户ID */
	private String user_id;
	/** 用户名 */
	private String user_name;
	/** 贡献 */
	private String profit;
	/** 1 = 活跃 */
	private int is_fertile;
	/** 圈地时间(秒) */
	private long ctime;
	/** 下级 */
	private List<Landlord> child = new ArrayList<Landlord>();

	public List<Landlord> getChild() {
		return child;
	}

	public String getFormattedTime() {
		// ctime is in seconds, and multiplying by 1000 gives the milliseconds DateFormat expects,
		// so 86400 becomes 86400000. The Long is formatted as a millisecond instant.
		return TimeFormatter.dateFormat.format(ctime * 1000L);
	}

	public int getIs_fertile() {
		return is_fertile;
	}

	public String getProfit() {
		return profit;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}
}
