package com.zalsalio.globweather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric stands in for the device, and this class does the host's part. It starts
 * the launcher activity Splash and then each activity the app asks for, as Android would, and prints
 * each screen. Run it with: mvn test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** Starts the activity that {@code from} asked for last, with its Intent. */
	static Activity next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Runs the main looper until {@code from} asks for another activity, for 10 s at most. */
	static Activity await(Activity from) throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		while (shadowOf(from).peekNextStartedActivity() == null) {
			if (System.currentTimeMillis() > deadline) {
				throw new AssertionError(from.getLocalClassName() + " opened no other screen");
			}
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return next(from);
	}

	/** Splash, its 5 s, then DataBuiltC until it opens Intro. */
	static Activity start() throws Exception {
		Activity splash = show(Robolectric.buildActivity(Splash.class).setup().get());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		return show(await(show(next(splash))));
	}

	static Activity show(Activity screen) {
		StringBuilder texts = new StringBuilder();
		collect(screen.getWindow().getDecorView(), texts);
		System.out.println("Screen " + screen.getLocalClassName() + ":" + texts);
		return screen;
	}

	private static void collect(View view, StringBuilder texts) {
		if (view instanceof TextView && view.isShown()) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			collect(((ViewGroup) view).getChildAt(i), texts);
		}
	}

	@Test
	public void launch() throws Exception {
		start();
	}
}
