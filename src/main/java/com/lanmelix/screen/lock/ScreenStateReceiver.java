/*
 * Records in a static flag whether the screen is on. It launches StartActivity in a new task when
 * the screen turns off or boot completes.
 */
package com.lanmelix.screen.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends BroadcastReceiver {

	public static boolean wasScreenOn = true;
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			wasScreenOn = false;
		    // A broadcast receiver's context is not an activity, so launching one needs
		    // FLAG_ACTIVITY_NEW_TASK.
		    Intent startServiceIntent = new Intent(context, StartActivity.class);
		    startServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    context.startActivity(startServiceIntent);
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			wasScreenOn = true;
			Intent startServiceIntent = new Intent(context, StartActivity.class);
		    startServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {// for On Completed Boot
		    Intent startServiceIntent = new Intent(context, StartActivity.class);
		    startServiceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    context.startActivity(startServiceIntent);
		}
		
	}

}
