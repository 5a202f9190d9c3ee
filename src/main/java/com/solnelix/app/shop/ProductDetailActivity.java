/*
 * Shows a product's web page in a WebView and exposes this activity to the page's JavaScript as
 * "java", so a tapped image can open ProductPhotoActivity. onCreate reads the Product under
 * "model", seeds photos from it, configures the WebView, shows the loading indicator, and loads
 * product_url. It also wires the save and buy buttons to listeners that receive this activity.
 * onStart and onStop resume and pause the WebView on API 11 and later.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.solnelix.app.zb.bean.Photos;
import com.solnelix.app.zb.bean.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BaseActivity {

	Button saveButton;

	ProgressBar progressBar;

	private WebView webView;


	String savePath;
	private Button buyButton;
	private List<Photos> photos=new ArrayList<Photos>();
	Product product;

	/**
	 * Called by page script on a WebView background thread, not the main thread. The tapped src is
	 * added to photos only if it is not already there, using Photos.equals. The product then goes
	 * to ProductPhotoActivity with the updated list. Any exception is swallowed.
	 */
	@JavascriptInterface
	public void ImageClick(String src){
		try {
			Photos photo=new Photos(src, false); 
			Intent intent=new Intent();
			intent.setClass(ProductDetailActivity.this, ProductPhotoActivity.class);
			if(!photos.contains(photo)){
				photos.add(photo);
				product.setPhotos(photos);
			}
			intent.putExtra("model", product);
			startActivity(intent);
		} catch (Exception e) {
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("产品详情");
		setContentView(R.layout.activity_productdetail);
		webView = (WebView) findViewById(R.id.webView1);
		saveButton = (Button) findViewById(R.id.backButton);
		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
		buyButton = (Button) findViewById(R.id.shareButton);
		webView.setWebChromeClient(new DefaultWebChromeClient());

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setAllowFileAccess(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
	
		// From KitKat on, the single-column layout set above is replaced by text autosizing with a
		// wide viewport fitted to the screen.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				){  
			settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING); 
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
		}

		webView.addJavascriptInterface(this, "java");
		// A WebView keeps only its last chrome client, so this replaces the DefaultWebChromeClient
		// set earlier.
		webView.setWebChromeClient(new ProductWebChromeClient(this));
		webView.setWebViewClient(new ProductWebViewClient(this));	
		product =(Product) this.getIntent().getSerializableExtra("model");

		// The list starts as a copy of the product's photos, and ImageClick appends to it.
		photos.addAll(product.getPhotos());

		// savePath stays null when external storage is not mounted.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED))
			savePath = Environment.getExternalStorageDirectory()	+ "/好赚/" + "productImages/" + product.getProduct_name()	+ product.getProduct_sn();
		if (product != null) {
			showLoading();
			webView.loadUrl(product.getProduct_url());
		}

		saveButton.setOnClickListener(new SaveImagesClickListener(this));
		buyButton.setOnClickListener(new ProductBuyClickListener(this));

	}

	@Override
	public void onStart() {
		super.onStart();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			webView.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			 webView.onPause(); 

	}

}
