package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.solnelix.app.shop.R;

final class PartnerItemClickListener implements AdapterView.OnItemClickListener {
	
	private PartnerFragment fragment;
	
	PartnerItemClickListener(PartnerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The placeholder row (id 0) and the teacher header (id -1) do nothing. Any other id opens a
		// new partner screen for that user, and the id is narrowed to int.
		if (id <= 0) {
			return;
		} else {
			android.support.v4.app.FragmentTransaction transaction = this.fragment.fragmentManager.beginTransaction();
			PartnerFragment partnerFragment = new PartnerFragment();
			
			Bundle args = new Bundle();
			args.putInt("user_id", (int) id);
			partnerFragment.setArguments(args);
			
			transaction.replace(R.id.main_frame, partnerFragment);
			transaction.addToBackStack("main");
			transaction.commit();
		}
	}
}
