/*
 * Opens WithdrawRecordsActivity from AccountFragment's context when the withdraw-records entry is
 * tapped.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.view.View;

import com.solnelix.app.shop.WithdrawRecordsActivity;

final class WithdrawRecordsClickListener  implements View.OnClickListener {
    private AccountFragment fragment;
    WithdrawRecordsClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivity(new Intent(fragment.context, WithdrawRecordsActivity.class));
    }
}
