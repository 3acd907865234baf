package np.com.softwel.esmsp

import kotlin.reflect.KProperty

/**
 * Reads return defaultValue, 0 unless given, when nothing is stored under key.
 */
class IntPreferenceDelegate(private val key: String, private val defaultValue: Int = 0) : PreferenceDelegate<Int>() {

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        sharedPreferences().edit().putInt(key, value).apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Int {
        return sharedPreferences().getInt(key, defaultValue)
    }
}
