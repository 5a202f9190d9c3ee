/*
 * Lists the sales records of a user's team with pull-to-refresh and paging, reusing the
 * product-licence layout. On the first build, userId is read from the required arguments. loadData
 * then requests partnerSaleListUrl with page+1, a page size of 20 and that user_id, and
 * TeamRecordCallback handles the response. loadFinished only clears loading, since no loading
 * dialog is shown here. resetData sets page back to 0.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.zb.Adapter.TeamRecordAdapter;
import com.solnelix.app.shop.R;
import com.solnelix.app.shop.user.EmptyViewHelper;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.zb.widget.PullToRefreshLayout;

/**
 * 团队销售记录
 * 
 */
public class TeamRecordFragment extends BaseFragment {

	private View view;

	private PullToRefreshLayout refreshLayout;
	private ListView listView;
	TeamRecordAdapter adapter;
	com.solnelix.app.shop.PullRefreshHandler refreshHelper;
	
	//给其他人看时, 需要的id
	private int userId;

	/**
	 * Zero-based; page 0 requests page 1.
	 */
	int page = 0;
	private String pageSize = "20";
	boolean loading = false;

	/** 加载结束 */
	void loadFinished() {
		loading = false;
	}

	void resetData() {
		page = 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle("团队销售记录");

		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		} else {
			view = inflater.inflate(R.layout.fragment_product_license, null);
			// Read once, when the view is first built; getArguments() must not be null.
			userId = getArguments().getInt("user_id");

			// init views
			refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
			refreshHelper = new com.solnelix.app.shop.PullRefreshHandler(refreshLayout);
			listView = (ListView) view.findViewById(R.id.list);
			adapter = new TeamRecordAdapter(context);
			EmptyViewHelper paginator = new EmptyViewHelper(listView, "没有销售记录");
			paginator.showEmptyView();

			// 更新
			refreshLayout.setOnRefreshListener(new TeamRecordRefreshListener(this));

			listView.setAdapter(adapter);
			// The first build always starts from page 1.
			page = 0;
			loadData();
		}

		return view;
	}

	@Override
	protected void loadData() {
		loading = true;

		RequestParams params = new RequestParams();
		params.put("user_token", app.getUserToken());
		params.put("page", "" + (page + 1));
		params.put("page_size", pageSize);
		// user_id is always sent, including 0 when the argument holds 0.
		params.put("user_id", "" + userId);
		
		ApiClient.get(ApiConfig.partnerSaleListUrl, params, new TeamRecordCallback(this));
	}
}
