/*
 * Holds an article id and URL, and on each run passes them to showArticle on a new ArticleRouter.
 */
package com.solnelix.app.shop;

import com.solnelix.app.shop.user.ArticleRouter;

final class ShowArticleRunnable implements Runnable {

	private String url;
	private int articleId;

	ShowArticleRunnable(int articleId, String url) {
		this.articleId = articleId;
		this.url = url;
	}

	@Override
	public final void run() {
		new ArticleRouter().showArticle(this.articleId, this.url);
	}
}
