/*
 * Acts as a splash screen: records the start time, reads the first_run preference to decide
 * whether buttonLayout is visible, wires the play and start buttons, and starts an update check.
 * navigationHandler and skipTask hold this activity and drive the next step. A returning result
 * with request code 3 sends message 1 to the handler, and any other result finishes the activity.
 */
package com.solnelix.app.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solnelix.app.shop.user.UpdateChecker;

import java.util.Date;

public class StarActivity extends Activity {
	boolean waiting = true;
	long startTime = 0;
	boolean firstRun = false;
	Handler navigationHandler = new SplashHandler(this);
	
	Runnable skipTask = new StarTimeoutRunnable(this);
	
	static boolean stopWaiting(StarActivity activity) {
		activity.waiting = false;
		return false;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result){
		super.onActivityResult(requestCode, resultCode, result);
		if(requestCode == 3){
			navigationHandler.sendEmptyMessage(1);
		}else{
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_star);

		startTime = new Date().getTime();
		SharedPreferences preferences = getSharedPreferences("first_run", Context.MODE_PRIVATE);
		// With no stored value, first defaults to true, so a fresh install shows the buttons.
		firstRun = preferences.getBoolean("first", true);
		
		LinearLayout buttonLayout = (LinearLayout)findViewById(R.id.buttonLayout);
		if(firstRun == true){
			buttonLayout.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the layout's space reserved.
			buttonLayout.setVisibility(View.INVISIBLE);
		}
		Button playButton = (Button)findViewById(R.id.play_button);
		Button startButton = (Button)findViewById(R.id.start_button);
		
    	playButton.setOnClickListener(new StarVideoClickListener(this));
    	startButton.setOnClickListener(new StarMainClickListener(this));
    	
    	UpdateChecker updateChecker = new UpdateChecker(this);
    	updateChecker.checkUpdate(new StarUpdateCallback(this, updateChecker));
    }
}
