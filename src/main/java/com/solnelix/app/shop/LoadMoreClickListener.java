package com.solnelix.app.shop;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

final class LoadMoreClickListener implements View.OnClickListener {
	final WithdrawRecordsActivity activity;

	 LoadMoreClickListener(
			WithdrawRecordsActivity paramWithdrawRecordsActivity) {
		this.activity = paramWithdrawRecordsActivity;
	}

	@Override
	public final void onClick(View paramView) {
		if (!this.activity.loading) {
			this.activity.setLoadingState();
			RequestParams localRequestParams = new RequestParams();
			localRequestParams.put("page_size", this.activity.pageSize + "");
			localRequestParams.put("page", 1 + this.activity.page + "");
			localRequestParams.put("user_token", this.activity.app.getUserToken());
			ApiClient.request(ApiConfig.orderWithdrawListUrl,
					localRequestParams, new PageWithdrawCallback(this));
		}
	}
}
