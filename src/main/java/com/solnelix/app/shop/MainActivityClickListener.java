/*
 * Click handler for FirstOpenActivity that starts MainActivity and then finishes the current
 * screen, so Back from the main screen does not return to it.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.view.View;

final class MainActivityClickListener implements View.OnClickListener {

    private FirstOpenActivity activity;

    MainActivityClickListener(final FirstOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
        return;
    }
}
