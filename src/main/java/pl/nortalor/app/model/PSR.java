/*
 * Serializable record of a place with contact details, coordinates kept as strings, opening hours
 * for weekdays, Saturday and Sunday, and a distance. Several fields map to JSON keys through
 * Gson's SerializedName. Getters convert on demand: getLocation parses the coordinates, getType
 * parses the type string and getLink adds a scheme when it is missing.
 */
package pl.nortalor.app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PSR implements Serializable {

	public String id;
	public String name;
	public String longitude;
	public String latitude;
	public String phone;
	public String phones;
	public String address;
	public String link;
	@SerializedName("open_from")
	public String openFrom;
	@SerializedName("open_to")
	public String openTo;
	public String type;
	public double distance;
	/**
	 * Not a constructor parameter, so it is set only by direct assignment or when read from JSON.
	 */
	@SerializedName("e-mail")
	public String email;
	@SerializedName("saturday_from")
	public String saturdayFrom;
	@SerializedName("saturday_to")
	public String saturdayTo;
	@SerializedName("sunday_from")
	public String sundayFrom;
	@SerializedName("sunday_to")
	public String sundayTo;

	//<editor-fold desc="constructor">
	public PSR(
			String id,
			String name,
			String longitude,
			String latitude,
			String phone,
			String phones,
			String address,
			String link,
			String openFrom,
			String openTo,
			String type,
			double distance,
			String saturdayFrom,
			String saturdayTo,
			String sundayFrom,
			String sundayTo
	) {
		this.id = id;
		this.name = name;
		this.longitude = longitude;
		this.latitude = latitude;
		this.phone = phone;
		this.phones = phones;
		this.address = address;
		this.link = link;
		this.openFrom = openFrom;
		this.openTo = openTo;
		this.type = type;
		this.distance = distance;

		this.saturdayFrom = saturdayFrom;
		this.saturdayTo = saturdayTo;

		this.sundayFrom = sundayFrom;
		this.sundayTo = sundayTo;
	}
	//</editor-fold>

	//<editor-fold desc="Getters">
	public String getAddress() {
		return address;
	}

	public double getDistance() {
		return distance;
	}

	public String getEmail() {
		return email;
	}

	public String getId() {
		return id;
	}

	/**
	 * Latitude first, then longitude, joined by one space.
	 */
	public String getLatLon() {
		return latitude + " " + longitude;
	}


	public String getLink() {
		if (link != null && link.length() >= 4) {
			if (link.substring(0,4).equals("http"))
				return link;
			else
				return "http://" + link;
		} else {
			return "";
		}
	}

	/**
	 * Double.parseDouble throws on a null or non-numeric string; Center gets latitude first, then
	 * longitude.
	 */
	public Center getLocation() {
		return new Center(Double.parseDouble(latitude), Double.parseDouble(longitude));
	}

	public String getName() {
		return name;
	}

	public String getOpenFrom() {
		return openFrom;
	}

	public String getOpenTo() {
		return openTo;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhones() {
		return phones;
	}

	public String getSaturdayFrom() {
		return saturdayFrom;
	}

	public String getSaturdayTo() {
		return saturdayTo;
	}

	public String getSundayFrom() {
		return sundayFrom;
	}

	public String getSundayTo() {
		return sundayTo;
	}

	/**
	 * Parsed on each call; Integer.parseInt throws NumberFormatException for a null or non-numeric
	 * type.
	 */
	public int getType() {
		return Integer.parseInt(type);
	}
	//</editor-fold>
}
