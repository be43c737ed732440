/*
 * Lets a code-of-conduct page move its host's pager back or forward.
 */
package ralvovex

/**
 * The host of the code-of-conduct pages; a page's Back and Next buttons call it.
 */
interface CodeOfConductNavigator {
    fun goToPrevious()

    fun goToNext()
}
