/*
 * SQLiteOpenHelper for the city climate table: on first open it creates tab_City with an
 * auto-increment id and columns for country, city, month, climate figures, rank, currency, flag
 * and picture names.
 */
package data.travel;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

// Opens dbCityDes.db; tab_City holds one row a city and month
public class DatabaseCitydes extends SQLiteOpenHelper {

	public DatabaseCitydes(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE tab_City (id INTEGER PRIMARY KEY AUTOINCREMENT, Ccount TEXT, Ccity TEXT, "
				+ "Cmonth TEXT, Csun INTEGER, CminC INTEGER, CmaxC INTEGER, Crank INTEGER, Cccy TEXT, "
				+ "Crain INTEGER, CrainNb INTEGER, Cflag TEXT, Chum INTEGER, Cimg TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops every row and recreates an empty table, so rows come back only
		// when something inserts them again.
		db.execSQL("DROP TABLE IF EXISTS tab_City");
		onCreate(db);
	}
}
