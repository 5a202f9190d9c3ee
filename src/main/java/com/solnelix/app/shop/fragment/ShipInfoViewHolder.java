/*
 * Caches one shipment row's child views, so OrderShipListAdapter looks them up once per inflated
 * row instead of on every bind.
 */
package com.solnelix.app.shop.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class ShipInfoViewHolder {
    ImageView thumbView;
    TextView statusText;
    TextView productName;
    TextView productSn;
    TextView shipFee;
    TextView expressNo;
    TextView shipTime;
    TextView shipUser;
    TextView shipMobile;
    TextView shipAddress;
}
