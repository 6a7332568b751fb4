/*
 * Shows the intro layout and opens the Search screen when travelStart is tapped; Intro is not
 * finished, so Back returns to it.
 */
package com.zalsalio.globweather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class Intro extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.intro);
		Button startT = findViewById(R.id.travelStart);
		startT.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent intent = new Intent(Intro.this, Search.class);
				startActivity(intent);
			}
		});
	}
}
