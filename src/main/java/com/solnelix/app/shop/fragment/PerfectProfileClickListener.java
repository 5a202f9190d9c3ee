/*
 * On click, starts PerfectProfileActivity from the user detail fragment for a result. It uses
 * BaseActivity.RESULT_FOR_PROFILE as the request code so the returning result can be told apart.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.view.View;

import com.solnelix.app.shop.BaseActivity;
import com.solnelix.app.shop.PerfectProfileActivity;

final class PerfectProfileClickListener implements View.OnClickListener {
    private UserDetailFragment fragment;

    PerfectProfileClickListener(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.startActivityForResult(new Intent(fragment.context, PerfectProfileActivity.class), BaseActivity.RESULT_FOR_PROFILE);
    }
}
