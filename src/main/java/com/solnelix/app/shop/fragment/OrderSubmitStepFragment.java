/*
 * First step of the order flow: product, quantity, payment type, shipping fee, and the resulting
 * amount and profit. onCreateView builds the view once per instance, reads the product and
 * order_type from the arguments, and wires the listeners. It also starts a Timer that runs
 * PriceCalcTask immediately and then every 500 ms until onDestroy cancels it. switchShipType
 * updates shipType, sets dirty and sends message 1 to handler. refreshShipInfo recomputes the fee
 * and amount texts from the string fields. submitOrder validates the order, then routes it to the
 * confirmation activity, a deposit dialog or the shipping step.
 */
package com.solnelix.app.shop.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.zb.Adapter.FreightAdapter;
import com.solnelix.app.zb.Adapter.LicenseAdapter;
import com.solnelix.app.shop.OrderSubmitStepConfirmActivity;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.zb.bean.ShipFee;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.zb.widget.FillListView;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class OrderSubmitStepFragment extends BaseFragment {

    private Bundle arguments;
    EditText productSnEdit;
    TextView priceText;
    private Button minusButton;
    private Button plusButton;
    EditText quantityEdit;
    LinearLayout deliveryLayout;
    CheckBox virtualCheckBox;
    private FillListView shipFeeList;
    TextView shipFeeText;
    FillListView freightList;
    EditText amountEdit;
    TextView profitText;
    private Button submitButton;
    LicenseAdapter licenseAdapter;
    FreightAdapter freightAdapter;
    View rootView;
    BigDecimal totalPrice;
    BigDecimal profit;
    /**
     * The amount of the last price calculation.
     */
    BigDecimal amount;
    /**
     * 1: 货到付款, 2: 在线支付
     */
    int shipType = 2;
    Product product;
    /**
     * Starts at 1, matching the "1" that onCreateView writes into quantityEdit.
     */
    BigDecimal quantity = new BigDecimal(1);
    long startTime = new Date().getTime();
    boolean dirty = false;

    private Timer timer = new Timer();
    /**
     * Both ids start at -1 and reach the adapters through refreshShipInfo with what 0.
     */
    int licenseSelectedId = -1;
    int freightSelectedId = -1;
    /**
     * 账户余额
     */
    String balance = "0";
    /**
     * 运费
     */
    String shipFee = "0";
    /**
     * 进货价
     */
    String basePrice = "0";
    /**
     * 货款
     */
    String productPrice = "0";

    @Override
    protected final void loadData() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setTitle("提交订单");
        // On a repeat call the existing view is only detached and returned, so the listeners and
        // the timer are set up once per instance.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {

            rootView = inflater.inflate(R.layout.fragment_order_step1, null, false);
            productSnEdit = (EditText) rootView.findViewById(R.id.step_product_sn);
            priceText = (TextView) rootView.findViewById(R.id.text_price);
            minusButton = (Button) rootView.findViewById(R.id.minus);
            plusButton = (Button) rootView.findViewById(R.id.plus);
            quantityEdit = (EditText) rootView.findViewById(R.id.quantity);
            shipFeeList = (FillListView) rootView.findViewById(R.id.ship_fee_list_view);
            deliveryLayout = (LinearLayout) rootView.findViewById(R.id.delivery_layout);
            virtualCheckBox = (CheckBox) rootView.findViewById(R.id.checkBox_is_virtual);
            shipFeeText = (TextView) rootView.findViewById(R.id.text_ship_fee);
            freightList = (FillListView) rootView.findViewById(R.id.list);
            amountEdit = (EditText) rootView.findViewById(R.id.step_amount);
            profitText = (TextView) rootView.findViewById(R.id.text_profit);
            submitButton = (Button) rootView.findViewById(R.id.step_submit);
            arguments = getArguments();
            if (getArguments() != null) {
                if (arguments.get("product") != null) {
                    product = (Product) arguments.getSerializable("product");
                    // A product passed in locks the serial-number field and starts a detail
                    // request for it.
                    if (product != null) {
                        productSnEdit.setText(product.getProduct_sn());
                        productSnEdit.setEnabled(false);
                        loadProduct();
                    }
                }
                shipType = arguments.getInt("order_type", 2);
                dirty = true;
            }
            // The header is added only when none exists, so the list keeps a single header.
            if (shipFeeList.getHeaderViewsCount() == 0) {
                View headView = View.inflate(context, R.layout.view_title_shipfee, null);
                shipFeeList.addHeaderView(headView);
            }
            licenseAdapter = new LicenseAdapter(context);
            shipFeeList.setAdapter(licenseAdapter);
            freightAdapter = new FreightAdapter(context);
            freightList.setAdapter(freightAdapter);

            // The initial radio choice is set before the listener is attached, so
            // PaymentTypeChangeListener does not fire for it.
            final RadioGroup group = (RadioGroup) rootView.findViewById(R.id.wlan_ct);
            if (shipType == 2) {
                group.check(R.id.order_submit_step_one_common_post);
            } else {
                group.check(R.id.order_submit_step_one_express);
            }
            group.setOnCheckedChangeListener(new PaymentTypeChangeListener(this));
            amountEdit.setEnabled(false);
            amountEdit.addTextChangedListener(new ProfitTextWatcher(this));
            productSnEdit.setOnFocusChangeListener(new ProductSnFocusListener(this));
            virtualCheckBox.setOnCheckedChangeListener(new ShipToggleListener(this));
            minusButton.setOnClickListener(new QuantityDecreaseListener(this));
            plusButton.setOnClickListener(new QuantityIncreaseListener(this));
            quantityEdit.addTextChangedListener(new QuantityInputWatcher(this));
            // Unlike the older form, the quantity watcher is already attached here, so it sees
            // this initial "1".
            quantityEdit.setText("1");
            submitButton.setOnClickListener(new SubmitClickListener(this));
            dirty = true;
            // The task starts at delay 0 and repeats every 500 ms on the Timer's own thread, not
            // the UI thread.
            timer.schedule(new PriceCalcTask(this), 0, 500);

        }
        return rootView;
    }

    /**
     * Created when the fragment is constructed; switchShipType sends message 1 to it.
     */
    Handler handler = new OrderSubmitStepHandler(this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops PriceCalcTask from running after the fragment is destroyed; a cancelled
        // Timer cannot be scheduled again.
        timer.cancel();
    }

    @Override
    public final void onResume() {
        super.onResume();
        checkTab(R.id.submit_radio);
    }

    /**
     * Shows the activity's loading indicator before the request; ProductDetailCallback handles the
     * response.
     */
    final void loadProduct() {
        activity.showLoading();
        RequestParams params = new RequestParams();
        params.put("product_sn", productSnEdit.getText().toString());
        ApiClient.get(ApiConfig.productDetailUrl, params, new ProductDetailCallback(this));
    }

    /**
     * 打开填写收货信息的页面
     *
     * @param bundle 订单数据
     */
    final void openShipStep(Bundle bundle) {
        // The back-stack entry "main" lets back return to this step, and the reused rootView keeps
        // its inputs.
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        BaseFragment fragment = new OrderSubmitStepShipFragment();
        fragment.setArguments(bundle);
        transaction.replace(R.id.main_frame, fragment);
        transaction.addToBackStack("main");
        transaction.commit();

    }

    /**
     * what 为 0 时刷新选中项, 为 1 时按发货方式刷新运费列表
     */
    static void refreshShipInfo(OrderSubmitStepFragment fragment, int what) {
        // For what 1, ship type 2 uses the product's ship-fee list and type 1 uses its express
        // list. shipFee is overwritten only when the matching fee type is 1 and otherwise keeps
        // its previous value. The texts below are refreshed for any what value. Example:
        // productPrice "100" and shipFee "8" give an amount of "108".
        List<ShipFee> list = null;
        if (what == 0) {
            fragment.licenseAdapter.setSelectedId(fragment.licenseSelectedId);
            fragment.freightAdapter.setSelectedId(fragment.freightSelectedId);
        } else if (what == 1) {
            if (fragment.shipType == 2) {
                if (fragment.product != null) {
                    list = fragment.product.getShip_fee_list();
                }
                if (fragment.product != null && fragment.product.getShip_fee_type() == 1) {
                    fragment.shipFee = fragment.product.getShip_fee_price();
                }
            } else {
                if (fragment.product != null) {
                    list = fragment.product.getDelivery_express_list();
                }
                if (fragment.product != null && fragment.product.getDelivery_express_type() == 1) {
                    fragment.shipFee = fragment.product.getDelivery_express_price();
                }
            }
            fragment.freightAdapter.setFees(list);
            fragment.licenseAdapter.setProduct(fragment.product);
        }
        fragment.shipFeeText.setText("￥" + fragment.shipFee);
        BigDecimal goodsAmount = new BigDecimal(fragment.productPrice);
        BigDecimal feeAmount = new BigDecimal(fragment.shipFee);
        fragment.amountEdit.setText(goodsAmount.add(feeAmount).toString());
        fragment.priceText.setText("进货价￥" + fragment.basePrice);
    }

    /**
     * Nothing happens when the type is unchanged. Switching to type 1 unchecks the virtual box
     * through performClick, which fires ShipToggleListener as a tap would; it also makes the
     * amount editable and hides the delivery options. Type 2 reverses both.
     */
    static void switchShipType(OrderSubmitStepFragment fragment, int type) {
        if (type != fragment.shipType) {
            fragment.shipType = type;
            fragment.dirty = true;
            switch (fragment.shipType) {
                case 1:
                    if (fragment.virtualCheckBox.isChecked()) {
                        fragment.virtualCheckBox.performClick();
                    }
                    fragment.amountEdit.setEnabled(true);
                    fragment.amountEdit.setBackgroundResource(R.drawable.border_white_bg);
                    fragment.deliveryLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    fragment.deliveryLayout.setVisibility(View.VISIBLE);
                    fragment.amountEdit.setEnabled(false);
                    fragment.amountEdit.setBackgroundResource(R.color.edit_disabled);
                    break;
                default:
                    break;
            }
            fragment.handler.sendEmptyMessage(1);
        }
    }

    /**
     * Integer.valueOf throws NumberFormatException for non-numeric or out-of-range text; that
     * exception is not caught here. profit must be non-null by the time this runs. The bundle
     * carries the quantity field, not the raw text.
     */
    static void submitOrder(OrderSubmitStepFragment fragment) {
        String quantityText = fragment.quantityEdit.getText().toString();
        if (!TextUtils.isEmpty(quantityText) && Integer.valueOf(quantityText).intValue() > 0) {
            if (fragment.product == null) {
                fragment.showToast("订单中商品至少要有一件");
            } else if (fragment.profit.compareTo(new BigDecimal(0)) == -1) {
                fragment.showToast("盈利不能是负的");
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("product", fragment.product);
                bundle.putString("amount", fragment.amountEdit.getText().toString());
                bundle.putString("quantity", fragment.quantity.toString());
                bundle.putInt("ship_type", fragment.shipType);
                bundle.putString("baseprice", fragment.basePrice);
                bundle.putString("balance", fragment.balance);
                bundle.putString("ship_fee", fragment.shipFee);
                // Virtual goods skip the shipping step and open the confirmation activity with
                // request code 2.
                if (fragment.virtualCheckBox.isChecked()) {
                    Intent intent = new Intent(fragment.context, OrderSubmitStepConfirmActivity.class);
                    intent.putExtras(bundle);
                    intent.putExtra("send_virtual", true);
                    fragment.startActivityForResult(intent, 2);
                } else if (fragment.shipType == 1) {
                    // 货到付款需先提示押金
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.activity);
                    builder.setTitle("押金提醒！");
                    builder.setMessage(R.string.deposit_msg);
                    // The dialog cannot be cancelled, so one of the two buttons must be chosen;
                    // only the negative button's listener receives the bundle.
                    builder.setNegativeButton("知道了", new ResumeStepDialogListener(fragment, bundle));
                    builder.setPositiveButton("了解详情", new DepositDialogListener(fragment));
                    builder.setCancelable(false);
                    builder.create().show();
                } else {
                    fragment.openShipStep(bundle);
                }
            }
        } else {
            fragment.showToast("订单中商品至少要有一件");
        }
    }

}
