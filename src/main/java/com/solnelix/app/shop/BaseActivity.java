/*
 * Base for the app's screens. It ties each activity to the application object, a custom toolbar,
 * one reusable alert dialog and one loading dialog, Umeng page tracking and the activity stack.
 * onCreate must run before the other helpers, because it sets the app, context and activity fields
 * they use. Toasts, dialog dismissal and loading dismissal are posted to ActivityMessageHandler as
 * messages 3, 1 and 2. Subclasses call setTitle, which only stores the text that onStart puts into
 * the toolbar's title view.
 */
package com.solnelix.app.shop;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.solnelix.app.shop.fragment.MenuFragment;
import com.solnelix.app.shop.net.ActivityStack;

public class BaseActivity extends android.support.v7.app.AppCompatActivity
		implements View.OnClickListener {
	public static final int RESULT_FOR_LOGIN = 0x0b;
	public static final int RESULT_FOR_PROFILE = 0x0c;
	protected Context context;
	public String TAG = getClass().getSimpleName();
	AlertDialog alertDialog = null;
	private Handler handler = new ActivityMessageHandler(this);
	protected BaseActivity activity;
	public FragmentManager mFragmentManager;
	protected BaseApplication app;
	private String title;
	ProgressDialog progressDialog = null;

	/**
	 * 使用Toast显示信息
	 * 
	 * @param text
	 */
	public void ToastShow(String text) {
		Message msg = handler.obtainMessage();
		// The message is obtained first but dropped for null or blank text, so nothing is sent.
		if (text == null || text.trim().length() == 0)
			return;
		msg.what = 3;
		msg.obj = text;
		handler.sendMessage(msg);
	}

	public void changeTitle(String s) {
		TextView title = (TextView) activity.findViewById(R.id.action_title);
		if (title != null && s != null) {
			title.setText(s);
		}
	}

	/**
	 * 隐藏对话框
	 */
	public void dismissDialog() {
		handler.sendEmptyMessage(1);
	}

	/**
	 * 隐藏载入对话框
	 */
	public void dismissLoading() {
		handler.sendEmptyMessage(2);
	}

	@Override
	public void finish() {
		super.finish();
	}

	public boolean isSignedIn() {
		// When logged out, this starts LoginActivity and returns false at once; the caller does
		// not wait for the login to finish.
		if (!app.isLoggedIn()) {
			Intent intent = new Intent(context, LoginActivity.class);
			startActivity(intent);
		}
		return app.isLoggedIn();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (BaseApplication) getApplication();
		// context is set before setActionBarLayout, which inflates the toolbar view with it.
		context = getBaseContext();
		activity = this;
		mFragmentManager = getSupportFragmentManager();
		setActionBarLayout(R.layout.app_bar);// 设置Activity的 toolbar
		// Every created activity is pushed here and popped again in onDestroy.
		ActivityStack.getInstance().pushActivity(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.popActivity(this);
		// Asks for any loading or alert dialog to be closed as the screen goes away.
		dismissLoading();
		dismissDialog();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// On the main screen the home button opens the menu fragment in main_frame and adds it
			// to the back stack, so back returns to the main content; on every other screen it
			// acts as back.
			if (this instanceof MainActivity) {
				android.support.v4.app.FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
				fragmentTransaction.replace(R.id.main_frame, new MenuFragment());
				fragmentTransaction.addToBackStack("main");
				fragmentTransaction.commit();
			} else {
				onBackPressed();
			}
			break;
		case R.id.action_settings:
			// Opens the user center in MainActivity only when signed in; otherwise isSignedIn has
			// already opened login.
			if (activity.isSignedIn()) {
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtra("goto", "user_center");
				startActivity(intent);
			}
			break;
		default:
			break;
		}
		// false is returned even for items handled above.
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG); // 保证 onPageEnd 在onPause
										// 之前调用,因为 onPause
										// 中会保存信息
		MobclickAgent.onPause(context);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);// 统计页面
		MobclickAgent.onResume(context);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Applies the title stored by setTitle; changeTitle instead sets the view at once.
		TextView title = (TextView) activity.findViewById(R.id.action_title);
		if (title != null && this.title != null) {
			title.setText(this.title);
		}
	}

	/**
	 * 设置当前显示的Activity的toolbar
	 * 
	 * @param layout
	 */
	public void setActionBarLayout(int layout) {
		android.support.v7.app.ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(true);

			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			// The inflated custom view fills the whole bar, and the built-in title is hidden.
			actionBar.setCustomView(View.inflate(context, layout, null),
					new android.support.v7.app.ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			// 判断是否主界面
			if (this instanceof MainActivity) {
				// The home indicator is the user icon on the main screen and an arrow on every
				// other screen.
				actionBar.setHomeAsUpIndicator(R.mipmap.user);
			} else {
				actionBar.setHomeAsUpIndicator(R.mipmap.arrow_right);
			}
			actionBar.setBackgroundDrawable(getResources().getDrawable(R.color.theme_primary));
		}

	}

	/**
	 * 设置当前的title
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 显示一个提示信息对话框
	 * 
	 * @param message
	 */
	public void showDialog(String message) {
		showDialog(null, message, false);
	}

	/**
	 * @param title
	 * @param message
	 * @param cancelAble
	 *            是否能取消
	 */
	public void showDialog(String title, String message, boolean cancelAble) {
		// One AlertDialog is reused, and a null title keeps any title from an earlier call:
		// showDialog("A", "x", true) followed by showDialog("y") still shows title A.
		if (alertDialog == null) {
			alertDialog = new AlertDialog.Builder(activity).create();
		}
		alertDialog.setCancelable(cancelAble);
		if (title != null) {
			alertDialog.setTitle(title);
		}
		alertDialog.setMessage(message);
		if (!alertDialog.isShowing()) {
			alertDialog.show();
		}
	}

	/**
	 * 显示一个提示信息对话框
	 * 
	 * @param message
	 * @param cancelAble
	 */
	public void showDialog(String message, boolean cancelAble) {
		showDialog(null, message, cancelAble);
	}

	/**
	 * 显示一个载入提示框
	 */
	public void showLoading() {
		// The first call builds the dialog; later calls show the same dialog with its layout
		// again.
		if (progressDialog != null) {
			progressDialog.show();
		} else {
			View layout = View.inflate(context, R.layout.dialog_loading, null);
			progressDialog = new ProgressDialog(activity,
					R.style.dialogTransparent);
			progressDialog.show();
			// The custom layout is set after show(), once the dialog has built its own content, so
			// it replaces that content.
			progressDialog.setContentView(layout);
		}
	}
}
