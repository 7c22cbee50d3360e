/*
 * Mutable holder for a named, dated item with an optional license id, an array of fishery names
 * and an owner. The three constructors differ only in which fields they fill: the two-argument one
 * leaves licenseId, fisheries and owner null, and the four-argument one leaves fisheries null.
 */
package pl.nortalor.app.model;

public class GroupItem {
	private String licenseId;
	private String name;
	private String date;
	private String[] fisheries;
	private String owner;

	public GroupItem(String name, String date) {
		this.name = name;
		this.date = date;
		this.fisheries = null;
		this.owner = null;
	}

	public GroupItem(String licenseId, String name, String date, String owner) {
		this.licenseId = licenseId;
		this.name = name;
		this.date = date;
		this.fisheries = null;
		this.owner = owner;
	}
	
	public GroupItem(String licenseId, String name, String date, String[] fisheries, String owner) {
		this.licenseId = licenseId;
		this.name = name;
		this.date = date;
		this.fisheries = fisheries;
		this.owner = owner;
	}

	public String getDate() {
		return date;
	}

	/**
	 * Null unless the five-argument constructor or setFisheries supplied an array; the stored
	 * array is returned as is.
	 */
	public String[] getFisheries() {
		return fisheries;
	}

	public String getLicenseId() {
		return licenseId;
	}

	public String getName() {
		return name;
	}

	public String getOwner() {
		return owner;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setFisheries(String[] fisheries) {
		this.fisheries = fisheries;
	}

	public void setLicenseId(String licenseId) {
		this.licenseId = licenseId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}
	
	
}
