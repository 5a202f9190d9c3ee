package com.solnelix.app.zb.Adapter;

import android.widget.TextView;

final class LicenseViewHolder {
    TextView title;
    TextView date;
    TextView amount;
    TextView detail;
}
