/*
 * Settings screen: clearing the cache or the album after a confirmation dialog, a push toggle, and
 * entries for about, update check and feedback. onCreate calls loadData, which reads the settings
 * preferences and the push flag before onCreateView sets the toggle from it. Clicks on the cache
 * and album toggles and the three text entries go to this fragment's onClick, and other ids fall
 * through to the base class.
 */
package com.solnelix.app.shop.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solnelix.app.shop.AboutUsActivity;
import com.solnelix.app.shop.BaseApplication;
import com.solnelix.app.shop.FeedBackActivity;
import com.solnelix.app.shop.R;
import com.solnelix.app.shop.user.UpdateChecker;

/**
 * 设置
 * 
 */
public class SettingFragment extends BaseFragment {

	private View view;
	ToggleButton cacheToggle;
	ToggleButton albumToggle;
	private ToggleButton pushToggle;

	private TextView aboutText;
	private TextView updateText;
	private TextView feedbackText;

	/**
	 * Settings preferences opened in loadData; package-visible for the listeners in this package.
	 */
	SharedPreferences preferences;
	/**
	 * Push flag from preferences, defaulting to true when no value is stored.
	 */
	private boolean pushEnabled;
	boolean updateOffered = false;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle("设置");
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		} else {
			view = inflater.inflate(R.layout.fragment_setting, null);
			
			cacheToggle = (ToggleButton) view.findViewById(R.id.toggle_cache);
			albumToggle = (ToggleButton) view.findViewById(R.id.toggle_album);
			pushToggle = (ToggleButton) view.findViewById(R.id.toggle_push);
			
			aboutText = (TextView) view.findViewById(R.id.txt_about);
			updateText = (TextView) view.findViewById(R.id.txt_update);
			feedbackText = (TextView) view.findViewById(R.id.txt_feedback);

			// The fragment itself is the click listener; onClick below dispatches by view id.
			cacheToggle.setOnClickListener(this);
			albumToggle.setOnClickListener(this);
			aboutText.setOnClickListener(this);
			updateText.setOnClickListener(this);
			feedbackText.setOnClickListener(this);
			
			// The state is set before the listener is attached, so restoring it does not fire
			// PushSwitchListener.
			pushToggle.setChecked(pushEnabled);
			pushToggle.setOnCheckedChangeListener(new PushSwitchListener(this));
		}

		return view;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before onCreateView, so preferences and pushEnabled are ready when the toggle is
		// set.
		loadData();
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		// Both buttons have listeners, and the dialog cannot be dismissed with Back, so one of
		// them always handles the outcome.
		case R.id.toggle_cache: {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("确定要清空缓存吗?");
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.confirm, new ClearCacheConfirmListener(this));
			builder.setNegativeButton(R.string.cancel,  new CancelCacheClearListener(this));
			AlertDialog alert = builder.create();
			alert.show();
			break;
		}
		case R.id.toggle_album: {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("确定要删除相册所有图片吗?");
			builder.setCancelable(false);
			builder.setPositiveButton(R.string.confirm, new ClearAlbumConfirmListener(this));
			builder.setNegativeButton(R.string.cancel,  new CancelAlbumClearListener(this));
			AlertDialog alert = builder.create();
			alert.show();
			break;
		}
		case R.id.txt_about: {
			Intent intent = new Intent(context, AboutUsActivity.class);
			startActivity(intent);
			break;
		}
		case R.id.txt_update: {
			// The same UpdateChecker instance is handed to the listener that handles the update
			// result.
			UpdateChecker updateChecker = new UpdateChecker(activity);
			updateChecker.checkUpdate(new AppUpdateListener(this, updateChecker));
			break;
		}
		case R.id.txt_feedback: {
			Intent intent = new Intent(context, FeedBackActivity.class);
			startActivity(intent);
			break;
		}
		// Ids not handled here go to the base fragment's handler.
		default:
			super.onClick(v);
		}
	}
	
	@Override
	protected void loadData() {
		preferences = app.getPreferences(BaseApplication.settingsName);
		//获取设置
		pushEnabled = preferences.getBoolean("push", true);
	}

}
