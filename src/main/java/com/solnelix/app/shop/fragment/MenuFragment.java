/*
 * Drawer menu that routes each item to a screen and owns the settings option menu. On the first
 * view creation it opens the "user_status" preferences and requests the user status.
 * ArticleCountCallback writes the counts back into those preferences as "count-seconds" strings.
 * loadData reads the saved article time and sends it as last_time. Opening the article list resets
 * that entry to a count of zero at the current time.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.MessageActivity;
import com.solnelix.app.shop.R;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.user.LiveRoomRouter;

import java.util.Date;

/**
 * 系统菜单栏
 */
public class MenuFragment extends BaseFragment {

	private View rootView;
	/**
	 * Package-private so ArticleCountCallback can write the counts into it; it must be assigned
	 * before loadData, which reads it.
	 */
	SharedPreferences prefs;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			// Cached so the listeners and loaded state survive when onCreateView runs again.
			rootView = inflater.inflate(R.layout.main_drawer_layout, null);

			View messageItem = rootView.findViewById(R.id.message_center_button);
			View articleItem = rootView.findViewById(R.id.article_button);
			View productItem = rootView.findViewById(R.id.product_button);
			View liveItem = rootView.findViewById(R.id.live_button);
			View landlordItem = rootView.findViewById(R.id.landlord_button);
			View userCenterItem = rootView.findViewById(R.id.user_center_button);

			messageItem.setOnClickListener(this);
			userCenterItem.setOnClickListener(this);
			articleItem.setOnClickListener(this);
			productItem.setOnClickListener(this);
			liveItem.setOnClickListener(this);
			landlordItem.setOnClickListener(this);

			setTitle("系统菜单");

			prefs = app.getPreferences("user_status");
			loadData();
		}

		return rootView;
	}

	public MenuFragment() {
		// Required empty public constructor
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置菜单
		this.setHasOptionsMenu(true);
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);

		// Removes items already in the menu before this fragment's own menu resource is inflated.
		menu.clear();
		activity.getMenuInflater().inflate(R.menu.menu_setting, menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.menu_setting) { // 偏好设置
			android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

			SettingFragment fragment = new SettingFragment();

			transaction.replace(R.id.main_frame, fragment);
			transaction.addToBackStack("main");
			transaction.commit();
		}
		// Returns true for every item, so items other than settings are also reported as handled
		// here.
		return true;
	}

	@Override
	public void onClick(View v) {
		// Begun for every click but committed only in the branches that replace a fragment.
		android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();

		Intent intent = new Intent();
		Bundle args = new Bundle();

		switch (v.getId()) {
		case R.id.message_center_button:
			// Message center, user center and landlord open only when isSignedIn returns true.
			if (activity.isSignedIn()) {
				intent = new Intent(context, MessageActivity.class);
				startActivity(intent);
			}
			break;

		case R.id.user_center_button:
			if (activity.isSignedIn()) {
				transaction.replace(R.id.main_frame, new UserCenterFragment());
				transaction.addToBackStack("main");
				transaction.commit();
			}
			break;

		case R.id.article_button:
			transaction.replace(R.id.main_frame, new ArticleCategoryFragment());
			transaction.addToBackStack("main");
			transaction.commit();

			SharedPreferences.Editor editor = prefs.edit();
			// Resets the article entry to count 0 stamped with the current time in seconds, e.g.
			// "0-1000" at 1000 s, so the next loadData sends last_time 1000.
			String articleValue = "0" + "-" + (new Date().getTime() / 1000);
			editor.putString("article", articleValue).commit();
			break;

		case R.id.product_button:
			transaction.replace(R.id.main_frame, new ProductsFragment());
			// No back stack entry here, unlike the other screens, so back does not return to the
			// previous screen through this transaction.
			transaction.commit();
			break;

		case R.id.live_button:
			new LiveRoomRouter(activity).checkLiveRoom();
			break;

		case R.id.landlord_button:
			if (activity.isSignedIn()) {
				transaction.replace(R.id.main_frame, new LandlordFragment());
				transaction.addToBackStack("main");
				transaction.commit();
			}
			break;

		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	protected final void loadData() {
		// 保存的值为“数量-时间”
		String[] data = prefs.getString("article", "0-0").split("-");
		int articleCount = Integer.valueOf(data[0]);
		long lastTime = Long.valueOf(data[1]);

		// 获取文章数量
		RequestParams params = new RequestParams();
		params.put("last_time", String.valueOf(lastTime));
		// Taken before the request is sent; the callback stores this time, not the time the
		// response arrived.
		long requestTime = (new Date()).getTime() / 1000;

		// The token is added only for a logged-in user; otherwise the request carries last_time
		// alone.
		if (app.isLoggedIn()) {
			params.put("user_token", app.getUserToken());
		}

		ApiClient.request(ApiConfig.userStatusUrl, params, new ArticleCountCallback(this, requestTime));
	}
}
