package np.com.softwel.esmsp

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the saved UI language ("en" or "ne") to a context, for attachBaseContext. The JVM's
 * default locale is left as it is, so dates and numbers formatted with it keep ASCII digits.
 */
object LocaleHelper {

    fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
