/*
 * Profile detail screen built on UserCenterFragment. It inflates its own edit layout once,
 * attaches the reset-password and save listeners, and on each resume fills the fields from the
 * app's cached UserInfo. It keeps its own rootView because the parent's is private, and its empty
 * loadData means the inherited resume sends no request.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.UserInfo;

public class UserDetailFragment extends UserCenterFragment {
	private View rootView;	
	
	private TextView detailNameView;
	private TextView detailMobileView;
	private TextView qqView;
	private TextView wechatView;
	private TextView addressView;
	
	private LinearLayout resetPasswordLayout;
	private Button editButton;
	
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The title is set on every call, including when the cached view is reused.
		setTitle("个人资料");
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.profile_edit, null);
			
			detailNameView =(TextView) rootView.findViewById(R.id.name_edit);
			detailMobileView = (TextView) rootView.findViewById(R.id.mobile_edit);
			qqView = (TextView) rootView.findViewById(R.id.qq_edit);
			wechatView = (TextView) rootView.findViewById(R.id.wechat_edit);
			addressView = (TextView) rootView.findViewById(R.id.address_edit);
			
			// The reset-password listener is attached to the avatar_layout view.
			resetPasswordLayout = (LinearLayout)rootView.findViewById(R.id.avatar_layout);
			editButton = (Button)rootView.findViewById(R.id.save_button);			
			
			resetPasswordLayout.setOnClickListener(new ResetPasswordClickListener(this));
			editButton.setOnClickListener(new PerfectProfileClickListener(this));
		}
		
		return rootView;
	}
	
	@Override
	protected final void loadData() {
		
	}
	
	@Override
	public final void onResume() {
		// The parent's onResume calls loadData, which here does nothing, so only the cached fields
		// below are shown.
		super.onResume();
	
		// The fields come from the app's cached UserInfo, not from the "userinfo" argument
		// UserCenterFragment passes.
		UserInfo userInfo = app.getUserInfo();
		
		detailNameView.setText(userInfo.getName());
		detailMobileView.setText(userInfo.getMobile());
		qqView.setText(userInfo.getQq());
		addressView.setText(userInfo.getAddress());
		wechatView.setText(userInfo.getWechat());
	}

}
