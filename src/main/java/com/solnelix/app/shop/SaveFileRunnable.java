package com.solnelix.app.shop;

import com.solnelix.app.shop.user.ArticleRouter;

final class SaveFileRunnable implements Runnable {

	private String path;
	private int type;

	SaveFileRunnable(int type, String path) {
		this.type = type;
		this.path = path;
	}

	@Override
	public final void run() {
		new ArticleRouter().showArticle(this.type, this.path);
	}
}
