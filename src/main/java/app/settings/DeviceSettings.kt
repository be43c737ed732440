/*
 * Wraps one private preferences file holding per-device state: auth token and cookie, biometric
 * prompt flags, a generated client id, language and version markers, video quality and one-time
 * flags. Every getter reads straight from the file with a fixed default. Setters like
 * setAccessToken, setAuthCookie, setCodeOfConductRead and setLastLanguage write synchronously with
 * commit = true; the rest use the asynchronous apply. The same file backs all members, so each key
 * constant in the companion object must stay unique.
 */
package app.settings

import android.content.Context
import androidx.core.content.edit
import app.settings2.VideoQuality
import java.util.UUID

class DeviceSettings(context: Context) {

    private val preferences =
        context.getSharedPreferences("ffs_1_device_settings", Context.MODE_PRIVATE)

    fun getAccessToken(): String? {
        return preferences.getString(PREF_DEVICE_ACCESS_TOKEN, null)
    }

    fun getAuthCookie(): String? {
        return preferences.getString(PREF_DEVICE_AUTH_COOKIE, null)
    }

    /**
     * defaultValue is returned only while the flag has never been saved.
     */
    fun isBiometricAlreadyAsked(
        defaultValue: Boolean = false
    ): Boolean {
        return preferences.getBoolean(PREF_BIOMETRIC_ALREADY_ASKED, defaultValue)
    }

    fun isBiometricEnabled(defaultValue: Boolean): Boolean {
        return preferences.getBoolean(PREF_BIOMETRIC_ENABLED, defaultValue)
    }

    /**
     * Creates the id on first call and stores it, so later calls return the same UUID string. The
     * write uses apply, so it lands asynchronously, but the in-memory value is updated at once.
     */
    fun getClientId(): String {
        var clientId = preferences.getString(PREF_DEVICE_CLIENT_ID, null)
        if (clientId == null) {
            clientId = UUID.randomUUID().toString()
            preferences.edit {
                putString(PREF_DEVICE_CLIENT_ID, clientId)
            }
        }
        return clientId
    }

    fun getLastLanguage(): String? {
        return preferences.getString(PREF_DEVICE_LAST_LANG, null)
    }

    fun getLastVersion(): Long {
        // -1 marks "never saved", so isVersionOlderThan is true for any version of 0 or more until
        // setLastVersion runs.
        return preferences.getLong(PREF_DEVICE_LAST_VERSION, -1L)
    }

    fun getSelectedLanguage(defaultValue: String): String {
        // A missing key already yields defaultValue; the elvis only turns the platform's nullable
        // String? into a non-null String.
        return preferences.getString(PREF_LOCALE_SELECTED_LANGUAGE, defaultValue) ?: defaultValue
    }

    fun getVideoQuality(): Long {
        // Until setVideoQuality stores a value, this returns the bitrate of VIDEO_QUALITY_NORMAL.
        return preferences.getLong(PREF_VIDEO_QUALITY, VideoQuality.VIDEO_QUALITY_NORMAL.bitrate)
    }

    fun isCodeOfConductRead(): Boolean {
        return preferences.getBoolean(PREF_CODE_OF_CONDUCT_READ, false)
    }

    fun isInitialTeamLoadDone(): Boolean {
        return preferences.getBoolean(PREF_DEVICE_INITIAL_TEAM_LOAD_DONE, false)
    }

    /**
     * Example: a stored 5 with version 7 gives true; a stored 7 with version 7 gives false.
     */
    fun isVersionOlderThan(version: Long): Boolean {
        return getLastVersion() < version
    }

    /**
     * SharedPreferences treats putString with null as removing the key, so passing null clears the
     * token and getAccessToken returns null again.
     */
    fun setAccessToken(token: String?) {
        preferences.edit(commit = true) {
            putString(PREF_DEVICE_ACCESS_TOKEN, token)
        }
    }

    /**
     * As with the token, a null cookie clears the entry.
     */
    fun setAuthCookie(cookie: String?) {
        preferences.edit(commit = true) {
            putString(PREF_DEVICE_AUTH_COOKIE, cookie)
        }
    }

    fun setBiometricAlreadyAsked(value: Boolean) {
        // Written with apply, so the change is not yet on disk when this returns, unlike the
        // commit-based setters.
        preferences.edit {
            putBoolean(PREF_BIOMETRIC_ALREADY_ASKED, value)
        }
    }

    fun setBiometricEnabled(enabled: Boolean) {
        preferences.edit {
            putBoolean(PREF_BIOMETRIC_ENABLED, enabled)
        }
    }

    fun setCodeOfConductRead(read: Boolean = true) {
        preferences.edit(commit = true) {
            putBoolean(PREF_CODE_OF_CONDUCT_READ, read)
        }
    }

    fun setInitialTeamLoadDone(done: Boolean = true) {
        preferences.edit {
            putBoolean(PREF_DEVICE_INITIAL_TEAM_LOAD_DONE, done)
        }
    }

    fun setLastLanguage(language: String?) {
        preferences.edit(commit = true) {
            putString(PREF_DEVICE_LAST_LANG, language)
        }
    }

    fun setLastVersion(version: Long) {
        preferences.edit {
            putLong(PREF_DEVICE_LAST_VERSION, version)
        }
    }

    fun setSelectedLanguage(language: String) {
        preferences.edit {
            putString(PREF_LOCALE_SELECTED_LANGUAGE, language)
        }
    }

    fun setVideoQuality(quality: Long) {
        // Any Long is accepted; nothing checks it against the VideoQuality bitrates.
        preferences.edit {
            putLong(PREF_VIDEO_QUALITY, quality)
        }
    }

    companion object {
        private const val PREF_BIOMETRIC_ALREADY_ASKED = "PREF_BIOMETRIC_ALREADY_ASKED"
        private const val PREF_BIOMETRIC_ENABLED = "PREF_BIOMETRIC_ENABLED"
        private const val PREF_CODE_OF_CONDUCT_READ = "PREF_CODE_OF_CONDUCT_READ"
        private const val PREF_DEVICE_CLIENT_ID = "PREF_DEVICE_CLIENT_ID"
        private const val PREF_DEVICE_INITIAL_TEAM_LOAD_DONE =
            "PREF_DEVICE_INITIAL_TEAM_LOAD_DONE"
        private const val PREF_DEVICE_ACCESS_TOKEN = "PREF_DEVICE_ACCESS_TOKEN"
        private const val PREF_DEVICE_AUTH_COOKIE = "PREF_DEVICE_AUTH_COOKIE"
        private const val PREF_DEVICE_LAST_LANG = "PREF_DEVICE_LAST_LANG"
        private const val PREF_DEVICE_LAST_VERSION = "PREF_DEVICE_LAST_VERSION"
        private const val PREF_LOCALE_SELECTED_LANGUAGE = "PREF_LOCALE_SELECTED_LANGUAGE"
        private const val PREF_VIDEO_QUALITY = "PREF_VIDEO_QUALITY"
    }

}
