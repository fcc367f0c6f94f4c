/*
 * Registers the screen receiver in onCreate and drops it in onDestroy, so screen events are acted
 * on only while the service is running; it is started, never bound.
 */
package com.lanmelix.screen.lock;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Keeps a ScreenStateReceiver registered while it runs, so that the screen going off opens the
 * lock screen; screen on/off broadcasts reach only receivers registered at run time.
 */
public class LockScreenService extends Service {

	ScreenStateReceiver receiver;

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		receiver = new ScreenStateReceiver();
		registerReceiver(receiver, filter);
	}

	@Override
	public void onDestroy() {
		// Undoes the registration from onCreate; after this, screen off no longer opens the lock
		// screen.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Null means clients cannot bind, so this service runs only through startService.
		return null;
	}
}
