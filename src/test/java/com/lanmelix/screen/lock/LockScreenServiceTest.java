/*
 * Drives the screen receiver through real broadcasts while the service runs, and after it is
 * destroyed. It also calls onReceive directly for boot. Every started activity is checked by
 * assertOpensLockScreen.
 */
package com.lanmelix.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {

	final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Returns the next activity that the broadcast started, or null when none was started; the
	 * idle is what delivers the broadcast.
	 */
	Intent broadcast(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	static void assertOpensLockScreen(Intent started) {
		assertEquals(StartActivity.class.getName(), started.getComponent().getClassName());
		// Starting an activity from a receiver's context needs FLAG_ACTIVITY_NEW_TASK, so the flag
		// must be set.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void screenOffOpensTheLockScreenWhileTheServiceRuns() {
		// create alone runs onCreate, which is what registers the receiver.
		ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
		assertOpensLockScreen(broadcast(Intent.ACTION_SCREEN_OFF));
		// wasScreenOn is a static flag on the receiver, so this test reads it directly rather than
		// through an instance.
		assertFalse(ScreenStateReceiver.wasScreenOn);
		// Screen on updates the flag but opens nothing.
		assertNull(broadcast(Intent.ACTION_SCREEN_ON));
		assertTrue(ScreenStateReceiver.wasScreenOn);

		service.destroy();
		// Once destroy has unregistered the receiver, screen off starts nothing.
		assertNull(broadcast(Intent.ACTION_SCREEN_OFF));
	}

	@Test
	public void bootCompletedOpensTheLockScreen() {
		// Boot is not in the service's filter, so the receiver is called directly here.
		new ScreenStateReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertOpensLockScreen(shadowOf(app).getNextStartedActivity());
	}
}
