/*
 * Shows one order's details from the serialized OrderInfo passed under "model". onCreate fills the
 * product, price, serial and time views from it at once and puts "..." placeholders in the fields
 * the order object does not supply. It then requests the order-detail endpoint with the user token
 * and order id and hands the reply to OrderDetailResponseHandler together with this activity. The
 * status, delivery, refund, commission, settlement, ship fee and remark views are package-visible,
 * so same-package code can set them later.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.zb.bean.OrderInfo;
import com.solnelix.app.zb.bean.UserInfo;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.net.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderDetailActivity extends BaseActivity {
	
	private OrderInfo order;
	private UserInfo user;
	
	private TextView productNameText;
	private TextView productSnText;
	private TextView quantityText;
	private TextView amountText;
	private TextView basePriceText;
	private TextView profitText;
	private TextView orderSnText;
	private TextView createTimeText;
	private TextView payTimeText;
	TextView statusText;
	TextView statusLabelText;
	private ImageView thumbImage;
	TextView deliveryText;
	TextView refundText;
	TextView commissionText;
	TextView settlementText;

	/**
	 * One formatter serves both the create time and the pay time. SimpleDateFormat is not
	 * thread-safe, so use it only from the main thread.
	 */
	private SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	TextView shipFeeText;
	TextView remarkText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The "model" extra must be present. The next line dereferences order, so a missing extra
        // throws NullPointerException before the layout is set.
        order = (OrderInfo) intent.getSerializableExtra("model");
        order.toString();

        setContentView(R.layout.activity_order_detail);
        setTitle("订单详情");
        
        // The user must be non-null, because its token is read when the request is built below.
        user = app.getUserInfo();
        
        thumbImage = (ImageView) findViewById(R.id.listThumb);
        orderSnText = (TextView) findViewById(R.id.orderSnText);
        amountText = (TextView) findViewById(R.id.amountText);
        profitText = (TextView) findViewById(R.id.profitText);
        payTimeText = (TextView) findViewById(R.id.paymentText);
        
        productNameText = (TextView) findViewById(R.id.productNameText);
        productSnText = (TextView) findViewById(R.id.productSnText);
        quantityText = (TextView) findViewById(R.id.quantityText);
        statusText = (TextView) findViewById(R.id.statusText);
        shipFeeText=(TextView) findViewById(R.id.orderShipFeeText);
        basePriceText=(TextView) findViewById(R.id.basepriceText);
		createTimeText = (TextView) findViewById(R.id.orderTimeText);
		statusLabelText = (TextView) findViewById(R.id.statusLabelText);
		remarkText = (TextView) findViewById(R.id.remarkText);
		
		deliveryText=(TextView) findViewById(R.id.deliveryText);
		refundText=(TextView) findViewById(R.id.refundText);
		commissionText=(TextView) findViewById(R.id.commissionText);
		settlementText=(TextView) findViewById(R.id.settlementText);
		statusText.setText(order.getOrder_status()+"");
        productSnText.setText(order.getProduct_sn());
        productNameText.setText(order.getProduct_name());
        quantityText.setText(order.getProduct_quantity()+"");
         String url = order.getProduct_thumb();
        	// The URL is stored as the view's tag even when it is null. The image is loaded,
        	// uncached, only for a non-null URL, at 120dp square converted to pixels.
        	thumbImage.setTag(url);
        if (url != null) {
			ImageLoader.getInstance().displayWithoutCache(order.getProduct_thumb(), thumbImage, 
					(int) app.dipToPixels(120),
					(int) app.dipToPixels(120));
		}
        amountText.setText("￥" + order.getAmount());
		basePriceText.setText("￥"+order.getProduct_base_price());
		shipFeeText.setText("...");
        profitText.setText("￥" + order.getUser_profit());
        orderSnText.setText(order.getOrder_sn());
        
         // Ctime is in seconds. The 1000l literal makes the product a long, so 1700000000 becomes
         // 1700000000000 ms without int overflow.
         Date ctime = new Date(order.getCtime()* 1000l);
         createTimeText.setText(dateFormat.format(ctime));

        // A pay time of zero is treated as unset, so the payment view keeps its layout text.
        if (order.getPay_time() != 0) {
        	Date payTime = new Date(order.getPay_time()* 1000l);
            payTimeText.setText(dateFormat.format(payTime));
        }
        // These fields have no value in OrderInfo, so they show "..." until the detail request
        // answers.
        deliveryText.setText("...");
    	remarkText.setText("...");
    	refundText.setText("...");
    	commissionText.setText("...");
    	settlementText.setText("...");
        //加载新的网络数据
        RequestParams params = new RequestParams();
        params.put("user_token", user.getUser_token());
        params.put("order_id", order.getOrder_id()+"");
        params.put("platform", "android");
      
       
        new StringBuilder().append(params.toString());
       // The request is asynchronous. onCreate returns before any reply, and the handler receives
       // this activity.
       ApiClient.get(ApiConfig.orderDetailUrl, params, new OrderDetailResponseHandler(
				this));
	}
	
	
	
	
}
