/*
 * Opens the team record screen for the partner being shown. The fragment's userId goes into a new
 * TeamRecordFragment as "user_id", which replaces the main frame, and the step is kept on the back
 * stack so Back returns to the partner page.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.View;

import com.solnelix.app.shop.R;

final class TeamRecordClickListener implements View.OnClickListener {
	
	private PartnerFragment fragment;
	
	TeamRecordClickListener(PartnerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		android.support.v4.app.FragmentTransaction transaction = this.fragment.fragmentManager.beginTransaction();
		
		Bundle bundle = new Bundle();
		bundle.putInt("user_id", this.fragment.userId);
		
		TeamRecordFragment recordFragment = new TeamRecordFragment();
		recordFragment.setArguments(bundle);
		
		transaction.replace(R.id.main_frame, recordFragment);
		transaction.addToBackStack("main");
		transaction.commit();
	}
}
