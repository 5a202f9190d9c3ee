/*
 * Runs when the user confirms cache clearing in SettingFragment. It deletes the contents of the
 * app's external cache directory and its external "log" files directory, then resets the cache
 * toggle and shows a toast.
 */
package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    private SettingFragment fragment;
    
    ClearCacheConfirmListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Either folder is null while external storage is unavailable, and then has nothing to clear.
        File cacheDir = fragment.context.getExternalCacheDir();
        File logDir = fragment.context.getExternalFilesDir("log");
        if (cacheDir != null) android.support.v4.app.AppUtils.deleteFolder(cacheDir.getPath(), false);
        if (logDir != null) android.support.v4.app.AppUtils.deleteFolder(logDir.getPath(), false);
        // The toggle is set back off after every clear, even when neither folder exists.
        fragment.cacheToggle.setChecked(false);
        Toast.makeText(fragment.context, "缓存已清空", Toast.LENGTH_SHORT).show();
    }
}
