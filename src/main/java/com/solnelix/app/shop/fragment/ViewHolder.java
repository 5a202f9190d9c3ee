/*
 * Caches the child views of one item_order row, so OrderListAdapter looks them up only once per
 * inflated row.
 */
package com.solnelix.app.shop.fragment;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 优化ListView, 重用view
 * 
 */
final class ViewHolder {
	ImageView productImage;
	TextView orderSnText;
	TextView nameText;
	TextView amountText;
	TextView profitText;
	TextView timeText;
}
