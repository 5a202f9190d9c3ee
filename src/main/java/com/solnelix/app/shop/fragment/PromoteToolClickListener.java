package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.View;

final class PromoteToolClickListener implements View.OnClickListener {
	
	private PartnerFragment fragment;
	
	PromoteToolClickListener(PartnerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		android.support.v4.app.D dt = this.fragment.fragmentManager.a();
		
		PromoteToolFragment f = new PromoteToolFragment();
		
		Bundle ptf_bundle = new Bundle();
		// Opens the promote tool screen with type 3 in its arguments.
		ptf_bundle.putInt("type", 3);
		f.e(ptf_bundle);
		
		dt.a(f);
		dt.a("main");
		dt.a();
	}
}
