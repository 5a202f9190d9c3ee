/*
 * Plain holder of view references for one product row, with no behaviour of its own.
 */
package com.solnelix.app.zb.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ChildIconHolder {
    TextView productName;
    TextView licenseLevel;
    TextView date;
    ImageView icon;
    TextView price;
    TextView productSn;
}
