package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.View;

final class TeamRecordClickListener implements View.OnClickListener {
	
	private PartnerFragment fragment;
	
	TeamRecordClickListener(PartnerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		android.support.v4.app.D dt = this.fragment.fragmentManager.a();
		
		Bundle bundle = new Bundle();
		// Opens the team record screen for this partner screen's user id.
		bundle.putInt("user_id", this.fragment.userId);
		
		TeamRecordFragment f = new TeamRecordFragment();
		f.e(bundle);
		
		dt.a(f);
		dt.a("main");
		dt.a();
	}
}
