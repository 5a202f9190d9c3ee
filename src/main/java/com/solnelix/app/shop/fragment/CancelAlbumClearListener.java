/*
 * Dialog button handler for declining to clear the album: it turns SettingFragment's album toggle
 * back off and deletes nothing.
 */
package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;

final class CancelAlbumClearListener implements DialogInterface.OnClickListener {
    private SettingFragment fragment;
    
    CancelAlbumClearListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.albumToggle.setChecked(false);
    }

}
