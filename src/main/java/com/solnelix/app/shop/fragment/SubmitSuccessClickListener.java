/*
 * Returns the app to the product list after a successful submit by replacing the contents of
 * main_frame with a new ProductsFragment. The fragment manager is reached through SubmitCallback's
 * fragment.
 */
package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;

import com.solnelix.app.shop.R;

final class SubmitSuccessClickListener implements DialogInterface.OnClickListener {
    private SubmitCallback callback;

    SubmitSuccessClickListener(SubmitCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs from the success dialog's OK button. It goes through the submit fragment's
     * fragmentManager with a new ProductsFragment.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        android.support.v4.app.FragmentTransaction transaction = callback.fragment.fragmentManager.beginTransaction();
        transaction.replace(R.id.main_frame, new ProductsFragment());
        // Adding the transaction to the back stack under "main" lets Back undo the replacement and
        // show the submit screen again.
        transaction.addToBackStack("main");
        // commit only schedules the transaction, so the swap takes effect on a later pass of the
        // main thread.
        transaction.commit();
    }
}
