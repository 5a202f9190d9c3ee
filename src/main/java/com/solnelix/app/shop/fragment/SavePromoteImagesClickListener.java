/*
 * Saves the current promote image and its QR code image into an external-storage folder chosen by
 * promote type, then shows a toast. Nothing happens while no promote has been loaded.
 */
package com.solnelix.app.shop.fragment;

import android.os.Environment;
import android.view.View;

final class SavePromoteImagesClickListener implements View.OnClickListener {
    private PromoteToolFragment fragment;
    SavePromoteImagesClickListener(PromoteToolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.promote != null) {
            String root = Environment.getExternalStorageDirectory() + "/好赚/";
            String folder;
            // Type 2 gets its own folder name; every other type shares the second one.
            if (fragment.type == 2) {
                folder = root + "地主推广";
            } else {
                folder = root + "合伙人推广";
            }
            
            // Both images go through the app's cacheMedia into the same folder, and the toast is
            // shown as soon as these calls return.
            fragment.app.cacheMedia(fragment.promote.getPromote_img_url(), folder);
            fragment.app.cacheMedia(fragment.promote.getQr_img_url(), folder);
            
            fragment.showToast("图片保存到相册啦");
        }
    }
}
