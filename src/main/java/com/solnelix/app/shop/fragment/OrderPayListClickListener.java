/*
 * Button handler for the pay-list dialog that replaces the main frame with a fresh
 * ProductsFragment and keeps the step on the back stack.
 */
package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;

import com.solnelix.app.shop.R;

final class OrderPayListClickListener implements DialogInterface.OnClickListener {
	private OrderPayListFragment fragment;
	OrderPayListClickListener(OrderPayListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		android.support.v4.app.FragmentTransaction dt = this.fragment.fragmentManager.beginTransaction();
		dt.replace(R.id.main_frame, new ProductsFragment());
		dt.addToBackStack("main");
		dt.commit();
	}
}
