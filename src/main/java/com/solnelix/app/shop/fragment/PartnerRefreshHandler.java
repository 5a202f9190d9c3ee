/*
 * Handler for PartnerFragment that calls showPartner for any message, whatever its what code, so
 * callers only need to send an empty message.
 */
package com.solnelix.app.shop.fragment;

import android.os.Handler;
import android.os.Message;

final class PartnerRefreshHandler extends Handler {
	private PartnerFragment fragment;
	
	PartnerRefreshHandler(PartnerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		this.fragment.showPartner();
	}
}
