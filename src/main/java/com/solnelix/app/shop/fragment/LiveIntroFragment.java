/*
 * Live room introduction page built on WebViewFragment. On the first view creation it inflates its
 * own layout and runs loadData. loadData runs the base loading, wires the submit button to
 * LiveIntroClickListener and labels it by whether one specific app package is installed.
 */
package com.solnelix.app.shop.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.solnelix.app.shop.R;

public class LiveIntroFragment extends WebViewFragment {

	/**
	 * Package-private so the click listener, which receives this fragment, can read the result of
	 * the install check.
	 */
	boolean yyInstalled = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle(pageTitle);

		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			// Unlike the other fragments here it inflates against the container, with attachToRoot
			// false, so the root gets the container's layout params.
			rootView = inflater.inflate(R.layout.live_info, container, false);
			webView = (WebView) rootView.findViewById(R.id.web_view);
			
			loadData();
		}

		return rootView;
	}
	
	@Override
	protected final void loadData() {
		super.loadData();
		
		Button button = (Button) rootView.findViewById(R.id.submit_btn);
		button.setOnClickListener(new LiveIntroClickListener(this));
		
		try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is how
            // the catch below yields false.
            activity.getPackageManager().getPackageInfo("com.duowan.mobile", 0);
            yyInstalled = true;
			
        } catch (PackageManager.NameNotFoundException e) {
        	yyInstalled = false;
        }
		
		if (yyInstalled) {
			button.setText("打开YY");
		} else {
			button.setText("下载YY");
		}
	}

}
