/*
 * Logs the user out from the account screen: it clears the cached login through CacheManager,
 * finishes every activity that ActivityStack tracks, then starts MainActivity from the fragment.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.view.View;

import com.solnelix.app.shop.MainActivity;
import com.solnelix.app.shop.net.ActivityStack;
import com.solnelix.app.shop.user.CacheManager;

final class LogoutClickListener implements View.OnClickListener {
	private AccountFragment profileFragment;

	LogoutClickListener(AccountFragment fragment) {
		this.profileFragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		CacheManager cacheManager = new CacheManager();
		cacheManager.logout();

		// 退出所有活动
		ActivityStack.getInstance();
		// The tracked activities are finished before the new start, so MainActivity is launched
		// after the old screens are closed.
		ActivityStack.finishAll();

		Intent intent = new Intent(this.profileFragment.context, MainActivity.class);
		this.profileFragment.startActivity(intent);
	}
}
