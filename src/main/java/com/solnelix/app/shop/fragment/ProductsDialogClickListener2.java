package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;

final class ProductsDialogClickListener2 implements DialogInterface.OnClickListener {
    private SubmitCallback callback;

    ProductsDialogClickListener2(SubmitCallback context) {
        callback = context;
    }

    /**
     * Runs from the success dialog's OK button. It goes through the submit fragment's
     * fragmentManager with a new ProductsFragment.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        android.support.v4.app.D transaction = callback.fragment.fragmentManager.a();
        transaction.a(new ProductsFragment());
        transaction.a("main");
        transaction.a();
    }
}
