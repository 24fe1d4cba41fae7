/*
 * Reopens the app at MainActivity when a push notification is opened. GideonsApp registers it as
 * the push intent receiver, and any other action is ignored.
 */
package com.nortera.gideons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DefaultPushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.urbanairship.push.NOTIFICATION_OPENED".equals(action)) {
			Intent launch = new Intent(Intent.ACTION_MAIN);
			launch.setClass(context, MainActivity.class);
			// Needed when starting an activity from a receiver's context, which has no task of its
			// own.
			launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(launch);
		}
	}
}
