package np.com.softwel.esmsp

import android.location.Location

/**
 * Receives every fix of a running GPS.
 */
interface IGPSActivity {
    fun locationChanged(location: Location)
}
