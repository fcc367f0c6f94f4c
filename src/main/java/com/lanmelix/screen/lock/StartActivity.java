/*
 * Lock screen that shows the current time and date and unlocks when the user presses and holds a
 * fingerprint image. Each press starts a sliding scan bar, and the bar animation's end listener
 * records how far the bar got in barStart and barTotal. On release, the touch handler combines
 * that distance with the number of counted scans and the time between presses to decide whether to
 * finish. Finishing also needs an earlier tap on imageView1, and back and most other keys are
 * swallowed.
 */
package com.lanmelix.screen.lock;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androbeings.fingerprint.screen.lock.prank.free.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class StartActivity extends Activity {

	ImageView imgViewThumb;
	ImageView imgViewBar;

	private Animation animBar = null;
	private Animation animBarBack = null;
	private Animation animDown = null;

	TextView timen;
	TextView dates;
	TextView txt;
	TextView txtErrorDialog;
	Button buttonClick;
	int count = 0;
	String fileName;
	int timeSecond;
	int timeSecond1;
	int pressTime;
	int previousPressTime;
	int pressGapTotal;
	public static Context ctx;
	Activity act;
	Vibrator vb;
	int timeHour;
	int barStart;
	int counter;
	int checkCounter;
	int barTotal;
	int mDay, mMonth, mYear;
	String[] month;
	String[] days;
	String mon;
	String week;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_start);

		 vb = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); 
		
		
		ImageView im = findViewById(R.id.imageView1);
		
		im.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// count stays 1 for the life of the activity, so a single tap arms every later
				// unlock check.
				count =1;
				vb.vibrate(50);
			}
		});
		
		counter = 0;

		checkCounter = 0;
		barTotal = 0;

		animBar = AnimationUtils.loadAnimation(this, R.anim.slide);
		animBarBack = AnimationUtils.loadAnimation(this, R.anim.back);
		animDown = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.down);
		
		

		imgViewThumb = findViewById(R.id.imageViewThumb);

		imgViewBar = findViewById(R.id.imageViewBar);

		

		month = getResources().getStringArray(R.array.mon);
		days = getResources().getStringArray(R.array.days);
		timen = this.findViewById(R.id.textView1);
		dates = this.findViewById(R.id.textView2);
		Typeface cs = Typeface.createFromAsset(
				getAssets(), "XpressiveBold.ttf");
		timen.setTypeface(cs);
		dates.setTypeface(cs);

		Date date = Calendar.getInstance().getTime();
		// Twelve-hour time with no AM/PM marker, formatted once here and not refreshed while the
		// screen stays open.
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
		String formattedDate = sdf.format(date);

		final Calendar c = Calendar.getInstance(Locale.getDefault());
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		mon = month[mMonth];

		// DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting one gives an index from 0 to 6
		// into days; MONTH is already zero-based.
		week = days[c.get(Calendar.DAY_OF_WEEK) - 1];

		dates.setText(week + " " + mon + "-" + mDay + "-" + mYear);

		timen.setText(formattedDate);

		pressGapTotal = 0;
		pressTime = (int) System.currentTimeMillis();

		imgViewThumb.setOnTouchListener(new View.OnTouchListener() {
			TranslateAnimation animation = new TranslateAnimation(0, 700, 0, 0);
			

			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.FROYO)
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				
				
				
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					imgViewThumb.setImageResource(R.drawable.scan_scanning);

					animDown.cancel();
				
					counter = 0;
					imgViewBar.setVisibility(View.VISIBLE);
				
					imgViewBar.setAnimation(animBar);
					imgViewBar.startAnimation(animBar);

					previousPressTime = pressTime;
					pressTime = (int) System.currentTimeMillis();
					// Adds the time since the previous press; for example, presses 2000 ms and
					// 3000 ms apart leave a total of 5000, still under the 6000 ms limit.
					pressGapTotal = pressGapTotal + (pressTime - previousPressTime);
					
				
					break;
				case MotionEvent.ACTION_UP:
					imgViewThumb.setImageResource(R.drawable.scanner_stat);
					animBar.cancel();
					vb.cancel();

					Transformation t = new Transformation();
					float[] value = new float[9];
					animBar.getTransformation(
							AnimationUtils.currentAnimationTimeMillis(), t);
					t.getMatrix().getValues(value);
					float curBarPoint = value[Matrix.MTRANS_Y];
					// Hidden only now: the cancel above ends animBar, whose end listener shows the bar.
					imgViewBar.setVisibility(View.INVISIBLE);

					barTotal = barTotal + barStart;
					// The check passes after two counted scans, when the gaps total at most 6000
					// ms and the bar travelled far (barTotal at least 1700) or completed a repeat.
					// It also passes whenever the bar stopped between 0 and 20; either way,
					// finishing needs count equal to 1.
					if ((pressGapTotal <= 6000 && checkCounter == 2 && (barTotal >= 1700 || counter == 1))
							|| (barStart >= 0 && barStart <= 20)) {
						pressGapTotal = 0;
						if (count ==1) {
							finish();
							
						}
					}

					// Once two scans have been counted, this release ends the sequence and all
					// counters start over.
					if (checkCounter >= 2) {
						checkCounter = 0;
						pressGapTotal = 0;
						counter = 0;
					}
					// Gaps summing to 6000 ms or more also restart the sequence, so slow presses
					// never reach the two-scan check.
					if (checkCounter <= 2 && pressGapTotal >= 6000) {
						checkCounter = 0;
						pressGapTotal = 0;
						counter = 0;
					}

					
				
					if (barStart >= 0 && barStart <= 20) {
						// Set to -1 so that the increment on the next counted release brings it
						// back to 0.
						checkCounter = -1;
						counter = 0;
						
					
					if (count ==1) {
						finish();
					}
					} else {
						checkCounter++;
						imgViewBar.setAnimation(animBarBack);
					}

					break;
				}
				return true;
			}

			

		});
		
		
		animDown.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {
				
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			
			}
		});
		

		animBar.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				counter = 0;
				vb.vibrate(100); // 0.1 second

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// counter set to 1 means the bar ran a full cycle while held, which meets the
				// distance part of the unlock rule.
				counter = 1;
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				Transformation t = new Transformation();
				float[] value = new float[9];
				// Samples the transformation at the current time and keeps its Y translation, cut
				// to a whole number, as how far the bar travelled before it ended.
				animBar.getTransformation(
						AnimationUtils.currentAnimationTimeMillis(), t);
				t.getMatrix().getValues(value);
				float curBar = value[Matrix.MTRANS_Y];
				barStart = (int) curBar;
				barTotal = (int) curBar;
				imgViewBar.setVisibility(View.VISIBLE);
				
				
				
			}
		});
		


		
	}
		@Override
	public void onBackPressed() {
		// Back is ignored on the lock screen
	}
	
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event)
	{
	    // Power returns false without calling the superclass, so the key is reported as unhandled.
	    if(event.getKeyCode()==KeyEvent.KEYCODE_POWER)
	    {
	    	
	        return false;
	    }
	    else if ((event.getKeyCode()==KeyEvent.KEYCODE_HOME)||
	    		(event.getKeyCode()==KeyEvent.KEYCODE_VOLUME_DOWN)) {
	    	
	    	return true;//here we handle it
		}else if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
			return true;// here we handle it
		}
	    // Every other key, including back and volume down, is reported as handled and never
	    // reaches the superclass or the views.
	    return true;
	}
}
