/*
 * Shows one article, passed in the intent, in a WebView with its title above it, and lets a
 * signed-in user like it from the menu. The toolbar title is chosen from the intent's type.
 * VideoChromeClient handles full-screen video and is given this activity together with its
 * container, custom view and callback fields. isPortrait, kept current by onConfigurationChanged,
 * decides whether back leaves the screen or only closes full-screen video. The like item is
 * disabled once the article is marked supported, and onResume rebuilds the menu so that state is
 * shown again.
 */
package com.solnelix.app.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.zb.bean.Article;

public class ArticleDetailActivity extends BaseActivity {

	private TextView titleView;
	// 视频全屏参数
	FrameLayout videoContainer;
	View customView;
	WebView webView;
	ProgressBar progressBar;
	Article article;
	WebChromeClient.CustomViewCallback customViewCallback;
	private WebChromeClient chromeClient;
	private boolean isPortrait = true;

	@Override
	public void onBackPressed() {
		// In landscape the back key only asks the chrome client to hide the full-screen view, and
		// the activity stays open.
		if (!isPortrait) {
			chromeClient.onHideCustomView();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Orientations other than landscape or portrait leave isPortrait unchanged.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

			isPortrait = false;
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			isPortrait = true;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this call comes before
		// super.onCreate, which installs the action bar layout.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		super.onCreate(savedInstanceState);
		setTitle("详情");
		setContentView(R.layout.app_article_detail);
		Intent intent = getIntent();
		// Types 1 to 4 replace the default title with a tab name; any other value, including the
		// default 0, keeps the one set above. BaseActivity.setTitle only stores the text, and
		// onStart shows it later.
		int type = intent.getIntExtra("type", 0);
		switch (type) {
		case 1:
			setTitle(getString(R.string.title_tab_city));
			break;
		case 2:
			setTitle(getString(R.string.title_tab_blub));
			break;
		case 3:
			setTitle(getString(R.string.title_tab_faq));
			break;
		case 4:
			setTitle(getString(R.string.title_tab_news));
			break;
		default:
			break;
		}
		// The article extra is required, because its URL and title are used below without a null
		// check.
		article = (Article) intent.getSerializableExtra("article");
		titleView = (TextView) findViewById(R.id.title);
		videoContainer = (FrameLayout) findViewById(R.id.customViewContainer);
		webView = (WebView) findViewById(R.id.webView);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		WebSettings webSettings = webView.getSettings();
		// 支持插件
		webSettings.setPluginState(WebSettings.PluginState.ON);
		// 启用JavaScript
		webSettings.setJavaScriptEnabled(true);
		// 按照图片显示尺寸，网页标题字体调节
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setAllowFileAccess(true);

		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 开启数据库
		webSettings.setDatabaseEnabled(true);
		// 启用DomStorage
		webSettings.setDomStorageEnabled(true);
		webSettings.setSaveFormData(false);
		// 设置是否支持缓存
		webSettings.setAppCacheEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		// Content access is switched on from API 12, and from API 17 pages loaded from file URLs
		// are kept from reading other files or origins.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setAllowContentAccess(true);
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
			webSettings.setAllowFileAccessFromFileURLs(false);
			webSettings.setAllowUniversalAccessFromFileURLs(false);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {// 设置图片自适应
			// On KitKat and later this replaces the SINGLE_COLUMN algorithm set earlier.
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
			webSettings.setUseWideViewPort(true); // 关键点
			webSettings.setLoadWithOverviewMode(true);
		}
		chromeClient = new VideoChromeClient(this);
		webView.setWebChromeClient(chromeClient);
		showLoading();
		webView.loadUrl(article.getArticle_url());
		titleView.setText(article.getTitle());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_detail, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		webView.destroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.btn_support:
			// isSignedIn opens the login screen when the user is logged out; in that case the like
			// is not sent and only a toast is shown.
			if (activity.isSignedIn()) {
				if (article.isSupported()) {
					ToastShow("您已经赞过了");
				} else {
					RequestParams params = new RequestParams();
					params.put("user_token", app.getUserToken());
					// The id is sent as text, and ArticleLikeCallback, given this activity,
					// handles the reply.
					params.put("article_id", "" + article.getArticle_id());
					params.put("platform", "android");
					ApiClient.request(ApiConfig.articleSupportUrl, params,
							new ArticleLikeCallback(this));
				}
			} else {
				ToastShow("请先登录");
			}
			break;
		default:
			super.onOptionsItemSelected(item);
			break;
		}

		// Every item is reported as handled, including those passed on to the base class.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// pauseTimers acts on all WebViews in the process, so it is paired with resumeTimers in
		// onResume.
		webView.pauseTimers();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.onPause();
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem item = menu.findItem(R.id.btn_support);
		if (article != null && item != null)
			item.setEnabled(!article.isSupported());
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rebuilds the menu so that onPrepareOptionsMenu reads the article's liked state again,
		// for example after returning from login.
		invalidateOptionsMenu();
		webView.resumeTimers();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webView.onResume();
		}
	}

}
