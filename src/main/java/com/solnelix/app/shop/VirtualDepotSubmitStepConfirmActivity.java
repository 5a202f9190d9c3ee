/*
 * Fills the inherited confirm screen from intent extras for shipping goods out of the virtual
 * depot. Only the freight is payable: every price label is set from amount or shipFee, and WAP
 * payment is selected by default. buildParams and getSubmitUrl then point the base class's submit
 * at depotSubmitUrl with the depot product, and order_id is added after a first submit.
 */
package com.solnelix.app.shop;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.net.ImageLoader;
import com.solnelix.app.zb.bean.VirtualDepot;

import java.math.BigDecimal;

/**
 * Confirms shipping goods out of the virtual depot. Only the freight is paid; the order goes to
 * depotSubmitUrl and its answer is handled like any order's.
 */
public class VirtualDepotSubmitStepConfirmActivity extends OrderSubmitStepConfirmActivity {

	View extraInfoLayout;
	private VirtualDepot depot;
	private String shipNote;

	@Override
	protected void fillData() {
		extras = getIntent().getExtras();

		// The intent must carry "mVirtualDepot", because its product name and thumbnail are read
		// straight away.
		depot = (VirtualDepot) extras.getSerializable("mVirtualDepot");
		quantity = extras.getString("quantity");
		amount = extras.getString("amount");
		balance = extras.getString("balance");
		shipFee = extras.getString("ship_fee");
		shipName = extras.getString("ship_name");
		shipMobile = extras.getString("ship_mobile");
		shipPostcode = extras.getString("ship_postcode");
		shipAddress = extras.getString("ship_address");
		shipNote = extras.getString("ship_note");
		// Goods from the depot are paid already: the freight is paid online.
		shipType = 2;

		productNameText.setText(depot.getProduct_name());
		quantityText.setText("x" + quantity);
		// Price and total show amount, while the shipping fee, total due and pay button below show
		// shipFee.
		priceText.setText("￥" + amount);
		totalPriceText.setText("￥" + amount);
		// The thumbnail URL is stored as the view tag before ImageLoader displays into it.
		photoImage.setTag(depot.getProduct_thumb());
		ImageLoader.getInstance().display(depot.getProduct_thumb(), photoImage);

		storeLabel.setText("物流发货");
		shipLayout.setVisibility(View.VISIBLE);
		nameText.setText(shipName);
		mobileText.setText(shipMobile);
		addressText.setText(shipAddress);
		postcodeText.setText(shipPostcode);
		noteText.setText(shipNote);
		// extraInfoLayout refers to the same view as detailLayout and starts hidden.
		extraInfoLayout = detailLayout;
		extraInfoLayout.setVisibility(View.GONE);
		shipCheck.setOnCheckedChangeListener(new VisibilityToggleListener(this));

		PaymentTypeListener ptl = new PaymentTypeListener(this);
		alipayCheck.setOnClickListener(ptl);
		alipayWapCheck.setOnClickListener(ptl);
		balanceCheck.setOnClickListener(ptl);
		// The click runs PaymentTypeListener, so WAP payment is the starting choice.
		alipayWapCheck.performClick();

		balanceText.setText("￥" + balance);
		// 余额不够，不可以点击
		if (new BigDecimal(balance).compareTo(new BigDecimal(shipFee)) < 0) {
			balanceCheck.setClickable(false);
		}
		shipFeeText.setText("￥" + shipFee);
		totalText.setText("￥" + shipFee);
		payText.setText("支付 ￥" + shipFee);
		// Only one fee is shown on this screen.
		doubleFeeLayout.setVisibility(View.GONE);

		submitButton.setOnClickListener(new SubmitOrderClickListener(this));
	}

	@Override
	protected RequestParams buildParams() {
		RequestParams params = new RequestParams();
		params.put("user_token", app.getUserToken());
		params.put("product_id", depot.getProduct_id() + "");
		params.put("quantity", quantity);
		params.put("ship_name", shipName);
		params.put("ship_mobile", shipMobile);
		params.put("ship_postcode", shipPostcode);
		params.put("ship_address", shipAddress);
		params.put("ship_note", shipNote);
		params.put("ship_fee", shipFee);
		params.put("amount", amount);
		params.put("platform", "android");
		// orderId is null on the first submit. AlipaySignHandler stores it from the response, so a
		// later submit from this screen sends it.
		if (orderId != null) {
			params.put("order_id", orderId);
		}
		// Added last, after the depot fields.
		putPaymentType(params);
		return params;
	}

	@Override
	protected String getSubmitUrl() {
		return ApiConfig.depotSubmitUrl;
	}
}
