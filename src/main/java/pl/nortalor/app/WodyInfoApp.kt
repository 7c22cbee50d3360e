/*
 * Holds process-wide state for the app as an Application subclass. onCreate starts Koin, the
 * Picasso singleton, messaging and remote config in order. It keeps in-memory lists of fisheries
 * and stores, the logged-in user restored from SharedPreferences JSON, and favourite locations
 * persisted as a JSON array in a private file. Rename, highlight and save dereference the location
 * list directly, so loadLocations must run before them, while add and remove load it on demand.
 * The companion exposes the application context, the last known location and a GPS check that
 * prompts the user when the provider is off.
 */
package pl.nortalor.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.multidex.MultiDexApplication
import modules.app.main.AppConfig
import app.analytics.AnalyticsLogger
import app.analytics.HttpClientFactory
import app.prefs.PrefType
import app.prefs.Prefs
import app.analytics.stats.AnalyticsAction
import app.di.AppModule
import app.di.appModule
import app.di.module as dataModule
import app.di.DatabaseModule
import app.di.NetworkModule
import app.location.LocationState
import app.dialog.CustomAlertDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.base.Charsets
import com.google.common.hash.Hashing
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import common.owner.OwnerDetails
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import pl.nortalor.app.model.District
import pl.nortalor.app.model.DistrictsResponse
import pl.nortalor.app.model.FisheryDet
import pl.nortalor.app.model.MyLocation
import pl.nortalor.app.model.Store
import pl.nortalor.app.model.User
import pl.nortalor.app.preferences.RemoteConfigKey
import timber.log.Timber
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Locale

open class WodyInfoApp : MultiDexApplication() {


    /**
     * Java callers see this getter as getLoginUser. Only this class sets it, through loadLoginUser
     * and saveLoginUser.
     */
    @get:JvmName("getLoginUser")
    var user: User? = null
        private set
    val user_2: User? get() = user
    @get:JvmName("loggedIn")
    val isLoggedIn: Boolean get() = LocationState.isUpdating()
    private var baseUrl = AppConfig.baseUrl
    var remoteConfig: FirebaseRemoteConfig? = null
    get() = field
    private var ready = false
    private val fisheries = ArrayList<FisheryDet>()
    private val stores = ArrayList<Store>()
    /**
     * Null until loadLocations or a lazy load in addLocation or removeLocation, and replaced with
     * a fresh list on every load.
     */
    private var locations: ArrayList<MyLocation>? = null

    companion object {
        @JvmStatic
        var currentLocation: Location? = null
        fun setCurrentLocationShared(location: Location?) {
            currentLocation = location
        }
        /**
         * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var context: Context
        fun requireContext(): Context = context

        private class FinishOnClickListener(val activity: Activity) : View.OnClickListener {
            override fun onClick(view: View?) {
                activity.finish()
            }
        }

        private class LocationSettingsClickListener(val activity: Activity) : View.OnClickListener {
            override fun onClick(view: View?) {
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
        @JvmStatic
        fun isGpsEnabled(
            activity: Activity,
            lm: LocationManager
        ): Boolean {

        // When the GPS provider is off, shows a dialog whose No button finishes the activity and
        // whose Yes button opens the system location settings, then returns false without waiting
        // for the choice.
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val finishListener = FinishOnClickListener(activity)
            val enableListener = LocationSettingsClickListener(activity)

            CustomAlertDialog(
                activity,
                activity.getString(R.string.gps_module_turned_off),
                activity.getString(R.string.gps_module_off_message),
                activity.resources.getDrawable(R.drawable.gps),
                activity.resources.getString(R.string.no), finishListener,
                activity.resources.getString(R.string.yes), enableListener,
                3
            ).show(activity)

            return false
        }

        return true
    }

        @JvmStatic
        fun checkGpsEnabled(activity: Activity, lm: LocationManager) = isGpsEnabled(activity, lm)

        /**
         * Throws instead of returning null when no user has been loaded or saved.
         */
        fun getUser(context: Context) = (context.applicationContext as WodyInfoApp).user
                ?: throw IllegalStateException("User required")
    }
    private val favouritesFileName = "favouritesloc.json"

    fun initPicasso() {
        val picassoBuilder = Picasso.Builder(this)

        // create picasso with OkHttp3Downloader and a 10 mb cache
        val picassoCacheSizeMb = 10
        // The cache size is decimal: 10 * 1e6 gives 10,000,000 bytes, placed in the app cache
        // directory.
        val downloader = OkHttp3Downloader(HttpClientFactory.createClient(cacheDir, (picassoCacheSizeMb * 1e6).toLong()))
        picassoBuilder.downloader(downloader)
        // Picasso throws if a singleton already exists, so this must run once and before any
        // Picasso.get call.
        Picasso.setSingletonInstance(picassoBuilder.build())
    }

    fun getUrlWithoutToken(url: String?) {}

    fun isLoggedIn() = isLoggedIn

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun isInTmp(id: String?) = hasFishery(id)

    fun getFishery(id: String?) = findFishery(id)

    fun setFavourite(id: String, favourite: Int) = setFisheryFavourite(id, favourite)

    fun loadMyLocations() = loadLocations()

    fun setHighlight(i: Int, highlight: Boolean) = setLocationHighlight(i, highlight)

    fun changeLocationName(i: Int, newname: String?) = renameLocation(i, newname)

    override fun onCreate() {
        super.onCreate()
        // Koin starts first in onCreate, before any other initialisation step here.
        startKoin {
            androidContext(this@WodyInfoApp)
            androidLogger()
            modules(listOf(NetworkModule.getNetworkModule(), DatabaseModule.getModule(), appModule, AppModule.getModule(), dataModule))
        }
        initPicasso()

        val url = AppConfig.baseurl
        ready = false
        OwnerDetails.loadOwnerDetails(true)

        context = this
        initMessaging()

        // Records the system language at every start, then logs the matching analytics event.
        Prefs.putString(PrefType.DEFAULT_LANG, Locale.getDefault().language)
        AnalyticsLogger.logEvent(this, AnalyticsAction.STAT_LANG_SYSTEM)

          initRemoteConfig()
    }

    fun initMessaging() {
        // Seeds the user id with the cached token at once. FcmTokenListener replaces it when the
        // asynchronous token request completes.
        LocationState.setUserId(Prefs.getString(PrefType.FCM_TOKEN))
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener)
        FirebaseMessaging.getInstance().subscribeToTopic("all-devices")
    }

    fun addOrUpdateFishery(fi: FisheryDet) {
        // When the id is present, every entry with that id is replaced in place. Otherwise the
        // fishery is appended.
        if (hasFishery(fi.getId())) {
            for (f in fisheries) {
                if (f.getId() == fi.getId()) {
                    fisheries[fisheries.indexOf(f)] = fi
                }
            }
        } else {
            fisheries.add(fi)
        }
    }

    fun removeStore(id: String) {
        // Removes through the iterator so that deleting while iterating does not throw
        // ConcurrentModificationException. Every store with the id is removed.
        val it = stores.iterator()
        while (it.hasNext()) {
            val f = it.next()
            if (f.getId() == id) {
                it.remove()
            }
        }
    }

    fun addStore(s: Store) {
        // Appends without checking for an existing id, so callers use hasStore to avoid
        // duplicates.
        stores.add(s)
    }

    fun clearFisheries() {
        fisheries.clear()
    }

    fun findFishery(id: String?): FisheryDet? {
        // Returns the first match, or null. A null id matches a fishery whose id is null.
        for (f in fisheries) {
            if (f.getId() == id) return f
        }
        return null
    }

    fun setFisheryFavourite(id: String, favourite: Int) {
        for (f in fisheries) {
            if (f.getId() == id) f.setFavourite(favourite)
        }
    }

    /**
     * Removes the first element equal to the given location, then rewrites the whole file. Write
     * errors are printed and the in-memory removal stays.
     */
    fun removeLocation(location: MyLocation) {
        if (locations == null) {
            loadLocations()
        }
        locations!!.remove(location)
        val gson = Gson()
        val json = gson.toJson(locations!!.toTypedArray(), Array<MyLocation>::class.java)
        Log.d("JSON", json)
        try {
            val fos: FileOutputStream = openFileOutput(favouritesFileName, Context.MODE_PRIVATE)
            fos.write(json.toByteArray())
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun addLocation(location: MyLocation) {
        if (locations == null) {
            loadLocations()
        }
        // The new id is one more than the highest existing id, so it stays unique after removals
        // until the next load.
        location.id = (locations!!.maxOfOrNull { it.id } ?: -1) + 1
        locations!!.add(location)
        val gson = Gson()
        val json = gson.toJson(locations!!.toTypedArray(), Array<MyLocation>::class.java)
        Log.d("JSON", json)
        try {
            val fos: FileOutputStream = openFileOutput(favouritesFileName, Context.MODE_PRIVATE)
            fos.write(json.toByteArray())
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Requires the list to be loaded. The file is rewritten once for each entry with a matching
     * id.
     */
    fun renameLocation(i: Int, newname: String?) {
        for (l in locations!!) {
            if (l.id == i) {
                l.name = newname
                saveLocations()
            }
        }
    }

    /**
     * Requires the list to be loaded. The file is rewritten even when no id matched.
     */
    fun setLocationHighlight(i: Int, highlight: Boolean) {
        for (l in locations!!) {
            if (l.id == i) l.setHighlight(highlight)
        }
        val gson = Gson()
        val json = gson.toJson(locations!!.toTypedArray(), Array<MyLocation>::class.java)
        Log.d("JSON", json)
        try {
            val fos: FileOutputStream = openFileOutput(favouritesFileName, Context.MODE_PRIVATE)
            fos.write(json.toByteArray())
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Compares against the lowercase hex SHA-1 of the owner string stored in preferences. A
     * missing value is hashed as an empty string.
     */
    fun verifyChecksum(checkSum: String): Boolean {
        val token = getSharedPreferences("prefs_owners", MODE_PRIVATE).getString("prefs_owners", "")
        val hash: String = Hashing.sha1().hashString(token, Charsets.UTF_8).toString()
        return checkSum == hash
    }

    fun hasFishery(id: String?): Boolean {
        for (f in fisheries) if (f.getId() == id) return true
        return false
    }

    fun hasStore(id: String): Boolean {
        for (f in stores) if (f.getId() == id) return true
        return false
    }

    /**
     * Restores the user from the JSON under ";loginusr". The user counts as logged in only when
     * both id and session are non-empty. A failed load leaves the user field unchanged and sets
     * only the LocationState flag to false.
     */
    fun loadLoginUser(): Boolean {
        val shpref = getSharedPreferences(";login", MODE_PRIVATE)
        val token = shpref.getString(";loginusr", "")
        if (token != "") {
            val user = Gson().fromJson(token, User::class.java)
            if (user.id != "" && user.session != "") {
                this.user = user
                LocationState.setUpdating(true)
                return true
            }
        }
        LocationState.setUpdating(false)
        return false
    }

    /**
     * Clears the stored login keys and the fishery cache, then reloads so the logged-in flag
     * becomes false.
     */
    fun logout() {
        val settings = getSharedPreferences(";login", MODE_PRIVATE)
        val setter = settings.edit()
        setter.remove(";loginid")
        setter.remove(";loginhash")
        setter.remove(";loginusr")
        setter.apply()
        clearFisheries()
        loadLoginUser()
    }

    /**
     * Requires locations to be non-null. The whole list is serialised and overwrites the file, and
     * IO errors are printed and swallowed.
     */
    fun saveLocations() {
        val gson = Gson()
        val json = gson.toJson(locations!!.toTypedArray(), Array<MyLocation>::class.java)
        Log.d("JSON", json)

        // Writing data to /data/data/<package name>/files/favouritesloc.json
        try {
            val fos: FileOutputStream = openFileOutput(favouritesFileName, Context.MODE_PRIVATE)
            fos.write(json.toByteArray())
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun isReady(): Boolean {
        return ready
    }

    /**
     * Requires user to be non-null. Of the three keys written, only ";loginusr" is read back by
     * loadLoginUser.
     */
    fun saveLoginUser() {
        user = user
        val settings = getSharedPreferences(";login", MODE_PRIVATE)
        val setter = settings.edit()
        setter.putString(";loginid", user!!.id)
        setter.putString(";loginhash", user!!.session)
        setter.putString(";loginusr", user!!.toJson())
        setter.apply()
    }

    /**
     * Reads a cached JSON array under the prefix plus the id; for example, id 3 reads
     * "districst3". An absent value returns null, and "[]" skips parsing. Each parsed response is
     * mapped to a District, and the result is also stored in AppConfig.districts under the same
     * id.
     */
    fun loadDistricts(districtID: Int): Array<District?>? {
        var districtsl: Array<District?>?
        val shpref = getSharedPreferences("districst", MODE_PRIVATE)
        val districts = shpref.getString("districst$districtID", "")!!
        Log.d("WodyInfoApp", districts)
        if (districts == "") {
            return null
        } else {
            val dr = if (districts == "[]") emptyArray<DistrictsResponse>() else Gson().fromJson(
                districts,
                Array<DistrictsResponse>::class.java
            )
            districtsl = arrayOfNulls<District>(dr!!.size)
            var i = 0
            for (resp in dr) {
                districtsl[i] = resp.getDistrict()
                i++
            }
            AppConfig.districts[districtID] = districtsl
            return districtsl
        }
    }

    fun loadLocations() {
        // Replacing the list here means any unsaved in-memory changes are dropped.
        locations = ArrayList<MyLocation>()

        // Reading data from /data/data/<package name>/files
        try {
            val fos: FileInputStream = openFileInput(favouritesFileName)
            val res = StringBuilder()

            // Reads the whole file and decodes it as UTF-8, matching how it is written.
            res.append(String(fos.readBytes(), Charsets.UTF_8))
            Log.d("JSON", res.toString())
            val p =
                Gson().fromJson(res.toString(), Array<MyLocation>::class.java)
            var i = 0
            for (x in p) {
                // Ids are reassigned from file order as 0 to n-1, so gaps left by removals close
                // on every reload.
                x.id = i
                locations?.add(i, x)
                i++
            }
        } catch (e: FileNotFoundException) {
            // file does not exist, must create first
            e.printStackTrace()
            // A missing file is created with an empty array and loaded again. The second pass
            // finds the file and yields an empty list.
            try {
                val fos: FileOutputStream = openFileOutput(favouritesFileName, Context.MODE_PRIVATE)
                val osw = OutputStreamWriter(fos)
                osw.write("[]")
                osw.flush()
                osw.close()
                loadLocations();
            } catch (ee: IOException) {
                ee.printStackTrace()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getLocations(): ArrayList<MyLocation>? {
        return locations
    }

    fun initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        // The 600-second minimum fetch interval means a fetch within ten minutes of the last one
        // is served from cache.
        val settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
          .setMinimumFetchIntervalInSeconds(600)
          .build()
        remoteConfig!!.setConfigSettingsAsync(settings)
        // The fetch is asynchronous, so reads before it completes return previously activated or
        // default values.
        remoteConfig!!.fetchAndActivate().addOnCompleteListener(ConfigUpdateListener)
    }

    /**
     * Requires initRemoteConfig to have run and a non-null key, or the forced unwraps throw.
     */
    fun getRemoteLong(key: String?): Long {
        return remoteConfig!!.getLong(key!!)
    }

    fun getRemoteConfigLong(key: String?) = getRemoteLong(key)

    /**
     * Null-safe: returns false before remote config is initialised or when the flag is false.
     */
    fun hasAds() = remoteConfig?.getBoolean(RemoteConfigKey.ACUSENSOR_ADS.key) == true

    fun getRemoteString(key: String?): String {
        return remoteConfig!!.getString(key!!)
    }

    private object ConfigUpdateListener : OnCompleteListener<Boolean> {
        override fun onComplete(task: Task<Boolean>) {
            if (task.isSuccessful) {
                Timber.d("Config params updated: "+task.result)
            } else {
                Timber.d("Config params not updated");
            }
        }
    }

    private object FcmTokenListener : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            // On failure only the exception is logged, so the token seeded from preferences stays
            // in use.
            if(!task.isSuccessful) {
                Timber.e(task.exception);
                return;
            }
            // Stores the new token for the next start and updates LocationState at once.
            Prefs.putString(PrefType.FCM_TOKEN, task.result!!);
            LocationState.setUserId(task.result)
        }
    }
}
