/*
 * Runs when the user confirms album clearing in SettingFragment. It deletes the product-images
 * folder on external storage and removes the matching MediaStore image rows, then resets the
 * toggle and shows a toast.
 */
package com.solnelix.app.shop.fragment;

import android.content.DialogInterface;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

final class ClearAlbumConfirmListener implements DialogInterface.OnClickListener {
    private SettingFragment fragment;
    
    ClearAlbumConfirmListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // When external storage is not mounted nothing is deleted, but the toggle is still reset
        // and the toast still shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = Environment.getExternalStorageDirectory()+ "/好赚/productImages/";
            android.support.v4.app.AppUtils.deleteFolder(path, true);
            // Deleting the files alone leaves gallery entries behind; this LIKE pattern removes
            // every MediaStore image row whose path contains the productImages folder that
            // SaveImagesTask writes into.
            fragment.context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
                    MediaStore.Images.Media.DATA + " like '%好赚/productImages%'", null);
        }
        fragment.albumToggle.setChecked(false);
        Toast.makeText(fragment.context, "相册已清空", Toast.LENGTH_SHORT).show();
    }
}
