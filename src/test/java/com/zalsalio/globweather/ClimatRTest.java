/*
 * Robolectric tests of ClimatR and CityAdapter against the data the app loads itself. open runs
 * the whole Launch start sequence so tab_City is filled, then builds ClimatR with the chosen city
 * under the "Ccity" extra, as Search sends it. texts joins the texts of the given TextViews with
 * '|' so one assertEquals checks a whole row, and row applies it to one view of the weather list.
 * The tests cover header, flag and picture, the Celsius and Fahrenheit toggle, an unknown city and
 * the rank colours.
 */
package com.zalsalio.globweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.travel.CityAdapter;
import data.travel.CityDes;

@RunWith(RobolectricTestRunner.class)
public class ClimatRTest {

	private static Activity open(String city) throws Exception {
		// Going through Splash and the database build first makes sure the table holds its rows
		// before ClimatR queries it.
		Launch.start();
		return Robolectric.buildActivity(ClimatR.class, new Intent().putExtra("Ccity", city)).setup().get();
	}

	private static String texts(View view, int... ids) {
		StringBuilder texts = new StringBuilder();
		for (int id : ids) {
			texts.append(((TextView) view.findViewById(id)).getText()).append('|');
		}
		return texts.toString();
	}

	private static String row(Activity climat, int position) {
		ListView list = climat.findViewById(R.id.ListWeather);
		// A null convertView makes the adapter inflate a fresh row, so each call reads that
		// position's own values rather than a recycled view.
		return texts(list.getAdapter().getView(position, null, list), R.id.MonthTitle, R.id.Tmin, R.id.Tmax);
	}

	@Test
	public void showsEachMonthOfTheCityOnItsPictureUnderItsHeaders() throws Exception {
		Activity climat = open("Paris");
		assertEquals("Paris|France|Euro|", texts(climat.getWindow().getDecorView(), R.id.CityName, R.id.Country, R.id.CurrencyName));
		// The shadow records which drawable resource a background was made from, so the flag is
		// checked by resource id.
		assertEquals(R.drawable.flag_france, shadowOf(climat.findViewById(R.id.CountryName).getBackground()).getCreatedFromResId());
		ListView list = climat.findViewById(R.id.ListWeather);
		// Twelve rows, one for each month stored for Paris.
		assertEquals(12, list.getCount());
		View january = list.getAdapter().getView(0, null, list);
		assertEquals("January|3°C|7°C|2|10|2|51|86|", texts(january, R.id.MonthTitle, R.id.Tmin, R.id.Tmax,
				R.id.SunLight, R.id.RainDay, R.id.Rating, R.id.RainPmm, R.id.Humidity));
		assertEquals(R.drawable.city_paris, shadowOf(january.findViewById(R.id.ResultCImg).getBackground()).getCreatedFromResId());
	}

	@Test
	public void buttonSwitchesEveryRowToFahrenheitAndBack() throws Exception {
		Activity climat = open("Montreal");
		Button button = climat.findViewById(R.id.BtBt);
		button.performClick();
		// After one click the label reads C°: it names the unit the next click switches to, not
		// the one now shown.
		assertEquals("C°", button.getText().toString());
		// January: -14 °C is 6.8 °F, rounded to 7; -6 °C is 21.2 °F
		assertEquals("January|7°F|21°F|", row(climat, 0));
		assertEquals("December|14°F|27°F|", row(climat, 11));
		button.performClick();
		assertEquals("F°", button.getText().toString());
		// Switching back keeps all twelve rows and restores the stored Celsius values exactly.
		assertEquals(12, ((ListView) climat.findViewById(R.id.ListWeather)).getCount());
		assertEquals("January|-14°C|-6°C|", row(climat, 0));
	}

	@Test
	public void cityMissingFromTheTableOpensWithAnEmptyListAndItsNameAndKeepsItsUnitButton() throws Exception {
		Activity climat = open("Atlantis");
		assertEquals("Atlantis", ((TextView) climat.findViewById(R.id.CityName)).getText().toString());
		// Atlantis has no rows, so the list is empty, yet the header still shows the name passed
		// in and the button still toggles.
		assertEquals(0, ((ListView) climat.findViewById(R.id.ListWeather)).getCount());
		Button button = climat.findViewById(R.id.BtBt);
		button.performClick();
		assertEquals("F°", button.getText().toString());
	}

	@Test
	public void ratingCellTakesTheColourOfRanksOneToFiveOnly() {
		Context context = RuntimeEnvironment.getApplication();
		CityAdapter adapter = new CityAdapter(context, R.layout.climattemp);
		for (int rank = 0; rank <= 5; rank++) {
			CityDes city = new CityDes();
			city.setRank(rank);
			adapter.add(city);
		}
		ListView parent = new ListView(context);
		// Rank 0 leaves the Rating cell with no background; ranks 1 to 5 map to the colours below,
		// indexed by rank minus one.
		assertNull(adapter.getView(0, null, parent).findViewById(R.id.Rating).getBackground());
		int[] colours = { 0xFFC0504D, 0xFFF79646, 0xFFFFC000, 0xFF82E66E, 0xFF00B050 };
		for (int rank = 1; rank <= 5; rank++) {
			View rating = adapter.getView(rank, null, parent).findViewById(R.id.Rating);
			assertEquals(colours[rank - 1], ((ColorDrawable) rating.getBackground()).getColor());
		}
	}
}
