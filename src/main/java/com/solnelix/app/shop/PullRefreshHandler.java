/*
 * Turns message codes into pull-to-refresh completions: 1 and 2 finish a refresh, 3 and 4 finish a
 * load-more, passing 0 for the odd code and 1 for the even one; other codes are ignored.
 */
package com.solnelix.app.shop;

import android.os.Handler;
import android.os.Message;

import com.solnelix.app.zb.widget.PullToRefreshLayout;

public final class PullRefreshHandler extends Handler {

	private PullToRefreshLayout pullLayout;

	public PullRefreshHandler(PullToRefreshLayout pullLayout) {

		this.pullLayout = pullLayout;
	}

	@Override
	public final void handleMessage(Message msg) {

		super.handleMessage(msg);

		switch (msg.what) {

			case 1 :
				pullLayout.finishRefresh(0);
				break;

			case 2 :
				pullLayout.finishRefresh(1);
				break;

			case 3 :
				pullLayout.finishLoadMore(0);
				break;

			case 4 :
				pullLayout.finishLoadMore(1);
				break;
			default :
				break;

		}
	}
}
