package com.solnelix.app.shop;

final class EnableButtonRunnable implements Runnable {
	EnableButtonRunnable(AliPayWapActivity paramAliPayWapActivity) {
		this.activity = paramAliPayWapActivity;
	}

	private AliPayWapActivity activity;

	@Override
	public final void run() {
		if (!this.activity.reloadButton.isEnabled())
			this.activity.reloadButton.setEnabled(true);
		this.activity.dismissLoading();
	}
}
