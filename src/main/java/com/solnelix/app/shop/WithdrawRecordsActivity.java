/*
 * Lists the user's withdrawals in an ExpandableListView grouped by month. loadRecords resets page
 * to 0 and requests page 1 through RefreshWithdrawCallback. The loading flag, the button text and
 * the refresh spinner are set together by setLoadingState and setLoadingDismiss. buildGroups
 * rebuilds groups from a list of records for WithdrawTreeAdapter.
 */
package com.solnelix.app.shop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.zb.bean.Withdraw;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The withdrawal records, grouped by month. Pulling down reloads page 1; the footer button loads the
 * next page.
 */
public class WithdrawRecordsActivity extends BaseActivity {
	List<WithdrawGroup> groups = new ArrayList<WithdrawGroup>();
	List<Withdraw> records = new ArrayList<Withdraw>();
	ExpandableListView listView;
	View footerView;
	WithdrawTreeAdapter adapter;
	/**
	 * The number of pages loaded so far.
	 */
	int page = 0;
	/**
	 * The number of records asked for per request.
	 */
	int pageSize = 20;
	/**
	 * Set by setLoadingState and cleared by setLoadingDismiss.
	 */
	boolean loading = false;
	private SwipeRefreshLayout refreshLayout;
	private Button loadMoreButton;
	/**
	 * A month with no leading zero, in the default locale and time zone.
	 */
	private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年M月");

	final void loadRecords() {
		// page goes back to 0 before page 1 is requested, so it counts only the pages loaded since
		// this reload.
		page = 0;
		setLoadingState();
		RequestParams params = new RequestParams();
		params.put("page_size", pageSize + "");
		params.put("page", "1");
		params.put("user_token", app.getUserToken());
		ApiClient.request(ApiConfig.orderWithdrawListUrl, params, new RefreshWithdrawCallback(this));
	}

	final void setLoadingState() {
		loading = true;
		loadMoreButton.setText("正在加载...");
	}

	final void setLoadingDismiss() {
		loading = false;
		// Also stops the pull-to-refresh spinner, so one call ends both kinds of loading.
		refreshLayout.setRefreshing(false);
		loadMoreButton.setText("点击加载更多...");
	}

	/**
	 * Groups the records by the month of their time, keeping their order.
	 */
	final void buildGroups(List<Withdraw> withdraws) {
		// LinkedHashMap keeps months in the order they first appear. Records from months A, B, A
		// give group A with two records, then group B.
		Map<String, List<Withdraw>> months = new LinkedHashMap<String, List<Withdraw>>();
		for (Withdraw withdraw : withdraws) {
			// new Date takes milliseconds since the epoch, so getTime must be in milliseconds.
			String month = monthFormat.format(new Date(withdraw.getTime()));
			if (!months.containsKey(month)) {
				months.put(month, new ArrayList<Withdraw>());
			}
			months.get(month).add(withdraw);
		}
		// The groups are cleared and rebuilt from the given list, so each call replaces every
		// group.
		groups.clear();
		for (Map.Entry<String, List<Withdraw>> entry : months.entrySet()) {
			WithdrawGroup group = new WithdrawGroup();
			group.setTitle(entry.getKey());
			group.setChildren(entry.getValue());
			groups.add(group);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.withdraw_records);
		setTitle("提现记录");

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.withdraw_refresh_layout);
		listView = (ExpandableListView) findViewById(R.id.withdraw_list);
		// The footer reuses the ticket list's footer layout.
		footerView = View.inflate(context, R.layout.ticket_footer, null);
		loadMoreButton = (Button) footerView.findViewById(R.id.load_more_button);
		loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));
		// Added before setAdapter, which older Android versions need for footers.
		listView.addFooterView(footerView);

		adapter = new WithdrawTreeAdapter(this);
		listView.setAdapter(adapter);
		refreshLayout.setOnRefreshListener(new WithdrawRefreshListener(this));
		// The first load starts as soon as the views are wired.
		loadRecords();
	}
}
