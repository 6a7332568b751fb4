/*
 * Reads the distinct city names from tab_City in dbCityDes.db into a plain list, then on a tap
 * starts ClimatR with the tapped name under the "Ccity" extra. The database is opened, read and
 * closed within onCreate, so the list is a snapshot taken when the screen is created.
 */
package com.zalsalio.globweather;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import data.travel.DatabaseCitydes;

/**
 * Lists each city of tab_City once; a tap opens ClimatR for that city.
 */
public class Search extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		ListView listCity = findViewById(R.id.ListCity);

/*Database*/
		DatabaseCitydes databaseCity = new DatabaseCitydes(getBaseContext(), "dbCityDes.db", null, 1);
		SQLiteDatabase db = databaseCity.getReadableDatabase();
		// Passing true as the distinct flag makes SQLite return each Ccity once, though the table
		// holds one row per city and month. With no orderBy the order is whatever SQLite yields,
		// which is why SearchTest sorts before comparing.
		Cursor result = db.query(true, "tab_City", new String[] { "Ccity" }, null, null, null, null, null, null);
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		while (result.moveToNext()) {
			adapter.add(result.getString(0));
		}
		// Cursor and helper are closed once the names are copied into the adapter, which keeps
		// only the strings.
		result.close();
		databaseCity.close();
		listCity.setAdapter(adapter);

		listCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Search.this, ClimatR.class);
				// The position maps back to the name through the same adapter, so the extra
				// carries the exact stored Ccity text.
				intent.putExtra("Ccity", adapter.getItem(position));
				startActivity(intent);
			}
		});
	}
}
