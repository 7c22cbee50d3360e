/*
 * Holds a user's id, name, surname, card, session, address, status and error, all strings, set
 * only by the constructor and read through getters. The constructor takes them in that order,
 * which differs from the alphabetical field order, so positional callers must follow the parameter
 * list.
 */
package pl.nortalor.app.retrofit;

public class UserResponse {
    private String address;
    private String card;
    private String error;
    private String id;
    private String name;
    private String session;
    private String status;
    private String surname;

    public UserResponse(String id, String name, String surname, String card, String session, String address, String status, String error) {
        this.id = id;
        this.name = name;
        this.surname = surname;
        this.card = card;
        this.session = session;
        this.address = address;
        this.status = status;
        this.error = error;
    }

    public String getAddress() {
        return this.address;
    }

    public String getCard() {
        return this.card;
    }

    public String getError() {
        return this.error;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getSession() {
        return this.session;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSurname() {
        return this.surname;
    }
}
