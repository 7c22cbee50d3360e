/*
 * Reads and writes PrefType values in the private preferences file named ZIMO, keyed by each
 * constant's name(), and returns the constant's default when nothing is stored. Each call looks
 * the file up again through WodyInfoApp.Companion.requireContext(). Writes use apply, so they
 * update memory at once and reach disk in the background. getDefaultStringByResId instead reads
 * the default shared preferences, keyed by a string resource's text.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import pl.nortalor.app.WodyInfoApp;

public final class Prefs {

    public static final Prefs instance = new Prefs();

    public static boolean getBoolean(PrefType prefType) {

        SharedPreferences defPref =
                WodyInfoApp.Companion.requireContext().getSharedPreferences("ZIMO", Context.MODE_PRIVATE);
        // Renaming a constant changes its key, so a value stored under the old name is no longer
        // read.
        return defPref.getBoolean(prefType.name(), prefType.getDefaultBoolean());

    }


    public static long getLong(PrefType prefType) {

        SharedPreferences defPref =
                WodyInfoApp.Companion.requireContext().getSharedPreferences("ZIMO", Context.MODE_PRIVATE);
        // Reading a key stored with another type, such as getLong on a key holding a boolean,
        // throws ClassCastException from SharedPreferences.
        return defPref.getLong(prefType.name(), prefType.getDefaultLong());

    }


    public static String getDefaultStringByResId(int resId) {

        SharedPreferences defPref =
                PreferenceManager.getDefaultSharedPreferences(WodyInfoApp.Companion.requireContext());
        // Returns null, not a PrefType default, when the key is missing.
        return defPref.getString(WodyInfoApp.Companion.requireContext().getString(resId), null);

    }


    public static String getString(PrefType prefType) {

        String prefStr = WodyInfoApp.Companion.requireContext().getSharedPreferences("ZIMO", Context.MODE_PRIVATE).getString(prefType.name(), prefType.getDefaultString());
        if (prefStr == null) {
            prefStr = prefType.getDefaultString();
        }
        return prefStr;
    }


    public static void putBoolean(PrefType prefType, boolean value) {

        SharedPreferences defPref =
                WodyInfoApp.Companion.requireContext().getSharedPreferences("ZIMO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = defPref.edit();
        editor.putBoolean(prefType.name(), value);
        editor.apply();

    }


    public static void putLong(PrefType prefType, long value) {

        SharedPreferences defPref =
                WodyInfoApp.Companion.requireContext().getSharedPreferences("ZIMO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = defPref.edit();
        editor.putLong(prefType.name(), value);
        editor.apply();

    }


    public static void putString(PrefType prefType, String value) {

        SharedPreferences defPref =
                WodyInfoApp.Companion.requireContext().getSharedPreferences("ZIMO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = defPref.edit();
        editor.putString(prefType.name(), value);
        editor.apply();

    }
}
