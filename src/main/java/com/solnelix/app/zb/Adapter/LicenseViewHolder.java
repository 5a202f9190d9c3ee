/*
 * Holds the four TextViews of one license row so an adapter can refill a recycled row without
 * looking the views up again.
 */
package com.solnelix.app.zb.Adapter;

import android.widget.TextView;

final class LicenseViewHolder {
    TextView nameView;
    TextView numView;
    TextView priceView;
    TextView totalView;
}
