/*
 * First-launch screen with two buttons. The play button goes to VideoPlayerClickListener and the
 * skip button goes to MainActivityClickListener, and each listener receives this activity. Nothing
 * else happens here.
 */
package com.solnelix.app.shop;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

/**
 * 首次打开界面
 */
public class FirstOpenActivity extends Activity
{
	/**
	 * 初始化事件
	 */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_open);
		
		//绑定视频播放按钮
		Button playButton = (Button)findViewById(R.id.first_open_play_button);
		
		//绑定跳过按钮
		Button skipButton = (Button)findViewById(R.id.first_open_skip);
		
		//设置播放按钮事件监听器
		playButton.setOnClickListener(new VideoPlayerClickListener(this));
		
		//设置跳过按钮事件监听器
		skipButton.setOnClickListener(new MainActivityClickListener(this));
	}
}
