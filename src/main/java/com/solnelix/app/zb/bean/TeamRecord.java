/*
 * Records one team member's sale: join time as a long, name, sex code, income as text, number
 * sold, and the product's name and id. Unlike Product, the product id here is a String, so it
 * cannot be compared directly with Product's long id without converting one side. The class has no
 * toString, so printing it shows Object's default class name and hash.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

/**
 * @description 团队成员销售实体
 */

public class TeamRecord implements Serializable {
	private static final long serialVersionUID = 7234327357836278219L;
	/** 参与时间 */
	private long ctime;
	/** 成员姓名 */
	private String name;
	/** 性别 */
	private int sex;
	/** 收益金额 */
	private String income;
	/** 售卖数量 */
	private int sale_num;
	/** 售卖商品名称 */
	private String product_name;
	/** 商品ID */
	private String product_id;

	public long getCtime() {
		return ctime;
	}

	public String getIncome() {
		return income;
	}

	public String getName() {
		return name;
	}

	public String getProduct_id() {
		return product_id;
	}

	public String getProduct_name() {
		return product_name;
	}

	public int getSale_num() {
		return sale_num;
	}

	public int getSex() {
		return sex;
	}

	public void setCtime(long ctime) {
		this.ctime = ctime;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setSale_num(int sale_num) {
		this.sale_num = sale_num;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

}
