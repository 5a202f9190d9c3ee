package com.solnelix.app.zb.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.solnelix.app.shop.MainActivity;
import com.solnelix.app.shop.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Downloads an update APK into the app's own files directory and reports progress on notification
 * id 0.
 */
public class UpdateService extends Service {
	
    private Intent mainIntent;
    private boolean cancelled = false;
    private String downloadUrl;
    private String downloadDir;
    private String versionName;
    boolean autoInstall;
    
    NotificationManager notificationManager;
    Notification notification;
    
    String fileName;
    File apkFile;
    PendingIntent pendingIntent;
    
    private Handler handler;
    
    public UpdateService() {
    	autoInstall = false;
    	// Built on the main thread, so the handler receives download results there rather than on
    	// the background task.
    	handler = new UpdateHandler(this); 	
    }
    
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	public void onCreate() {
		super.onCreate();
		
		notificationManager =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        
		// The app's own directory, which no other app can write, so the checked APK is the one
		// installed. It is created if missing so the APK file can be written there.
		File dir = getFilesDir();
		if (! dir.exists()) {
			dir.mkdirs();
        }
		
		downloadDir = dir.getAbsolutePath();

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		cancelled = true;
	}
	
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		
		// A null intent (service restarted by the system) stops the service without downloading.
		if(intent == null) {
			stopSelf();
			return;
		}
		downloadUrl = intent.getStringExtra("url");
		versionName = intent.getStringExtra("versionName");
		autoInstall = intent.getBooleanExtra("AutoInstall", false);
		if (downloadUrl == null || versionName == null) {
			stopSelf();
			return;
		}
		
		// For example, versionName "1.2.0" gives "com.solnelix.app.zb-1.2.0.apk".
		fileName = "com.solnelix.app.zb-" + versionName + ".apk";
		
		mainIntent = new Intent(this, MainActivity.class);
        pendingIntent = PendingIntent.getActivity(this, 0, mainIntent, 0);
        notification.icon = R.drawable.icon;
        notification.tickerText = "开始下载";
        notification.setLatestEventInfo(this, fileName, "0%", pendingIntent);
        // Every later update reuses id 0, so one notification is replaced rather than stacked.
        notificationManager.notify(0, notification);
        

		final DownloadTask downloadTask = new DownloadTask(this);
		downloadTask.execute();
		
	}
	
	
	public  final void downloadApk() {
        URL url = null;
        HttpURLConnection connection = null;
        InputStream is = null;
        OutputStream os = null;
        int responseCode;
        long total;

        try {
        	apkFile = new File(downloadDir, fileName);
            url = new URL(downloadUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            
        	Message msg = handler.obtainMessage();
        	// Defaults to failure. It becomes success only after every check below passes.
        	msg.what = 2;
        	
            if ((responseCode = connection.getResponseCode()) == HttpURLConnection.HTTP_OK) {
            	is = connection.getInputStream();
                os = new FileOutputStream(apkFile);
                total = connection.getContentLength();

                int read;
                long downloaded = 0;
                byte[] bytes = new byte[1024];
                while (true) {
                    // once the service is destroyed, stop without reporting a result
                    if (cancelled) return;
                    read = is.read(bytes, 0, bytes.length);
                    if (read == -1) break;
                    downloaded += read;
                    os.write(bytes, 0, read);
                    // For example, 512000 of 1024000 bytes gives 50. The notification updates only
                    // on multiples of 3 or at the end, to limit notify calls.
                    // Without a Content-Length (total -1) no progress is shown.
                    int progress = (int) (downloaded * 100 / total);
                    if (total > 0 && (progress % 3 == 0 || downloaded == total)) {
                    	notification.setLatestEventInfo(this, "正在下载", progress + "%", pendingIntent);
                		notificationManager.notify(0, notification);
                    }
                }

                // The streams close before the signature check so the archive is fully written.
                if (is != null) is.close();
                if (os != null) os.close();
                if (connection != null) connection.disconnect();
                // The installer runs as another app, so it must be able to read the file.
                apkFile.setReadable(true, false);

                // Success needs the byte count to equal the Content-Length, where one was given,
                // and the signer set to match.
                if ((total == -1 || downloaded == total) && hasOwnSignature(apkFile)) {
                	msg.what = 1;
                }
            }

            
            handler.sendMessage(msg);
        } catch (Exception e) {
        	handler.sendEmptyMessage(2);
        } finally {
            // Closes what a failure or a cancel left open.
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (IOException e) {
            }
            if (connection != null) connection.disconnect();
        }
    }

    /**
     * The archive must parse, carry signatures and share this package name. Signer sets compare
     * regardless of order, and any missing piece returns false.
     */
    private boolean hasOwnSignature(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (own.signatures == null || own.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(own.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
