/*
 * Requests the ticket page after pageNumber. The handler receives that page number, so pageNumber
 * moves forward only when TicketRefreshHandler parses a response.
 */
package com.solnelix.app.shop;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

final class TicketLoadMoreClickListener implements View.OnClickListener {
	private TicketActivity activity;

	TicketLoadMoreClickListener(TicketActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Clicks while loading is set do nothing, so two page requests never overlap from this
		// button.
		if (!activity.loading) {
			TicketActivity.startLoading(activity);
			activity.loadMoreButton.setText("正在加载...");
			RequestParams params = new RequestParams();
			params.put("user_token", activity.userInfo.getUser_token());
			// With pageNumber 2, page 3 is requested and TicketRefreshHandler is built for page 3.
			params.put("page", "" + (activity.pageNumber + 1));
			params.put("page_size", "" + activity.pageSize);
			ApiClient.get(ApiConfig.ticketListUrl, params, new TicketRefreshHandler(activity, activity.pageNumber + 1));
		}
	}
}
