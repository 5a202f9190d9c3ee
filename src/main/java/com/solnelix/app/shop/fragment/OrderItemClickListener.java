/*
 * Opens OrderDetailActivity for a tapped row of the order list, passing that order as the "model"
 * extra.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solnelix.app.shop.OrderDetailActivity;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {

	private OrderListFragment fragment;

	OrderItemClickListener(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	// 点击查看订单详情
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The position indexes fragment.orders directly, so the list must hold the orders in the
		// same order as the adapter's rows.
		if (position >= 0) {
			Intent intent = new Intent(fragment.context, OrderDetailActivity.class);
			intent.putExtra("model", fragment.orders.get(position));

			fragment.startActivity(intent);
		}
	}
}
