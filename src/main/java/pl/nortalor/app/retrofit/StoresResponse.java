/*
 * Holds a store list, read from the JSON key "shops", together with an error string; both are
 * fixed once constructed.
 */
package pl.nortalor.app.retrofit;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pl.nortalor.app.model.Store;

public final class StoresResponse {
    private final String error;

    @SerializedName("shops")
    private final List<Store> stores;

    public StoresResponse(List<? extends Store> stores, String error) {
        // The cast keeps the caller's list object, so later changes made through that list show up
        // in getStores.
        this.stores = (List<Store>) stores;
        this.error = error;
    }

    public final String getError() {
        return this.error;
    }

    public final List<Store> getStores() {
        return this.stores;
    }
}
