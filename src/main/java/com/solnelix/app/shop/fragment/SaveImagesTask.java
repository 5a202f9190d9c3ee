/*
 * Downloads up to nine photos of one product in the background into a per-product folder on
 * external storage. Progress is shown on the row's save button, with toasts before and after. Its
 * single execute argument must be a ProductViewHolder, which supplies both the product and the
 * button.
 */
package com.solnelix.app.shop.fragment;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Button;

import com.solnelix.app.zb.bean.Photos;
import com.solnelix.app.zb.bean.Product;

import java.io.File;
import java.util.List;

final class SaveImagesTask extends AsyncTask {
    private ProductsAdapter owner;
    private Button saveButton;
    /**
     * Default result text, replaced only when storage is not mounted; a product with no photos
     * still reports success.
     */
    private String resultMessage = "保存成功";
    
    SaveImagesTask(ProductsAdapter owner) {
        this.owner = owner;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Product product = ((ProductViewHolder)params[0]).product;
        // The button is captured on the background thread but touched only in onProgressUpdate,
        // which runs on the UI thread.
        saveButton = ((ProductViewHolder)params[0]).saveButton;
        List<Photos> photos = product.getPhotos(); 
        if (photos.size() > 0) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                String root = Environment.getExternalStorageDirectory() + "/好赚/productImages/";
                // The folder name joins product name and serial with no separator, e.g. name "Mug"
                // and sn "A1" give ".../productImages/MugA1".
                String folder = root + product.getProduct_name() + product.getProduct_sn();
                File dir = new File(folder);
                if (!dir.exists() || !dir.isDirectory()) {
                    dir.mkdirs();
                }
                // at most nine images are saved
                int count = photos.size();
                // For example, 12 photos give a count of 9, and progress is published as 1/9 up to
                // 9/9.
                if (count > 9) count = 9;
                for (int i = 0; i < count; i++) {
                    // Progress is published before each download, so the final value 9/9 arrives
                    // before the last image is fetched.
                    publishProgress(i + 1, count);
                    owner.productsFragment.app.cacheMedia(photos.get(i).getPhoto_url(), folder);
                }
            } else {
                resultMessage = "sd卡不存在，不能保存图片";
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        owner.productsFragment.showToast(resultMessage);
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        owner.productsFragment.showToast("图片保存中...");
    }

    @Override
    protected final void onProgressUpdate(Object[] values) {
        int progress = (Integer) values[0];
        int max = (Integer) values[1];
        // Below max the button is disabled and names the image being saved, e.g. 3/9 shows image
        // 3. At max it is enabled again and gets its normal label back.
        if (progress < max) {
            saveButton.setClickable(false);
            saveButton.setText("第" + progress + "个保存中");
        } else {
            saveButton.setClickable(true);
            saveButton.setText("保存图片到相册");
        }
    }
}
