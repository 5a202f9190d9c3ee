/*
 * Copies a product row's description to the clipboard and confirms with a toast through the owning
 * adapter's fragment.
 */
package com.solnelix.app.shop.fragment;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

final class CopyTextClickListener implements View.OnClickListener {
    private ProductViewHolder holder;
    private ProductsAdapter owner;
    
    CopyTextClickListener(ProductsAdapter owner, ProductViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        ClipboardManager clipboardManager = (ClipboardManager) owner.productsFragment.context.
                getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is taken from the row's view, so it is whatever was last bound to that view.
        clipboardManager.setText(holder.descriptionView.getText());
        owner.productsFragment.showToast("复制成功");
    }
}
