/*
 * Expands a product row. It shows the detail section with its collapse and copy buttons, hides the
 * expand button and lets the description show in full; CollapseDetailClickListener undoes this.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

final class ExpandDetailClickListener implements View.OnClickListener {
    private ProductViewHolder holder;
    
    ExpandDetailClickListener(ProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.detailLayout.setVisibility(View.VISIBLE);
        holder.collapseButton.setVisibility(View.VISIBLE);
        holder.copyTextButton.setVisibility(View.VISIBLE);
        holder.expandButton.setVisibility(View.GONE);
        // Clearing ellipsize and turning single-line mode off undoes the clipped look set on
        // collapse.
        holder.descriptionView.setEllipsize(null);
        holder.descriptionView.setSingleLine(false);
    }
}
