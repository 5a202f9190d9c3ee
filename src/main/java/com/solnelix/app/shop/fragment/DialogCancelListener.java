/*
 * Dialog cancel listener whose callback does nothing, so cancelling runs no extra work.
 */
package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
    DialogCancelListener() {
    }

    public final void onCancel(DialogInterface dialog) {
    }
}
