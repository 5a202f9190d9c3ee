package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;

final class OrderPayListClickListener implements DialogInterface.OnClickListener {
	private OrderPayListFragment fragment;
	OrderPayListClickListener(OrderPayListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Any dialog button opens a new products screen. Which button was pressed is ignored.
		android.support.v4.app.D dt = this.fragment.fragmentManager.a();
		dt.a(new ProductsFragment());
		dt.a("main");
		dt.a();
	}
}
