/*
 * Implements ActivityLifecycleCallbacks and writes one info line, tagged Lifecycle, each time an
 * activity is created, resumed or destroyed, such as "MainActivity resumed". Started, paused,
 * stopped and save-state callbacks do nothing.
 */
package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.logging.AppLogger

/**
 * Logs each screen as it is created, shown and destroyed.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) = log(activity, "resumed")

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")

    /**
     * simpleName drops the package, so only the class name appears in the line.
     */
    private fun log(activity: Activity, event: String) = AppLogger.info("Lifecycle", "${activity.javaClass.simpleName} $event")
}
