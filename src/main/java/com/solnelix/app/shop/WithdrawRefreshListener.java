package com.solnelix.app.shop;

import android.support.v4.widget.W;

final class WithdrawRefreshListener implements W {
	private WithdrawRecordsActivity activity;

	WithdrawRefreshListener(
			WithdrawRecordsActivity paramWithdrawRecordsActivity) {
		this.activity = paramWithdrawRecordsActivity;
	}

	@Override
	public final void a() {
		this.activity.loadRecords();
	}
}
