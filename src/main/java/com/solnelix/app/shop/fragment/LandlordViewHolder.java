/*
 * Holds one landlord_item row's views in its tag so recycled rows skip findViewById.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class LandlordViewHolder{
    TextView nameText;
    TextView profitText;
    TextView timeText;
    LinearLayout fertileBar;
    View divider;
}
