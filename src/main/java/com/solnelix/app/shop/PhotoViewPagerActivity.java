/*
 * Shows a product's photos in a swipeable pager. onCreate takes the Product passed as "list",
 * opens at the "current" index, and titles the screen as position over count, so index 2 of 5
 * photos reads "3/5". PhotoPageListener and PhotoSaveClickListener receive this activity and share
 * its photos, currentIndex and savePath fields. savePath is set, and its folder created, only when
 * external storage is mounted; otherwise it stays null.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.widget.Button;

import com.solnelix.app.zb.Adapter.PhotoViewPagerAdapter;
import com.solnelix.app.zb.bean.Photos;
import com.solnelix.app.zb.bean.Product;

import eu.medsea.mimeutil.MimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PhotoViewPagerActivity extends BaseActivity {

    private PhotoViewPagerAdapter pagerAdapter;
    private ViewPager viewPager;
    private Product product;
    List<Photos> photos = new ArrayList<Photos>();
    String savePath = null;
    int currentIndex = 0;

    /**
     * Registers the magic-number detector on every call, then returns the text after the last
     * slash in the string form of the detected types. Any exception while splitting falls back to
     * an empty string.
     */
    static String getMimeType(File file) {
        MimeUtil
                .registerMimeDetector("eu.medsea.mimeutil.detector.MagicMimeMimeDetector");

        Collection<?> mimeTypes = MimeUtil.getMimeTypes(file);
        String mime = "";
        try {
            String[] parts = mimeTypes.toString().split("/");
            mime = parts[parts.length - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        product = (Product) intent.getSerializableExtra("list");

        photos = product.getPhotos();

        currentIndex = intent.getIntExtra("current", 0);

        setContentView(R.layout.activity_photoviewpager);
        // The title is 1-based, while currentIndex stays 0-based for setCurrentItem.
        changeTitle((currentIndex + 1) + "/" + photos.size());

        //ViewPager
        viewPager = (ViewPager) this.findViewById(R.id.photoPager);
        pagerAdapter = new PhotoViewPagerAdapter(this.context, photos);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PhotoPageListener(this));
        viewPager.setCurrentItem(currentIndex);

        //Button
        final Button saveButton = (Button) findViewById(R.id.saveButton);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The folder name joins the product name and serial with no separator.
            savePath = Environment.getExternalStorageDirectory() + "/好赚/productImages/" + product.getProduct_name() + product.getProduct_sn();
        }
        if (savePath != null) {
            File dir = new File(savePath);
            // mkdirs also creates any missing parent folders, such as the app folder.
            if (!(dir.exists()) || !(dir.isDirectory())) {
                dir.mkdirs();
            }
        }
        saveButton.setOnClickListener(new PhotoSaveClickListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_product_detail, menu);
        return true;
    }

}
