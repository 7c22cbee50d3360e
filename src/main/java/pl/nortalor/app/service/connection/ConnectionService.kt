/*
 * Polls the configured base URL every 5 seconds on a background coroutine for as long as the
 * service is alive. Each result is published both to LocationState's live data and to its
 * connectionEnabled flag. onCreate starts the loop and onDestroy sets the flag that ends it.
 */
package pl.nortalor.app.service.connection

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import app.location.LocationState
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import modules.app.main.AppConfig
import okhttp3.OkHttpClient as a0
import okhttp3.Request as d0

class ConnectionService : Service() {
    private val baseUrl = AppConfig.baseUrl
    private val httpClient: a0 = a0()
    /**
     * Read once per loop pass, so after onDestroy the loop may still finish one request and wait
     * up to 5 s before it exits.
     */
    private var destroyed = false

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        destroyed = false

        GlobalScope.launch {
            while (!destroyed) {
                checkConnection()
                delay(5000)
            }
        }
    }

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }

    /**
     * Checks the connection with a single request to [baseUrl] and publishes
     * whether it succeeded; any I/O failure counts as no connection.
     */
    private fun checkConnection() {
        val request: d0 = d0.Builder().url(baseUrl).get().build()

        try {
            // execute() blocks until the response arrives, which is why it runs inside the
            // coroutine; any status outside 200–299 is published as false.
            httpClient.newCall(request).execute().use { response ->
                LocationState.liveData.postValue(response.isSuccessful)
                LocationState.connectionEnabled = response.isSuccessful
            }

        } catch (e: IOException) {
            LocationState.liveData.postValue(false)
            LocationState.connectionEnabled = false
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, ConnectionService::class.java)
    }
}
