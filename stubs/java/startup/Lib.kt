/*
 * Stand-in for the tracking SDK's handle on this library, passed to Tracker.getInstance.
 */
package startup

object Lib
