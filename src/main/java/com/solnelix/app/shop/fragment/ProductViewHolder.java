package com.solnelix.app.shop.fragment;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.zb.widget.FillGridView;

/**
 * Cached views for one product row, stored so a recycled row skips repeated lookups.
 */
final class ProductViewHolder {
    TextView dateView;
    TextView titleView;
    Button saveButton;
    TextView priceView;
    TextView stockView;
    TextView salesView;
    TextView clickView;
    TextView commissionView;
    FillGridView photoGrid;
    TextView shareStatusView;
    TextView descriptionView;
    LinearLayout bottomLayout;
    LinearLayout detailLayout;
    ImageButton expandButton;
    Button saveAlbumButton;
    Button copyButton;
    Button shareButton;
    
    /**
     * The product the row is bound to now; the click listeners read it when clicked.
     */
    Product product;
}
