/*
 * Handles the version-check reply for UpdateChecker and reports to an UpdateCallback. A good reply
 * is cached as JSON under update_data. onUpdateAvailable receives the changelog, latest version
 * and package URL when the minimum-version test passes. onFinished is called exactly once, on both
 * the success and the failure path.
 */
package com.solnelix.app.shop.user;

import android.widget.Toast;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONObject;

final class VersionCheckHandler extends ApiResponseHandler {
    private UpdateCallback callback;

    private UpdateChecker updateChecker;

    VersionCheckHandler(UpdateChecker updateChecker, UpdateCallback callback) {
        this.updateChecker = updateChecker;
        this.callback = callback;
    }

    /**
     * Shows a network-failure toast and then finishes; onUpdateAvailable is never called on this
     * path.
     */
    public final void onFailure(Throwable error) {
        Toast.makeText(this.updateChecker.app, "请求失败，请检查您的网络", Toast.LENGTH_SHORT).show();

        this.callback.onFinished();
    }

    @Override
    public final void onSuccess(JSONObject response) {
        String allowMiniVersion = "";
        String latestVersion = "";
        String changelog = "";
        String packageUrl = "";

        try {
            if (response.getInt("errno") == 0 && !response.isNull("result")) {
                JSONObject result = response.getJSONObject("result");

                // The whole result is cached before the version fields are read, even when version
                // is null.
                this.updateChecker.app.getPreferences("update_data").edit()
                        .putString("data", result.toString()).apply();

                if (!result.isNull("version")) {
                    allowMiniVersion = result.getString("allow_mini_version"); // 最低要求版本
                    latestVersion = result.getString("version"); // 最新版本
                    changelog = result.getString("changelog"); // 更新提示语
                    packageUrl = result.getString("package_url"); // 更新包url

                    // Only allow_mini_version is tested here, against a fixed version string;
                    // latestVersion is passed on but never compared. Any exception, such as a
                    // missing key, skips the callback but still reaches finally.
                    if (android.support.v4.app.AppUtils.compareVersions("2.7.6", allowMiniVersion) == 1) {
                        this.callback.onUpdateAvailable(changelog,
                                latestVersion, packageUrl);
                    }
                }
            }
        } catch (Exception e) {

        } finally {
            // 无论结果如何都调用一次 onFinished()
            this.callback.onFinished();
        }
    }

}
