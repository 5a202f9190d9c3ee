/*
 * Starts PerfectProfileActivity from the fragment's context by calling startActivityForResult on
 * the fragment itself, so the result goes to the fragment's onActivityResult and not only to the
 * host activity.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.view.View;

import com.solnelix.app.shop.BaseActivity;
import com.solnelix.app.shop.PerfectProfileActivity;

/**
 * Opens the profile editing screen and expects a result back from it.
 */
final class AccountPerfectProfileClickListener implements View.OnClickListener {
    private AccountFragment fragment;
    AccountPerfectProfileClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The result comes back to the fragment's onActivityResult with this request code.
        final int requestCode = BaseActivity.RESULT_FOR_PROFILE;
        Intent intent = new Intent(fragment.context, PerfectProfileActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }
}
