/*
 * Shows the user's shipment records in a pull-to-refresh list, fetched page by page from the
 * shipment list endpoint. onCreateView inflates the view, wires the adapter, empty view and
 * refresh listener, and starts the first load only once; later calls just detach and return the
 * same view. OrderShipListCallback, OrderShipRefreshListener and OrderShipListAdapter are each
 * given this fragment. The static finishLoading and resetPage let other classes clear the loading
 * flag and rewind paging.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.PullRefreshHandler;
import com.solnelix.app.shop.R;
import com.solnelix.app.shop.user.EmptyViewHelper;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.zb.bean.OrderShipInfo;
import com.solnelix.app.zb.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 发货记录列表
 */
public class OrderShipListFragment extends BaseFragment {
	private View rootView;
	private ListView listView;
	/**
	 * Zero-based page index; the request sends page + 1.
	 */
	int page = 0;
	private int pageSize = 20;
	boolean loading = false;
	List<OrderShipInfo> shipInfos = new ArrayList<OrderShipInfo>();

	PullRefreshHandler refreshHelper;
	private PullToRefreshLayout refreshLayout;
	BaseAdapter adapter;

	private void onLoadFinished() {
		loading = false;
		activity.dismissLoading();
	}

	static void finishLoading(OrderShipListFragment fragment) {
		fragment.onLoadFinished();
	}

	/**
	 * Only rewinds the index and starts no load on its own.
	 */
	static void resetPage(OrderShipListFragment fragment) {
		fragment.page = 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle("发货记录");
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
		} else {
			rootView = inflater.inflate(R.layout.fragment_order_ship, null);
			listView = (ListView) rootView.findViewById(R.id.ship_list);
			refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.ship_refresh_view);
			refreshHelper = new PullRefreshHandler(refreshLayout);
			adapter = new OrderShipListAdapter(this);
			listView.setAdapter(adapter);
			EmptyViewHelper gp = new EmptyViewHelper(listView);
			gp.showEmptyView();
			refreshLayout.setOnRefreshListener(new OrderShipRefreshListener(this));
			// The first load runs only when the view is first built, so returning to a reused view
			// does not fetch again.
			page = 0;
			loadData();
		}
		return rootView;

	}

	@Override
	protected void loadData() {
		// The flag is set before the request and cleared through finishLoading. The dialog appears
		// only for page 0; for example, page 0 sends page "1".
		loading = true;
		if (page == 0) {
			activity.showLoading();
		}
		RequestParams params = new RequestParams();
		params.put("user_token", app.getUserToken());
		params.put("page", (page + 1) + "");
		params.put("page_size", pageSize + "");
		ApiClient.request(ApiConfig.orderShipListUrl, params,
				new OrderShipListCallback(this));
	}
}
