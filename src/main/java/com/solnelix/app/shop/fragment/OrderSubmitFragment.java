/*
 * Single-screen order form for one product, marked deprecated. onCreateView reads the product and
 * the order type (1 or 2, default 2) from the arguments, binds the views and builds the popup
 * once. loadData then depends on those views: it fills the fields and attaches the listeners.
 * refreshPrices turns the quantity into a unit price with pickRangePrice, then into a total and a
 * margin, and stores them in fields. submitOrder reads those fields to validate the order. It then
 * either hands the order to OrderPayListFragment (type 2) or posts it to orderSubmitUrl (type 1).
 */
package com.solnelix.app.shop.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.zb.bean.RangePrice;
import com.solnelix.app.zb.bean.UserInfo;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class OrderSubmitFragment extends BaseFragment {
	/**
	 * The text and focus listeners are attached only after quantityEdit gets "1". Setting that
	 * text therefore does not trigger PriceTextWatcher, and the prices are computed by the
	 * explicit refreshPrices call instead.
	 */
	@Override
	protected final void loadData() {
		updatePriceRangeText();
		// Cash-on-delivery (type 1) hides order_panel2; online payment (type 2) shows it.
		if (orderType == 1) {
			rootView.findViewById(R.id.order_panel2).setVisibility(View.GONE);
		} else {
			rootView.findViewById(R.id.order_panel2).setVisibility(View.VISIBLE);
		}
		minusButton.setOnClickListener(new QuantityMinusClickListener(this));
		plusButton.setOnClickListener(new QuantityPlusClickListener(this));
		if (orderType == 1) {
			setTitle("提交订单-货到付款");
		} else if (orderType == 2) {
			setTitle("提交订单-在线支付");
		}
		if (product != null) {
			productSnEdit.setText(product.getProduct_sn());
			productSnEdit.setEnabled(false);
			// Type 2 shows only the pay price; type 1 shows the pay price plus the add price, as
			// two numbers joined with "+".
			if (orderType == 2) {
				product.toString();
				payPriceText.setText("进货价:￥" + product.getPay_price());
			} else {
				payPriceText.setText("进货价:￥" + product.getPay_price() + "+" + product.getAdd_price());
			}
			quantityEdit.setText("1");
			refreshPrices();
		} else {
			productSnEdit.setEnabled(true);
		}
		quantityEdit.setOnFocusChangeListener(new PriceRefreshFocusListener(this));
		quantityEdit.addTextChangedListener(new PriceTextWatcher(this));
		amountEdit.addTextChangedListener(new MarginTextWatcher(this));
		productSnEdit.setOnFocusChangeListener(new ProductCodeFocusListener(this));
		remarkEdit.setOnEditorActionListener(new ImeSendListener(this));
		submitButton.setOnClickListener(new KeyboardHideClickListener(this));
	}

	View rootView;
	EditText productSnEdit;
	EditText quantityEdit;
	TextView payPriceText;
	EditText amountEdit;
	EditText postcodeEdit;
	EditText remarkEdit;
	EditText receiverNameEdit;
	EditText receiverPhoneEdit;
	EditText addressEdit;
	TextView profitText;
	CheckBox virtualCheckBox;

	private Button submitButton;
	private Button plusButton;
	private Button minusButton;
	private TextView priceRangeText;

	@Override
	public final void onStart() {
		super.onStart();
		// post queues the runnable on the UI thread, so ShowPopupRunnable runs after onStart
		// returns rather than inside it.
		rootView.post(new ShowPopupRunnable(this));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// orderType falls back to 2 both when the key is absent and when there are no arguments at
		// all.
		arguments = getArguments();
		if (arguments != null) {
			if (arguments.get("product") != null) {
				product = (Product) arguments.getSerializable("product");
			}
			orderType = arguments.getInt("order_type", 2);
		} else {
			orderType = 2;
		}
		user = app.getUserInfo();
		// rootView is inflated only once and reused. It is detached from any previous parent
		// before being returned, because a view that already has a parent cannot be added to
		// another container.
		if (rootView == null)
			rootView = inflater.inflate(R.layout.fragment_order_submit, null, false);
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		productSnEdit = (EditText) rootView.findViewById(R.id.product_sn);
		quantityEdit = (EditText) rootView.findViewById(R.id.quantity);
		payPriceText = (TextView) rootView.findViewById(R.id.pay_price);
		amountEdit = (EditText) rootView.findViewById(R.id.text_amount);
		profitText = (TextView) rootView.findViewById(R.id.text_profit);
		remarkEdit = (EditText) rootView.findViewById(R.id.text_remark);
		receiverNameEdit = (EditText) rootView.findViewById(R.id.receive_name);
		receiverPhoneEdit = (EditText) rootView.findViewById(R.id.receive_phone);
		postcodeEdit = (EditText) rootView.findViewById(R.id.postcode);
		addressEdit = (EditText) rootView.findViewById(R.id.address);
		submitButton = (Button) rootView.findViewById(R.id.submit);
		minusButton = (Button) rootView.findViewById(R.id.minus);
		plusButton = (Button) rootView.findViewById(R.id.plus);
		priceRangeText = (TextView) rootView.findViewById(R.id.price_range);
		virtualCheckBox = (CheckBox) rootView.findViewById(R.id.checkBox_is_virtual);
		virtualCheckBox.setOnCheckedChangeListener(new ToggleVisibilityListener(this));
		// The popup content and window are created once per instance. The size is 320x120 dip
		// converted to pixels, and the true argument makes the window focusable.
		if (popupContentView == null)
			popupContentView = View.inflate(context, R.layout.view_select_verify_type, null);
		if (popupWindow == null) {
			int w = (int) app.dipToPixels(320f);
			int h = (int) app.dipToPixels(120f);
			popupWindow = new PopupWindow(popupContentView, w, h, true);
			popupWindow.setTouchable(true);
			popupWindow.setOutsideTouchable(false);
			popupWindow.setClippingEnabled(true);
			popupWindow.setAnimationStyle(R.style.PopupAnimation);
			popupWindow.setOnDismissListener(new PopupDismissListener(this));
		}
		// The mode buttons get fresh click listeners on every onCreateView call.
		popupContentView.findViewById(R.id.select_mode1).setOnClickListener(new SelectModeOneClickListener(this));
		popupContentView.findViewById(R.id.select_mode2).setOnClickListener(new SelectModeTwoClickListener(this));
		return rootView;
	}

	@Override
	public final void onResume() {
		super.onResume();
		checkTab(R.id.submit_radio);
	}

	/**
	 * Writes one line per RangePrice. For example, min "10" with a blank max gives "10 件以上
	 * 每件:￥price", and min "1" with max "9" gives "1 ~ 9件 ...". If min fails to parse, both bounds
	 * keep their defaults, 0 and unbounded. If only max fails, it stays unbounded.
	 */
	final void updatePriceRangeText() {
		if (product == null || product.getPrices() == null || product.getPrices().size() == 0) {
			priceRangeText.setVisibility(View.GONE);
			return;
		}
		priceRangeText.setVisibility(View.VISIBLE);
		String txt = "";
		for (RangePrice price : product.getPrices()) {
			int min = 0;
			int max = Integer.MAX_VALUE;
			try {
				min = Integer.valueOf(price.getQuantity_min());
				if (price.getQuantity_max() == null || price.getQuantity_max().trim().length() == 0) {
					max = Integer.MAX_VALUE;
				} else {
					max = Integer.valueOf(price.getQuantity_max());
				}
			} catch (Exception e) {
			}
			if (max == Integer.MAX_VALUE) {
				txt += min + " 件以上 每件:￥" + price.getPrice();
			} else {
				txt += min + " ~ " + max + "件 每件:￥" + price.getPrice();
			}
			txt += "\n";
		}
		priceRangeText.setText(txt);
	}

	UserInfo user;
	BigDecimal payPrice;
	private BigDecimal recommendPrice;
	BigDecimal quantity;
	private BigDecimal addPrice;
	BigDecimal totalAmount;
	BigDecimal margin;
	// 1: 货到付款, 2: 在线支付
	int orderType;
	Product product;
	private Bundle arguments;

	private View popupContentView = null;
	PopupWindow popupWindow = null;
	/**
	 * This list is replaced by the product's own list each time refreshPrices runs.
	 */
	List<RangePrice> priceRanges = new ArrayList<RangePrice>();

	/**
	 * An empty quantity counts as 0. Any exception is swallowed and leaves the fields and texts at
	 * their previous values: a non-numeric quantity, a null product or unparsable price strings.
	 * Type 1 example: pay 10 with no matching range, add 2, recommend 15 and quantity 3. That
	 * gives payPrice 12, recommendPrice 17, total 51 and margin 51 - 36 = 15.
	 */
	public final void refreshPrices() {
		if (product != null && (product.getPrices() == null || product.getPrices().size() == 0)) {
			priceRangeText.setVisibility(View.GONE);
		} else {
			priceRangeText.setVisibility(View.VISIBLE);
		}
		try {
			String quantityStr = quantityEdit.getText().toString();
			if (quantityStr.equals("")) quantityStr = "0";
			quantity = new BigDecimal(quantityStr);
			priceRanges = product.getPrices();
			// In type 2 the total is the range price times the quantity, and the margin subtracts
			// that same product, so it computes to zero.
			if (orderType == 2) {
				profitText.setVisibility(View.GONE);
				amountEdit.setBackgroundColor(Color.WHITE);
				amountEdit.setEnabled(false);
				payPrice = new BigDecimal(product.getPay_price());
				payPrice = pickRangePrice(payPrice,quantity,priceRanges);
				totalAmount = payPrice.multiply(quantity);
				margin = totalAmount
						.subtract(payPrice.multiply(quantity));
			} else {
				profitText.setVisibility(View.VISIBLE);
				amountEdit.setEnabled(true);
				payPrice = new BigDecimal(product.getPay_price());
				payPrice = pickRangePrice(payPrice,quantity,priceRanges);
				addPrice = new BigDecimal(product.getAdd_price());
				payPrice = payPrice.add(addPrice);
				recommendPrice = new BigDecimal(product.getRecommend_price())
						.add(addPrice);
				totalAmount = recommendPrice
						.multiply(quantity);
				margin = totalAmount
						.subtract(payPrice
								.multiply(quantity));
			}
			amountEdit.setText(totalAmount + "");
			profitText.setText("利润:￥" + margin + "");
		} catch (Exception e) {
		}
	}
	/**
	 * Scans every range and returns the price of the last one whose inclusive bounds contain
	 * quantity; it falls back to payPrice when none match or ranges is null. A blank or unparsable
	 * max means unbounded. An unparsable min leaves it 0, so that range matches any quantity.
	 * Example: ranges [1-9: 5] and [10-: 4]. Quantity 12 gives 4, quantity 9 gives 5, and quantity
	 * 0 keeps payPrice. A non-numeric range price throws out of this method.
	 */
	static BigDecimal pickRangePrice(BigDecimal payPrice,BigDecimal quantity,List<RangePrice> ranges){
		if (ranges == null) return payPrice;
		for(RangePrice price:ranges){
			BigDecimal min = new BigDecimal(0);
			BigDecimal max = new BigDecimal(Integer.MAX_VALUE);
			try {
				min = new BigDecimal(price.getQuantity_min());
				if (price.getQuantity_max() == null ||price.getQuantity_max().trim().length() == 0) {
					max = new BigDecimal(Integer.MAX_VALUE);
				} else {
					max = new BigDecimal(price.getQuantity_max());
				}
			} catch (Exception e) {
				max = new BigDecimal(Integer.MAX_VALUE);
			}
			if(quantity.compareTo(min)>=0 && quantity.compareTo(max)<=0 ){
				payPrice = new BigDecimal( price.getPrice()+"");
			}
		}
		return payPrice;
	}

	/**
	 * Requests product details for the serial number typed into the field; ProductInfoCallback
	 * handles the response.
	 */
	static void loadProductInfo(OrderSubmitFragment fragment) {
		RequestParams params = new RequestParams();
		params.put("product_sn", fragment.productSnEdit.getText().toString());
		ApiClient.get(ApiConfig.productDetailUrl, params, new ProductInfoCallback(fragment));
	}

	/**
	 * Relies on margin and quantity having been set by an earlier successful refreshPrices.
	 * intValueExact throws ArithmeticException when the quantity has a fractional part or does not
	 * fit in an int.
	 */
	static void submitOrder(OrderSubmitFragment fragment) {
		if (fragment.product == null) {
			fragment.showToast("订单中商品至少要有一件");
		} else {
			boolean isVirtual = fragment.virtualCheckBox.isChecked();
			String shipType;
			// Ship type "2" is sent for a virtual item and "1" otherwise.
			if (isVirtual) {
				shipType = "2";
			} else {
				shipType = "1";
			}
			// 非虚拟发货时必须填写收货信息
			if (!isVirtual) {
				if (android.support.v4.app.AppUtils.isBlank(fragment.receiverNameEdit.getText().toString())) {
					fragment.showToast("请填写收货人名称");
					return;
				}
				if (android.support.v4.app.AppUtils.isBlank(fragment.receiverPhoneEdit.getText().toString())) {
					fragment.showToast("请填写收货人电话");
					return;
				}
				if (android.support.v4.app.AppUtils.isBlank(fragment.addressEdit.getText().toString())) {
					fragment.showToast("请填写收货地址");
					return;
				}
			}
			// The margin check applies only to type 1, where the user can edit the amount.
			if (fragment.orderType == 1 && fragment.margin.compareTo(new BigDecimal(0)) < 0) {
				fragment.showToast("每笔订单的总额不能小于成本价");
			} else if (fragment.quantity.intValueExact() <= 0) {
				fragment.showToast("订单中商品至少要有一件");
			} else if (fragment.orderType == 2) {
				// Online payment does not post here. It passes the order fields in a Bundle to
				// OrderPayListFragment, and the back-stack entry lets back return to this form.
				android.support.v4.app.FragmentTransaction transaction = fragment.fragmentManager.beginTransaction();
				OrderPayListFragment payListFragment = new OrderPayListFragment();
				Bundle bundle = new Bundle();
				bundle.putSerializable("product", fragment.product);
				bundle.putString("amount", fragment.amountEdit.getText().toString());
				bundle.putString("quantity", fragment.quantityEdit.getText().toString());
				bundle.putString("ship_name", fragment.receiverNameEdit.getText().toString());
				bundle.putString("ship_mobile", fragment.receiverPhoneEdit.getText().toString());
				bundle.putString("ship_postcode", fragment.postcodeEdit.getText().toString());
				bundle.putString("ship_address", fragment.addressEdit.getText().toString());
				bundle.putString("order_note", fragment.remarkEdit.getText().toString());
				bundle.putString("ship_type", shipType);
				payListFragment.setArguments(bundle);
				transaction.replace(R.id.main_frame, payListFragment);
				transaction.addToBackStack("main");
				transaction.commit();
			} else if (fragment.orderType == 1) {
				// Cash-on-delivery posts directly with the user token. The amount sent is the
				// amountEdit text, which the user may have changed from the computed total.
				RequestParams params = new RequestParams();
				params.put("user_token", fragment.user.getUser_token());
				params.put("product_id", "" + fragment.product.getProduct_id());
				params.put("amount", fragment.amountEdit.getText().toString());
				params.put("quantity", fragment.quantityEdit.getText().toString());
				params.put("ship_name", fragment.receiverNameEdit.getText().toString());
				params.put("ship_mobile", fragment.receiverPhoneEdit.getText().toString());
				params.put("ship_postcode", fragment.postcodeEdit.getText().toString());
				params.put("ship_address", fragment.addressEdit.getText().toString());
				params.put("order_note", fragment.remarkEdit.getText().toString());
				params.put("order_type", "" + fragment.orderType);
				params.put("ship_type", shipType);
				params.put("platform", "android");
				params.toString();
				ApiClient.post(ApiConfig.orderSubmitUrl, params, new SubmitCallback(fragment));
			}
		}
	}
}
