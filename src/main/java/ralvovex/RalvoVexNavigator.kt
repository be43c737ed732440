package ralvovex

/**
 * The host of the code-of-conduct pages; a page's Back and Next buttons call it.
 */
interface RalvoVexNavigator {
    fun goToPrevious()

    fun goToNext()
}
