/*
 * Walks the app's screens from its launcher intent. Each screen is built with Robolectric, and the
 * main looper runs until the screen starts another activity or its rounds run out. Then the
 * screen's name, its visible texts and any dialog still showing are printed. The next screen is
 * built from the started intent, so the walk ends at the first screen that starts nothing.
 */
package com.mibeno.footballforschools

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start (not a test; see README): the app on Robolectric, its host here, against the server
 * stand-in. From the manifest's launcher activity it prints each screen it reaches, the activity
 * and its visible texts, until one waits for input.
 */
class AppStart : AppTest() {

    @Test
    fun start() {
        // Null when no launcher activity is declared, which ends the loop at once.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            // Cleared so the loop ends unless this screen starts another.
            intent = null
            // The screen works (network, timers) until it hands over to another or settles.
            repeat(120) {
                if (intent == null) {
                    ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
                    Thread.sleep(10)
                    intent = shadowOf(activity).nextStartedActivity
                }
            }
            println("== ${screen.simpleName}")
            texts(activity.window.decorView).forEach { println("   $it") }
            // Only the latest dialog is checked, and only while it is showing.
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
                println("   [dialog]")
                texts(dialog.window!!.decorView).forEach { println("   $it") }
            }
        }
        println("== waits for input")
    }

    /**
     * Collects visible TextView texts depth-first. Hidden views and their children are skipped,
     * and line breaks become spaces so each text prints on one line.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().replace("\n", " "))
        else -> emptyList()
    }
}
