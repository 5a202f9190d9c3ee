/*
 * Deprecated payment screen. It reads the order details from the fragment arguments, offers two
 * payment buttons and a confirm button, and reports the payment result delivered to
 * onActivityResult. The button listeners and PayResultHandler are given this fragment, and
 * selectPayButton keeps a single pay button marked. The action bar home indicator is set to
 * back_icon_on in onCreate and onResume and back to back_icon in onPause.
 */
package com.solnelix.app.shop.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import com.solnelix.app.shop.R;
import com.solnelix.app.shop.net.PayResult;
import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.zb.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付列表，弃用
 */
@Deprecated
public class OrderPayListFragment extends BaseFragment {
	Product product;
	UserInfo user;
	String amount;
	String quantity;
	String shipName;
	String shipMobile;
	String shipPostcode;
	String shipAddress;
	String orderNote;
	String payAmount;
	String orderNo;
	String shipType;

	View rootView;

	private ActionBar actionBar;
	private Button confirmButton;

	private ImageButton firstPayButton;
	private ImageButton secondPayButton;

	Handler handler = new PayResultHandler(this);

	private Bundle arguments;

	/**
	 * Walks the tree depth first, listing each child before its own descendants. The root itself
	 * is left out, and a view that is not a ViewGroup yields an empty list.
	 */
	private List<View> collectChildViews(View view) {
		List<View> views = new ArrayList<View>();

		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;

			for (int i = 0; i < group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				views.add(child);
				views.addAll(collectChildViews(child));
			}
		}

		return views;
	}

	/** 选中被点击的支付按钮，其余取消选中 */
	void selectPayButton(View view) {
		// Only ImageButtons tagged "pay_btn" are touched, and they are matched to the clicked view
		// by id.
		for (View child : collectChildViews(rootView)) {
			if (child instanceof ImageButton && child.getTag().equals("pay_btn")) {
				if (child.getId() == view.getId()) {
					child.setPressed(true);
					child.setSelected(true);
					continue;
				}
				child.setPressed(false);
				child.setSelected(false);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With no arguments, the order fields keep whatever values they already hold.
		arguments = getArguments();
		if (null != arguments) {
			product = (Product) arguments.getSerializable("product");
			amount = arguments.getString("amount");
			quantity = arguments.getString("quantity");
			shipName = arguments.getString("ship_name");
			shipMobile = arguments.getString("ship_mobile");
			shipPostcode = arguments.getString("ship_postcode");
			shipAddress = arguments.getString("ship_address");
			orderNote = arguments.getString("order_note");
			shipType = arguments.getString("ship_type");
		}
		user = app.getUserInfo();
		// Inflated once and then reused; like the other list screens, it is detached from any
		// previous parent before being returned.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_order_pay, null, false);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null)
			parent.removeView(rootView);

		setTitle(getResources().getString(R.string.order_pay_title));
		confirmButton = (Button) rootView.findViewById(R.id.confirm);

		firstPayButton = (ImageButton) rootView.findViewById(R.id.first_pay);
		secondPayButton = (ImageButton) rootView.findViewById(R.id.second_pay);
		firstPayButton.setOnClickListener(new OrderPayAlipayListener(this));
		secondPayButton.setOnClickListener(new OrderPayAlipayWapListener(this));

		confirmButton.setOnClickListener(new OrderPayConfirmListener(this));

		return rootView;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1 is handled, and its "result" extra is parsed by PayResult. Status
		// "9000" opens a dialog that cannot be cancelled; any other status shows the memo as a
		// toast.
		switch (resultCode) {
		case 1:
			String result = data.getExtras().getString("result");
			PayResult resultObj = new PayResult(result);

			if (resultObj.getResultStatus().equals("9000")) {
				AlertDialog alert = new AlertDialog.Builder(activity).create();
				alert.setTitle("支付成功");
				alert.setMessage("支付成功, 请耐心等待发货, 点击确定返回今日精品");
				alert.setCancelable(false);
				alert.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new OrderPayListClickListener(this));
				alert.setIcon(android.R.drawable.ic_dialog_alert);
				alert.show();
			} else {
				resultObj.getResultStatus().equals("6001");
				Toast.makeText(activity, resultObj.getMemo(), Toast.LENGTH_SHORT).show();
			}

			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// The action bar is looked up once here so that onResume and onPause can swap its home
		// indicator.
		actionBar = activity.getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R.drawable.back_icon_on);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Only the home item is acted on; true is returned for every item.
		if (id == android.R.id.home) {
			activity.onBackPressed();
		}
		return true;
	}

	/**
	 * 加载数据
	 */
	@Override
	protected void loadData() {

	}

	@Override
	public void onResume() {
		super.onResume();
		actionBar.setHomeAsUpIndicator(R.drawable.back_icon_on);
	}

	@Override
	public void onPause() {
		// Mirrors the call in onResume, passing back_icon where onResume passed back_icon_on.
		actionBar.setHomeAsUpIndicator(R.drawable.back_icon);
		super.onPause();
	}

}
