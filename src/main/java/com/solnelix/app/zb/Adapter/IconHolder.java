/*
 * Plain holder of the title, subtitle, amount and icon views for one row.
 */
package com.solnelix.app.zb.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class IconHolder {
    TextView title;
    TextView subtitle;
    TextView amount;
    ImageView icon;
}
