/*
 * Holds a priced period with id, duration, type, discounts and an array of date ranges. getDate
 * picks the first range, in array order, that has not yet ended and returns it as dd.MM.yyyy -
 * dd.MM.yyyy; when none qualifies it returns null.
 */
package pl.nortalor.app.model;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Period {

	private String id, duration, type2;
	private Discount[] discounts;
	private PermitDate[] dates;
	private String price;
	private String price_pzw;
	
	public Period (PermitDate[] dates, String id, String price, String price_pzw, String duration, String type2, Discount[] discounts) {
		this.dates = dates;
		this.id = id;
		this.price = price;
		this.price_pzw = price_pzw;
		this.duration = duration;
		this.type2 = type2;
		this.discounts = discounts;
	}
	

	/**
	 * dates must not be null. Ranges are checked in array order, not by date, and a parse error in
	 * any visited range returns null at once; an empty array or one whose ranges have all ended
	 * also gives null.
	 */
	public String getDate() {
		String date = null;
        if (this.dates.length > 0) {
			Date now = new Date();

			SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			SimpleDateFormat dmyFormat = new SimpleDateFormat("dd.MM.yyyy");

			for (PermitDate permitDate : dates) {
				try {
					Date from = ymdFormat.parse(permitDate.getDatetimeFrom());
					Date to = ymdFormat.parse(permitDate.getDatetimeTo());
					Log.d("Permition date", dmyFormat.format(now) + " " + dmyFormat.format(from) + " " + dmyFormat.format(to));
					// A range that ends exactly now is skipped, and the start is not compared, so
					// a range that has not yet begun also qualifies.
					if (to.getTime() > now.getTime()) {
						date = String.format("%s - %s",dmyFormat.format(from), dmyFormat.format(to));
						break;
					}
				} catch (ParseException e) {
					date = null;
					e.printStackTrace();
					break;
				}
			}
        }
        return date;
    }

	public PermitDate[] getDates() {
		return dates;
	}
	
	public Discount[] getDiscounts() {
		return discounts;
	}

	public String getDuration() {
		return duration;
	}
	

	public String getId() {
		return id;
	}

	public String getPrice() {
		return price;
	}


	public String getPrice_pzw() {
		return price_pzw;
	}

	public String getType2() {
		return type2;
	}
	
	
	
}
