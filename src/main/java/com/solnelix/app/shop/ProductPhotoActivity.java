/*
 * Shows a product's photos in a grid. The Product arrives as the serializable "model" intent
 * extra, ProductPhotoAdapter fills the grid, and separate listeners handle item taps, long presses
 * and the save button. Each adapter and listener is given this activity, whose package-visible
 * fields hold the state they work on.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;
import android.widget.GridView;

import com.solnelix.app.zb.bean.Product;

import eu.medsea.mimeutil.MimeUtil;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ProductPhotoActivity extends BaseActivity {
	private GridView photoGrid;

	Button saveButton;
	Product product;
	/**
	 * A set, so a path added twice is stored only once.
	 */
	Set<String> selectedPaths = new HashSet<String>();
	Map<String,String> photoMap = new HashMap<String,String>();
	ProductPhotoAdapter photoAdapter;
	
	/**
	 * Keeps the text after the last slash of the detected type collection's string form, so a form
	 * of image/png gives png; if detection or splitting throws, the stack trace is printed and an
	 * empty string is returned.
	 */
	static String getMimeSubtype(File file) {
        // The magic-number detector is registered on every call before detecting, so the type
        // comes from the file's content.
        MimeUtil.registerMimeDetector("eu.medsea.mimeutil.detector.MagicMimeMimeDetector");
        Collection<?> mimeTypes = MimeUtil.getMimeTypes(file);
        String type = "";

        String mimeType;
        try {
            mimeType = mimeTypes.toString();
            String[] parts = mimeType.split("/");
            type = parts[parts.length-1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        return type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setTitle("产品相册");
		setContentView(R.layout.activity_product_photo);
		
		photoGrid = (GridView)findViewById(R.id.photo_grid);
		saveButton = (Button)findViewById(R.id.add_button);
		
		Intent data = getIntent();
		product = (Product)data.getSerializableExtra("model");
		
		photoAdapter = new ProductPhotoAdapter(this);
		photoGrid.setAdapter(photoAdapter);
		photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
		
		photoGrid.setOnItemLongClickListener(new PhotoItemLongClickListener(this));
		
		saveButton.setOnClickListener(new ConfirmSaveClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.common_actions, menu);
		return true;
	}

}
