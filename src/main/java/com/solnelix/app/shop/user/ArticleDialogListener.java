/*
 * Stores an article's id and URL in the "comment" preferences when the dialog saves, and wipes
 * that whole preference store before dismissing the dialog on close, so the two keys exist only
 * between a save and a close.
 */
package com.solnelix.app.shop.user;

import android.content.SharedPreferences;

import com.solnelix.app.zb.view.DialogListener;
import com.solnelix.app.zb.view.LoadingDialog;

final class ArticleDialogListener implements DialogListener
{
	private ArticleRouter router;
	private int articleId;
	private String url;

	ArticleDialogListener(ArticleRouter router, int articleId, String url)
	{
		this.router = router;
		this.articleId = articleId;
		this.url = url;
	}

	@Override
	public final void onSave() 
	{
		SharedPreferences settings = router.app.getPreferences("comment");
		settings.edit().putInt("id", this.articleId).apply();
		settings.edit().putString("url", this.url).apply();
	}

	@Override
	public final void onClose(LoadingDialog dialog) 
	{
		router.app.getPreferences("comment").edit().clear().apply();
		dialog.dismiss();
	}
}
