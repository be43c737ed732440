package app.settings

import android.app.Application
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.auth.Credentials

class CredentialStore(application: Application) {

    private val masterKey = MasterKey.Builder(application)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    /**
     * Keys use deterministic AES256_SIV, so a given name always maps to the same stored entry.
     * Values use AES256_GCM.
     */
    private val encryptedPrefs = EncryptedSharedPreferences.create(
        application,
        "secret_shared_prefs",
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    fun getCredentials(): Credentials {
        val password = encryptedPrefs.getString(PREF_CREDENTIALS_PASSWORD, null)
        val username = encryptedPrefs.getString(PREF_CREDENTIALS_USERNAME, null)
        // Credentials holds the user name first. Either value is null if it was never saved.
        return Credentials(username, password)
    }

    fun saveCredentials(pass: String, uName: String) {
        with(encryptedPrefs.edit()) {
            putString(PREF_CREDENTIALS_USERNAME, uName)
            putString(PREF_CREDENTIALS_PASSWORD, pass)
            // Both values are written in one edit. apply() persists them asynchronously.
            apply()
        }
    }

    companion object {
        private const val PREF_CREDENTIALS_PASSWORD = "PASSWORD"
        private const val PREF_CREDENTIALS_USERNAME = "USER_NAME"
    }

}
