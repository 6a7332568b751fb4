/*
 * Checks the two start screens on their own. Splash must start nothing at once, hand over to
 * DataBuiltC after five seconds of main-looper time and finish. DataBuiltC must fill tab_City,
 * close its dialog, open Intro and finish. A run of two builds then shows the table is filled only
 * once.
 */
package com.zalsalio.globweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import data.travel.DatabaseCitydes;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashOpensTheDatabaseBuildAfterFiveSeconds() {
		Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Nothing is started before the looper advances, so the handover waits rather than
		// happening during setup.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(DataBuiltC.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void databaseBuildFillsTabCityFromTheXmlOnceAndOpensIntro() throws Exception {
		// Running the build twice checks that the load happens once: the count below stays 36,
		// three cities by twelve months, not 72.
		for (int run = 0; run < 2; run++) {
			Activity build = Robolectric.buildActivity(DataBuiltC.class).setup().get();
			assertTrue(Launch.await(build) instanceof Intro);
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertTrue(build.isFinishing());
		}
		Cursor rows = new DatabaseCitydes(RuntimeEnvironment.getApplication(), "dbCityDes.db", null, 1)
				.getReadableDatabase().rawQuery("SELECT * FROM tab_City ORDER BY id", null);
		assertEquals(36, rows.getCount());
		rows.moveToFirst();
		StringBuilder first = new StringBuilder();
		for (String column : "Ccount Ccity Cmonth Csun CminC CmaxC Crank Cccy Crain CrainNb Cflag Chum Cimg".split(" ")) {
			first.append(rows.getString(rows.getColumnIndexOrThrow(column))).append('|');
		}
		// The first row by id is Montreal in January, whose -14 and -6 are the Celsius values
		// ClimatRTest expects for that month.
		assertEquals("Canada|Montreal|January|3|-14|-6|1|Canadian dollar|87|16|flag_canada|73|city_montreal|", first.toString());
	}
}
