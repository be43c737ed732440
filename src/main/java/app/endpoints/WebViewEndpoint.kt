/*
 * Pairs a name with a base URL; asString yields the name alone.
 */
package app.endpoints

/**
 * Where the web pages (registration, password, step links) are served from.
 */
class WebViewEndpoint(val name: String, val baseUrl: String) {
    fun asString(): String = name
}
