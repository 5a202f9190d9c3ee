/*
 * Dialog button handler for declining to clear the cache: it turns SettingFragment's cache toggle
 * back off and deletes nothing.
 */
package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;

final class CancelCacheClearListener implements DialogInterface.OnClickListener {
    private SettingFragment fragment;
    
    CancelCacheClearListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.cacheToggle.setChecked(false);
    }
}
