/*
 * Buckets a width in pixels: below 720 is SMALL, below 1440 is MEDIUM, anything else LARGE, so a
 * width of 1080 gives MEDIUM.
 */
package display

/**
 * The screen width bucket that picks which size of a step's images to load.
 */
enum class ScreenSize {
    SMALL,
    MEDIUM,
    LARGE;

    companion object {
        fun fromWidth(widthPixels: Int): ScreenSize = when {
            widthPixels < 720 -> SMALL
            widthPixels < 1440 -> MEDIUM
            else -> LARGE
        }
    }
}
