/*
 * Click listener for the withdrawal list footer. It requests the next page of records, and
 * PageWithdrawCallback appends that page to the list and advances the page counter.
 */
package com.solnelix.app.shop;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

final class LoadMoreClickListener implements View.OnClickListener {
	final WithdrawRecordsActivity activity;

	 LoadMoreClickListener(
			WithdrawRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The loading flag stops overlapping requests. The expression 1 + page + "" adds the
		// numbers before turning them into text, because it is evaluated left to right: with page
		// at 2 it sends "3", not "12".
		if (!this.activity.loading) {
			this.activity.setLoadingState();
			RequestParams params = new RequestParams();
			params.put("page_size", this.activity.pageSize + "");
			params.put("page", 1 + this.activity.page + "");
			params.put("user_token", this.activity.app.getUserToken());
			ApiClient.request(ApiConfig.orderWithdrawListUrl,
					params, new PageWithdrawCallback(this));
		}
	}
}
