/*
 * Resolves base URLs from a JSON array kept in remote config under "endpoints". Each element is an
 * environment object with name, content, ppf, media and webview strings. The array is parsed again
 * on every read, so values follow the latest activated config. The content environment comes from
 * DevSettings, with DEFAULT_ENVIRONMENT as its default. Media and web-view can each name their own
 * environment and otherwise follow the content one.
 */
package session

import app.endpoints.MediaEndpoint
import app.endpoints.WebViewEndpoint
import app.settings.DevSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.json.JSONArray
import org.json.JSONObject

/**
 * The servers the app talks to. Remote config lists the environments (each with its content,
 * account, media and web-view base URLs, all ending in "/"); DevSettings names the one in use.
 */
class ApiEndpoints(
    private val developmentPreferences: DevSettings,
    private val remoteConfig: FirebaseRemoteConfig
) {
    class Endpoint(val name: String, val url: String)

    /**
     * A missing key or malformed JSON makes JSONArray throw here.
     */
    private val environments: List<JSONObject>
        get() = JSONArray(remoteConfig.getString(KEY_ENDPOINTS)).let { array ->
            (0 until array.length()).map { array.getJSONObject(it) }
        }

    /**
     * An unknown or null name falls back to the first environment listed, e.g. a saved name that
     * remote config no longer lists. An empty array leaves no fallback, and first() throws.
     */
    private fun environment(name: String?) =
        environments.firstOrNull { it.getString("name") == name } ?: environments.first()

    private val current: JSONObject
        get() = environment(developmentPreferences.getContentEndpoint(DEFAULT_ENVIRONMENT))

    fun contentEndpoints(): List<Endpoint> =
        environments.map { Endpoint(it.getString("name"), it.getString("content")) }

    fun mediaEndpoints(): List<MediaEndpoint> =
        environments.map { MediaEndpoint(it.getString("name"), it.getString("media")) }

    fun webViewEndpoints(): List<WebViewEndpoint> =
        environments.map { WebViewEndpoint(it.getString("name"), it.getString("webview")) }

    fun getContentEndpoint() = Endpoint(current.getString("name"), current.getString("content"))

    /**
     * The ppf URL always comes from the content environment and has no override of its own.
     */
    fun getPpfEndpoint() = Endpoint(current.getString("name"), current.getString("ppf"))

    val baseUrl: String
        get() = getPpfEndpoint().url

    /**
     * A null media setting follows the content environment's name. An unknown one still falls back
     * to the first listed environment.
     */
    val mediaEndpoint: MediaEndpoint
        get() = environment(developmentPreferences.getMediaEndpoint() ?: current.getString("name"))
            .let { MediaEndpoint(it.getString("name"), it.getString("media")) }

    val webViewEndpoint: WebViewEndpoint
        get() = environment(developmentPreferences.getWebViewEndpoint() ?: current.getString("name"))
            .let { WebViewEndpoint(it.getString("name"), it.getString("webview")) }

    companion object {
        /**
         * Passed to DevSettings as the default content environment name. If no listed environment
         * has this name, the first one is used.
         */
        const val DEFAULT_ENVIRONMENT = "PROD live"
        private const val KEY_ENDPOINTS = "endpoints"
    }
}
