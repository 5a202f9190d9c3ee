/*
 * Handles a dialog button by closing the dialog and replacing the main frame with a
 * WebViewFragment for the deposit page. The page gets a fixed title, and the transaction is added
 * to the back stack so Back returns to the previous fragment.
 */
package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.solnelix.app.shop.R;
import com.solnelix.app.shop.net.ApiConfig;

final class DepositDialogListener implements DialogInterface.OnClickListener {
    private OrderSubmitStepFragment fragment;

    DepositDialogListener(OrderSubmitStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        android.support.v4.app.FragmentTransaction transaction = fragment.fragmentManager.beginTransaction();
        WebViewFragment newFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        // The path is appended to ApiConfig.baseUrl as is, with no separator handling.
        // WebViewFragment receives the address under the "url" key and its heading under "title".
        bundle.putString("url", ApiConfig.baseUrl + "/deposit");
        bundle.putString("title", "押金说明");
        newFragment.setArguments(bundle);
        transaction.replace(R.id.main_frame, newFragment);
        transaction.addToBackStack("main");
        transaction.commit();
    }
}
