/*
 * Describes one quantity band and its price: lower and upper quantity as text, a type code and a
 * boxed Float price. Product.rangePrice reads only the price and unboxes it, so a null price makes
 * that method throw.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

@Deprecated
public class RangePrice implements Serializable {

	private static final long serialVersionUID = -2982253791425736323L;

	/** 数量下限 */
	private String quantity_min;
	/** 数量上限 */
	private String quantity_max;
	/** 类型 */
	private int type;
	/** 售价　*/
	private Float price;

	/**
	 * Returns the boxed value, which is null until setPrice is called with a value.
	 */
	public Float getPrice() {
		return price;
	}

	public String getQuantity_max() {
		return quantity_max;
	}

	public String getQuantity_min() {
		return quantity_min;
	}

	public int getType() {
		return type;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public void setQuantity_max(String quantity_max) {
		this.quantity_max = quantity_max;
	}

	public void setQuantity_min(String quantity_min) {
		this.quantity_min = quantity_min;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "RangePrice{" + "quantity_min='" + quantity_min + '\''
				+ ", quantity_max='" + quantity_max + '\'' + ", type=" + type
				+ ", price=" + price + '}';
	}
}
