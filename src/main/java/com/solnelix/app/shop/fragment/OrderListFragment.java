/*
 * Shows the user's orders for one chosen status and ship type in a pull-to-refresh list, fetched
 * page by page from the order list endpoint. onCreateView builds the view tree once, routes the
 * seven status buttons to onClick, and then clicks the wait-send button, so the first load takes
 * the same path as a user tap. onClick sets status, highlights only the tapped button, resets page
 * to 0 and calls loadData. loadData also updates the per-status count badges from the "order"
 * preferences before sending the request. Helper listener and handler classes share page and
 * loading with this fragment through finishLoading, resetPaging and reloadOrders.
 */
package com.solnelix.app.shop.fragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.PullRefreshHandler;
import com.solnelix.app.shop.R;
import com.solnelix.app.shop.user.EmptyViewHelper;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.zb.bean.OrderInfo;
import com.solnelix.app.zb.view.OrderStatusTab;
import com.solnelix.app.zb.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListFragment extends BaseFragment {
	/**
	 * Kept across onCreateView calls, so the inflated tree and its state are reused instead of
	 * rebuilt.
	 */
	private View rootView;
	/**
	 * onClick walks the direct children of this bar. Each child must hold an ImageButton tagged
	 * "order_status" and a TextView tagged "order_status_text".
	 */
	LinearLayout statusBar;
	RadioButton firstRadio;
	RadioButton secondRadio;
	/**
	 * toggleFilterPanel reads this panel's current visibility to choose between the out and in
	 * animations.
	 */
	View filterPanel;

	ImageButton waitAuditButton;
	ImageButton auditFailButton;
	ImageButton waitSendButton;
	private ImageButton sendGoodsButton;
	private ImageButton signFailButton;
	private ImageButton waitClearButton;
	private ImageButton finishButton;

	/**
	 * Badges wrapped around the parent of each status button. Each shows the stored count for its
	 * status and is hidden once that status is viewed.
	 */
	private OrderStatusTab waitAuditTab;
	private OrderStatusTab auditFailTab;
	private OrderStatusTab waitSendTab;
	private OrderStatusTab sendGoodsTab;
	private OrderStatusTab signFailTab;
	private OrderStatusTab waitClearTab;
	private OrderStatusTab finishTab;

	/**
	 * These values are sent as the ship_type request parameter; shipType starts as the express
	 * value.
	 */
	int shipTypeExpress = 100;
	int shipTypeOther = 101;

	List<OrderInfo> orders = new ArrayList<OrderInfo>();
	/**
	 * Zero-based page index. The request sends page + 1, and page 0 also triggers the loading
	 * dialog.
	 */
	int page = 0;
	private int pageSize = 20;
	/**
	 * Set to true by loadData and cleared by onLoadFinished; reloadOrders does nothing while it is
	 * true.
	 */
	boolean loading = false;
	/**
	 * Defaults to WAIT_SEND_GOODS, the same status the startup performClick selects.
	 */
	private int status = OrderInfo.WAIT_SEND_GOODS;
	int shipType = shipTypeExpress;
	boolean firstFilterSelected = true;

	PullRefreshHandler refreshHelper;
	private ListView listView;
	private PullToRefreshLayout refreshLayout;
	OrderListAdapter adapter;

	/**
	 * Assigned in onCreate, which runs before onCreateView reads the stored counts.
	 */
	private SharedPreferences prefs;

	private void toggleFilterPanel() {
		// The panel's visibility before the toggle is also handed to TabAnimationListener, so the
		// listener knows which direction was played.
		boolean visible = filterPanel.getVisibility() == View.VISIBLE;
		Animation animation;
		if (visible) {
			animation = AnimationUtils.loadAnimation(context, R.anim.filter_out);
			((MenuItem) null).setIcon(getResources().getDrawable(R.drawable.filter_closed));
		} else {
			animation = AnimationUtils.loadAnimation(context, R.anim.filter_in);
			((MenuItem) null).setIcon(getResources().getDrawable(R.drawable.filter_opened));
		}
		filterPanel.startAnimation(animation);
		animation.setAnimationListener(new TabAnimationListener(this, visible));
	}

	/**
	 * Ends a load: clears the flag that blocks reloadOrders and dismisses the loading dialog
	 * opened for page 0.
	 */
	private void onLoadFinished() {
		loading = false;
		activity.dismissLoading();
	}

	/**
	 * Static entry point so helper classes can reach the private onLoadFinished.
	 */
	static void finishLoading(OrderListFragment fragment) {
		fragment.onLoadFinished();
	}

	/**
	 * Only rewinds the index; the next loadData then asks the server for page 1.
	 */
	final void resetPaging() {
		page = 0;
	}

	/**
	 * Reloads from the first page after the ship type filter changed, unless a load already runs.
	 */
	final void reloadOrders() {
		if (!loading) {
			page = 0;
			loadData();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle(getResources().getString(R.string.settings_order));
		// A view can have only one parent, so a reused rootView is detached from its old container
		// before being returned again.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
		} else {
			rootView = inflater.inflate(R.layout.fragment_order_list, null,
					false);
			statusBar = (LinearLayout) rootView.findViewById(R.id.status);
			firstRadio = (RadioButton) rootView.findViewById(R.id.radio_1);
			secondRadio = (RadioButton) rootView.findViewById(R.id.radio_2);
			filterPanel = rootView.findViewById(R.id.second_filter);
			waitAuditButton = (ImageButton) rootView
					.findViewById(R.id.wait_audit);
			auditFailButton = (ImageButton) rootView
					.findViewById(R.id.audit_fail);
			waitSendButton = (ImageButton) rootView
					.findViewById(R.id.wait_send);
			sendGoodsButton = (ImageButton) rootView
					.findViewById(R.id.send_goods);
			signFailButton = (ImageButton) rootView
					.findViewById(R.id.sign_fail);
			waitClearButton = (ImageButton) rootView
					.findViewById(R.id.wait_clear);
			finishButton = (ImageButton) rootView.findViewById(R.id.finish);

			// All seven status buttons share onClick, which tells them apart by view id.
			waitAuditButton.setOnClickListener(this);
			auditFailButton.setOnClickListener(this);
			waitSendButton.setOnClickListener(this);
			sendGoodsButton.setOnClickListener(this);
			signFailButton.setOnClickListener(this);
			waitClearButton.setOnClickListener(this);
			finishButton.setOnClickListener(this);

			secondRadio.setOnClickListener(new ShowFilterListener(this));
			firstRadio.setOnClickListener(new HideFilterListener(this));

			listView = (ListView) rootView.findViewById(R.id.list);

			EmptyViewHelper hp = new EmptyViewHelper(listView);
			hp.showEmptyView();
			listView.setOnItemClickListener(new OrderItemClickListener(this));

			refreshLayout = (PullToRefreshLayout) rootView
					.findViewById(R.id.refresh_view);
			refreshHelper = new PullRefreshHandler(refreshLayout);
			adapter = new OrderListAdapter(this);

			listView.setAdapter(adapter);
			refreshLayout.setOnRefreshListener(new OrderListRefreshListener(this));

			// Each badge wraps the button's parent view rather than the button itself.
			waitAuditTab = new OrderStatusTab(context,
					(View) rootView.findViewById(R.id.wait_audit).getParent());
			auditFailTab = new OrderStatusTab(context,
					(View) rootView.findViewById(R.id.audit_fail).getParent());
			waitSendTab = new OrderStatusTab(context,
					(View) rootView.findViewById(R.id.wait_send).getParent());
			sendGoodsTab = new OrderStatusTab(context,
					(View) rootView.findViewById(R.id.send_goods).getParent());
			signFailTab = new OrderStatusTab(context,
					(View) rootView.findViewById(R.id.sign_fail).getParent());
			waitClearTab = new OrderStatusTab(context,
					(View) rootView.findViewById(R.id.wait_clear).getParent());
			finishTab = new OrderStatusTab(context,
					(View) rootView.findViewById(R.id.finish).getParent());
			waitAuditTab.prepare();
			auditFailTab.prepare();
			waitSendTab.prepare();
			sendGoodsTab.prepare();
			signFailTab.prepare();
			waitClearTab.prepare();
			finishTab.prepare();
			waitAuditTab.setTextSize(8);
			auditFailTab.setTextSize(8);
			waitSendTab.setTextSize(8);
			sendGoodsTab.setTextSize(8);
			signFailTab.setTextSize(8);
			waitClearTab.setTextSize(8);
			finishTab.setTextSize(8);
			// Missing keys read as 0, and the + "" turns each count into badge text.
			waitAuditTab.setText(prefs.getInt(OrderInfo.KEY_WAIT_AUDIT, 0) + "");
			auditFailTab.setText(prefs.getInt(OrderInfo.KEY_AUDIT_FAIL, 0) + "");
			waitSendTab.setText(prefs.getInt(OrderInfo.KEY_WAIT_SEND_GOODS, 0)
					+ "");
			sendGoodsTab.setText(prefs.getInt(OrderInfo.KEY_SEND_GOODS, 0)
					+ "");
			signFailTab.setText(prefs.getInt(OrderInfo.KEY_SIGN_FAIL, 0) + "");
			waitClearTab.setText(prefs.getInt(OrderInfo.KEY_WAIT_CLEAR, 0) + "");
			finishTab.setText(prefs.getInt(OrderInfo.KEY_FINISH, 0) + "");
			
			// Must come after the badges are built, because the resulting onClick → loadData calls
			// hide or show on them.
			waitSendButton.performClick();
		}

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		prefs = app.getPreferences("order");

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		menu.clear();
		// The menu is cleared first so the order_btn items are not added on top of items left by
		// another screen.
		activity.getMenuInflater().inflate(R.menu.order_btn, menu);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Swaps the main frame to the shipment record list. The method returns true for every
		// item, including ones it ignores.
		if (id == R.id.menu_ship_order) {
			FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
			beginTransaction.replace(R.id.main_frame, new OrderShipListFragment());
			beginTransaction.commit();
		}
		return true;
	}

	/**
	 * 加载数据
	 * 
	 */
	@Override
	protected void loadData() {
		// The dialog appears only for the first page, so loading later pages does not cover the
		// list.
		if (page == 0) {
			activity.showLoading();
		}
		loading = true;
		// Each of these seven blocks acts only when its stored count is above 0. If that status is
		// the one being viewed, the key is removed and the badge hidden; otherwise the badge is
		// shown. For example, with KEY_SEND_GOODS = 3 while status is WAIT_AUDIT, sendGoodsTab is
		// shown. Tapping send goods later removes the key, so the badge stays hidden on later
		// loads.
		if (prefs.getInt(OrderInfo.KEY_WAIT_AUDIT, 0) > 0) {
			if (status == OrderInfo.WAIT_AUDIT) {
				prefs.edit().remove(OrderInfo.KEY_WAIT_AUDIT).commit();
				waitAuditTab.hide();
			} else {
				waitAuditTab.show();
			}
		}
		if (prefs.getInt(OrderInfo.KEY_AUDIT_FAIL, 0) > 0) {
			if (status == OrderInfo.AUDIT_FAIL) {
				prefs.edit().remove(OrderInfo.KEY_AUDIT_FAIL).commit();
				auditFailTab.hide();
			} else {
				auditFailTab.show();
			}
		}
		if (prefs.getInt(OrderInfo.KEY_WAIT_SEND_GOODS, 0) > 0) {
			if (status == OrderInfo.WAIT_SEND_GOODS) {
				prefs.edit().remove(OrderInfo.KEY_WAIT_SEND_GOODS).commit();
				waitSendTab.hide();
			} else {
				waitSendTab.show();
			}
		}
		if (prefs.getInt(OrderInfo.KEY_SEND_GOODS, 0) > 0) {
			if (status == OrderInfo.SEND_GOODS) {
				prefs.edit().remove(OrderInfo.KEY_SEND_GOODS).commit();
				sendGoodsTab.hide();
			} else {
				sendGoodsTab.show();
			}
		}
		if (prefs.getInt(OrderInfo.KEY_SIGN_FAIL, 0) > 0) {
			if (status == OrderInfo.SIGN_FAIL) {
				prefs.edit().remove(OrderInfo.KEY_SIGN_FAIL).commit();
				signFailTab.hide();
			} else {
				signFailTab.show();
			}
		}
		if (prefs.getInt(OrderInfo.KEY_WAIT_CLEAR, 0) > 0) {
			if (status == OrderInfo.WAIT_CLEAR) {
				prefs.edit().remove(OrderInfo.KEY_WAIT_CLEAR).commit();
				waitClearTab.hide();
			} else {
				waitClearTab.show();
			}
		}
		if (prefs.getInt(OrderInfo.KEY_FINISH, 0) > 0) {
			if (status == OrderInfo.FINISH) {
				prefs.edit().remove(OrderInfo.KEY_FINISH).commit();
				finishTab.hide();
			} else {
				finishTab.show();
			}
		}

		// All values are sent as strings. For example, page 2 with pageSize 20 sends page "3" and
		// page_size "20".
		RequestParams params = new RequestParams();
		params.put("user_token", app.getUserToken());
		params.put("page_size", pageSize + "");
		params.put("status", status + "");
		params.put("ship_type", shipType + "");
		params.put("page", (page + 1) + "");
		ApiClient.request(ApiConfig.orderListUrl, params, new OrderListLoadHandler(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so the order list tab is marked again after returning from another
		// screen.
		checkTab(R.id.order_list_radio);
	}

	@Override
	public void onClick(View view) {
		// super.onClick runs first. Ids other than the seven status buttons return early, without
		// changing the highlight or reloading.
		super.onClick(view);
		switch (view.getId()) {
		case R.id.wait_audit:
			// 订单待审核
			status = OrderInfo.WAIT_AUDIT;
			break;
		case R.id.audit_fail:
			// 订单审核失败
			status = OrderInfo.AUDIT_FAIL;
			break;
		case R.id.wait_send:
			// 待发货
			status = OrderInfo.WAIT_SEND_GOODS;
			break;
		case R.id.send_goods:
			// 已发货
			status = OrderInfo.SEND_GOODS;
			break;
		case R.id.sign_fail:
			// 拒绝签收
			status = OrderInfo.SIGN_FAIL;
			break;
		case R.id.wait_clear:
			// 订单待结算
			status = OrderInfo.WAIT_CLEAR;
			break;
		case R.id.finish:
			// 订单已结算
			status = OrderInfo.FINISH;
			break;
		default:
			return;
		}
		// Exactly one button, the tapped one, ends up pressed, selected and in the lite text
		// color; every other button is reset.
		for (int i = 0; i < statusBar.getChildCount(); i++) {
			ImageButton imageButton = (ImageButton) statusBar
					.getChildAt(i).findViewWithTag("order_status");
			TextView textView = (TextView) statusBar.getChildAt(i)
					.findViewWithTag("order_status_text");
			if (imageButton.getId() == view.getId()) {
				imageButton.setPressed(true);
				imageButton.setSelected(true);
				textView.setTextColor(getColorStateList(R.color.order_status_lite));
			} else {
				imageButton.setPressed(false);
				imageButton.setSelected(false);
				textView.setTextColor(getColorStateList(R.color.order_status));
			}
		}
		// Any status change restarts from the first page, which also shows the loading dialog
		// again.
		page = 0;
		loadData();
	}

}
