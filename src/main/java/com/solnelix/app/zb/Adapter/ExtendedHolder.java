package com.solnelix.app.zb.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ExtendedHolder {
    TextView title;
    ImageView icon;
    TextView balance;
    TextView amount;
    TextView date;
    TextView detail;
}
