/*
 * Runs the Alipay SDK payment call on its own thread for an order that OrderSubmitCallback has
 * just created, then posts the outcome to the pay-list fragment's handler as message 1 carrying
 * the result string. The activity and handler are reached through the callback, its confirm
 * listener and that listener's fragment.
 */
package com.solnelix.app.shop.fragment;

import android.os.Message;

import com.alipay.android.app.sdk.AliPay;

final class AlipayPayThread extends Thread {
	AlipayPayThread(OrderSubmitCallback callback, String payInfo) {
		this.callback = callback;
		this.payInfo = payInfo;
	}

	@Override
	public final void run() {
		AliPay instance = new AliPay(
				this.callback.clickListener.payListFragment.activity,
				this.callback.clickListener.payListFragment.handler);

		String pageName = this.callback.clickListener.payListFragment.pageName;
		StringBuilder localStringBuilder = new StringBuilder("request = ");
		localStringBuilder.append(this.payInfo);

		// pay blocks this thread until the SDK returns, which is why it runs here and not on the
		// UI thread.
		String result = instance.pay(this.payInfo);
		pageName = this.callback.clickListener.payListFragment.pageName;

		Message localMessage = new Message();
		localMessage.what = 1;
		localMessage.obj = result;

		// A null result is replaced by a status 6001 string whose memo reports that the user
		// cancelled, so obj is never null when the handler reads it.
		if (result == null) {
			localMessage.obj = "resultStatus={6001};memo={用户已取消支付。};result={}";
		}

		this.callback.clickListener.payListFragment.handler.sendMessage(localMessage);
	}

	private OrderSubmitCallback callback;
	private String payInfo;
}
