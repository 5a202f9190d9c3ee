/*
 * Lists the user's product licences with pull-to-refresh and page-by-page loading. The view is
 * built once, and its first build triggers loadData. loadData sends page+1 and a page size of 20
 * to userLicenseUrl, and ProductLicenseCallback handles the response. loading stays true from
 * loadData until loadFinished, which also dismisses the loading dialog. resetPage returns to the
 * first page for a refresh.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.zb.Adapter.ProductLicenseAdapter;
import com.solnelix.app.shop.R;
import com.solnelix.app.shop.user.EmptyViewHelper;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.zb.widget.PullToRefreshLayout;

/**
 * 产品授权书列表
 * 
 */
public class ProductLicenseFragment extends BaseFragment {

	private View view;
	private PullToRefreshLayout refreshLayout;
	private ListView listView;
	ProductLicenseAdapter adapter;
	com.solnelix.app.shop.PullRefreshHandler refreshHelper;

	Handler handler = new ProductLicenseHandler(this);
	
	/**
	 * Zero-based count of loaded pages; the request sends page+1, so 0 asks for page 1.
	 */
	int page = 0;
	private String pageSize = "20";
	boolean loading = false;

	/** 加载结束 */
	void loadFinished() {
		loading = false;
		activity.dismissLoading();
	}

	/**
	 * After this, the next loadData requests page 1 and shows the full loading dialog again.
	 */
	static void resetPage(ProductLicenseFragment fragment) {
		fragment.page = 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		} else {
			view = inflater.inflate(R.layout.fragment_product_license, container, false);
			setTitle(getString(R.string.menu_product_license));
			
			//init views
			refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
			listView = (ListView) view.findViewById(R.id.list);
			refreshHelper = new com.solnelix.app.shop.PullRefreshHandler(refreshLayout);
			// The empty-list view shows this text while there are no licences.
			EmptyViewHelper paginator = new EmptyViewHelper(listView, "没有产品授权书");
			paginator.showEmptyView();
			//数据
			adapter = new ProductLicenseAdapter(context);
			
			//refresh
			refreshLayout.setOnRefreshListener(new ProductLicenseRefreshListener(this));
			
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new LicenseItemClickListener(this));
			
			loadData();
		}
		
		return view;
	}

	@Override
	protected void loadData() {
		loading = true;
		// Only the first page shows the full loading dialog; later pages load without it.
		if (page == 0) {
			activity.showLoading();
		}
		
		RequestParams params = new RequestParams();
		params.put("user_token", app.getUserToken());
		params.put("page", "" + (page + 1));
		params.put("page_size", pageSize);
		
		ApiClient.get(ApiConfig.userLicenseUrl, params, new ProductLicenseCallback(this));
	}
}
