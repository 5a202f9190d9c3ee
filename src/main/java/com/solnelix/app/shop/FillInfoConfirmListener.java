/*
 * Sends the user from login to PerfectProfileActivity with the extra from=login, then closes the
 * login screen so that back does not return to it.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.view.View;

final class FillInfoConfirmListener implements View.OnClickListener {

    private LoginCallback holder;

    FillInfoConfirmListener(LoginCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        LoginActivity activity = holder.activity;
        Intent intent = new Intent(activity.context, PerfectProfileActivity.class)
                .putExtra("from", "login");
        activity.startActivity(intent);
        activity.finish();
    }
}
