/*
 * Opens the promote-tool screen from the partner page. A new PromoteToolFragment gets the argument
 * type 3 and replaces the main frame, and the step is kept on the back stack so Back returns to
 * the partner page.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.View;

import com.solnelix.app.shop.R;

final class PromoteToolClickListener implements View.OnClickListener {
	
	private PartnerFragment fragment;
	
	PromoteToolClickListener(PartnerFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		android.support.v4.app.FragmentTransaction dt = this.fragment.fragmentManager.beginTransaction();
		
		PromoteToolFragment f = new PromoteToolFragment();
		
		Bundle bundle = new Bundle();
		bundle.putInt("type", 3);
		f.setArguments(bundle);
		
		dt.replace(R.id.main_frame, f);
		dt.addToBackStack("main");
		dt.commit();
	}
}
