/*
 * Backs a Long property with a SharedPreferences entry under key, returning defaultValue when it
 * is absent; writes use apply, so they are saved asynchronously.
 */
package np.com.softwel.esmsp

import kotlin.reflect.KProperty

class LongPreferenceDelegate(private val key: String, private val defaultValue: Long = 0) : PreferenceDelegate<Long>() {

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        sharedPreferences().edit().putLong(key, value).apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Long {
        return sharedPreferences().getLong(key, defaultValue)
    }
}
