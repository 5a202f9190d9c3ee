/*
 * Serializable record of one funds ledger entry. amount and the resulting balance are strings,
 * type tells income from spending, and category picks the row icon.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

/**
 * @description 资金明细
 */
public class Funds implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 时间(秒) */
	private long ctime;
	/** 金额 */
	private String amount;
	/** 1 = 收入, 其它 = 支出 */
	private int type;
	/** 余额 */
	private String balance;
	/** 说明 */
	private String intro;
	/** 类别 1..5, picks the row icon */
	private int category;

	public String getAmount() {
		return amount;
	}

	public String getBalance() {
		return balance;
	}

	public int getCategory() {
		return category;
	}

	/**
	 * The value is in seconds, so multiply it by 1000 before passing it to TimeFormatter.
	 */
	public long getCtime() {
		return ctime;
	}

	public String getIntro() {
		return intro;
	}

	public int getType() {
		return type;
	}
}
