/*
 * Final step of placing an order. onCreate binds the views, then fillData reads the product,
 * amount, quantity, fees, balance and shipping details from the intent extras and fills the
 * screen. fillData also wires the payment checkboxes, disables the balance option when funds are
 * short, and attaches ClickListenerAdapter to the submit button. That listener sets submitting and
 * calls submitOrder, which builds the form through buildParams and putPaymentType and posts it to
 * getSubmitUrl with AlipaySignHandler. A payment screen's result comes back through
 * onActivityResult, which opens showSuccessDialog on success or shows a toast otherwise.
 */
package com.solnelix.app.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.zb.bean.Photos;
import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.net.ImageLoader;
import com.solnelix.app.shop.net.PayResult;

import java.math.BigDecimal;

public class OrderSubmitStepConfirmActivity extends BaseActivity {

    protected Bundle extras;
    protected String amount;
    protected String quantity;
    protected int shipType;
    protected Product product;
    protected TextView totalText;
    protected ImageView photoImage;
    protected String shipFee;
    protected TextView shipFeeText;
    protected TextView payText;
    /**
     * The value is 0 until a payment option is chosen. putPaymentType maps only 1, 2 and 3 and
     * adds no payment_type for any other value.
     */
    protected int paymentType = 0;
    protected String shipName;
    protected String shipMobile;
    protected String shipPostcode;
    protected String shipAddress;
    protected String orderNote;
    protected String balance;
    /**
     * ClickListenerAdapter reads and sets this flag to block repeat submissions. Nothing in this
     * class resets it.
     */
    protected boolean submitting = false;
    protected AlipayResultHandler resultHandler = new AlipayResultHandler(this);
    protected CheckBox alipayCheck;
    protected TextView addressText;
    protected TextView mobileText;
    protected TextView nameText;
    protected LinearLayout detailLayout;
    protected TextView postcodeText;
    protected TextView noteText;
    protected CheckBox shipCheck;
    /**
     * Nothing in this class assigns this field. When it is non-null, buildParams sends it as
     * order_id.
     */
    protected String orderId;
    protected TextView productNameText;
    protected TextView quantityText;
    protected TextView priceText;
    protected Button submitButton;
    protected TextView storeLabel;
    protected LinearLayout shipLayout;
    protected TextView totalPriceText;
    protected TextView balanceText;
    protected CheckBox balanceCheck;
    protected CheckBox alipayWapCheck;
    private TextView doubleFeeText;
    protected LinearLayout doubleFeeLayout;
    /**
     * True when the goods go into the user's warehouse instead of being shipped. In that case the
     * shipping block is hidden and ship_type is sent as 2.
     */
    private boolean sendVirtual;

    protected void fillData() {
        // Product, amount, ship_fee and balance must be present. They are dereferenced or passed
        // to BigDecimal, which throws on null or non-numeric text.
        extras = this.getIntent().getExtras();

        product = (Product) extras.getSerializable("product");
        amount = extras.getString("amount");
        quantity = extras.getString("quantity");

        shipType = extras.getInt("ship_type");
        extras.getString("baseprice");
        balance = extras.getString("balance");
        shipFee = extras.getString("ship_fee");

        productNameText.setText(product.getProduct_name());
        quantityText.setText("x" + quantity);
        // The goods price is the amount minus the ship fee. For example, amount "58.00" with
        // ship_fee "8.00" gives 50.00 in both price views, while the amount itself is shown as the
        // total to pay.
        BigDecimal totalPrice = new BigDecimal(amount).subtract(new BigDecimal(shipFee));
        priceText.setText("￥" + totalPrice.toString());
        totalPriceText.setText("￥" + totalPrice.toString());
        BigDecimal amountPrice = new BigDecimal(amount);

        payText.setText("支付 ￥" + amount);
        shipFeeText.setText("￥" + shipFee);
        totalText.setText("￥" + amount);
        // Only the first photo is displayed. An empty list leaves the image view unset.
        if (product.getPhotos().size() > 0) {
            Photos photo = product.getPhotos().get(0);
            photoImage.setTag(photo.getPhoto_url());
            ImageLoader.getInstance().display(photo.getPhoto_url(), photoImage);
        }

        sendVirtual = extras.getBoolean("send_virtual", false);
        if (sendVirtual) {
            storeLabel.setText("放入我的仓库");
            shipLayout.setVisibility(View.GONE);
        } else {
            storeLabel.setText("物流发货");
            shipLayout.setVisibility(View.VISIBLE);

            shipName = extras.getString("ship_name");
            shipMobile = extras.getString("ship_mobile");
            shipPostcode = extras.getString("ship_postcode");
            shipAddress = extras.getString("ship_address");
            orderNote = extras.getString("order_note");
            nameText.setText(shipName);
            mobileText.setText(shipMobile);
            addressText.setText(shipAddress);
            postcodeText.setText(shipPostcode);
            noteText.setText(orderNote);

            // In delivery mode the detail block starts hidden. The shipping checkbox is wired to
            // AgreementCheckListener with this activity.
            detailLayout.setVisibility(View.GONE);
            shipCheck
                    .setOnCheckedChangeListener(new AgreementCheckListener(
                            this));
        }

        //填写付款方式
        PaymentTypeListener ptl = new PaymentTypeListener(this);
        alipayCheck.setOnClickListener(ptl);
        alipayWapCheck.setOnClickListener(ptl);
        balanceCheck.setOnClickListener(ptl);
        // A programmatic click toggles the box and runs the shared listener exactly as a user tap
        // would, so the WAP option starts selected.
        alipayWapCheck.performClick();

        balanceText.setText("￥" + balance);

        // The balance needed is the full amount, except for shipType 1, where it is twice the ship
        // fee. For example, ship_fee 8.00 needs 16.00.
        BigDecimal balanceValue = amountPrice;
        if (shipType == 1) {
            balanceValue = new BigDecimal(shipFee).multiply(new BigDecimal(2));
        }

        //余额不够，不可以点击
        if (new BigDecimal(balance).compareTo(balanceValue) < 0) {
            // This only stops taps. It does not uncheck or hide the balance option.
            balanceCheck.setClickable(false);
        }

        // Type 1 shows the double-fee row and puts double the ship fee into the pay text. Type 2
        // hides that row. Any other type keeps the layout's default visibility and the full-amount
        // pay text.
        switch (shipType) {
            case 1:
                doubleFeeLayout.setVisibility(View.VISIBLE);
                String doubleFee = new BigDecimal(shipFee).multiply(new BigDecimal(2)).toString();
                doubleFeeText.setText("￥" + doubleFee);
                payText.setText("支付 ￥" + doubleFee);
                break;
            case 2:
                doubleFeeLayout.setVisibility(View.GONE);
                break;
        }

        // Attached last, so a submission can only start after every field above has been filled.
        submitButton.setOnClickListener(new ClickListenerAdapter(this));
    }

    protected void showSuccessDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // Type 2 is reported as paid and waiting for shipment, and every other type as submitted
        // and waiting for review.
        if (shipType == 2) {
            dialog.setTitle("支付成功");
            dialog.setMessage("支付成功, 请耐心等待发货, 点击确定返回微商产品");
        } else {
            dialog.setTitle("订单提交成功");
            dialog.setMessage("订单提交成功, 请等待审核, 点击确定返回微商产品");
        }

        // The dialog cannot be cancelled, so the only way out is the OK button handled by
        // OrderDoneDialogListener.
        dialog.setCancelable(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new OrderDoneDialogListener(
                this));
        dialog.setIcon(android.R.drawable.ic_dialog_alert);
        dialog.show();
    }

    protected RequestParams buildParams() {
        RequestParams params = new RequestParams();

        params.put("user_token", app.getUserToken());
        params.put("product_id", product.getProduct_id() + "");
        params.put("amount", amount);
        params.put("quantity", quantity);
        // For warehouse orders fillData never reads the shipping extras, so these four values and
        // order_note are null.
        params.put("ship_name", shipName);
        params.put("ship_mobile", shipMobile);
        params.put("ship_postcode", shipPostcode);
        params.put("ship_address", shipAddress);

        params.put("order_note", orderNote);
        // order_type carries shipType as given. ship_type is derived from sendVirtual: 2 for the
        // warehouse and 1 for delivery.
        params.put("order_type", shipType+"");
        if (sendVirtual) {
            params.put("ship_type", "2");
        } else {
            params.put("ship_type", "1");
        }
        params.put("platform", "android");
        params.put("ship_fee", shipFee);
        if (orderId != null) {
            params.put("order_id", orderId);
        }
        putPaymentType(params);

        return params;
    }

    protected void putPaymentType(RequestParams params) {
        switch (paymentType) {
            case 1: //支付宝
                params.put("payment_type", "alipay");
                break;
            case 2: //支付宝WAP
                params.put("payment_type", "alipay_wap");
                break;
            case 3: //余额
                params.put("payment_type", "balance");
                break;
        }
    }

    protected String getSubmitUrl() {
        return ApiConfig.orderSubmitUrl;
    }

    protected void submitOrder() {
        RequestParams params = buildParams();

        //提交到服务器
        new StringBuilder().append("********").append(params);
        // The endpoint comes from getSubmitUrl, so a subclass can redirect the same form. The
        // reply goes to AlipaySignHandler with this activity.
        ApiClient.post(getSubmitUrl(), params,
                new AlipaySignHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode 1 is handled. The request code is ignored, and any other result code
        // does nothing.
        switch (resultCode) {
            //支付
            case 1:
                if (data == null) {
                    ToastShow("支付遇到问题了");
                    return;
                }

                Bundle extras = data.getExtras();
                // PayResult parses the returned "result" string. Its status must be non-null for
                // the equals check below.
                String resultInfo = extras.getString("result");

                PayResult payResult = new PayResult(resultInfo);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    showSuccessDialog();
                    break;
                }
                resultStatus.equals("6001");
                // Any status other than success shows the PayResult memo as a short toast and
                // leaves the screen open.
                Toast.makeText(activity, payResult.getMemo(), Toast.LENGTH_SHORT).show();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("提交订单");
        setContentView(R.layout.activity_submit_confirm);


        storeLabel = (TextView) findViewById(R.id.store_label);
        shipLayout = (LinearLayout) findViewById(R.id.ship_layout);
        nameText = (TextView) findViewById(R.id.shipNameText);
        mobileText = (TextView) findViewById(R.id.mobileText);
        addressText = (TextView) findViewById(R.id.shipAddressText);
        shipCheck = (CheckBox) findViewById(R.id.shipCheck);
        detailLayout = (LinearLayout) findViewById(R.id.detailLayout);
        postcodeText = (TextView) findViewById(R.id.postcodeText);
        noteText = (TextView) findViewById(R.id.noteText);

        findViewById(R.id.productSnText);
        photoImage = (ImageView) findViewById(R.id.photoImage);
        productNameText = (TextView) findViewById(R.id.productNameText);
        quantityText = (TextView) findViewById(R.id.quantityText);
        priceText = (TextView) findViewById(R.id.priceText);
        findViewById(R.id.balanceLayout);
        balanceText = (TextView) findViewById(R.id.balanceText);
        balanceCheck = (CheckBox) findViewById(R.id.balanceCheck);
        alipayCheck = (CheckBox) findViewById(R.id.alipayCheck);
        alipayWapCheck = (CheckBox) findViewById(R.id.alipayWapCheck);
        totalPriceText = (TextView) findViewById(R.id.totalPriceText);
        shipFeeText = (TextView) findViewById(R.id.shipFeeText);
        payText = (TextView) findViewById(R.id.payText);
        submitButton = (Button) findViewById(R.id.confirmButton);
        doubleFeeText = (TextView)findViewById(R.id.doubleFeeText);
        totalText = (TextView) findViewById(R.id.totalText);

        doubleFeeLayout = (LinearLayout) findViewById(R.id.doubleFeeLayout);
        findViewById(R.id.priceLabelText);

        // Runs last because it writes into every view bound above, so each id must exist in the
        // layout.
        fillData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_product_detail, menu);
        return true;
    }

}
