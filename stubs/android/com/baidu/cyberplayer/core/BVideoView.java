// Stand-in for Baidu Cyberplayer's BVideoView: the framework's VideoView, with no cache info overlay.
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class BVideoView extends VideoView {
	public BVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showCacheInfo(boolean show) {
	}
}
