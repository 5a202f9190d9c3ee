package com.solnelix.app.zb.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solnelix.app.shop.R;

/**
 * A dialog holding a web page (id loading_webview) and a close button. It may be built on the
 * application context, so it is shown as an overlay window.
 */
public class LoadingDialog extends Dialog {

	private DialogListener listener;

	public LoadingDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
	}

	public void setListener(DialogListener listener) {
		this.listener = listener;
	}

	/**
	 * Builds the content, tells the listener the dialog is open and hands the close button to it.
	 */
	public void init() {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		WebView webView = new WebView(getContext());
		webView.setId(R.id.loading_webview);
		layout.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		Button closeButton = new Button(getContext());
		closeButton.setText("关闭");
		closeButton.setOnClickListener(new CloseClickListener(this));
		layout.addView(closeButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(layout);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		listener.onSave();
	}

	private static final class CloseClickListener implements View.OnClickListener {
		private LoadingDialog dialog;

		CloseClickListener(LoadingDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.listener.onClose(dialog);
		}
	}
}
