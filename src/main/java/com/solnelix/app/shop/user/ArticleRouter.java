/*
 * Opens an article URL in a non-cancelable LoadingDialog that hosts a WebView. showArticle gives
 * the dialog an ArticleDialogListener carrying the id and URL, then shows and initialises the
 * dialog. It then configures the WebView taken from the dialog's layout and loads the URL through
 * ArticleWebViewClient.
 */
package com.solnelix.app.shop.user;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.solnelix.app.shop.BaseApplication;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.view.LoadingDialog;

public final class ArticleRouter 
{
	BaseApplication app = BaseApplication.getInstance();

  	public final void showArticle(int id, String url) 
  	{
	    LoadingDialog dialog = new LoadingDialog(this.app);
	    dialog.setListener(new ArticleDialogListener(this, id, url));
	    dialog.setCancelable(false);
	    dialog.setOnDismissListener(new EmptyDismissListener());
	    dialog.show();
	    dialog.init();

	    // Cast with no null check, so the dialog's layout must contain loading_webview once show()
	    // and init() have run.
	    WebView webView = (WebView)dialog.findViewById(R.id.loading_webview);
	    webView.setBackgroundColor(this.app.getResources().getColor(R.color.main_bg_color));
	
	    WebSettings settings = webView.getSettings();
	    settings.setJavaScriptEnabled(true);
	    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	    settings.setAllowFileAccess(true);
	    settings.setJavaScriptCanOpenWindowsAutomatically(true);
	    settings.setDatabaseEnabled(true);
	    settings.setDomStorageEnabled(true);
	    settings.setSaveFormData(false);
	    settings.setAppCacheEnabled(true);
	    settings.setCacheMode(WebSettings.LOAD_DEFAULT);
	    settings.setLoadWithOverviewMode(false);
	    settings.setUseWideViewPort(true);
	    
	    webView.setWebViewClient(new ArticleWebViewClient(this));
	
	    // Strict greater-than: content access is set only above Honeycomb, and file-URL access
	    // only above Jelly Bean, never on those releases themselves.
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
	      settings.setAllowContentAccess(true);
	    }
	    
	    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
	      settings.setAllowFileAccessFromFileURLs(true);
	    }
	    
	    // On KitKat and later this overrides the single-column layout and the disabled overview
	    // mode set above, so those two earlier settings hold only on older releases.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
	    {
	      settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
	      settings.setUseWideViewPort(true);
	      settings.setLoadWithOverviewMode(true);
	    }
	    
	    webView.loadUrl(url);
  	}
}
