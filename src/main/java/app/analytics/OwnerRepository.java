/*
 * Reads the saved owner list from private shared preferences, where it is kept as one JSON array
 * string under a fixed key, and turns it into a mutable list of OwnerModel. One shared instance is
 * exposed, and loadOwners keeps no state, reading preferences afresh on each call.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import pl.nortalor.app.model.OwnerModel;

/**
 * Klasa wczytująca zapisaną listę dzierżawców
 */
public final class OwnerRepository {

    public static final OwnerRepository instance = new OwnerRepository();

    private OwnerRepository() {
        // initialized as singleton
    }

    public ArrayList<OwnerModel> loadOwners(Context context) {
        Gson gson;
        SharedPreferences prefs = context.getSharedPreferences("prefs_owners", Context.MODE_PRIVATE);
        String jsonString = prefs.getString("prefs_owners", "");
        if (jsonString == null) jsonString = "";
        ArrayList<OwnerModel> owners = new ArrayList<>();
        // A missing or empty stored value gives an empty list, never null; only the debug log
        // marks that case.
        if (jsonString.length() > 0) {
            gson = new Gson();
            OwnerModel[] ownerModels = gson.fromJson(jsonString, OwnerModel[].class);
            Collections.addAll(owners, Arrays.copyOf(ownerModels, ownerModels.length));
        } else {
            Log.d("SearchAdvanced", "Brak dzierżawców");
        }
        return owners;
    }
}
