package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Clears the cache and log folders after the user confirms in the dialog.
 */
final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    private SettingFragment fragment;
    
    ClearCacheConfirmListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        android.support.v4.app.a.a(fragment.context.getExternalCacheDir().getPath(), false);
        android.support.v4.app.a.a(fragment.context.getExternalFilesDir("log").getPath(), false);
        // Resets the toggle, so the switch acts as a one-time trigger and not as a saved setting.
        fragment.cacheToggle.setChecked(false);
        Toast.makeText(fragment.context, "缓存已清空", Toast.LENGTH_SHORT).show();
    }
}
