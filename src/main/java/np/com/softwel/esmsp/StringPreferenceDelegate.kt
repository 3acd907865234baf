/*
 * Backs a String property with one shared-preferences entry. setValue queues the write with apply,
 * and getValue also uses defaultValue when getString yields null, so the property type stays
 * non-null.
 */
package np.com.softwel.esmsp

import kotlin.reflect.KProperty

/**
 * Reads return defaultValue when nothing is stored under key.
 */
class StringPreferenceDelegate(private val key: String, private val defaultValue: String = "") : PreferenceDelegate<String>() {

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        sharedPreferences().edit().putString(key, value).apply()
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): String {
        return sharedPreferences().getString(key, defaultValue) ?: defaultValue
    }
}
