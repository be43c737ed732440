/*
 * Opens the change-password web page in the language from LocaleProvider.
 */
package com.mibeno.footballforschools.ui.login

import android.content.Context
import android.content.Intent
import app.ui.web.BaseWebActivity
import locale.LocaleProvider

class ChangePasswordActivity : BaseWebActivity() {

    /**
     * The path is appended straight after baseUrl, so the base must end with a slash.
     */
    override fun getWebUrl() =
        "${apiEndpoints.webViewEndpoint.baseUrl}ppf/public/change_password.html?language=${LocaleProvider.getLanguageCode()}"

    companion object {
        fun createIntent(context: Context) =
            Intent(context, ChangePasswordActivity::class.java)
    }
}
