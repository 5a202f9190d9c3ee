/*
 * Downloads one image URL into a given directory on a background thread and, when a file is left
 * on disk, asks the media scanner to index it. The name comes from the URL's hash code plus .png,
 * so saving the same URL again overwrites the same file.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.solnelix.app.shop.net.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ImageSaveTask extends AsyncTask {
    private BaseApplication application;

    private File directory;

    private String url;

    ImageSaveTask(final BaseApplication application, final String url, final File directory) {
        this.application = application;
        this.url = url;
        this.directory = directory;
    }

    @Override
    protected final Object doInBackground(final Object[] params) {
        // hashCode may be negative, giving names like -1234.png, and two URLs with equal hashes
        // share one file.
        File file = new File(this.directory, url.hashCode() + ".png");
        InputStream input = null;
        OutputStream output = null;
        try {
            input = ApiClient.download(url);
            // Without a stream no file is opened and no broadcast is sent.
            if (input == null) {
                return null;
            }

            output = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int bytesRead = 0;
            while ((bytesRead = input.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
            output.flush();
            output.close();
        } catch (Exception e) {
            // A broken copy leaves no partial file to be scanned as a saved image.
            file.delete();
        } finally {
            try {
                if (input != null) input.close();
                if (output != null) output.close();
            } catch (IOException e) {
            }
        }

        // A failed copy deleted its file above, so normally only a completed copy reaches the
        // scanner.
        if (file.exists()) {
            application.sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return null;
    }
}
