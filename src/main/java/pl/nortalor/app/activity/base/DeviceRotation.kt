/*
 * Turns each azimuth reading from the sensor's LiveData into a Rotation, and listens to the sensor
 * only while observed.
 */
package pl.nortalor.app.activity.base

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import app.sensor.AzimuthSensor
import com.badlogic.gdx.math.Quaternion

/**
 * The device heading (azimuth in degrees) while observed.
 */
class DeviceRotation(context: Context) : MediatorLiveData<DeviceRotation.Rotation>() {

    class Rotation(val heading: Float) : Quaternion() {
        init {
            // The heading is the yaw in degrees, with pitch and roll at zero.
            setEulerAngles(heading, 0f, 0f)
        }
    }

    private val sensor = AzimuthSensor(context).apply { initSensorManager() }

    init {
        addSource(sensor.getAzimuthData()) { value = Rotation(it.toFloat()) }
    }

    override fun onActive() {
        // super plugs in the added source so readings reach this object; the sensor starts after
        // that.
        super.onActive()
        sensor.startListening()
    }

    override fun onInactive() {
        super.onInactive()
        sensor.stopListening()
    }
}
