/*
 * Plain holder of four text view references for one detail row, with no behaviour.
 */
package com.solnelix.app.zb.Adapter;

import android.widget.TextView;

final class DetailTextHolder {
    TextView time;
    TextView name;
    TextView count;
    TextView money;
}
