package com.solnelix.app.shop;

import android.view.View;

final class ToolbarClickListener implements
		View.OnClickListener {
	private AliPayWapActivity activity;

	ToolbarClickListener(AliPayWapActivity paramAliPayWapActivity) {
		this.activity = paramAliPayWapActivity;
	}

	@Override
	public final void onClick(View paramView) {
		if (this.activity.paymentDone)
			this.activity.finish();
		else
			this.activity.webView.reload();
	}
}
