/*
 * Launches PerfectProfileActivity from FundsFragment using the fragment's context. Request code 1
 * lets the fragment match the result when it comes back in its own onActivityResult.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.view.View;

import com.solnelix.app.shop.PerfectProfileActivity;

/**
 * Opens PerfectProfileActivity from the funds screen when clicked.
 */
final class FundsPerfectProfileClickListener implements View.OnClickListener {
    private FundsFragment fragment;

    FundsPerfectProfileClickListener(FundsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.startActivityForResult(new Intent(this.fragment.context, PerfectProfileActivity.class), 1);
    }
}
