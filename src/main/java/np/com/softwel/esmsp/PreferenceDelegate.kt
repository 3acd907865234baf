/*
 * Exposes app-wide settings as companion properties that read and write the default
 * SharedPreferences through delegate objects. Each delegate opens the preferences lazily from the
 * static context on its first access, so init must run before any property is read or written.
 */
package np.com.softwel.esmsp

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import kotlin.properties.ReadWriteProperty

abstract class PreferenceDelegate<T> : ReadWriteProperty<Any, T> {

    /**
     * Computed once for each delegate instance, so a context set by init after this first access
     * is not picked up.
     */
    private val sharedPreference by lazy{
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun sharedPreferences(): SharedPreferences = sharedPreference

    companion object{

        @SuppressLint("StaticFieldLeak")
        private var context: Context? = null

        /**
         * Each property below pairs a preference key string with a default value.
         */
        var edited by IntPreferenceDelegate("edited",0)

        var uuid by StringPreferenceDelegate("uuid","")

        var db_name by StringPreferenceDelegate("db_name","")
        var substringed_db_name by StringPreferenceDelegate("substringed_db_name","")
        var uploaded by IntPreferenceDelegate("uploaded",0)

        var synced_from_server_flag by IntPreferenceDelegate("synced_from_server_flag",0)

        var hh_code by StringPreferenceDelegate("hh_code", "")

        var username by StringPreferenceDelegate("username", "")
        var password by StringPreferenceDelegate("password", "")

        var user_flag by IntPreferenceDelegate("user_flag", 0)

        var short_name by StringPreferenceDelegate("short_name", "")

        var lastServerNewCode by IntPreferenceDelegate("lastServerNewCode",0)

        /**
         * Overwrites the shared context, but delegates that were already opened keep their earlier
         * preferences instance.
         */
        fun init(context: Context){
            this.context = context
        }
    }
}
