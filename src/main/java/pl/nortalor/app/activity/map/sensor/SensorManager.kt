/*
 * Publishes the device's heading as whole degrees through degree. onCreate must run first, because
 * onResume and onPause use the system sensor service it fetches; onResume subscribes to
 * orientation events and onPause stops them.
 */
package pl.nortalor.app.activity.map.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import androidx.lifecycle.MutableLiveData
import kotlin.math.round as rint

class SensorManager(
    val context: Context,
) : SensorEventListener {


    val degree = MutableLiveData<Int>()

    private lateinit var sManager: android.hardware.SensorManager

    fun onCreate() {
        sManager = context.getSystemService(Context.SENSOR_SERVICE) as android.hardware.SensorManager
    }

    fun onResume() {
        sManager.registerListener(
            this, sManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), 1
        )
    }

    fun onPause() {
        sManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            // values[0] is the azimuth; for example, 359.6 rounds to 360, which the modulo turns
            // into 0.
            degree.postValue(rint(event.values[0].toDouble()).toFloat().toInt() % 360)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

}
