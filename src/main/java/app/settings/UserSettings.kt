package app.settings

import android.content.Context

/**
 * Helper class to store user settings.
 */
class UserSettings(application: Context) {

    /**
     * These settings live in their own preferences file, separate from the device and development
     * settings.
     */
    private val preferences = application.getSharedPreferences(
        "ffs_1_user_settings",
        Context.MODE_PRIVATE
    )
}
