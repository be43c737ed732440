/*
 * A singleton that routes info, warnings and errors to Timber, tagging the first two with the
 * given tag.
 */
package app.logging

import timber.log.Timber

/**
 * The app's log, written through Timber.
 */
object AppLogger {
    fun info(tag: String, message: String) = Timber.tag(tag).i(message)

    fun warn(tag: String, message: String) = Timber.tag(tag).w(message)

    fun error(throwable: Throwable) = Timber.e(throwable)
}
