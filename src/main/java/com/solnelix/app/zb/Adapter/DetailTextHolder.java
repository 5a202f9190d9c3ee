package com.solnelix.app.zb.Adapter;

import android.widget.TextView;

final class DetailTextHolder {
    TextView title;
    TextView date;
    TextView amount;
    TextView detail;
}
