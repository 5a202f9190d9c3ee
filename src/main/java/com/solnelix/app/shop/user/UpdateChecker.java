/*
 * Asks the server whether a newer build exists by sending a fixed version string and the platform
 * in a GET. VersionCheckHandler receives both this checker and the callback, so once the reply
 * arrives it can call showUpdateDialog or the callback.
 */
package com.solnelix.app.shop.user;

import android.app.Activity;
import android.app.AlertDialog;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.BaseApplication;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

public final class UpdateChecker {
    private Activity activity;
    BaseApplication app = BaseApplication.getInstance();

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public final void checkUpdate(UpdateCallback callback) {
        RequestParams params = new RequestParams();
        params.put("version", "2.7.6");
        params.put("platform", "android");

        ApiClient.get(ApiConfig.versionCheckUrl, params, new VersionCheckHandler(
                this, callback));
    }

    public final void showUpdateDialog(String message, String version, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("发现新版本" + version);
        builder.setMessage(message);
        // DownloadClickListener gets this checker along with the url and version it needs for the
        // download.
        builder.setPositiveButton("下载", new DownloadClickListener(this, url, version));
        builder.setNegativeButton("取消", new DismissClickListener());
        // With cancelable set to false, Back and taps outside the dialog do nothing, so only the
        // two buttons close it.
        builder.setCancelable(false);

        builder.create().show();
    }
}
