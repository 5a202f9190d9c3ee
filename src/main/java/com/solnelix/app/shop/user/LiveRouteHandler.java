/*
 * Turns the live index reply into navigation. It acts only on a reply with errno 0 and a non-null
 * result. When is_live is true, current_live picks one of four targets, driven by current_channel.
 * When is_live is false, live_note is shown in an OK dialog. One target launches an external VIEW
 * intent; the other three replace main_frame in the router's activity with a fragment.
 */
package com.solnelix.app.shop.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.solnelix.app.shop.R;
import com.solnelix.app.shop.fragment.LiveIntroFragment;
import com.solnelix.app.shop.fragment.LiveWebFragment;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class LiveRouteHandler extends ApiResponseHandler {
    private LiveRoomRouter router;

    LiveRouteHandler(LiveRoomRouter router) {
        super();
        this.router = router;
    }

    @Override
    public final void onFailure(Throwable error) {
        super.onFailure(error);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        super.onSuccess(response);

        try {
            // A non-zero errno or a null result ends handling with nothing shown. A missing key
            // throws JSONException, which the outer catch absorbs without any UI.
            if (response.getInt("errno") == 0 && !response.isNull("result")) {
                JSONObject result = response.getJSONObject("result");
                if (result.getBoolean("is_live")) {
                    // current_live must be present and non-empty, and current_channel present,
                    // before a target is chosen; an unrecognised current_live value leads to
                    // nothing.
                    if (!result.isNull("current_live")) {
                        String currentLive = result.getString("current_live");

                        if (!currentLive.isEmpty()) {
                            if (!result.isNull("current_channel")) {
                                String currentChannel = result.getString("current_channel");

                                // HDAPP: the code checks whether the external package is
                                // installed. If it is, its custom scheme is opened with
                                // current_channel appended to the query; if not, a fixed web
                                // address is opened instead.
                                if (currentLive.equals("HDAPP")) {
                                    PackageInfo packageInfo = null;

                                    // NameNotFoundException is thrown when the package is absent
                                    // and leaves packageInfo null, which selects the fallback
                                    // address.
                                    try {
                                        packageInfo = this.router.app
                                                .getPackageManager().getPackageInfo(
                                                        "fm.dian.hdui", 0);
                                    } catch (PackageManager.NameNotFoundException e) {
                                    }

                                    Uri url = null;
                                    if (packageInfo == null) {
                                        url = Uri.parse("http://www.dian.fm");
                                    } else {
                                        url = Uri
                                                .parse("hongdian://hongdian?webaddr=" + currentChannel);
                                    }

                                    Intent intent = new Intent(Intent.ACTION_VIEW, url);
                                    // NEW_TASK is required because the activity is started from
                                    // the application context rather than from an activity.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    this.router.app.startActivity(intent);
                                } else if (currentLive.equals("YYAPP")) {
                                    // 直接显示内置界面,不需要打开app
                                    LiveIntroFragment fragment = new LiveIntroFragment();
                                    Bundle args = new Bundle();
                                    // YYAPP ignores current_channel and always loads the base URL
                                    // followed by /yy.
                                    args.putString("url", ApiConfig.baseUrl + "/yy");
                                    args.putString("title", "YY直播");
                                    fragment.setArguments(args);

                                    // Each fragment target replaces main_frame and records the
                                    // transaction under the "main" back-stack name, so Back
                                    // returns to the previous screen.
                                    android.support.v4.app.FragmentTransaction transaction = this.router.activity.mFragmentManager.beginTransaction();
                                    transaction.replace(R.id.main_frame, fragment);
                                    transaction.addToBackStack("main");
                                    // Allowing state loss lets the commit go through even if the
                                    // activity has already saved its state, since this runs from a
                                    // network callback.
                                    transaction.commitAllowingStateLoss();

                                } else if (currentLive.equals("HDWEB")) {

                                    LiveWebFragment fragment = new LiveWebFragment();
                                    Bundle args = new Bundle();
                                    args.putString("url", currentChannel);
                                    args.putString("title", "红点直播");
                                    // HDWEB passes an empty js string, while YYWEB passes a script
                                    // that clicks the playBtn element; both reach LiveWebFragment
                                    // only through its arguments.
                                    args.putString("js", "");

                                    fragment.setArguments(args);

                                    android.support.v4.app.FragmentTransaction transaction = this.router.activity.mFragmentManager.beginTransaction();
                                    transaction.replace(R.id.main_frame, fragment);
                                    transaction.addToBackStack("main");
                                    transaction.commitAllowingStateLoss();
                                } else if (currentLive.equals("YYWEB")) {
                                    LiveWebFragment fragment = new LiveWebFragment();
                                    Bundle args = new Bundle();
                                    args.putString("url", currentChannel);
                                    args.putString("title", "YY直播");
                                    args.putString("js", "javascript:$('#playBtn').click()");

                                    fragment.setArguments(args);

                                    android.support.v4.app.FragmentTransaction transaction = this.router.activity.mFragmentManager.beginTransaction();
                                    transaction.replace(R.id.main_frame, fragment);
                                    transaction.addToBackStack("main");
                                    transaction.commitAllowingStateLoss();
                                }
                            }
                        }
                    }
                } else {
                    // is_live false: the server's live_note is shown with an OK button that only
                    // dismisses the dialog; a missing live_note throws and nothing is shown.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.router.activity);
                    builder.setMessage(result.getString("live_note"));
                    builder.setPositiveButton(R.string.ok, new OkClickListener());
                    builder.create().show();
                }
            }
        } catch (JSONException e) {

        }
    }
}
