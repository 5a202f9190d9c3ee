package com.solnelix.app.zb.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ChildIconHolder {
    TextView title;
    TextView amount;
    TextView date;
    ImageView icon;
    TextView detail;
    TextView balance;
}
