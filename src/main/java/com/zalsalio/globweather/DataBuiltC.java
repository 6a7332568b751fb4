/*
 * Rebuilds the tab_City table from the bundled citydes XML resource, then moves on to the intro
 * screen. onCreate drops and recreates the table on the main thread, shows a progress dialog and
 * starts a background thread that inserts one row for each temp element. When parsing ends the
 * thread sets the bar to its maximum and posts one message; the handler then closes the shared db,
 * starts Intro and finishes. The db field is used by both threads and is closed by the handler or
 * on a parse error.
 */
package com.zalsalio.globweather;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import data.travel.DatabaseCitydes;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DataBuiltC extends Activity {

	private SQLiteDatabase db;
	private DatabaseCitydes databaseCity;
	private ProgressDialog progressDialog;
	/**
	 * The step the handler adds when a message arrives before the bar is full; reset to 1 on each
	 * creation.
	 */
	private int increment = 1;
    private int maxData = 100;
    
@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

		Toast toast = Toast.makeText(getApplicationContext(), "DataBuilt Activity", Toast.LENGTH_LONG);
		toast.show();
		
		increment = 1 ;

		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(true);
		progressDialog.setMessage("Database is loading please wait...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgress(0);
		progressDialog.setMax(maxData);

		databaseCity = new DatabaseCitydes(getBaseContext(), "dbCityDes.db", null, 1);
		db = databaseCity.getWritableDatabase();
		db.setLockingEnabled(false);
		// drop table
		db.execSQL("DROP TABLE IF EXISTS tab_City");
		// create new table
		databaseCity.onCreate(db);
		
		Thread background = new Thread(new Runnable() {
			public void run() {
				try {
					// Parse Xml and insert into database
					XmlResourceParser xpp = getResources().getXml(R.xml.citydes);
					while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {
						if (xpp.getEventType() == XmlPullParser.START_TAG) {
							if (xpp.getName().equals("temp")) {
								ContentValues newValues = new ContentValues();
								// Attributes are read by position, not by name, so the XML must
								// list them in exactly this order, 0 to 12; here Csun comes before
								// CminC, unlike the query order in ClimatR.
								newValues.put("Ccount",xpp.getAttributeValue(0));
								newValues.put("Ccity",xpp.getAttributeValue(1));
								newValues.put("Cmonth",xpp.getAttributeValue(2));
								newValues.put("Csun",xpp.getAttributeValue(3));
								newValues.put("CminC",xpp.getAttributeValue(4));
								newValues.put("CmaxC",xpp.getAttributeValue(5));
								newValues.put("Crank",xpp.getAttributeValue(6));								
								newValues.put("Cccy",xpp.getAttributeValue(7));								
								newValues.put("Crain",xpp.getAttributeValue(8));								
								newValues.put("CrainNb",xpp.getAttributeValue(9));
								newValues.put("Cflag",xpp.getAttributeValue(10));																
								newValues.put("Chum",xpp.getAttributeValue(11));
								newValues.put("Cimg",xpp.getAttributeValue(12));								
								db.insert("tab_City", null,newValues);
							}
						}
						// Every event, including text and end tags, is stepped over; only temp
						// start tags produce an insert.
						xpp.next();
					}
					xpp.close();
					// Jumping straight to the maximum makes the handler take the finish path on
					// the single message sent.
					progressDialog.setProgress(maxData);

					progressHandler.sendMessage(progressHandler.obtainMessage());

				} catch (XmlPullParserException e) {
					// On a parse or read error no message is sent, so the dialog stays up and
					// Intro is not started.
					e.printStackTrace();
					db.close();
				} catch (IOException e) {
					e.printStackTrace();
					db.close();
				}

			}
		});
		progressDialog.show();
		background.start();

	}

	/**
	 * Created along with the activity on the main thread, so handleMessage runs there and may
	 * dismiss the dialog and start activities.
	 */
	Handler progressHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (progressDialog.getProgress() >= progressDialog.getMax()) {
				progressDialog.dismiss();
				db.close();
				// Change to next activity
				Intent intent = new Intent(DataBuiltC.this, Intro.class);
				startActivity(intent);
				finish();
			} else {
				progressDialog.incrementProgressBy(increment);
			}
		};
	};

}
