/*
 * Both hooks have empty bodies, so calling init or configure changes neither the Application nor
 * the client builder.
 */
package app.network

import android.app.Application
import okhttp3.OkHttpClient

/**
 * The hook where network tooling joins the shared OkHttp client. This build adds none, so the
 * client keeps only the interceptors the app sets itself.
 */
object Initializer {
    fun init(application: Application) {}

    fun configure(builder: OkHttpClient.Builder) {}
}
