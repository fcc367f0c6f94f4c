/*
 * Settings screen whose single checkbox stores the lock-enabled flag in the SettingPreference file
 * and starts or stops LockScreenService to match. Turning the lock on also registers a call-state
 * listener that closes this screen once a call goes off-hook, and onDestroy unregisters it. An
 * AdMob banner is loaded when the screen is created.
 */
package com.lanmelix.screen.lock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.androbeings.fingerprint.screen.lock.prank.free.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SettingActivity extends Activity implements CompoundButton.OnCheckedChangeListener{

	CheckBox openscreenlock;
    SharedPreferences prefs;
    Boolean lockEnabled;
    int  againCheck =0;
    StateListener  phoneStateListener = new StateListener();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
			InitAdmobBanner();
		
		prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
		openscreenlock = findViewById(R.id.checkBox1);
		// The listener is attached before the stored value is applied, so restoring true changes
		// the checkbox and runs onCheckedChanged, which rewrites the flag and starts the service.
		openscreenlock.setOnCheckedChangeListener(this);
		 
		lockEnabled = prefs.getBoolean("checkbox",false);
		openscreenlock.setChecked(lockEnabled);
		if (!prefs.getBoolean("checkbox",false)) {
			openscreenlock.setChecked(false);   
		}else{
			openscreenlock.setChecked(true); 
		}

	}

	@Override
	protected void onDestroy() {
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}
	
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		switch (buttonView.getId()) {

		case R.id.checkBox1:
		{	
			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("checkbox", isChecked);
			// commit writes synchronously, so turnOnOffLockScreen below reads the new value from
			// prefs rather than the old one.
			editor.commit();
			if(isChecked){
			try{
				startService(new Intent(this, LockScreenService.class));
				TelephonyManager telephonyManager   =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
				telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			    turnOnOffLockScreen();//for turn On service
			}catch(Exception e){}
			}else{
				turnOnOffLockScreen();//for turn Off service
			}
			break;
		}

		default:
			break;
		}
	}
	/**
	 * Call-state callbacks for this activity; off-hook means a call was dialled or answered, and
	 * the screen then closes itself.
	 */
	class StateListener extends PhoneStateListener
	{
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state)
			{
				case TelephonyManager.CALL_STATE_OFFHOOK :
				System.out.println("call Activity off hook");
				  finish();
				break;
				default:
				break;
			}
		}
	}	
	/**
	 * Reads the stored flag rather than the checkbox, so it must run after the flag is saved; a
	 * missing flag counts as disabled here.
	 */
	public void turnOnOffLockScreen(){
		if (prefs.getBoolean("checkbox",false)) {
			startService(new Intent(this, LockScreenService.class));         
		}else{
			stopService(new Intent(this, LockScreenService.class)); 
		}
	}
	
	
	
	public void InitAdmobBanner() {
		
		AdView adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

	}

}
