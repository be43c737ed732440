/*
 * Opens the forgot-password web page in the current LocaleProvider language.
 */
package com.mibeno.footballforschools.ui.login

import android.content.Context
import android.content.Intent
import app.ui.web.BaseWebActivity
import locale.LocaleProvider

class ForgotPasswordActivity : BaseWebActivity() {

    /**
     * Built like the change-password address: base, fixed path, then the language as a query
     * parameter.
     */
    override fun getWebUrl() =
        "${apiEndpoints.webViewEndpoint.baseUrl}ppf/public/forgot_password.html?language=${LocaleProvider.getLanguageCode()}"

    companion object {
        fun createIntent(context: Context) =
            Intent(context, ForgotPasswordActivity::class.java)
    }
}
