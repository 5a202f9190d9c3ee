/*
 * Shows a web page in a WebView. onCreate reads the "url" and "title" arguments; the view is
 * inflated once, and loadData configures the WebView settings and loads url. The resume, pause and
 * destroy callbacks pass the lifecycle on to the WebView and its timers, and each wraps its calls
 * in a catch that only prints the stack trace.
 */
package com.solnelix.app.shop.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solnelix.app.shop.R;

public class WebViewFragment extends BaseFragment {
	protected View rootView;
	protected WebView webView;
	/**
	 * "" holds only until onCreate, which leaves pageTitle null if the "title" argument is missing.
	 */
	protected String pageTitle = "";
	protected String url;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// onCreate runs before onCreateView, so the title here is the one taken from the
		// arguments.
		setTitle(pageTitle);

		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			// attachToRoot is false because the fragment manager adds the returned view to the
			// container itself.
			rootView = inflater.inflate(R.layout.webview, container, false);
			webView = (WebView) rootView.findViewById(R.id.webview);

			// loadData runs only on first inflation, so a reused view keeps its current page
			// instead of reloading it.
			this.loadData();
		}

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		url = getArguments().getString("url");
		pageTitle = getArguments().getString("title");
	}

	@Override
	public final void onResume() {
		super.onResume();

		try {
			// resumeTimers and pauseTimers act on the timers of every WebView in the app, not just
			// this one.
			webView.resumeTimers();
			webView.onResume();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();

		try {
			// If webView was never created, the call throws and the catch only logs it.
			webView.pauseTimers();

			// WebView.onPause exists only from HONEYCOMB (API 11) on, so the call is guarded.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				webView.onPause();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		try {
			webView.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void loadData() {
		WebSettings webSettings = webView.getSettings();

		webSettings.setJavaScriptEnabled(true);
		// SINGLE_COLUMN is the starting choice; on KITKAT and later it is replaced by
		// TEXT_AUTOSIZING and overview mode is switched on.
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true); 

		webSettings.setSaveFormData(false); 
		webSettings.setAppCacheEnabled(true);

		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		webSettings.setLoadWithOverviewMode(false);
		webSettings.setUseWideViewPort(true);

		// Applied only above HONEYCOMB, meaning API 12 and later.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setAllowContentAccess(true); 
		}

		// Applied only above JELLY_BEAN, meaning API 17 and later.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			webSettings.setAllowFileAccessFromFileURLs(true); 
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);  
			webSettings.setUseWideViewPort(true);  
			webSettings.setLoadWithOverviewMode(true); 
		}

		webView.loadUrl(url);
	}
}
