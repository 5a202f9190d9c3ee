/*
 * Routes handler messages to one BaseActivity: code 1 dismisses its alert dialog, code 2 its
 * progress dialog, code 3 shows msg.obj as a short toast, and any other code is ignored.
 */
package com.solnelix.app.shop;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ActivityMessageHandler extends Handler {

    private BaseActivity activity;

    ActivityMessageHandler(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final android.os.Message msg) {
        switch (msg.what) {
            case 1:
                // Each dialog is dismissed only when it exists and is showing, so a repeated or
                // early message does nothing.
                if (activity.alertDialog != null
                        && activity.alertDialog.isShowing()) {
                    activity.alertDialog.dismiss();
                }
                break;
            case 2:
                if (activity.progressDialog != null
                        && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                break;
            case 3:
                // msg.obj must hold a String; any other type fails this cast.
                Toast.makeText(activity.context, (String) msg.obj,
                        Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
