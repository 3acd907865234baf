/*
 * Wraps the platform LocationManager so that GPS updates start as soon as the object is built and
 * each fix goes straight to an IGPSActivity. resumeGPS and stopGPS turn updates on and off, and
 * isRunning records which of the two ran last.
 */
package np.com.softwel.esmsp

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

/**
 * Listens to the GPS provider from construction until stopGPS, and hands each fix to the activity.
 */
@SuppressLint("MissingPermission")
class GPS(context: Context, private val activity: IGPSActivity) : LocationListener {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    var isRunning = false
        private set

    init {
        resumeGPS()
    }

    fun resumeGPS() {
        // Zero minimum time and zero distance ask for every fix the provider produces.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, this)
        isRunning = true
    }

    fun stopGPS() {
        locationManager.removeUpdates(this)
        isRunning = false
    }

    override fun onLocationChanged(location: Location) {
        activity.locationChanged(location)
    }
}
