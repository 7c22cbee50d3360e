/*
 * Plain holder for five text values with public fields and matching getters. The constructor takes
 * them as name, phone, number, description, period, which differs from the field order, so
 * positional calls must follow the parameter list.
 */
package pl.nortalor.app.model;

public class Rzgw {
    public String description;
    public String name;
    public String number;
    public String period;
    public String phone;

    public Rzgw(String name, String phone, String number, String description, String period) {
        this.name = name;
        this.phone = phone;
        this.number = number;
        this.description = description;
        this.period = period;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPeriod() {
        return period;
    }

    public String getPhone() {
        return phone;
    }
}
