/*
 * Wraps LocationManager's GPS updates. Set the callback, then startLocation registers one listener
 * whose fixes and disable events reach it; release unregisters it so a later start can register
 * again.
 */
package cn.syrora.running.map.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

/**
 * The phone's own GPS fixes (LocationManager, GPS provider), passed to the callback as they come;
 * a failure to start is passed as a message with a null location.
 */
class SystemLocationManager(context: Context?) {

    /**
     * A null context leads startLocation to report that there is no location service.
     */
    private val appContext = context?.applicationContext
    private var callback: ((Location?, String) -> Unit)? = null
    private var started = false

    private val listener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            callback?.invoke(location, "gps")
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {
            callback?.invoke(null, "gps disabled")
        }
    }

    fun setCallback(callback: (Location?, String) -> Unit) {
        this.callback = callback
    }

    @SuppressLint("MissingPermission")
    fun startLocation() {
        // A second start while registered does nothing, so the listener is never added twice.
        if (started) return
        val locationManager = appContext?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (locationManager == null) {
            callback?.invoke(null, "no location service")
            return
        }
        try {
            // At most one fix a second with no minimum distance, delivered on the main thread; a
            // missing permission throws here and is reported below.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, listener, Looper.getMainLooper())
            // Set only after registration succeeds, so a failed start can be retried.
            started = true
        } catch (e: Exception) {
            callback?.invoke(null, "startLocation error:$e")
        }
    }

    fun release() {
        val locationManager = appContext?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        locationManager?.removeUpdates(listener)
        started = false
    }
}
