/*
 * Holds the user's profile and account figures: token, contact details, bank card, balance and
 * profit amounts as text, plus licence count, withdraw status code, a fill-in flag and a ticket
 * count. Every field is a plain getter and setter pair with no parsing or checks, so money values
 * stay strings and callers must convert them. need_fill is a primitive boolean read through
 * isNeed_fill, and it is false until set.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

/**
 * @description 用户信息
 */
public class UserInfo implements Serializable {
	private static final long serialVersionUID = 2433658846926891214L;

	/** 用户标识 */
	private String user_token;
	/** 昵称 */
	private String name;
	/** QQ */
	private String qq;
	/** 手机号 */
	private String mobile;
	/** 性别 */
	private String gender;
	/** 座机号 */
	private String phone;
	/** 地址 */
	private String address;
	/** 银行卡号 */
	private String bank_no;
	/** 银行卡类型标识 */
	private String bank_id;
	/** 微信 */
	private String wechat;
	/** 账户余额 */
	private String balance;
	/** 总收益 */
	private String total_profit;
	/** 上期分润 */
	private String prev_profit;
	/** 许可证数量 */
	private int license_count;
	/** 提现状态 */
	private int withdraw_status;
	/** 需要填写资料 */
	private boolean need_fill;
	/** 工单数量 */
	private String ticket_count;
	/** 当前分润 */
	private String current_profit;

	public String getAddress() {
		return address;
	}

	public String getBalance() {
		return balance;
	}

	public String getBank_id() {
		return bank_id;
	}

	public String getBank_no() {
		return bank_no;
	}

	public String getCurrent_profit() {
		return current_profit;
	}

	public String getGender() {
		return gender;
	}

	/**
	 * license_count is an int and defaults to 0 when never set, unlike the text-valued
	 * ticket_count.
	 */
	public int getLicense_count() {
		return license_count;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getPhone() {
		return phone;
	}

	public String getPrev_profit() {
		return prev_profit;
	}

	public String getQq() {
		return qq;
	}

	/**
	 * ticket_count is text, unlike the int license_count, so it must be parsed before any
	 * arithmetic.
	 */
	public String getTicket_count() {
		return ticket_count;
	}

	public String getTotal_profit() {
		return total_profit;
	}

	public String getUser_token() {
		return user_token;
	}

	public String getWechat() {
		return wechat;
	}

	/**
	 * withdraw_status is a raw int; this class declares no constants for its values.
	 */
	public int getWithdraw_status() {
		return withdraw_status;
	}

	/**
	 * The is prefix marks a primitive boolean getter, so bean-style tools see this as the
	 * need_fill property.
	 */
	public boolean isNeed_fill() {
		return need_fill;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setBank_id(String bank_id) {
		this.bank_id = bank_id;
	}

	public void setBank_no(String bank_no) {
		this.bank_no = bank_no;
	}

	public void setCurrent_profit(String current_profit) {
		this.current_profit = current_profit;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setLicense_count(int license_count) {
		this.license_count = license_count;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNeed_fill(boolean need_fill) {
		this.need_fill = need_fill;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPrev_profit(String prev_profit) {
		this.prev_profit = prev_profit;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setTicket_count(String ticket_count) {
		this.ticket_count = ticket_count;
	}

	public void setTotal_profit(String total_profit) {
		this.total_profit = total_profit;
	}

	public void setUser_token(String user_token) {
		this.user_token = user_token;
	}

	public void setWechat(String wechat) {
		this.wechat = wechat;
	}

	public void setWithdraw_status(int withdraw_status) {
		this.withdraw_status = withdraw_status;
	}

	@Override
	public String toString() {
		// Prints every field except license_count, with user_token and bank_no printed as stored.
		return "UserInfo{" + "user_token='" + user_token + '\'' + ", name='"
				+ name + '\'' + ", qq='" + qq + '\'' + ", mobile='" + mobile
				+ '\'' + ", gender='" + gender + '\'' + ", phone='" + phone
				+ '\'' + ", address='" + address + '\'' + ", bank_no='"
				+ bank_no + '\'' + ", bank_id='" + bank_id + '\''
				+ ", wechat='" + wechat + '\'' + ", balance='" + balance + '\''
				+ ", total_profit='" + total_profit + '\''
				+ ", prev_profit='" + prev_profit + '\''
				+ ", withdraw_status=" + withdraw_status
				+ ", need_fill=" + need_fill
				+ ", ticket_count='" + ticket_count + '\''
				+ ", current_profit='" + current_profit + '\'' + '}';
	}
}
