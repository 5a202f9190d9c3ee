/*
 * Forwards a click to the row's description view with performClick, so that view's own click
 * listener handles it.
 */
package com.solnelix.app.shop.fragment;

import android.view.View;

final class DescriptionClickListener implements View.OnClickListener {
    private ProductViewHolder holder;
    
    DescriptionClickListener(ProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.descriptionView.performClick();
    }
}
