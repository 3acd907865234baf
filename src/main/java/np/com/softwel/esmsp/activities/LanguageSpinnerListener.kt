/*
 * Reacts to a language spinner pick by applying a new locale, but only when it differs from the
 * one saved in the settings preferences.
 */
package np.com.softwel.esmsp.activities

import android.content.Context
import android.view.View
import android.widget.AdapterView

class LanguageSpinnerListener(private val activity: MainActivity) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val lang = if (position == 1) "ne" else "en"
        val current = activity.getSharedPreferences("settings", Context.MODE_PRIVATE)
            .getString("My_Lang", "en")
        // If My_Lang is unset, the current value defaults to en, so choosing position 0 then
        // changes nothing.
        if (lang != current) {
            activity.binding.spLanguage.isEnabled = false
            activity.setLocale(lang)
        }
    }

    override fun onNothingSelected(arg0: AdapterView<*>?) {}
}
