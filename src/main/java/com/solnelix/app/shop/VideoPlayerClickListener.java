/*
 * Click handler for FirstOpenActivity that opens VideoPlayerActivity and then finishes the current
 * screen, taking it off the back stack.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.view.View;

final class VideoPlayerClickListener implements View.OnClickListener {
    
    private FirstOpenActivity activity;
    
    VideoPlayerClickListener(final FirstOpenActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        activity.startActivity(intent);
        activity.finish();
        return;
    }
}
