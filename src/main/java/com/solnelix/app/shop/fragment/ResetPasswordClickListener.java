/*
 * On click, starts ResetPassActivity from the user detail fragment for a result, using the literal
 * request code 12, which the result handling must match.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.view.View;

import com.solnelix.app.shop.ResetPassActivity;

final class ResetPasswordClickListener implements View.OnClickListener {
    private UserDetailFragment fragment;

    ResetPasswordClickListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivityForResult(new Intent(fragment.context, ResetPassActivity.class), 12);
    }
}
