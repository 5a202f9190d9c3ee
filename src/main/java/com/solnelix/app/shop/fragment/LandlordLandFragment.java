/*
 * Lists the user's landlords in an expandable list with pull to refresh. The adapter and the
 * landlord list are fields, so they outlive any single view. Child, group and pull listeners each
 * receive the fragment, and a tap can call showTotalProfit. That method passes the chosen Landlord
 * to LandlordTotalProfitFragment through its arguments. Data loads once, on the first view
 * creation, and again through the pull listener.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.PullRefreshHandler;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Landlord;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.user.EmptyViewHelper;
import com.solnelix.app.zb.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LandlordLandFragment extends BaseFragment {

	/**
	 * Built once with the fragment, when the fragment instance is constructed, and set on the list
	 * view inside the first onCreateView.
	 */
	LandlordExpandableAdapter adapter = new LandlordExpandableAdapter(this);
	List<Landlord> landlords = new ArrayList<Landlord>();

	private View rootView;
	ExpandableListView listView;
	private PullToRefreshLayout refreshLayout;
	PullRefreshHandler refreshHelper;

	public LandlordLandFragment() {

	}

	// 打开该地主的总收益页面
	void showTotalProfit(Landlord landlord) {
		android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
		Bundle args = new Bundle();
		// Stored under "obj", the key LandlordTotalProfitFragment reads back in its onCreateView;
		// the Landlord must be Serializable for this.
		args.putSerializable("obj", landlord);
		LandlordTotalProfitFragment fragment = new LandlordTotalProfitFragment();
		fragment.setArguments(args);
		transaction.replace(R.id.main_frame, fragment);
		transaction.addToBackStack("main");
		transaction.commit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		setTitle(getString(R.string.my_land));

		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {

			rootView = inflater.inflate(R.layout.landlord, null, false);
			listView = (ExpandableListView) rootView.findViewById(R.id.list_view);
			refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.pull_to_refresh);

			refreshHelper = new PullRefreshHandler(refreshLayout);

			// 暂无数据
			new EmptyViewHelper(listView, "您还没有圈地").showEmptyView();
			// 设置适配器
			listView.setAdapter(adapter);
			listView.setOnChildClickListener(new LandlordChildClickListener(this));
			listView.setOnGroupClickListener(new LandlordGroupClickListener(this));
			refreshLayout.setOnRefreshListener(new LandlordPullListener(this));

			// Only the first inflate loads here; later loads go through the listener set on the
			// refresh layout.
			loadData();
		}

		return rootView;
	}

	@Override
	protected final void loadData() {
		RequestParams params = new RequestParams();
		params.put("user_token", app.getUserToken());

		ApiClient.request(ApiConfig.landlordLandUrl, params, new LandlordListResponseHandler(this));
	}
}
