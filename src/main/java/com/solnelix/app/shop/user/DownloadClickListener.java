/*
 * Update-prompt button handler. It dismisses the dialog, then starts UpdateService with the
 * package URL, the version name and AutoInstall set to true, using the UpdateChecker's application
 * as the context.
 */
package com.solnelix.app.shop.user;

import android.content.DialogInterface;
import android.content.Intent;

import com.solnelix.app.zb.services.UpdateService;

final class DownloadClickListener implements DialogInterface.OnClickListener {
    private UpdateChecker updateChecker;
    private String url;
    private String version;

    DownloadClickListener(UpdateChecker updateChecker, String url,
                          String version) {
        this.updateChecker = updateChecker;
        this.url = url;
        this.version = version;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(this.updateChecker.app, UpdateService.class);
        intent.putExtra("url", this.url);
        intent.putExtra("versionName", this.version);
        intent.putExtra("AutoInstall", true);
        this.updateChecker.app.startService(intent);
    }
}
