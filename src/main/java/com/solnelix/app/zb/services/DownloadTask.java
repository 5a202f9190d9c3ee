/*
 * Runs UpdateService.downloadApk on an AsyncTask background thread, which keeps the network and
 * file work off the main thread.
 */
package com.solnelix.app.zb.services;

import android.os.AsyncTask;

final class DownloadTask extends AsyncTask<Object, Integer, Object> {
    private UpdateService service;

    DownloadTask(UpdateService service) {
        this.service = service;
    }

    protected Object doInBackground(Object... params) {
        service.downloadApk();
        return null;
    }
}
