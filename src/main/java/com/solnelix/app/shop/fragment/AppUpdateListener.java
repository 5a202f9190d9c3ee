/*
 * Relays update-check results to the settings fragment. When an update is offered, it sets the
 * fragment's updateOffered flag and asks the UpdateChecker to show its dialog. When the check
 * finishes, it shows a toast only if no update was offered.
 */
package com.solnelix.app.shop.fragment;

import com.solnelix.app.shop.user.UpdateCallback;
import com.solnelix.app.shop.user.UpdateChecker;

final class AppUpdateListener implements UpdateCallback {
    private SettingFragment fragment;
    private UpdateChecker updater;

    AppUpdateListener(SettingFragment fragment, UpdateChecker updater) {
        this.fragment = fragment;
        this.updater = updater;
    }

    @Override
    public final void onFinished() {
        // The up-to-date toast stays silent once updateOffered is set.
        if (!fragment.updateOffered) {
            fragment.showToast("已经是最新版本了");
        }
    }

    @Override
    public final void onUpdateAvailable(String message, String version, String url) {
        fragment.updateOffered = true;
        updater.showUpdateDialog(message, version, url);
    }
}
