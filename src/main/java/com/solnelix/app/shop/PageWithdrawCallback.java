/*
 * Handles the reply for a further page of withdrawal records. It parses the result array with Gson
 * and appends it to the activity's records, then regroups and redraws the list. It then adds or
 * removes the footer depending on whether the page was full. The loading state is cleared on
 * failure and after every success attempt.
 */
package com.solnelix.app.shop;

import com.google.gson.Gson;
import com.solnelix.app.shop.net.ApiResponseHandler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PageWithdrawCallback extends ApiResponseHandler {
	private LoadMoreClickListener listener;

	PageWithdrawCallback(LoadMoreClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onFailure(Throwable error,
			String content) {
		super.onFailure(error, content);
		this.listener.activity.setLoadingDismiss();
	}

	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {
			JSONArray  result = response
					.getJSONArray("result");
			List  withdraws = new Gson().fromJson(
					result.toString(), new PageWithdrawListType().getType());
			// An empty page adds nothing, but the list is still regrouped and redrawn below.
			if (withdraws.size() > 0) {
				this.listener.activity.records.addAll(withdraws);
			}

			this.listener.activity.buildGroups(this.listener.activity.records);
			this.listener.activity.adapter.notifyDataSetChanged();
			// A full page (size at least pageSize) adds the footer once, only if it is absent. A
			// short page, such as 7 records with pageSize 10, removes the footer.
			if ((withdraws.size() >= this.listener.activity.pageSize)
					&& (this.listener.activity.listView
							.getFooterViewsCount() == 0))
				this.listener.activity.listView
						.addFooterView(this.listener.activity.footerView);
			else if (withdraws.size() < this.listener.activity.pageSize) {
				this.listener.activity.listView
						.removeFooterView(this.listener.activity.footerView);
			}

			// The page counter advances only after the page has been processed, so the next tap
			// asks for the page after this one.
			this.listener.activity.page++;
		} catch (JSONException e) {
		} finally {
			// This runs even when parsing throws, so the list never stays in the loading state.
			this.listener.activity.setLoadingDismiss();
		}
	}
}
