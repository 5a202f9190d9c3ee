/*
 * Handles the response to a feedback submission from FeedBackActivity. A failure shows a failure
 * toast and leaves the screen open; success shows a confirmation toast and finishes the activity,
 * each after the base handler runs.
 */
package com.solnelix.app.shop;

import android.widget.Toast;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONObject;

final class FeedbackCallback extends ApiResponseHandler {
    
    private FeedBackActivity activity;
    FeedbackCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable throwable, String errorMsg) {
            super.onFailure(throwable, errorMsg);
            Toast.makeText(activity.context, "您的反馈信息提交失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(JSONObject json) {
            super.onSuccess(json);
            Toast.makeText(activity.context, "您的反馈信息已经提交了", Toast.LENGTH_SHORT).show();
            activity.finish();
    }
}
