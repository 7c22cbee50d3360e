/*
 * Lists the four states a loaded resource can be in, from INIT to ERROR.
 */
package pl.nortalor.app.retrofit;

public enum ResourceStatus {
    INIT,
    LOADING,
    SUCCESS,
    ERROR
}
