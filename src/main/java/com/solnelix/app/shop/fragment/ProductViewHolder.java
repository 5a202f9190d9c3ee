/*
 * Caches the views of one product row for ProductsAdapter, together with the product bound to that
 * row. The row's click listeners and SaveImagesTask read both the views and the product from it.
 */
package com.solnelix.app.shop.fragment;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.zb.widget.FillGridView;

final class ProductViewHolder {
    TextView soldCountView;
    TextView titleView;
    Button saveButton;
    TextView numberView;
    TextView addPriceView;
    TextView payPriceView;
    TextView recommendPriceView;
    TextView snView;
    FillGridView photoGrid;
    TextView shareStatusView;
    TextView descriptionView;
    LinearLayout bottomLayout;
    LinearLayout detailLayout;
    ImageButton expandButton;
    Button orderButton;
    Button collapseButton;
    Button copyTextButton;
    
    /**
     * Listeners that keep the holder, such as PublishClickListener, read the product from here at
     * click time rather than at construction.
     */
    Product product;
}
