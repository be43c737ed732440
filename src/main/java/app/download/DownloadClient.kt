/*
 * Turns a media path into a URL and fetches it synchronously through OkHttp; download streams the
 * body into a file, creating parent directories first and closing both the body and the file
 * stream when done.
 */
package app.download

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import session.ApiEndpoints
import java.io.File
import java.io.IOException

/**
 * Downloads session media to files with the app's HTTP client. A path without a scheme is taken
 * relative to the media endpoint.
 */
class DownloadClient(private val okHttpClient: OkHttpClient, private val apiEndpoints: ApiEndpoints) {

    /**
     * A relative path such as "img/a.png" is appended to the media baseUrl with no slash inserted,
     * so the result is only as correct as baseUrl's trailing slash.
     */
    fun urlOf(path: String): String =
        if (path.startsWith("http://") || path.startsWith("https://")) path
        else apiEndpoints.mediaEndpoint.baseUrl + path

    /** The body of a successful answer; the caller closes it. */
    @Throws(IOException::class)
    fun fetch(path: String): ResponseBody {
        val response = okHttpClient.newCall(Request.Builder().url(urlOf(path)).build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code} for $path")
        }
        return response.body!!
    }

    @Throws(IOException::class)
    fun download(path: String, target: File): File {
        fetch(path).use { body ->
            target.parentFile?.mkdirs()
            target.outputStream().use { body.byteStream().copyTo(it) }
        }
        return target
    }
}
