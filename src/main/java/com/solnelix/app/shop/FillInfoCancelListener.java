/*
 * Closes the login screen held by the callback when the dialog this listener is set on is
 * cancelled.
 */
package com.solnelix.app.shop;

import android.content.DialogInterface;

final class FillInfoCancelListener implements DialogInterface.OnCancelListener {
    private LoginCallback holder;

    FillInfoCancelListener(LoginCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        holder.activity.finish();
    }
}
