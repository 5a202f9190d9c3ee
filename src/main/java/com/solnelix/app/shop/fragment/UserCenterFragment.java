/*
 * Account screen. It builds the profile view once and reuses it, refetches the user info on every
 * resume while signed in, and routes taps on its rows to the detail, landlord, partner, licence
 * and funds fragments pushed onto main_frame, or to logout. Server replies go to a
 * UserInfoCallback given this fragment, and handler is a UserInfoHandler built with it. The
 * options menu opens MessageActivity.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.MainActivity;
import com.solnelix.app.shop.MessageActivity;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.UserInfo;
import com.solnelix.app.shop.net.ActivityStack;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.user.CacheManager;

public class UserCenterFragment extends BaseFragment {
	private View rootView;
	
	private LinearLayout userInfoLayout; 
	private LinearLayout frozenLayout;
	private LinearLayout balanceLayout;
	private LinearLayout landlordLayout;
	private LinearLayout partnerLayout;
	LinearLayout productLicenseLayout;
	
	private Button logoutButton;
	
	TextView nameView;
	TextView balanceView;
	TextView mobileView;
	UserInfo userInfo;
	TextView profitView;

	/**
	 * Each fragment instance gets its own handler, built with this fragment.
	 */
	Handler handler = new UserInfoHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// On re-entry the cached rootView is detached from its old parent first, because a view
		// can have only one parent and the container could not add it while it is still attached.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.profile_account, null);
			
			setTitle(getString(R.string.profile));
			
			userInfoLayout = (LinearLayout) rootView.findViewById(R.id.user_info_layout);
			
			nameView = (TextView) rootView.findViewById(R.id.name_text);
			mobileView = (TextView) rootView.findViewById(R.id.mobile_text);
			// profitView is bound to balance_edit, and balanceView below it to level_edit.
			profitView = (TextView) rootView.findViewById(R.id.balance_edit);
			balanceView = (TextView) rootView.findViewById(R.id.level_edit);
			
			landlordLayout = (LinearLayout) rootView.findViewById(R.id.landlord_layout);
			partnerLayout = (LinearLayout) rootView.findViewById(R.id.partner_layout);
			productLicenseLayout = (LinearLayout) rootView.findViewById(R.id.product_license_layout);			
			logoutButton = (Button)rootView.findViewById(R.id.logout_button);
			frozenLayout = (LinearLayout) rootView.findViewById(R.id.frozen_layout);
			balanceLayout = (LinearLayout) rootView.findViewById(R.id.balance_layout);
			
			
			// All seven views send their clicks to this fragment's onClick, which switches on the
			// view id.
			userInfoLayout.setOnClickListener(this);
			landlordLayout.setOnClickListener(this);
			partnerLayout.setOnClickListener(this);
			productLicenseLayout.setOnClickListener(this);
			logoutButton.setOnClickListener(this);
			frozenLayout.setOnClickListener(this);
			balanceLayout.setOnClickListener(this);
			
		}

		return rootView;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first removes items already in the menu, so only the message_actions items
		// appear while this fragment is shown.
		menu.clear();

		activity.getMenuInflater().inflate(R.menu.message_actions, menu);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_msg) {
			Intent intent = new Intent(context, MessageActivity.class);
			startActivity(intent);
		}
		
		// Returning true for every item marks each selection as handled here, even ids other than
		// action_msg.
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on each resume, so coming back from a pushed fragment fetches the user info
		// again.
		this.loadData();
	}

	@Override
	public void onClick(View v) {		
		// A transaction is begun on every click but committed only when a fragment was chosen.
		android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
		
		Bundle args = new Bundle();
		BaseFragment fragment = null;
		
		switch (v.getId()) {
			case R.id.user_info_layout:
				fragment = new UserDetailFragment();
				// The detail fragment receives the userInfo that loadData last read from the app
				// cache; it is still null if loadData never ran while signed in.
				args.putSerializable("userinfo", userInfo);
				fragment.setArguments(args);
				break;
				
			case R.id.landlord_layout:				
				fragment = new LandlordFragment();
				break;
				
			case R.id.partner_layout:
				fragment = new PartnerFragment();
				break;
				
			case R.id.product_license_layout:
				fragment = new ProductLicenseFragment();
				break;
				
			// Logout clears the cache and finishes all activities before starting MainActivity. fragment
			// stays null, so no fragment is pushed.
			case R.id.logout_button:
				CacheManager cacheManager = new CacheManager();
				cacheManager.logout();
	
				// 退出所有活动
				ActivityStack.getInstance();
				ActivityStack.finishAll();
	
				Intent intent = new Intent(context, MainActivity.class);
				startActivity(intent);
				
				break;
				
			case R.id.balance_layout:
				fragment = new FundsFragment();
				
				// Both funds rows open FundsFragment; "type" is 0 for the balance row and 1 for
				// the frozen row below.
				args.putInt("type", 0);
				fragment.setArguments(args);			
				
				break;
				
			case R.id.frozen_layout:
				fragment = new FundsFragment();
				args.putInt("type", 1);
				fragment.setArguments(args);		
				break;
				
			default:
				// Any other id goes to BaseFragment.onClick, and fragment stays null, so nothing
				// is pushed.
				super.onClick(v);
		}
		
		if (fragment != null) {
			transaction.replace(R.id.main_frame, fragment);
			// Adding the transaction to the back stack lets the back key return to this screen.
			transaction.addToBackStack("main");
			transaction.commit();
		}		
		
	}

	@Override
	protected void loadData() {
		// When signed out, no request is made and userInfo keeps its previous value.
		if (activity.isSignedIn()) {
			// userInfo takes the app's cached copy before the request is sent, so it holds that
			// copy while the request runs.
			userInfo = app.getUserInfo();		
			activity.showLoading();
			
			RequestParams params = new RequestParams();
			params.put("user_token", app.getUserToken());
	
			ApiClient.get(ApiConfig.userInfoUrl, params, new UserInfoCallback(this));		
		}
	}

}
