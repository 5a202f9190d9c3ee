/*
 * One titled group of Withdraw records, forming the group level of the expandable withdrawal list.
 * The adapter shows the title on the group row and the children as the rows beneath it. The fields
 * start out null until their setters run.
 */
package com.solnelix.app.shop;

import com.solnelix.app.zb.bean.Withdraw;

import java.util.List;

final class WithdrawGroup {
	private List<Withdraw> children;
	private String title;

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setChildren(List<Withdraw> children) {
		this.children = children;
	}

	public final List<Withdraw> getChildren() {
		return this.children;
	}

	@Override
	public final String toString() {
		return "WithdrawTree{title='" + this.title + '\'' + ", child="
				+ this.children + '}';
	}
}
