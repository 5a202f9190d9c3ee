/*
 * Caches a freight row's range and price text views for reuse.
 */
package com.solnelix.app.zb.Adapter;

import android.widget.TextView;

final class FreightViewHolder {
	TextView rangeView;
	TextView priceView;
}
