/*
 * Opens a certificate page when a license row is tapped. It looks up the license at the tapped
 * position in the fragment's adapter, passes that license's cert URL and a localized page title to
 * a new WebViewFragment, and swaps that fragment into the main frame.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.solnelix.app.shop.R;

final class LicenseItemClickListener implements AdapterView.OnItemClickListener {
	
	private ProductLicenseFragment fragment;
	
	LicenseItemClickListener(ProductLicenseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		android.support.v4.app.FragmentTransaction dt = this.fragment.fragmentManager.beginTransaction();
		
		WebViewFragment f = new WebViewFragment();
		
		Bundle bundle = new Bundle();
		bundle.putString("url", this.fragment.adapter.getProductLicense(position).getCert_url());
		bundle.putString("title", this.fragment.getString(R.string.cert_page_title));
		f.setArguments(bundle);
		
		dt.replace(R.id.main_frame, f);
		// Adding to the back stack lets Back return to the license list instead of leaving the
		// screen.
		dt.addToBackStack("main");
		dt.commit();
	}
}
