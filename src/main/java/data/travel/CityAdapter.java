/*
 * Shows one row of climate data per CityDes item in a list view. The list calls getView for each
 * visible position, and the method fills a reused or freshly inflated row with the item's month,
 * temperatures, sunshine, rain, humidity, rank and image. The rank also picks a background color
 * for the rating cell. updateData tells the list to redraw after items change.
 */
package data.travel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalio.globweather.R;

	public class CityAdapter extends ArrayAdapter<CityDes> {

		/**
		 * The resource id goes to ArrayAdapter, but getView ignores it and always inflates its own
		 * row layout.
		 */
		public CityAdapter(Context context, int textViewResourceId) {
			super(context, textViewResourceId);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Reuses a recycled row when the list gives one. Passing false to inflate means the
			// list attaches the row itself.
			if (v == null) {
				v = LayoutInflater.from(getContext()).inflate(R.layout.climattemp, parent, false);
			}
			
			CityDes clim = getItem(position);

			// Month
			TextView month = v.findViewById(R.id.MonthTitle);
			month.setText(clim.getMonth());
			// Temperature //
			TextView tempmin = v.findViewById(R.id.Tmin);
			// Prefixing with "" makes a String. For an int value this matters, because
			// TextView.setText(int) would read the number as a string resource id.
			tempmin.setText("" + clim.getCminC());
			TextView tempmax = v.findViewById(R.id.Tmax);
			tempmax.setText("" + clim.getCmaxC());
			TextView sunday = v.findViewById(R.id.SunLight);
			sunday.setText("" + clim.getCsun());			
			// Rainday //
			TextView rainday = v.findViewById(R.id.RainDay);
			rainday.setText("" + clim.getRainNb());
			// Ranking //
			TextView rating = v.findViewById(R.id.Rating);
			rating.setText("" + clim.getCrank());
			// Only ranks 1 to 5 set a color; any other rank shows no background, even on a
			// recycled row.
			rating.setBackgroundResource(0);
			if  (clim.getCrank()==1){
			rating.setBackgroundColor(Color.parseColor("#C0504D"));}
			if  (clim.getCrank()==2){
			rating.setBackgroundColor(Color.parseColor("#F79646"));}
			if  (clim.getCrank()==3){
			rating.setBackgroundColor(Color.parseColor("#FFC000"));}
			if  (clim.getCrank()==4){
			rating.setBackgroundColor(Color.parseColor("#82E66E"));}
			if  (clim.getCrank()==5){
			rating.setBackgroundColor(Color.parseColor("#00B050"));}
			// Rainmm 
			TextView rainpmm = v.findViewById(R.id.RainPmm);
			rainpmm.setText(""+clim.getRain());
			// Humidity
			TextView humidity = v.findViewById(R.id.Humidity);
			humidity.setText(""+clim.getChum());
	        
	        RelativeLayout image = v.findViewById(R.id.ResultCImg);
	        // getImg holds a drawable resource id. Its default of 0 clears the background instead
	        // of showing an image.
	        image.setBackgroundResource(clim.getImg());	        
	       
			return v;

		}

		public void updateData() {
			// Call this after changing the items so the list redraws its rows.
			notifyDataSetChanged();
			
		}
		


	}
