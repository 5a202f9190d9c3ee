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
			WithdrawRecordsActivity paramWithdrawRecordsActivity) {
		this.activity = paramWithdrawRecordsActivity;
	}

	@Override
	public final void onFailure(Throwable paramThrowable,
			String paramString) {
		super.onFailure(paramThrowable, paramString);
		String.valueOf(paramString);
		this.activity.setLoadingDismiss();
	}

	@Override
	public final void onSuccess(JSONObject paramJSONObject) {
		super.onSuccess(paramJSONObject);
		try {
			JSONArray  localJSONArray = paramJSONObject
					.getJSONArray("result");
			paramJSONObject.toString();
			List  localList = (List) new Gson().fromJson(
					localJSONArray.toString(), new RefreshWithdrawListType().getType());
			if (localList.size() > 0) {
				this.activity.records.clear();
				this.activity.records.addAll(localList);
			}
			this.activity.buildGroups(this.activity.records);

			this.activity.adapter.notifyDataSetChanged();
			if ((localList.size() >= this.activity.pageSize)
					&& (this.activity.listView.getFooterViewsCount() == 0))
				this.activity.listView.addFooterView(this.activity.footerView);
			else if (localList.size() < this.activity.pageSize) {
				this.activity.listView
						.removeFooterView(this.activity.footerView);
			}

			this.activity.page++;
		} catch (JSONException localJSONException) {
			paramJSONObject.toString();
		} finally {
			this.activity.setLoadingDismiss();
		}
	}
}
