/*
 * Dialog button handler that closes the dialog and then opens the ship step. It passes the Bundle
 * captured at construction, so the arguments are fixed when the dialog is built.
 */
package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

final class ResumeStepDialogListener implements DialogInterface.OnClickListener {
    private OrderSubmitStepFragment fragment;
    private Bundle bundle;

    ResumeStepDialogListener(OrderSubmitStepFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.openShipStep(bundle);
    }
}
