/*
 * Point record built either from stored values or from an Android Location fix, with text
 * renderings of its coordinates and time. The Location constructor copies latitude, longitude,
 * accuracy and fix time, and names the point after that time as yyyyMMdd_HHmmss. The other
 * constructor takes id, name, highlight flag and two times, building date from time. Coordinates
 * are rendered as decimals cut to five places, as degrees, minutes and seconds, or inside map and
 * geo URIs.
 */
package pl.nortalor.app.model;

import android.location.Location;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyLocation {
	private String name;
	private double longitude;
	private double latitude;
	/**
	 * In the first constructor time feeds date and gmTime is stored separately; the Location
	 * constructor sets gmTime and date from the fix and leaves time at 0.
	 */
	private long time;
	private long gmTime;
	private Date date;
	private int id;
	private boolean highlight;
	private float accuracy;

	/**
	 * Whole degrees and minutes, and seconds to two decimals.
	 */
	private final String COORDINATES_DMS_FORMAT = "%.0f°%.0f'%.2f\"";

	private String coordinates;

	public MyLocation(int id, double latitude, double longitude, String name, long gmTime, long time, boolean highlight) {
		this.id = id;
		this.latitude = latitude;
		this.longitude = longitude;
		this.name = name;
		this.gmTime = gmTime;
		this.time = time;
		date = new Date();
		date.setTime( time );
		this.highlight = highlight;
	}

	/**
	 * Leaves id at 0 and highlight false; the generated name uses the default time zone.
	 */
	public MyLocation(Location location) {
		Log.d("Czas z satelity", String.valueOf( location.getTime() ));
		this.gmTime = location.getTime();
		this.latitude = location.getLatitude();
		this.longitude = location.getLongitude();
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
		this.accuracy = location.getAccuracy();
		date = new Date();
		date.setTime( location.getTime() );
		this.name = df.format( this.date );
	}

	public float getAccuracy() {
		return accuracy;
	}

	/**
	 * Splits each coordinate into degrees, whole minutes and seconds: for latitude 52.25 the
	 * degrees are 52, the fraction 0.25 times 60 gives 15 minutes, and the zero remainder gives 0
	 * seconds. Scaling the remainder by 100000, flooring and multiplying by 60/100000 keeps
	 * seconds in steps of 0.0006.
	 */
	public String getCoordinates() {
		double _latitude = latitude * 1000000;

		double _longitude = longitude * 1000000;

		double lat_deg = Math.floor(_latitude / 1000000);
		double lat_rest = Math.floor(((_latitude / 1000000) - lat_deg) * 60);
		double lat_min_rest = Math.floor((((((_latitude / 1000000) - lat_deg) * 60) -lat_rest) * 100000));
		double lat_min = (60 * lat_min_rest) / 100000;

		final double lon_deg = Math.floor(_longitude / 1000000);
		final double lon_rest = Math.floor(((_longitude / 1000000) - lon_deg) * 60);
		final double lon_min_rest = Math.floor((((((_longitude / 1000000) - lon_deg) * 60) -lon_rest) * 100000));
		final double lon_min = (60 * lon_min_rest) / 100000;

		// Doubles concatenate with a trailing .0, so 52.25 reads 52.0° 15.0' 0.0''; latitude
		// seconds end in two apostrophes and longitude seconds in a double quote.
		String coordinates = lat_deg + "° " + lat_rest + "' " + lat_min + "'' " + lon_deg + "° " + lon_rest + "' " + lon_min + "\"";
		return coordinates;
	}

	public Date getDate() {
		return date;
	}

	/**
	 * These date formatters use the default time zone and locale.
	 */
	public String getDateDMY() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
		return dateFormat.format(date);
	}

	public String getDateHMS() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
		return dateFormat.format(date);
	}

	public String getDateYMD() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat.format(date);
	}

	public long getGMTime() {
		return gmTime;
	}

	/**
	 * Cuts each coordinate to five decimals by flooring, not rounding, so 21.0123456 becomes
	 * 21.01234.
	 */
	public String getGmapsAddress() {
		double lattitude = (Math.floor(this.latitude * 100000) / 100000);
		double longitude = (Math.floor(this.longitude * 100000) / 100000);

		return String.format(
				"http://www.google.pl/maps/place/%s+%s",
				String.valueOf(lattitude),
				String.valueOf(longitude),
				String.valueOf(lattitude),
				String.valueOf(longitude)
		);
	}

	public int getId() {
		return id;
	}

	public double getLatitude() {
		return latitude;
	}

	/**
	 * Same steps as getCoordinates, for latitude only, formatted with COORDINATES_DMS_FORMAT, so
	 * 52.25 gives 52°15'0.00".
	 */
	public String getLatitudeDMS() {


		double _latitude = latitude * 1000000;

		double lat_deg = Math.floor(_latitude / 1000000);
		double lat_rest = Math.floor(((_latitude / 1000000) - lat_deg) * 60);
		double lat_min_rest = Math.floor((((((_latitude / 1000000) - lat_deg) * 60) -lat_rest) * 100000));
		double lat_min = (60 * lat_min_rest) / 100000;

		return String.format(COORDINATES_DMS_FORMAT, lat_deg, lat_rest, lat_min);
	}

	public double getLongitude() {
		return longitude;
	}

	public String getLongitudeDMS() {
		double _longitude = longitude * 1000000;

		double lon_deg = Math.floor(_longitude / 1000000);
		double lon_rest = Math.floor(((_longitude / 1000000) - lon_deg) * 60);
		double lon_min_rest = Math.floor((((((_longitude / 1000000) - lon_deg) * 60) -lon_rest) * 100000));
		double lon_min = (60 * lon_min_rest) / 100000;

		return String.format(COORDINATES_DMS_FORMAT, lon_deg, lon_rest, lon_min);
	}

	public String getName() {
		return name;
	}

	/**
	 * Builds a geo URI centred on the point at zoom 11, with name as the label of the query pin.
	 */
	public String getPinAddress() {
		return String.format(
				"geo:%s,%s?z=11&q=%s,%s(%s)",
				String.valueOf(latitude),
				String.valueOf(longitude),
				String.valueOf(latitude),
				String.valueOf(longitude),
				name
		);
	}

	/**
	 * Floors to five decimals, as getGmapsAddress does.
	 */
	public String getShortLatitude() {
		String lat = String.valueOf(Math.floor( latitude * 100000 ) / 100000);
		return lat;
	}

	public String getShortLongitude() {
		String lat = String.valueOf((Math.floor( longitude * 100000 ) / 100000) );
		return lat;
	}

	public boolean isHighlighted() {
		return highlight;
	}

	public void setHighlight(boolean highlight) {
		this.highlight = highlight;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

}
