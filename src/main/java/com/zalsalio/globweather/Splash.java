/*
 * Shows the splash layout with an animation on the city image, then after a fixed delay replaces
 * itself with the database-building screen. The delayed SPLASH_STOP message is the only link
 * between onCreate and the handler.
 */
package com.zalsalio.globweather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

public class Splash extends Activity {
	private static final int SPLASH_STOP = 0;
	/**
	 * In milliseconds, so 5000 keeps the splash up for 5 seconds before SPLASH_STOP is handled.
	 */
	private static final long SPLASH_TIME = 5000;
	private TextView brand;
	private ImageView splash;
	private Animation anim;


	private Handler splashHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Only SPLASH_STOP moves on; any other what value falls to default and is ignored.
			case SPLASH_STOP:
				brand.setText("R.C.N");
				splash.setVisibility(View.GONE);

				// Go to next screen
				Intent intent = new Intent(Splash.this, DataBuiltC.class);
				startActivity(intent);
				// Finishing removes the splash from the back stack, so Back from the next screen
				// does not show it again.
				finish();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);
		this.brand = findViewById(R.id.Brand);
		this.splash = findViewById(R.id.citySplash);

		// Prepare message
		Message msg = new Message();
		msg.what = SPLASH_STOP;

		// The delay is counted from this call, before the animation is attached, not from when the
		// screen first draws.
		splashHandler.sendMessageDelayed(msg, SPLASH_TIME);

		anim = AnimationUtils.loadAnimation(this, R.anim.anim);

		splash.setAnimation(anim);
		brand.setVisibility(1);
					

	}

	@Override
	protected void onDestroy() {
		// Leaving before the delay ends cancels the next screen and the database build.
		splashHandler.removeMessages(SPLASH_STOP);
		super.onDestroy();
	}
}
