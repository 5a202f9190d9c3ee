/*
 * Applies license list changes to ProductLicenseFragment's adapter. A what of 0 replaces all
 * licenses with the list in obj, 1 appends a list, and 2 updates a single license. Messages are
 * dropped while the adapter is null, and other what codes do nothing.
 */
package com.solnelix.app.shop.fragment;

import android.os.Handler;
import android.os.Message;

import com.solnelix.app.zb.bean.ProductLicense;

import java.util.List;

final class ProductLicenseHandler extends Handler {
	
	private ProductLicenseFragment fragment;
	
	ProductLicenseHandler(ProductLicenseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (fragment.adapter != null) {
			switch (msg.what) {
				case 0:
					fragment.adapter.setLicenses((List<ProductLicense>) msg.obj);
					break;
				case 1:
					fragment.adapter.addLicenses((List<ProductLicense>) msg.obj);
					break;
				case 2:
					fragment.adapter.updateLicense((ProductLicense) msg.obj);
					break;
			}
		}
	}
}
