/*
 * Exercises the lock screen that StartActivity shows: the clock and date text, the scan animation
 * on the thumb image, and the unlock that needs a tap before a release. It also checks which keys
 * the screen consumes. JUnit builds a fresh instance for each test, so every test gets its own
 * resumed activity.
 */
package com.lanmelix.screen.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.androbeings.fingerprint.screen.lock.prank.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

	/**
	 * Dispatches a single touch at (10, 10) with down and event time 0 and no meta state, straight
	 * to the thumb view.
	 */
	void touch(int action) {
		activity.findViewById(R.id.imageViewThumb).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	@Test
	public void aReleaseUnlocksOnlyAfterTheTap() {
		// The clock must show two digits, a colon, then two digits, such as 07:45.
		assertTrue(((TextView) activity.findViewById(R.id.textView1)).getText().toString().matches("\\d\\d:\\d\\d"));
		// The date text must end with a dash and the current year, so the test follows the device
		// clock.
		assertTrue(((TextView) activity.findViewById(R.id.textView2)).getText().toString()
				.endsWith("-" + Calendar.getInstance().get(Calendar.YEAR)));
		ImageView thumb = activity.findViewById(R.id.imageViewThumb);
		View bar = activity.findViewById(R.id.imageViewBar);

		// Pressing swaps in the scanning drawable and shows the bar.
		touch(MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.scan_scanning, shadowOf(thumb.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, bar.getVisibility());
		// Releasing restores the still drawable and hides the bar; with no earlier tap, the
		// activity stays open.
		touch(MotionEvent.ACTION_UP);
		assertEquals(R.drawable.scanner_stat, shadowOf(thumb.getDrawable()).getCreatedFromResId());
		assertEquals(View.INVISIBLE, bar.getVisibility());
		assertFalse(activity.isFinishing());

		// The tap vibrates for 50 ms and arms the unlock, so the next press and release finish the
		// activity.
		activity.findViewById(R.id.imageView1).performClick();
		assertEquals(50, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
		touch(MotionEvent.ACTION_DOWN);
		touch(MotionEvent.ACTION_UP);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void keysButPowerAreSwallowed() {
		// True means the activity consumed the key; back and volume are held on the lock screen.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// Power returns false, so it passes through to the system.
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_POWER)));
	}
}
