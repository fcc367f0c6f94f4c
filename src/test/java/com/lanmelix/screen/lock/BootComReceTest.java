/*
 * Checks that a completed boot starts LockScreenService, and that it starts nothing once the
 * stored setting is false. Each boot call sends the broadcast, runs the main looper so the
 * broadcast is delivered, then reads which service was started.
 */
package com.lanmelix.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootComReceTest {

	final Application app = RuntimeEnvironment.getApplication();

	Intent boot() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Broadcasts reach receivers only when the main looper runs, so without this idle no
		// service would have started yet.
		shadowOf(Looper.getMainLooper()).idle();
		// Takes the next recorded start off the queue, giving null when nothing was started.
		return shadowOf(app).getNextStartedService();
	}

	@Test
	public void bootStartsTheLockServiceUnlessItIsTurnedOff() {
		// No setting has been stored yet, so a missing flag must still let boot start the service.
		assertEquals(LockScreenService.class.getName(), boot().getComponent().getClassName());

		// commit writes at once, so the receiver sees false on the second boot.
		app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).edit().putBoolean("checkbox", false).commit();
		assertNull(boot());
	}
}
