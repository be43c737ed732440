/*
 * Stand-in for the start-up half of a tracking SDK that the app sets up at launch; the SDK can't
 * be had here, so setting it up does nothing.
 */
package startup

import android.app.Application

object Initializer {
    fun setup(application: Application) {}
}
