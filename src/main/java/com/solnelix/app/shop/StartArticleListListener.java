/*
 * Dialog button handler that opens the article list from the first-run dialog in MainActivity.
 */
package com.solnelix.app.shop;

import android.content.DialogInterface;
import android.os.Bundle;

import com.solnelix.app.shop.fragment.ArticleListFragment;
import com.solnelix.app.shop.fragment.BaseFragment;

/* 启动软文列表的点击监听器 */
final class StartArticleListListener implements DialogInterface.OnClickListener
{
	private MainActivity activity;
	
	StartArticleListListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	public final void onClick(DialogInterface dialog, int which)
	{
		// Uses MainActivity's fragment manager, so the list replaces main_frame like the other
		// routes.
		android.support.v4.app.FragmentTransaction fragmentTransaction = this.activity.mFragmentManager.beginTransaction();
		BaseFragment fragment = new ArticleListFragment();
		Bundle args = new Bundle();
		// The fragment receives category 1 as an argument.
		args.putInt("category", 1);
		fragment.setArguments(args);
		fragmentTransaction.replace(R.id.main_frame, fragment);
		// This is added to the "main" back stack, so Back returns to the previous tab content. The
		// which argument is ignored.
		fragmentTransaction.addToBackStack("main");
		fragmentTransaction.commit();
	}
}
