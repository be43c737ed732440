/*
 * Keeps the base context given to wrap and reads the chosen language from DeviceSettings through
 * it on every call. A new choice therefore takes effect at the next wrap or applyLocale. Before
 * wrap has run, getLanguageCode gives English.
 */
package locale

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import app.settings.DeviceSettings
import app.setup.SupportedLanguages
import java.util.Locale

/**
 * The language the app shows and asks the content API for: the one picked in the language
 * dialog, else the device's when it is supported, else English.
 */
object LocaleProvider {
    private const val FALLBACK_LANGUAGE = "en"

    private var appContext: Context? = null

    /** Wraps the application's base context in the chosen locale; runs first of all. */
    fun wrap(base: Context): Context {
        appContext = base
        return base.createConfigurationContext(Configuration(base.resources.configuration).apply {
            // appContext is set just above, so getLocale already reads the stored choice here.
            setLocale(getLocale())
        })
    }

    fun getLanguageCode(): String {
        // Until wrap has stored a context, the answer is always en.
        val context = appContext ?: return FALLBACK_LANGUAGE
        return DeviceSettings(context).getSelectedLanguage(defaultLanguage())
    }

    /**
     * A stored code such as pt_BR gives a locale with a country; a code without an underscore
     * gives a language-only locale.
     */
    fun getLocale(): Locale = getLanguageCode().split("_").let { parts ->
        if (parts.size > 1) Locale(parts[0], parts[1]) else Locale(parts[0])
    }

    /** Shows the activity in the chosen language; call before super.onCreate. */
    @Suppress("DEPRECATION")
    fun applyLocale(activity: Activity) {
        val locale = getLocale()
        // Also changes the JVM default, which defaultLanguage reads. After this call, the fallback
        // follows the picked language and no longer the device's.
        Locale.setDefault(locale)
        val configuration = Configuration(activity.resources.configuration).apply { setLocale(locale) }
        // Updates this activity's resources in place, so strings loaded afterwards come from the
        // picked locale.
        activity.resources.updateConfiguration(configuration, activity.resources.displayMetrics)
    }

    private fun defaultLanguage(): String {
        val device = Locale.getDefault().language
        // Only the language part is compared, so a device set to en_GB is compared as en. A device
        // language missing from the list falls back to en.
        return if (device in SupportedLanguages.languageCodes) device else FALLBACK_LANGUAGE
    }
}
