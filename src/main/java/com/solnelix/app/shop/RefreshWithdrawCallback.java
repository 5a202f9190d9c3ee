/*
 * Handles the reply for a refresh of withdrawal records. It replaces the activity's records with
 * the parsed list, regroups and redraws the list, and sets the footer by whether the page was
 * full. It then advances the page counter and always clears the loading state.
 */
package com.solnelix.app.shop;

import com.google.gson.Gson;
import com.solnelix.app.shop.net.ApiResponseHandler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RefreshWithdrawCallback extends ApiResponseHandler {
	private WithdrawRecordsActivity activity;

	RefreshWithdrawCallback(
			WithdrawRecordsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error,
			String content) {
		super.onFailure(error, content);
		this.activity.setLoadingDismiss();
	}

	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);
		try {
			JSONArray  result = response
					.getJSONArray("result");
			List  withdraws = new Gson().fromJson(
					result.toString(), new RefreshWithdrawListType().getType());
			// An empty reply leaves the old records in place instead of clearing the list.
			if (withdraws.size() > 0) {
				this.activity.records.clear();
				this.activity.records.addAll(withdraws);
			}
			this.activity.buildGroups(this.activity.records);

			this.activity.adapter.notifyDataSetChanged();
			// Uses the same footer rule as paging: a full page adds the footer if it is missing,
			// and a short page removes it.
			if ((withdraws.size() >= this.activity.pageSize)
					&& (this.activity.listView.getFooterViewsCount() == 0))
				this.activity.listView.addFooterView(this.activity.footerView);
			else if (withdraws.size() < this.activity.pageSize) {
				this.activity.listView
						.removeFooterView(this.activity.footerView);
			}

			// page is incremented from its current value, not set. After a refresh, the next
			// load-more asks for one more than whatever page then holds.
			this.activity.page++;
		} catch (JSONException e) {
		} finally {
			this.activity.setLoadingDismiss();
		}
	}
}
