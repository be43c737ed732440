/*
 * Pairs a name with the base URL that DownloadClient prefixes to relative media paths.
 */
package app.endpoints

/**
 * Where the session media (banners, images, videos) are served from.
 */
class MediaEndpoint(val name: String, val baseUrl: String) {
    fun asString(): String = name
}
