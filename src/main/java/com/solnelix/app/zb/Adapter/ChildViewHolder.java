/*
 * Row holder that FundsExpandableAdapter stores as a view tag, so recycled child rows reuse views
 * already looked up.
 */
package com.solnelix.app.zb.Adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ChildViewHolder {
    TextView balanceView;
    TextView dateView;
    TextView amountView;
    TextView introView;
    ImageView iconView;
}
