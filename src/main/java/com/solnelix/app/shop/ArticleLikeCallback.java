package com.solnelix.app.shop;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONObject;

final class ArticleLikeCallback extends ApiResponseHandler {
	private ArticleDetailActivity activity;

	ArticleLikeCallback(ArticleDetailActivity paramArticleDetailActivity) {
		this.activity = paramArticleDetailActivity;
	}

	@Override
	public final void handleFailure(Throwable paramThrowable,
			String paramString, int paramInt) {
		super.handleFailure(paramThrowable, paramString, paramInt);
		if (paramInt == 401) {
			this.activity.article.setSupported(true);
			this.activity.invalidateOptionsMenu();
		}
	}

	@Override
	public final void onFailure(Throwable paramThrowable,
			String paramString) {
		super.onFailure(paramThrowable, paramString);
	}

	@Override
	public final void onSuccess(JSONObject paramJSONObject) {
		super.onSuccess(paramJSONObject);
		this.activity.ToastShow("+1");
		this.activity.article.setSupported(true);
		this.activity.invalidateOptionsMenu();
	}
}
