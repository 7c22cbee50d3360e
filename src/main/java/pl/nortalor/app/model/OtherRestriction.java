/*
 * Plain holder of a named restriction with start, end and period strings, exposed both as public
 * fields and through getters.
 */
package pl.nortalor.app.model;

public class OtherRestriction {
	public String name;
	public String start;
	public String end;
	public String period;
	
	public OtherRestriction(String name, String start, String end, String period) {
		this.name = name;
		this.start = start;
		this.end = end;
		this.period = period;
	}
	public String getEnd() {
		return end;
	}
	public String getName() {
		return name;
	}
	public String getPeriod() {
		return period;
	}
	public String getStart() {
		return start;
	}
	
	
}
