/*
 * Stand-in for the tracking SDK's tracker, a tracking service that is not rebuilt here: it only
 * remembers whether it was enabled.
 */
package tracking

import startup.Lib

class Tracker private constructor() {
    var enabled = false
        private set

    fun isEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        private val instance = Tracker()

        fun getInstance(lib: Lib): Tracker = instance
    }
}
