/*
 * Collapses a product row. It hides the detail section and its collapse and copy buttons, shows
 * the expand button and clips the description to two lines ending in an ellipsis.
 * ExpandDetailClickListener reverses this on the same ProductViewHolder.
 */
package com.solnelix.app.shop.fragment;

import android.text.TextUtils;
import android.view.View;

final class CollapseDetailClickListener implements View.OnClickListener {
    private ProductViewHolder holder;
    
    CollapseDetailClickListener(ProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.detailLayout.setVisibility(View.GONE);
        holder.collapseButton.setVisibility(View.GONE);
        holder.copyTextButton.setVisibility(View.GONE);
        holder.expandButton.setVisibility(View.VISIBLE);
        // Two lines with END truncation puts "…" at the end of the second line.
        holder.descriptionView.setMaxLines(2);
        holder.descriptionView.setEllipsize(TextUtils.TruncateAt.END);
    }
}
