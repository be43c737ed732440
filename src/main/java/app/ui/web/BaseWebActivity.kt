/*
 * Base for screens that show one web page in a WebView. The subclass supplies the address through
 * getWebUrl. onCreate enables JavaScript, installs a client that shows the loading indicator when
 * a page starts and hides it when it finishes, and then loads the address.
 */
package app.ui.web

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.ui.binding.WebViewBinding
import base.BaseActivity
import session.ApiEndpoints

/**
 * A screen that shows one web page from the web-view endpoint, with a spinner while it loads.
 */
abstract class BaseWebActivity : BaseActivity() {

    /**
     * Must be set before onCreate, since subclass getWebUrl implementations read it there.
     */
    lateinit var apiEndpoints: ApiEndpoints

    private val binding by lazy(LazyThreadSafetyMode.NONE) { WebViewBinding.inflate(layoutInflater) }

    abstract fun getWebUrl(): String

    override fun getViewBinding(): ViewBinding = binding

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableHomeAsUp()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.loadingIndicator.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loadingIndicator.visibility = View.GONE
            }
        }
        // Loaded after the client is installed so that the first page's start and finish reach it.
        binding.webView.loadUrl(getWebUrl())
    }
}
