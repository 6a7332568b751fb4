/*
 * Drives the app from start to the city list. After Launch.start reaches Intro, a click on
 * travelStart must open Search. The list must hold each of the three loaded cities once, and
 * tapping Paris and then Bangkok must open ClimatR for that city with twelve months.
 */
package com.zalsalio.globweather;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Test
	public void introOpensSearchWhichListsEachCityOnceAndOpensTheTappedOne() throws Exception {
		Activity intro = Launch.start();
		intro.findViewById(R.id.travelStart).performClick();
		Activity search = Launch.next(intro);
		ListView list = search.findViewById(R.id.ListCity);
		@SuppressWarnings("unchecked")
		ArrayAdapter<String> cities = (ArrayAdapter<String>) list.getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < cities.getCount(); i++) {
			names.add(cities.getItem(i));
		}
		// Sorted first because Search's distinct query sets no order.
		Collections.sort(names);
		assertEquals(Arrays.asList("Bangkok", "Montreal", "Paris"), names);

		for (String city : new String[] { "Paris", "Bangkok" }) {
			// getPosition finds the city's row; a null view is enough because Search's listener
			// uses only the position.
			list.performItemClick(null, cities.getPosition(city), 0);
			// Launch.next takes the latest started intent, so each pass reads the activity its own
			// tap requested.
			Activity climat = Launch.next(search);
			assertEquals(city, ((TextView) climat.findViewById(R.id.CityName)).getText().toString());
			assertEquals(12, ((ListView) climat.findViewById(R.id.ListWeather)).getCount());
		}
	}
}
