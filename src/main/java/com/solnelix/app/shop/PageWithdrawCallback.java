package com.solnelix.app.shop;

import com.google.gson.Gson;
import com.solnelix.app.shop.net.ApiResponseHandler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class PageWithdrawCallback extends ApiResponseHandler {
	private LoadMoreClickListener listener;

	PageWithdrawCallback(LoadMoreClickListener paramLoadMoreClickListener) {
		this.listener = paramLoadMoreClickListener;
	}

	@Override
	public final void onFailure(Throwable paramThrowable,
			String paramString) {
		super.onFailure(paramThrowable, paramString);
		this.listener.activity.setLoadingDismiss();
	}

	@Override
	public final void onSuccess(JSONObject paramJSONObject) {
		super.onSuccess(paramJSONObject);
		try {
			JSONArray  localJSONArray = paramJSONObject
					.getJSONArray("result");
			List  localList = (List) new Gson().fromJson(
					localJSONArray.toString(), new PageWithdrawListType().getType());
			if (localList.size() > 0) {
				this.listener.activity.records.addAll(localList);
			}

			this.listener.activity.buildGroups(this.listener.activity.records);
			this.listener.activity.adapter.notifyDataSetChanged();
			if ((localList.size() >= this.listener.activity.pageSize)
					&& (this.listener.activity.listView
							.getFooterViewsCount() == 0))
				this.listener.activity.listView
						.addFooterView(this.listener.activity.footerView);
			else if (localList.size() < this.listener.activity.pageSize) {
				this.listener.activity.listView
						.removeFooterView(this.listener.activity.footerView);
			}

			this.listener.activity.page++;
		} catch (JSONException localJSONException) {
			paramJSONObject.toString();
		} finally {
			this.listener.activity.setLoadingDismiss();
		}
	}
}
