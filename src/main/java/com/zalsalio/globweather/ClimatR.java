/*
 * Shows the monthly climate rows for the city named by the Ccity intent extra and lets one button
 * switch the temperatures between Celsius and Fahrenheit. onCreate queries tab_City for that city
 * and turns each row into a CityDes. It adds them to a CityAdapter bound to the list and fills the
 * country, flag, currency and city-name headers. Each tap clears that same adapter, runs the same
 * query again and rebuilds the rows in the other unit, then flips the button label. The adapter
 * and the databaseCity helper are fields shared by onCreate and the listener, and a fresh helper
 * is opened and closed for every query.
 */
package com.zalsalio.globweather;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import data.travel.CityAdapter;
import data.travel.CityDes;
import data.travel.DatabaseCitydes;

import java.util.Locale;

public class ClimatR extends Activity{
    public ClimatR climat;
	private ListView listMeteo;
	private DatabaseCitydes databaseCity;
	private CityAdapter adapterCity;
	
@Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.climat);

/* cite Select */
        Intent intent = getIntent();
		String choixCity=intent.getStringExtra("Ccity");

/*Interface*/
    	listMeteo = findViewById(R.id.ListWeather);
    	// Final so the anonymous listener can read it; its label is the only record of which unit
    	// the next tap produces, F° selecting the Fahrenheit rebuild.
    	final Button bout=findViewById(R.id.BtBt);
		

/*Database*/
    	databaseCity = new DatabaseCitydes(getBaseContext(), "dbCityDes.db", null, 1);
    	SQLiteDatabase db = databaseCity.getReadableDatabase();
        db.setLocale(Locale.ENGLISH);
    	// This column order fixes every getInt/getString index below: 0 id, 1 Ccount, 2 Ccity, 3
    	// Cmonth, 4 CminC, 5 CmaxC, 6 Csun, 7 Crank, 8 Cccy, 9 Crain, 10 CrainNb, 11 Cflag, 12
    	// Chum, 13 Cimg; reordering it means renumbering all three loops.
    	String[]listCol = {"id", "Ccount", "Ccity","Cmonth","CminC","CmaxC", "Csun","Crank","Cccy", "Crain","CrainNb","Cflag","Chum","Cimg"};
    	String whereCond = "Ccity=?";
    	String[] whereArg = { choixCity };
    	// The city is bound as the single ? argument, so the match is exact text equality; there
    	// is no ORDER BY, so rows arrive in whatever order SQLite returns them.
    	Cursor result = db.query("tab_City", listCol, whereCond,whereArg, null, null, null);

    	int nbrRec=result.getCount();
    	Log.i("TRAVEL","Nbr data = "+String.valueOf(nbrRec));
        // The adapter is created even with no matching row, so the button can clear it; the country,
        // flag and currency headers then keep their layout values.
		adapterCity = new CityAdapter(this, R.layout.climattemp);
        // With zero rows the loop is skipped, the list stays unbound and only the city-name header
        // below is set.
        if (nbrRec > 0) {
		result.moveToFirst();
		// moveToNext at the end of the body is what ends the loop once the cursor passes the last
		// row.
		while (!result.isAfterLast()) {
			CityDes city = new CityDes();
			
/*Recup Database*/
				int id=result.getInt(0);
				Log.i("TRAVEL","Id = "+String.valueOf(id));
			//Pays	
				String strCountry=result.getString(1);
				city.setCountry(strCountry);
				Log.i("TRAVEL","Country = "+strCountry);
			//Cité	
				String strCity=result.getString(2);
				city.setCity(strCity);
				Log.i("TRAVEL","City = "+strCity);
			//Mois
				String strMonth=result.getString(3);
				city.setMonth(strMonth);
				Log.i("TRAVEL","Month = "+strMonth);			
			//température
				String strCminC=result.getString(4)+"°C";
				city.setCminC(strCminC);
				Log.i("TRAVEL","Temp min C° = "+strCminC);			
			//température
				String strCmaxC=result.getString(5)+"°C";
				city.setCmaxC(strCmaxC);
				Log.i("TRAVEL","Temp min C° = "+strCmaxC);			
			//Ensoillement	
				Integer intCsun=result.getInt(6);
				city.setCsun(intCsun);
				Log.i("TRAVEL","Ensoillement = "+intCsun);	
			//rank ensoillement	
				Integer intCrank=result.getInt(7);
				city.setRank(intCrank);
				Log.i("TRAVEL","Ensoillement = "+intCrank);	
			//Cccy	
				String strCccy=result.getString(8);
				city.setCccy(strCccy);
				Log.i("TRAVEL","Month = "+strCccy);			
				
				
			//Rain	
				Integer intCrain=result.getInt(9);
				city.setRain(intCrain);
				Log.i("TRAVEL","jours de pluie = "+intCrain);	
			//RainNb 
				Integer intCrainNb=result.getInt(10);
				city.setRainNb(intCrainNb);
				Log.i("TRAVEL","Pluviometriet = "+intCrainNb);	
					
			//Image Pays
				String strCflag=result.getString(11);
				Log.i("TRAVEL","Image = "+strCflag);	
				// The name is looked up as a drawable in this app's package; getIdentifier returns
				// 0 when no drawable has that name, for example a misspelled Cflag.
				String path1 = getPackageName()+ ":drawable/" + strCflag;
				int resID1=getResources().getIdentifier(path1, null, null);
				city.setFlag(resID1);
			//Humidité 
				Integer intChum=result.getInt(12);
				city.setChum(intChum);
				Log.i("TRAVEL","Ensoillement = "+intChum);
			//Image Ville
				String strCimg=result.getString(13);
				Log.i("TRAVEL","Image = "+strCimg);	
				String path = getPackageName()+ ":drawable/" + strCimg;
				int resID=getResources().getIdentifier(path, null, null);
				city.setImg(resID);
				
			// The cursor moves on only after all of this row's columns are read; the header
			// updates below use the locals and the city object, not the cursor.
			adapterCity.add(city);
			result.moveToNext();
			
			//Nom du Pays
			TextView country = findViewById(R.id.Country);
			country.setText(strCountry);		
			//Drapeau du Pays
			LinearLayout countryname=findViewById(R.id.CountryName);
			countryname.setBackgroundResource(city.getFlag());
			//Nom de la monnaie
			TextView currency =findViewById(R.id.CurrencyName);
			currency.setText(city.getCccy());
			// Liste de la météo du pays selectionner
			listMeteo.setAdapter(adapterCity);
			}}	
			// The rows now live in CityDes objects held by the adapter, so the cursor and helper
			// can be closed before the list is drawn.
			result.close();
			databaseCity.close();
			//Nom de déstination
			TextView cityname = findViewById(R.id.CityName);
			// Taken from the intent rather than from a row, so it is shown even when the query
			// matched nothing.
			cityname.setText(choixCity);
						
			// Each tap rebuilds the whole list from the database in the target unit instead of
			// converting the strings already shown, which carry a unit suffix.
			bout.setOnClickListener(new View.OnClickListener(){
				public void onClick(View arg0) {		
					if (bout.getText().equals("F°"))
					{	
				    	// Emptying the shared adapter and unbinding it first stops the old Celsius
				    	// rows from staying beside the new ones.
				    	adapterCity.clear();
				    	listMeteo.setAdapter(null);
						/*Database*/
				    	databaseCity = new DatabaseCitydes(getBaseContext(), "dbCityDes.db", null, 1);
				    	SQLiteDatabase db = databaseCity.getReadableDatabase();
				        db.setLocale(Locale.ENGLISH);
				    	String[]listCol = {"id", "Ccount", "Ccity","Cmonth","CminC","CmaxC", "Csun","Crank","Cccy", "Crain","CrainNb","Cflag","Chum","Cimg"};
				    	String whereCond = "Ccity=?";
				    	String[] whereArg = { choixCity };
				    	Cursor result = db.query("tab_City", listCol, whereCond,whereArg, null, null, null);
				    	int nbrRec=result.getCount();
				    	Log.i("TRAVEL 2","Nbr data = "+String.valueOf(nbrRec));
				        if (nbrRec > 0) {
						result.moveToFirst();
						while (!result.isAfterLast()) {
							CityDes city = new CityDes();
							
							/*Recup Database*/
								int id=result.getInt(0);
								Log.i("TRAVEL","Id = "+String.valueOf(id));
							//Pays	
								String strCountry=result.getString(1);
								city.setCountry(strCountry);
								Log.i("TRAVEL","Country = "+strCountry);
							//Cité	
								String strCity=result.getString(2);
								city.setCity(strCity);
								Log.i("TRAVEL","City = "+strCity);
							//Mois
								String strMonth=result.getString(3);
								city.setMonth(strMonth);
								Log.i("TRAVEL","Country = "+strMonth);			
							//température
								String strCminC= (Math.round((Integer.parseInt(result.getString(4))*1.8)+32))+"°F";
								city.setCminC(strCminC);
								Log.i("TRAVEL","Temp min C° = "+strCminC);			
							//température
								String strCmaxC= (Math.round((Integer.parseInt(result.getString(5))*1.8)+32))+"°F";
								city.setCmaxC(strCmaxC);
								Log.i("TRAVEL","Temp min C° = "+strCmaxC);			
							//Ensoillement	
								Integer intCsun=result.getInt(6);
								city.setCsun(intCsun);
								Log.i("TRAVEL","Ensoillement = "+intCsun);	
							//rank ensoillement	
								Integer intCrank=result.getInt(7);
								city.setRank(intCrank);
								Log.i("TRAVEL","Ensoillement = "+intCrank);	
							//Cccy	
								String strCccy=result.getString(8);
								city.setCccy(strCccy);
								Log.i("TRAVEL","Month = "+strCccy);			
								
								
							//Rain	
								Integer intCrain=result.getInt(9);
								city.setRain(intCrain);
								Log.i("TRAVEL","jours de pluie = "+intCrain);	
							//RainNb 
								Integer intCrainNb=result.getInt(10);
								city.setRainNb(intCrainNb);
								Log.i("TRAVEL","Pluviometriet = "+intCrainNb);	
									
							//Humiditle 
								Integer intChum=result.getInt(12);
								city.setChum(intChum);
								Log.i("TRAVEL","Ensoillement = "+intChum);
							//Image Ville
								String strCimg=result.getString(13);
								Log.i("TRAVEL","Image = "+strCimg);	
								String path = getPackageName()+ ":drawable/" + strCimg;
								int resID=getResources().getIdentifier(path, null, null);
								city.setImg(resID);
								
							adapterCity.add(city);
							result.moveToNext();
							
							// The label flips inside the loop, so it changes only when at least
							// one row exists; with none it stays F° and the next tap runs this
							// branch again.
							bout.setText("C°");						
							// Liste de la météo du pays selectionner
							listMeteo.setAdapter(adapterCity);

							}}
						result.close();
						databaseCity.close();
					}else {
						// The adapter is emptied here only when the label reads C°.
						if (bout.getText().equals("C°")){
							adapterCity.clear();
						}
				    	listMeteo.setAdapter(null);
						/*Database*/
				    	databaseCity = new DatabaseCitydes(getBaseContext(), "dbCityDes.db", null, 1);
				    	SQLiteDatabase db = databaseCity.getReadableDatabase();
				        db.setLocale(Locale.ENGLISH);
				    	String[]listCol = {"id", "Ccount", "Ccity","Cmonth","CminC","CmaxC", "Csun","Crank","Cccy", "Crain","CrainNb","Cflag","Chum","Cimg"};
				    	String whereCond = "Ccity=?";
				    	String[] whereArg = { choixCity };
				    	Cursor result = db.query("tab_City", listCol, whereCond,whereArg, null, null, null);
				    	int nbrRec=result.getCount();
				    	Log.i("TRAVEL 2","Nbr data = "+String.valueOf(nbrRec));
				        if (nbrRec > 0) {
						result.moveToFirst();
						while (!result.isAfterLast()) {
							CityDes city = new CityDes();
							
							/*Recup Database*/
								int id=result.getInt(0);
								Log.i("TRAVEL","Id = "+String.valueOf(id));
							//Pays	
								String strCountry=result.getString(1);
								city.setCountry(strCountry);
								Log.i("TRAVEL","Country = "+strCountry);
							//Cité	
								String strCity=result.getString(2);
								city.setCity(strCity);
								Log.i("TRAVEL","City = "+strCity);
							//Mois
								String strMonth=result.getString(3);
								city.setMonth(strMonth);
								Log.i("TRAVEL","Country = "+strMonth);			
							//température
								String strCminC=Integer.parseInt(result.getString(4))+"°C";
								city.setCminC(strCminC);
								Log.i("TRAVEL","Temp min C° = "+strCminC);			
							//température
								String strCmaxC=Integer.parseInt(result.getString(5))+"°C";
								city.setCmaxC(strCmaxC);
								Log.i("TRAVEL","Temp min C° = "+strCmaxC);			
							//Ensoillement	
								Integer intCsun=result.getInt(6);
								city.setCsun(intCsun);
								Log.i("TRAVEL","Ensoillement = "+intCsun);	
							//rank ensoillement	
								Integer intCrank=result.getInt(7);
								city.setRank(intCrank);
								Log.i("TRAVEL","Ensoillement = "+intCrank);	
							//Cccy	
								String strCccy=result.getString(8);
								city.setCccy(strCccy);
								Log.i("TRAVEL","Month = "+strCccy);			
								
								
							//Rain	
								Integer intCrain=result.getInt(9);
								city.setRain(intCrain);
								Log.i("TRAVEL","jours de pluie = "+intCrain);	
							//RainNb 
								Integer intCrainNb=result.getInt(10);
								city.setRainNb(intCrainNb);
								Log.i("TRAVEL","Pluviometriet = "+intCrainNb);	
									
							//Humiditle 
								Integer intChum=result.getInt(12);
								city.setChum(intChum);
								Log.i("TRAVEL","Ensoillement = "+intChum);
							//Image Ville
								String strCimg=result.getString(13);
								Log.i("TRAVEL","Image = "+strCimg);	
								String path = getPackageName()+ ":drawable/" + strCimg;
								int resID=getResources().getIdentifier(path, null, null);
								city.setImg(resID);
								
							adapterCity.add(city);
							result.moveToNext();
							
							// As in the Fahrenheit branch, the label returns to F° only when at
							// least one row was rebuilt.
							bout.setText("F°");
							
							// Liste de la météo du pays selectionner
							listMeteo.setAdapter(adapterCity);

							}}
						result.close();
						databaseCity.close();
					}
				}
			});

	}}
