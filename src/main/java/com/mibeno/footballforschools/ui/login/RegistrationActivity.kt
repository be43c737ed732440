/*
 * Opens the public registration page in the web activity. The URL is built once on first use: it
 * joins the web endpoint's base URL to the page path and adds the current language code.
 */
package com.mibeno.footballforschools.ui.login

import android.content.Context
import android.content.Intent
import locale.LocaleProvider
import app.ui.web.BaseWebActivity

class RegistrationActivity : BaseWebActivity() {

    private val screenUrl by lazy {
        "${apiEndpoints.webViewEndpoint.baseUrl}ppf/public/index.html?language=${LocaleProvider.getLanguageCode()}"
    }

    override fun getWebUrl() = screenUrl

    companion object {
        fun createIntent(context: Context) =
            Intent(context, RegistrationActivity::class.java)
    }
}
