/*
 * Keeps development-only endpoint choices in their own private preferences file, apart from device
 * and user settings. Each value has a setter that writes it synchronously and a getter that reads
 * it back as a raw string.
 */
package app.settings

import android.app.Application
import android.content.Context
import androidx.core.content.edit
import app.endpoints.MediaEndpoint
import app.endpoints.WebViewEndpoint

/**
 * Helper class to store settings only for development use.
 */
class DevSettings(application: Application) {

    private val preferences = application.getSharedPreferences(
        "ffs_1_development_settings",
        Context.MODE_PRIVATE
    )

    /**
     * Returns defaultEndpoint until setContentEndpoint has stored a name, so callers get their own
     * fallback.
     */
    fun getContentEndpoint(defaultEndpoint: String): String? {
        return preferences.getString(PREF_DEV_CONTENT_ENDPOINT, defaultEndpoint)
    }

    fun setContentEndpoint(name: String) {
        // commit = true writes to disk before returning, so a read straight after sees the new
        // value.
        preferences.edit(commit = true) {
            putString(PREF_DEV_CONTENT_ENDPOINT, name)
        }
    }

    /**
     * Null until setMediaEndpoint runs; the value comes back as the string from asString, not as a
     * MediaEndpoint.
     */
    fun getMediaEndpoint(): String? = preferences.getString(PREF_DEV_MEDIA_ENDPOINT, null)

    fun getWebViewEndpoint(): String? = preferences.getString(PREF_DEV_WEBVIEW_ENDPOINT, null)

    fun setMediaEndpoint(endpoint: MediaEndpoint) {
        preferences.edit(commit = true) {
            putString(PREF_DEV_MEDIA_ENDPOINT, endpoint.asString())
        }
    }

    fun setWebViewEndpoint(endpoint: WebViewEndpoint) {
        preferences.edit(commit = true) {
            putString(PREF_DEV_WEBVIEW_ENDPOINT, endpoint.asString())
        }
    }
    
    companion object {
        private const val PREF_DEV_CONTENT_ENDPOINT = "PREF_DEV_CONTENT_ENDPOINT"
        private const val PREF_DEV_MEDIA_ENDPOINT = "PREF_DEV_MEDIA_ENDPOINT"
        private const val PREF_DEV_WEBVIEW_ENDPOINT = "PREF_DEV_WEBVIEW_ENDPOINT"
    }
}
