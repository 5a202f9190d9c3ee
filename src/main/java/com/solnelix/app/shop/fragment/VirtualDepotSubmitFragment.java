/*
 * Form for shipping a product out of a virtual depot. onCreateView reads the VirtualDepot from the
 * "virtual_depot" argument, builds the view once, and attaches the quantity buttons, a quantity
 * text watcher and the submit listener. It then requests the product detail and starts
 * PriceRefreshTask on refreshTimer, and onDestroy cancels that timer. The input views, price
 * strings, dirty flag and handler are package-visible, and each listener, task and callback is
 * given this fragment.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.zb.Adapter.FreightAdapter;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.zb.bean.VirtualDepot;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.zb.widget.FillListView;

import java.util.Timer;

/**
 * Ship-from-depot form. The price is rechecked by a timer every 500 ms, and the order is submitted
 * from submitButton.
 */
public class VirtualDepotSubmitFragment extends BaseFragment {
	private View rootView;

	private TextView productNameView;
	private TextView productSnView;
	private Button plusButton;
	private Button minusButton;
	
	EditText quantityEdit;
	EditText consigneeEdit;
	EditText mobileEdit;
	EditText postcodeEdit;
	EditText addressEdit;
	EditText noteEdit;
	
	private Button submitButton;
	private FillListView freightList;
	TextView totalText;

	VirtualDepot depot;
	Product product;
	FreightAdapter freightAdapter;
	
	boolean dirty;	
	/**
	 * A cancelled Timer cannot be scheduled again; that is not a problem here because scheduling
	 * happens only when the view is first built.
	 */
	private Timer refreshTimer = new Timer();
	
	long lastPriceTime = 0; 
	/**
	 * Starts at -1, below any list position.
	 */
	int selectedFreight = -1;
	String amountText = "0";
	String balanceText = "0";
	String freightText = "0";
	String priceText = "0";
		
	Handler handler = new PriceUpdateHandler(this);	

	/**
	 * The licence level of the last price calculation; this form has no licence list to mark.
	 */
	static int productLevel;

	/**
	 * The level goes into a static field, so every instance of this fragment shares it and it
	 * outlives the fragment.
	 */
	static void updateProductLevel(int level) {
		productLevel = level;
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setTitle("仓库发货");
		// The argument is read on every call, before the cached-view check, so depot follows the
		// current arguments even when the view is reused.
		depot = (VirtualDepot)getArguments().getSerializable("virtual_depot");
		
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = View.inflate(context, R.layout.depot_freight_submit, null);
			
			productNameView = (TextView) rootView.findViewById(R.id.freight_product_name_view);
			productSnView = (TextView) rootView.findViewById(R.id.freight_product_sn_view);
			
			plusButton = (Button) rootView.findViewById(R.id.add_button);
			minusButton = (Button) rootView.findViewById(R.id.min_button);
			quantityEdit = (EditText) rootView.findViewById(R.id.quantity_edit);
			
			consigneeEdit = (EditText) rootView.findViewById(R.id.consignee_edit);
			mobileEdit = (EditText) rootView.findViewById(R.id.ship_mobile_edit);
			postcodeEdit = (EditText) rootView.findViewById(R.id.postcode_edit);
			addressEdit = (EditText) rootView.findViewById(R.id.ship_address_edit);

			noteEdit = (EditText) rootView.findViewById(R.id.note_edit);
			
			submitButton = (Button) rootView.findViewById(R.id.calc_button);
			freightList = (FillListView) rootView.findViewById(R.id.freight_list);
			totalText = (TextView)rootView.findViewById(R.id.total_text);

			plusButton.setOnClickListener(new DepotQuantityIncreaseListener(this));
			minusButton.setOnClickListener(new DepotQuantityDecreaseListener(this));
			
			quantityEdit.addTextChangedListener(new QuantityTextWatcher(this));			
			submitButton.setOnClickListener(new SubmitOrderClickListener(this));
			
			// depot is used here, so the fragment must be created with a "virtual_depot" argument.
			productNameView.setText(depot.getProduct_name());
			productSnView.setText(depot.getProduct_sn());
			
			freightAdapter = new FreightAdapter(context);
			freightList.setAdapter(freightAdapter);
			
			// The product request is sent before the timer starts, but its reply can still arrive
			// after the first timer run.
			this.loadData();
			
			// With a delay of 0 the first run happens at once; later runs follow every 500 ms on
			// the timer's own background thread, not the UI thread.
			refreshTimer.schedule(new PriceRefreshTask(this), 0, 500);

		}

		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling here stops the periodic task and ends the timer's thread once the fragment is
		// destroyed.
		refreshTimer.cancel();
	}
	
	@Override
	protected final void loadData() {
		RequestParams params = new RequestParams();
		// Only the product id is sent; the reply goes to DepotProductDetailCallback.
		params.put("product_id", "" + depot.getProduct_id());
				
		ApiClient.get(ApiConfig.productDetailUrl, params, new DepotProductDetailCallback(this));
	}
		
}
