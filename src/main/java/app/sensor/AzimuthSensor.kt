/*
 * Turns orientation-sensor readings into a whole-degree azimuth published through LiveData.
 * initSensorManager() must run before startListening() or stopListening(), because both use the
 * lateinit sManager. Readings arrive in onSensorChanged between start and stop.
 */
package app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.MutableLiveData

class AzimuthSensor(private val context: Context) : SensorEventListener {

    private val azimuthData: MutableLiveData<Int> = MutableLiveData()
    private lateinit var sManager: SensorManager

    fun getAzimuthData(): MutableLiveData<Int> {
        return azimuthData
    }

    fun initSensorManager() {
        sManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    fun stopListening() {
        sManager.unregisterListener(this)
    }

    fun startListening() {
        sManager.registerListener(this, sManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            // values[0] is rounded to the nearest whole degree, and % 360 folds a full turn back,
            // so 359.6 becomes 360 and then 0. postValue allows this to be called off the main
            // thread.
            azimuthData.postValue(Math.rint(event.values[0].toDouble()).toFloat().toInt() % 360 )
        }
    }
}
