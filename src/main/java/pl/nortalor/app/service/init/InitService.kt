/*
 * Runs three network chains when the service is created. A checksum check can lead to an owners
 * download, districts 1..16 are fetched unless all are already cached, and a stored login's
 * session is validated. Results go to shared preferences and AppConfig.districts. Failed checksum,
 * owners and session calls retry through the handler with delays from delay(), and all of them
 * share one retryCount. stopSelf is scheduled only after a successful session check, and onDestroy
 * drops every pending callback.
 */
package pl.nortalor.app.service.init

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.util.Log
import modules.app.main.AppConfig
import app.di.DatabaseModule
import app.location.LocationState
import com.google.common.hash.Hashing
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONException
import pl.nortalor.app.WodyInfoApp
import pl.nortalor.app.model.District
import pl.nortalor.app.model.OwnerModel
import pl.nortalor.app.model.User
import pl.nortalor.app.retrofit.DistrictResponse
import pl.nortalor.app.retrofit.ObserverHandlingErrors
import pl.nortalor.app.retrofit.RestClient
import pl.nortalor.app.retrofit.StatusResponse
import timber.log.Timber

class InitService : Service() {
    /**
     * One counter for all retry chains: a success in any chain resets it to 0, which also shortens
     * the next delay of another chain still failing.
     */
    var retryCount = 0
    lateinit var handler: Handler

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Built in onCreate on the main thread, so every retry and the stop runnable run on the
        // main looper.
        handler = Handler()
        retryCount = 0
        checkChecksum()
        fetchDistricts()
        // The session is validated only when loadLoginUser reports a stored login; otherwise no
        // stop is scheduled from here.
        if ((application as WodyInfoApp).loadLoginUser()) {
            val user: User? = (application as WodyInfoApp).user
            validateSession(user)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending retries and any scheduled stopSelf so that none of them run after
        // destruction.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }

    private fun fetchDistricts() {
        // If even one district is uncached, all 16 are requested again, not only the missing ones.
        if (!allDistrictsCached()) {
            for (number in 1..16) {
                val index = number
                RestClient.get().getDistricts(index).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ObserverHandlingErrors<Array<DistrictResponse>>() {
                        override fun onSubscribe(d: Disposable) {}
                        // District failures are not retried; a missing district stays missing
                        // until the service is created again.
                        override fun onError(message: String) {}
                        override fun onSuccess(districtsResponse: Array<DistrictResponse>) {
                            val districts: MutableList<District> = ArrayList()
                            for (districtResponse in districtsResponse) {
                                districts.add(districtResponse.getDistrict())
                            }
                            // The stored JSON is later parsed by loadDistrict as Array<District>.
                            val json = Gson().toJson(districtsResponse, Array<District>::class.java)
                            saveDistrict(index, json)
                            AppConfig.districts[index] = districts.toTypedArray()
                        }
                    })
            }
        }
    }

    private fun allDistrictsCached(): Boolean {
        for (i in 1..16) {
            // Stops at the first uncached district; the districts before it have already been
            // loaded into AppConfig.districts as a side effect.
            val validDistrict = loadDistrict(i)
            if (!validDistrict) return false
        }
        return true
    }

    private fun loadDistrict(i: Int): Boolean {
        val districst: String? = getSharedPreferences("districst", Context.MODE_PRIVATE)
            .getString("districst$i", "")
        // A missing key yields the "" default and counts as not cached.
        if (districst == null || districst == "") {
            return false
        } else {
            try {
                // A stored "[]" also counts as not cached, so that district is fetched again.
                if (districst != "[]") {
                    val gson = Gson()
                    val districts: MutableList<District> = ArrayList()
                    val array: Array<District> = gson.fromJson(districst, Array<District>::class.java)
                    districts.addAll(array)
                    AppConfig.districts[i] = districts.toTypedArray()
                    return true
                }
            } catch (e: JSONException) {
                e.printStackTrace()
                Log.e("error", "IO")
            }
        }
        return false
    }

    private fun checkChecksum() {
        // On error this call schedules itself again without limit; on success the server checksum
        // goes to loadOwners.
        RestClient.getCheckSumClient().getCheckSum().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverHandlingErrors<String>() {
                override fun onSubscribe(d: Disposable) {}
                override fun onError(message: String) {
                    Timber.i("Checksum error " + retryCount + ", retrying...")
                    handler.postDelayed(Runnable {
                        checkChecksum()
                    }, delay())
                }

                override fun onSuccess(checkSum: String) {
                    Timber.i("Checksum passed")
                    retryCount = 0
                    loadOwners(checkSum)
                }
            })
    }

    // Retry delay: a short fixed one for the first attempts, then growing linearly
    private fun delay(): Long {
        // The counter is incremented before the delay is chosen, so calls 1–4 wait 1500 ms, call 6
        // waits 3000 ms and call 7 waits 6000 ms.
        retryCount += 1
        if (retryCount < 5) {
            return 1500
        } else {
            return 3000L * (retryCount - 5)
        }
    }

    private fun loadOwners(checkSum: String) {
        // Owners are downloaded only when verifyChecksum rejects the server's checksum.
        if (!(application as WodyInfoApp).verifyChecksum(checkSum)) {
            RestClient.get().getOwners().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(OwnersObserver(checkSum))
        }
    }

    private fun logout() {
        val wodyInfoApp = applicationContext as WodyInfoApp
        // The license table is emptied asynchronously; the preference edits below do not wait for
        // it.
        MainScope().launch {
            DatabaseModule.provideLicenseDao(DatabaseModule.provideDatabase(this@InitService.application)).deleteAll()
        }
        val editor = getSharedPreferences(";login", Context.MODE_PRIVATE).edit()
        editor.remove(";loginid")
        editor.remove(";loginhash")
        editor.remove(";loginusr")
        // apply() updates the in-memory preferences at once, so loadLoginUser below already sees
        // the login keys removed.
        editor.apply()
        wodyInfoApp.clearFisheries()
        wodyInfoApp.loadLoginUser()
    }

    private fun saveDistrict(district: Int, districtsResponse: String) {
        val mPrefs = getSharedPreferences("districst", Context.MODE_PRIVATE)
        val prefsEditor = mPrefs.edit()
        prefsEditor.putString("districst$district", districtsResponse)
        prefsEditor.apply()
        Log.i("save", "$district $districtsResponse")
    }

    private fun saveOwners(owners: Array<OwnerModel>) {
        val restoredText = Gson().toJson(owners, Array<OwnerModel>::class.java)
        // The stored checksum is the SHA-1 hex digest of the same JSON string that is saved beside
        // it.
        val sha256hex = Hashing.sha1().hashString(restoredText, Charsets.UTF_8).toString()
        val mPrefs = getSharedPreferences("prefs_owners", Context.MODE_PRIVATE)
        val prefsEditor = mPrefs.edit()
        prefsEditor.putString("prefs_owners", restoredText)
        prefsEditor.putString("checksum", sha256hex)
        prefsEditor.apply()
        val editor = getSharedPreferences("start", Context.MODE_PRIVATE).edit()
        // The "start" flag is set only once owners have been saved.
        editor.putBoolean("start", true)
        editor.apply()
        Log.i("owners", " $restoredText")
    }

    private fun validateSession(user: User?) {
        RestClient.get()
            .checkSession(user?.id, user?.session, LocationState.getUserId(), "3.3.148")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(LoginObserver(user))
    }

    private inner class LoginObserver(private val user: User?) :
        ObserverHandlingErrors<StatusResponse>() {
        override fun onSubscribe(d: Disposable) {}
        override fun onError(message: String) {
            Timber.i("Login error " + retryCount + ", retrying...")
            handler!!.postDelayed(LoginRetryRunnable(), delay())
        }

        override fun onSuccess(data: StatusResponse) {
            Timber.i("Login passed")
            retryCount = 0
            // A response with isSuccess false clears the stored login; in both cases the service
            // stops 3 s later.
            if (!data.isSuccess) {
                logout()
            }
            handler!!.postDelayed(StopServiceRunnable(), 3000)
        }

        private inner class LoginRetryRunnable : Runnable {
            override fun run() {
                validateSession(user)
            }
        }

        private inner class StopServiceRunnable : Runnable {
            override fun run() {
                this@InitService.stopSelf()
            }
        }
    }

    /**
     * login holds the checksum passed in from loadOwners, so a retry repeats the checksum
     * comparison before fetching again.
     */
    private inner class OwnersObserver(private val login: String) :
        ObserverHandlingErrors<Array<OwnerModel>>() {
        override fun onSubscribe(d: Disposable) {}
        override fun onError(message: String) {
            Timber.i("Owners error " + retryCount + ", retrying...")
            handler!!.postDelayed(OwnersRetryRunnable(), delay())
        }

        override fun onSuccess(owners: Array<OwnerModel>) {
            Timber.i("Owners passed")
            retryCount = 0
            saveOwners(owners)
        }

        private inner class OwnersRetryRunnable : Runnable {
            override fun run() {
                // A retry goes through verifyChecksum again rather than straight to the owners
                // request.
                loadOwners(login)
            }
        }
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, InitService::class.java)
        }
    }
}
