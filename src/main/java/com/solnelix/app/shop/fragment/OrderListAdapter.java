/*
 * Adapts the fragment's orders list into rows of an order list. Count and items are read from
 * fragment.orders at every call, so the rows always reflect whatever that list currently holds.
 * getView inflates item_order only when no recycled row is given, caches its child views in a
 * ViewHolder kept as the row's tag, and then fills in the thumbnail, order number, product name,
 * amount, profit and time for the position.
 */
package com.solnelix.app.shop.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.OrderInfo;
import com.solnelix.app.shop.net.ImageLoader;
import com.solnelix.app.shop.net.TimeFormatter;

import java.util.Date;

/**
 * 订单列表 数据适配器
 * 
 */
final class OrderListAdapter extends BaseAdapter {

	private OrderListFragment fragment;
	private int imageSize;
	private LayoutInflater inflater = null;

	OrderListAdapter(OrderListFragment fragment) {
		this.fragment = fragment;
		// Thumbnail decode size: 100dp converted to pixels once, then used for both width and
		// height in every image request.
		imageSize = (int) fragment.app.dipToPixels(100.0F);
	}

	/** 取得订单实例 */
	private OrderInfo getOrderInfo(int position) {
		return fragment.orders.get(position);
	}

	@Override
	public int getCount() {
		return fragment.orders.size();
	}

	@Override
	public Object getItem(int position) {
		return getOrderInfo(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (inflater == null) {
			// Created on the first getView call from the fragment's context and reused afterwards.
			inflater = LayoutInflater.from(fragment.context);
		}
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_order, null);

			holder.orderSnText = (TextView) convertView.findViewById(R.id.order_sn);
			holder.nameText = (TextView) convertView.findViewById(R.id.product_name);
			holder.amountText = (TextView) convertView.findViewById(R.id.amount);
			holder.profitText = (TextView) convertView.findViewById(R.id.profit);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.productImage = (ImageView) convertView.findViewById(R.id.image);

			// Keeping the holder as the tag lets a recycled convertView skip the six findViewById
			// lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		OrderInfo info = getOrderInfo(position);
		String url = info.getProduct_thumb();

		// The tag is set even when the URL is null, so a recycled row never keeps the previous
		// row's URL.
		holder.productImage.setTag(url);
		if (url != null) {
			ImageLoader.getInstance().displayWithCache(url, holder.productImage, imageSize, imageSize);
		} else {
			// Without a thumbnail the bitmap is cleared, or a recycled row would still show
			// another product's image.
			holder.productImage.setImageBitmap(null);
		}
		holder.orderSnText.setText(info.getOrder_sn());
		holder.nameText.setText(info.getProduct_name());
		holder.amountText.setText("￥" + info.getAmount());
		holder.profitText.setText("￥" + info.getUser_profit());
		// ctime is in seconds and Date takes milliseconds; the long literal makes the product a
		// long, e.g. 1,600,000,000 s becomes 1,600,000,000,000 ms.
		Date time = new Date(info.getCtime() * 1000L);
		holder.timeText.setText(TimeFormatter.format(time));

		return convertView;
	}
}
