package com.lanmelix.screen.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BootComRece extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// The lock service starts unless the stored checkbox flag is false; a missing flag counts as
		// enabled.
		SharedPreferences sh=context.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
		boolean checkbox = sh.getBoolean("checkbox",true);
		
		if(checkbox){
		Intent startServiceIntent = new Intent(context, LockScreenService.class);
		context.startService(startServiceIntent);
		
		}
	}

}
