/*
 * Handles the server reply to liking an article. On success it shows a "+1" toast, marks the
 * article as supported and rebuilds the options menu.
 */
package com.solnelix.app.shop;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONObject;

final class ArticleLikeCallback extends ApiResponseHandler {
	private ArticleDetailActivity activity;

	ArticleLikeCallback(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleFailure(Throwable error,
			String message, int errno) {
		super.handleFailure(error, message, errno);
		// A 401 error is treated like a success: the article is marked supported and the menu is
		// refreshed. Other error codes change nothing here.
		if (errno == 401) {
			this.activity.article.setSupported(true);
			this.activity.invalidateOptionsMenu();
		}
	}

	@Override
	public final void onFailure(Throwable error,
			String content) {
		super.onFailure(error, content);
	}

	@Override
	public final void onSuccess(JSONObject response) {
		super.onSuccess(response);
		this.activity.ToastShow("+1");
		this.activity.article.setSupported(true);
		this.activity.invalidateOptionsMenu();
	}
}
