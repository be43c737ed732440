/*
 * Web screen whose address arrives as an intent extra set by newIntent.
 */
package com.mibeno.footballforschools.ui.login

import android.content.Context
import android.content.Intent
import app.ui.web.BaseWebActivity

/**
 * Shows the page a step's button links to.
 */
class CustomWebViewActivity : BaseWebActivity() {

    /**
     * An absent extra gives an empty string rather than null.
     */
    override fun getWebUrl() = intent.getStringExtra(URL_KEY) ?: ""

    companion object {
        private const val URL_KEY = "URL_KEY"

        fun newIntent(context: Context, url: String) =
            Intent(context, CustomWebViewActivity::class.java).putExtra(URL_KEY, url)
    }
}
