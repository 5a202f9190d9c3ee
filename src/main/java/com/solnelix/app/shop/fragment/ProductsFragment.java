/*
 * Shows the product list with pull-to-refresh and scroll-driven paging through a next_id cursor,
 * and opens the detail or photo screens for a product. onCreate records the login state and
 * share_status from the activity intent, sending a logged-out user with a nonzero share status to
 * login. onCreateView builds the view once and loads only when products is empty. onResume reloads
 * from the first page when the login state has changed since the last check. loadData sends
 * next_id, plus the token and share_status when logged in, to productListUrl for
 * ProductsPageCallback.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.LoginActivity;
import com.solnelix.app.shop.PhotoViewPagerActivity;
import com.solnelix.app.shop.ProductDetailActivity;
import com.solnelix.app.shop.PullRefreshHandler;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.shop.user.EmptyViewHelper;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.zb.widget.PullToRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 产品列表
 * 
 */
public class ProductsFragment extends BaseFragment {

	private View rootView;
	private PullToRefreshLayout refreshLayout;
	PullRefreshHandler refreshHelper;

	private ListView listView;
	/**
	 * Date with the weekday name in Chinese, e.g. "2020-01-06 星期一".
	 */
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd E", Locale.CHINA);
	ProductsAdapter adapter;
	SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");

	List<Product> products = new ArrayList<Product>();
	/** 当前数据下一页的id */
	int nextId = 0;
	/**
	 * Login state at the last load, compared in onResume() to detect a login or logout.
	 */
	private boolean loggedIn;
	/**
	 * 0 means no share status; it is read from the intent extra and sent only when logged in and
	 * nonzero.
	 */
	private int shareStatus = 0;

	/**
	 * True from loadData until loadFinished.
	 */
	boolean loading = false;

	/** 打开产品详情 */
	void showProductDetail(Product product) {
		Intent intent = new Intent(context, ProductDetailActivity.class);
		// Passing the Product as an extra requires it to be Parcelable or Serializable.
		intent.putExtra("model", product);
		startActivity(intent);
	}

	/** 打开产品图片浏览 */
	void showPhotos(Product product, int current) {
		Intent intent = new Intent(context, PhotoViewPagerActivity.class);
		// The whole product is sent under "list", together with the index of the photo to open
		// first.
		intent.putExtra("list", product);
		intent.putExtra("current", current);
		startActivity(intent);
	}

	/** 加载结束 */
	void loadFinished() {
		loading = false;
		activity.dismissLoading();
	}

	/**
	 * The count of today's goods, sent with every page.
	 */
	static int todayGoodsNum;

	/**
	 * A static field, so the value is shared by every instance of this fragment.
	 */
	static void setTodayGoodsNum(int num) {
		todayGoodsNum = num;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	    setTitle(getString(R.string.menu_products));
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.fragment_products, container, false);

			// init views
			refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
			refreshHelper = new PullRefreshHandler(refreshLayout);
			listView = (ListView) rootView.findViewById(R.id.list);
			EmptyViewHelper emptyView = new EmptyViewHelper(listView);
			emptyView.showEmptyView();
			adapter = new ProductsAdapter(this);

			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new ProductItemClickListener(this));
			listView.setOnScrollListener(new ProductScrollListener(this));
			refreshLayout.setOnRefreshListener(new ProductsRefreshListener(this));

			// A kept view with products already loaded is shown as is, without a refetch.
			if (products.size() == 0) {
				loadData();
			}
		}

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Snapshot compared in onResume; a login started here changes the state, which onResume
		// then detects.
		loggedIn = app.isLoggedIn();
		shareStatus = activity.getIntent().getIntExtra("share_status", 0);
		if (!loggedIn && shareStatus != 0) {
			Intent intent = new Intent(context, LoginActivity.class);
			startActivity(intent);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		checkTab(R.id.products_radio);
		
		//登录状态改变, 则刷新界面
		if (app.isLoggedIn() != loggedIn) {
			// The cursor is reset so loadData fetches the first page with the loading dialog, then
			// the snapshot is updated.
			nextId = 0;
			loadData();
			loggedIn = app.isLoggedIn();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void loadData() {
		// next_id 0 means the first page, which is the only page that shows the full loading
		// dialog.
		if (nextId == 0) {
			activity.showLoading();
		}
		loading = true;

		RequestParams params = new RequestParams();
		params.put("next_id", "" + nextId);
		if (app.isLoggedIn()) {
			// Read only after isLoggedIn() is true, so getUserInfo() is expected to be set here.
			params.put("user_token", app.getUserInfo().getUser_token());
			if (shareStatus != 0) {
				params.put("share_status", String.valueOf(shareStatus));
			}
		}

		ApiClient.get(ApiConfig.productListUrl, params, new ProductsPageCallback(this));
	}

}
