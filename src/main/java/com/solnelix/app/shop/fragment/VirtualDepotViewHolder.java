/*
 * Caches the child views of one depot row so a recycled row skips repeated view lookups.
 */
package com.solnelix.app.shop.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class VirtualDepotViewHolder {
    ImageView thumbView ;
    TextView nameView ;
    TextView snView ;
    TextView remainView ;
    ImageView soldOutView ;
}
