package com.solnelix.app.shop.user;

import android.content.DialogInterface;
import android.content.Intent;

import com.solnelix.app.zb.services.UpdateService;

final class DownloadClickListener implements DialogInterface.OnClickListener {
    private UpdateChecker recorder;
    private String url;
    private String version;

    DownloadClickListener(UpdateChecker paramString1, String paramString2,
                          String paramString3) {
        this.recorder = paramString1;
        this.url = paramString2;
        this.version = paramString3;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
        Intent localIntent = new Intent(this.recorder.app, UpdateService.class);
        localIntent.putExtra("url", this.url);
        localIntent.putExtra("versionName", this.version);
        localIntent.putExtra("AutoInstall", true);
        this.recorder.app.startService(localIntent);
    }
}
