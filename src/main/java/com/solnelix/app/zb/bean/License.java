/*
 * Serializable license option with an id, name, count and unit price.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @description 许可证选项
 */
public class License implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 许可证标识 */
	private int id;
	/** 名称 */
	private String name;
	/** 数量 */
	private int num;
	/** 单价 */
	private BigDecimal price;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getNum() {
		return num;
	}

	/**
	 * The price is a BigDecimal, so multiplying it by num stays exact; for example, 19.90 × 3
	 * gives 59.70.
	 */
	public BigDecimal getPrice() {
		return price;
	}
}
