/*
 * Plain holder of text and image view references for one row; its fields are set and read
 * directly.
 */
package com.solnelix.app.zb.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ExtendedHolder {
    TextView name;
    ImageView icon;
    TextView time;
    TextView productName;
    TextView productNum;
    TextView income;
}
