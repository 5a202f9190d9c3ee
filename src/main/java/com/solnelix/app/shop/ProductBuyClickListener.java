/*
 * Opens the main screen with the product as the submit extra, but only when the user is signed in;
 * otherwise this listener does nothing further.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.view.View;

final class ProductBuyClickListener implements View.OnClickListener {

	private ProductDetailActivity activity;

	ProductBuyClickListener(ProductDetailActivity activity) {

		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {

		if (activity.isSignedIn()) {

			Intent intent = new Intent(activity.context, MainActivity.class);
			intent.putExtra("submit", activity.product);
			activity.startActivity(intent);
		}
	}
}
