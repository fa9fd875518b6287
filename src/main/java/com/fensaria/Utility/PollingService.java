/*
 * Each time the service is started, it checks the static AP recovery time. Once that time has
 * passed, it clears the time and posts one notification that opens AppActivity when tapped. After
 * that, later starts post nothing until APRecoverDoneTime holds a positive time again.
 */
package com.fensaria.Utility;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fensaria.herolink.qukong.R;

import org.cocos2dx.cpp.AppActivity;

public class PollingService extends Service {

	/**
	 * When the player's AP is fully recovered, in ms since the epoch; -1 when there is nothing to tell.
	 */
	public static long APRecoverDoneTime = -1;

	/**
	 * Returns no binder, so binding gives clients nothing to call; the service does its work in
	 * onStartCommand.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The > 0 test skips the -1 "nothing to tell" value. The field is cleared before
		// notifying, so the next start finds nothing to post.
		if (APRecoverDoneTime > 0 && System.currentTimeMillis() >= APRecoverDoneTime) {
			APRecoverDoneTime = -1;
			// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
			// notification this posts.
			PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, AppActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
			Notification notification = new Notification.Builder(this)
					.setSmallIcon(R.drawable.icon)
					.setContentTitle(getText(R.string.app_name))
					.setContentText(getText(R.string.POLLING_RECOVER))
					.setContentIntent(open)
					.setAutoCancel(true)
					.build();
			((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(R.string.POLLING_RECOVER, notification);
		}
		// START_NOT_STICKY: if the process is killed, the system does not restart the service on
		// its own.
		return START_NOT_STICKY;
	}
}
