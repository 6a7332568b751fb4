/*
 * Holds the climate data for one city and month, filled through setters and read by CityAdapter to
 * build a row. All fields are per instance except intFlag, which is static. setFlag and getFlag
 * therefore share a single value across every CityDes.
 */
package data.travel;

// city description
public class CityDes {
	/* This object characterizes the city we are considering*/
	
	public static int intFlag=0;
	
	// - Values // 
	// City
	private String strCountry="";
	/**
	 * Text fields start as "" and numbers as 0, so an unset field shows as blank or 0 and not as
	 * null.
	 */
	private String strCity="";
	private String strMonth="";
	// climat rate
	private int intCsun=0;
	/**
	 * Temperatures are stored as text and shown as given, with no unit conversion.
	 */
	private String strCminC="";
	private String strCmaxC="";
	/**
	 * CityAdapter colors ranks 1 through 5. Any other value, including the default 0, gets no
	 * color.
	 */
	private int intCrank=0;
	private String strCccy="";
	private int intCrain=0;
	private int intCrainNb=0;
	private int intChum = 0;
	/**
	 * Drawable resource id used as a row background.
	 */
	private int intCimg = 0;

	public void setCountry(String Ccount) {strCountry = Ccount;}
	public void setCity(String Ccity) {strCity = Ccity;}
	public void setMonth(String Cmonth) {strMonth = Cmonth;}
	public void setCsun(int Csun) {intCsun = Csun;}
	public void setCminC(String CminC) {strCminC = CminC;}
	public void setCmaxC(String CmaxC) {strCmaxC = CmaxC;}
	public void setRank(int Crank) {intCrank = Crank;}
	public void setCccy(String Cccy) {strCccy = Cccy;}
	public void setRain(int Crain) {intCrain = Crain;}
	public void setRainNb(int CrainNb) {intCrainNb = CrainNb;}
	public void setChum(int Chum) {intChum = Chum;}
	/**
	 * Writes the static field, so the last call on any instance sets the value for all of them.
	 */
	public void setFlag(int Cflag) {intFlag = Cflag;}
	public void setImg(int Cimg) {intCimg = Cimg;}
	

	public String getCountry() {return strCountry;}
	public String getCity() {return strCity;}
	public String getMonth() {return strMonth;}
	public int getCsun() {return intCsun;}
	public String getCminC() {return strCminC;}
	public String getCmaxC() {return strCmaxC;}
	public int getCrank() {return intCrank;}
	public int getRain() {return intCrain;}
	public int getRainNb() {return intCrainNb;}
	public String getCccy(){return strCccy;}
	public int getChum(){return intChum;}
	public int getFlag(){return intFlag;}
	public int getImg(){return intCimg;}
	

}
