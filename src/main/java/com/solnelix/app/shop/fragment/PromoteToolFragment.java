/*
 * Shows one promotion tool, chosen by the type argument: a QR image, an intro text and a caption
 * under the image. On each onCreateView, a Promote cached as JSON in the user's preferences is
 * bound at once. loadData is then always called, posting to userPromoteUrl with
 * PromoteResponseHandler. bindPromote shows whatever promote holds, so it serves both the cached
 * copy and any later value.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Promote;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.net.ImageLoader;

/**
 * 社交工具
 * 
 */
public class PromoteToolFragment extends BaseFragment {

	private View view;
	private Button copyLinkButton;
	private Button saveButton;
	
	//二维码图片
	private ImageView qrImage;
	//引导文字
	private TextView introText;
	//图片下面的文字
	private TextView introImageText;

	/**
	 * 2 selects the rodeo_tool title, any other value promote_tool; onCreate overwrites it from
	 * the arguments.
	 */
	int type = 2;
	Promote promote;

	final void bindPromote() {
		if (promote != null) {
			String url = promote.getQr_img_url();
			// The image view is tagged with its URL before the load starts.
			qrImage.setTag(url);
			ImageLoader.getInstance().display(url, qrImage);
			
			introText.setText(promote.getPromote_intro());
			introImageText.setText(promote.getPromote_intro_img());
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (type == 2) {
			setTitle(getString(R.string.rodeo_tool));
		} else {
			setTitle(getString(R.string.promote_tool));
		}

		// The view is inflated once, but its lookups, listeners and the network load run again on
		// every onCreateView call.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_promote_tool, null, false);
		}
		ViewGroup p = (ViewGroup) view.getParent();
		if (p != null) {
			p.removeView(view);
		}

		copyLinkButton = (Button) view.findViewById(R.id.btn_copy_link);
		saveButton = (Button) view.findViewById(R.id.btn_share);
		qrImage = (ImageView) view.findViewById(R.id.qrImage);
		introText = (TextView) view.findViewById(R.id.introText);
		introImageText = (TextView) view.findViewById(R.id.introImageText);

		copyLinkButton.setOnClickListener(new CopyLinkClickListener(this));
		saveButton.setOnClickListener(new SavePromoteImagesClickListener(this));

		String userToken = app.getUserToken();
		// Preferences are per user, named by the token; the key is "RodeoTool" plus the type, e.g.
		// type 2 gives "RodeoTool2".
		String promoteText = app.getPreferences(userToken).getString("RodeoTool" + type, null);
		if (promoteText != null) {
			promote = app.gson.fromJson(promoteText, Promote.class);
			bindPromote();
		}

		loadData();
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments must be present; a missing "type" key yields 0.
		type = getArguments().getInt("type");
	}
	
	@Override
	protected void loadData() {
		RequestParams params = new RequestParams();
		params.put("user_token", app.getUserToken());
		params.put("type", "" + type);
		

		ApiClient.post(ApiConfig.userPromoteUrl, params, new PromoteResponseHandler(this));
	}
}
