/*
 * Paged grid of the user's virtual depot items. The view is built once, and at that point the
 * pull-to-refresh and item-click listeners are attached and page 0 is loaded. loadData asks the
 * server for page+1 with a page size of 20 and gives the reply to VirtualDepotListCallback. The
 * static helpers reset page and end a load on the fragment they are given, using the
 * package-visible depotList, page and loading fields.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.PullRefreshHandler;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.VirtualDepot;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.user.EmptyViewHelper;
import com.solnelix.app.zb.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VirtualDepotFragment extends BaseFragment {
	private View rootView;	
	private GridView gridView;

	private PullToRefreshLayout pullRefresh;
	
	VirtualDepotAdapter adapter;
	PullRefreshHandler refreshHelper;
	List<VirtualDepot> depotList = new ArrayList<VirtualDepot>();
	
	/**
	 * page counts from zero here, while the request sends page+1, so page 0 asks the server for
	 * page 1.
	 */
	int page = 0;
	private int pageSize  = 20;
	/**
	 * Set to true by loadData and back to false by finishLoading.
	 */
	boolean loading = false;
	
	// Rewinds paging to the first page
	static int resetPage(VirtualDepotFragment fragment) {
		fragment.page = 0;
		// Returns the page value it has just set.
		return 0;
	}
	
	// Ends a running request and hides the loading indicator
	static void finishLoading(VirtualDepotFragment fragment) {
		fragment.loading = false;
		// The indicator is dismissed for every page, even though loadData shows it only for the
		// first.
		fragment.activity.dismissLoading();
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle(getResources().getString(R.string.virtual_depot));

		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = View.inflate(context, R.layout.fragment_depot_list, null);
			
			pullRefresh = (PullToRefreshLayout) rootView.findViewById(R.id.pullRefresh);
			refreshHelper = new PullRefreshHandler(pullRefresh);
			gridView = (GridView)rootView.findViewById(R.id.depot_grid_view);
			
			adapter = new VirtualDepotAdapter(this);			
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(new VirtualDepotItemClickListener(this));
			
			EmptyViewHelper paginator = new EmptyViewHelper(gridView);
			paginator.showEmptyView();
			
			pullRefresh.setOnRefreshListener(new VirtualDepotRefreshListener(this));
			
			// page is reset before the first load so the grid starts at the server's page 1.
			page = 0;
			loadData();
		}

		return rootView;
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		checkTab(R.id.depot_radio);
	}

	@Override
	protected final void loadData() {
		loading = true;
		
		// Only the first page shows the loading indicator; later pages load without it.
		if (page == 0) {
			activity.showLoading();
		}		
		
		new StringBuilder("--mPage:").append(page);
		RequestParams params = new RequestParams();
		params.put("user_token", app.getUserToken());
		params.put("page", ""+(page+1));
		params.put("page_size", ""+pageSize);
		
		ApiClient.get(ApiConfig.depotListUrl, params, new VirtualDepotListCallback(this));
	}
}
