package com.solnelix.app.shop.fragment;

import com.solnelix.app.shop.user.PaymentCallback;
import com.solnelix.app.shop.user.PaymentRecorder;

final class AppUpdateListener implements PaymentCallback {
    private SettingFragment fragment;
    private PaymentRecorder updater;

    AppUpdateListener(SettingFragment context, PaymentRecorder context2) {
        fragment = context;
        updater = context2;
    }

    @Override
    public final void onFinished() {
        // The up-to-date toast stays silent once loaded is set.
        if (!fragment.loaded) {
            fragment.showToast("已经是最新版本了");
        }
    }

    @Override
    public final void onUpdateAvailable(String version, String content, String url) {
        // Set before handing off, so later up-to-date results show no toast.
        fragment.loaded = true;
        updater.showUpdateDialog(version, content, url);
    }
}
