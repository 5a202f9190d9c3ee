/*
 * Receives UpdateService's download result and acts on the notification. Message 1 points the
 * notification at the APK and either launches the installer or shows a tap-to-install
 * notification, and message 2 shows a failure notification. The service stops afterwards, except
 * on the auto-install path, which returns early.
 */
package com.solnelix.app.zb.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

final class UpdateHandler extends Handler {
	private UpdateService service;
	
	UpdateHandler(UpdateService service) {
		this.service = service;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what) {
        case 1:
        	service.notification.flags |= Notification.FLAG_AUTO_CANCEL;
        	Uri uri = Uri.fromFile(service.apkFile);
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			service.pendingIntent = PendingIntent.getActivity(service, 0, intent, 0);

			if (service.autoInstall) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				service.startActivity(intent);
				return;
			}
			
			service.notification.setLatestEventInfo(service, service.fileName, "下载完成,点击安装。", service.pendingIntent);
            service.notificationManager.notify(0, service.notification);

            break;
            
        case 2:
        	// In the failure case the earlier pendingIntent stays, which still opens MainActivity
        	// as set in onStart.
        	service.notification.setLatestEventInfo(service, service.fileName, "下载失败。", service.pendingIntent);
            service.notificationManager.notify(0, service.notification);
            
            break;
        }
		
		service.stopSelf();
	}

}
