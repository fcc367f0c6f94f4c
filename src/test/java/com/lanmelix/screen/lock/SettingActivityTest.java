/*
 * Opens whatever activity the manifest marks as the launcher, then checks that its checkbox writes
 * the "checkbox" flag in "SettingPreference" and starts or stops LockScreenService. It also checks
 * that an off-hook call finishes the activity and that a stored flag ticks the box at launch. The
 * stored flag is the same one BootComReceTest reads.
 */
package com.lanmelix.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;

import com.androbeings.fingerprint.screen.lock.prank.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	final Application app = RuntimeEnvironment.getApplication();

	/** Starts the launcher activity as Android does: from the manifest's launch intent. */
	@SuppressWarnings("unchecked")
	Activity launch() throws Exception {
		// Taking the class from the launch intent means the test fails if the manifest stops
		// marking this activity as the launcher.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup runs create, start and resume, so the views are laid out and visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	boolean stored() {
		// Reads false when nothing is stored, which matches the box starting unticked.
		return app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).getBoolean("checkbox", false);
	}

	@Test
	public void tickingTurnsTheLockOnAndOff() throws Exception {
		Activity activity = launch();
		CheckBox box = activity.findViewById(R.id.checkBox1);
		assertFalse(box.isChecked());
		// The ad view must be inflated and shown, even though the ad view here loads nothing.
		assertTrue(activity.findViewById(R.id.adView).isShown());

		box.performClick();
		// The click stores the flag and starts the service in the same step.
		assertTrue(stored());
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		box.performClick();
		assertFalse(stored());
		// Unticking stores false and stops the service that the first click started.
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void aCallGoingOffHookClosesTheScreen() throws Exception {
		Activity activity = launch();
		((CheckBox) activity.findViewById(R.id.checkBox1)).performClick();
		// The shadow tells registered phone-state listeners about the new call state; the idle
		// then runs their callbacks.
		shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aStoredFlagShowsTickedOnTheNextStart() throws Exception {
		// Stored before launch so that the activity reads true when it creates its checkbox.
		app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE).edit().putBoolean("checkbox", true).commit();
		assertTrue(((CheckBox) launch().findViewById(R.id.checkBox1)).isChecked());
	}
}
