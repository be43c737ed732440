/*
 * Base class for Robolectric tests of the whole application. Before each test it installs
 * AndroidKeyStoreStandIn, sets up WorkManager with a test configuration, marks the active network
 * as online, and starts a StubServer, which it stops afterwards. Helpers run the main looper until
 * a condition holds or a screen starts, and they look up views and texts. They also record
 * activities created later and post forms to the server. signIn stores the coach's token and
 * cookie in DeviceSettings as the login screen would.
 */
package com.mibeno.footballforschools

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.settings.DeviceSettings
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubkeystore.AndroidKeyStoreStandIn
import stubserver.StubServer
import java.util.concurrent.Executors

/** Runs a blocking store call off the main thread, where Room keeps them. */
fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

/**
 * The real app on Robolectric against the server stand-in, which each test starts afresh on the
 * port the remote-config defaults name.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    // Assigned anew in startServer before each test.
    lateinit var server: StubServer
    // Robolectric creates the application class named in the manifest; the cast requires it to be
    // FifaApplication.
    val app: FifaApplication get() = RuntimeEnvironment.getApplication() as FifaApplication

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        // On a device androidx.startup does this from the manifest.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).setTaskExecutor(SynchronousExecutor()).build())
        // The machine is online: its network reaches the internet.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Robolectric's shadow then reports internet capability for the active network, so
        // connectivity checks in the app pass.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        server = StubServer().start()
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper, with time passing for network calls, until the condition holds. */
    fun waitUntil(what: String = "condition", condition: () -> Boolean) {
        // Up to 400 rounds of 25 ms looper time plus a 25 ms sleep, about 20 s. The condition is
        // checked after each looper run, so even a condition that is already true runs the looper
        // once.
        repeat(400) {
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    // setup() takes the activity through create, start and resume. A given intent is the one the
    // activity receives.
    inline fun <reified T : Activity> launch(intent: Intent? = null): ActivityController<T> =
        if (intent == null) Robolectric.buildActivity(T::class.java).setup()
        else Robolectric.buildActivity(T::class.java, intent).setup()

    /** The next screen the activity starts, waiting for it. */
    fun nextStarted(activity: Activity): Intent {
        var next: Intent? = null
        // nextStartedActivity consumes the intent it returns, so a non-null one is kept in next.
        waitUntil("a started activity") { shadowOf(activity).nextStartedActivity.also { next = it } != null }
        return next!!
    }

    // The !! makes a missing view fail right here rather than at a later use.
    fun <V : View> Activity.view(id: Int): V = findViewById<V>(id)!!

    fun Activity.text(id: Int): String = view<TextView>(id).text.toString()

    fun <V : View> View.find(id: Int): V = findViewById<V>(id)!!

    // FIND_VIEWS_WITH_TEXT matches case-insensitively on containment, so "Lions" also finds "Lions
    // U11".
    fun views(root: View, text: String): List<View> =
        arrayListOf<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }

    fun shows(activity: Activity, text: String) = views(activity.window.decorView, text).isNotEmpty()

    /** Team 5, "Lions", ages 8 to 11, of the seeded coach, on the server. */
    fun serverTeam(name: String = "Lions") = mutableMapOf<String, Any?>("TEAM_ID" to 5L, "USER_ID" to 1L, "NAME" to name,
        "AGE_GROUP" to "2", "KIDS_COUNT" to "1", "GIRLS_COUNT" to 6L, "BOYS_COUNT" to 6L, "BALLS_COUNT" to "1", "AVERAGE_SPACE" to "1")
        .also { server.accounts.teams += it }

    /** The activities created from now on, such as one recreated by the app itself. */
    fun createdActivities(): List<Activity> = mutableListOf<Activity>().also { created ->
        app.registerActivityLifecycleCallbacks(object : android.app.Application.ActivityLifecycleCallbacks {
            // Only creation is recorded. The callbacks stay registered for the rest of the test,
            // so the returned list keeps growing.
            override fun onActivityCreated(activity: Activity, state: android.os.Bundle?) { created += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: android.os.Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun <V : View> android.app.Dialog.find(id: Int): V = findViewById<V>(id)!!

    /** Posts a form to the server as a page or the app does. */
    fun post(url: String, vararg fields: Pair<String, String>) = OkHttpClient().newCall(Request.Builder().url(url)
        .post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()).build()).execute()

    /** The server's answer to the coach's sign-in. */
    fun login(email: String, password: String) =
        post(server.baseUrl + "ws/ppf.php?action=login", "email" to email, "password" to password, "clientID" to "test")

    /** Signs the coach in on the server the way the login screen stores it. */
    fun signIn(email: String = "coach@example.com", password: String = "football") {
        val response = login(email, password)
        // Takes accessToken out of the JSON body with a regex, e.g. {"accessToken":"abc"} gives
        // abc. A body without it fails on the !!, and the body can be read only once.
        val token = Regex("\"accessToken\":\"([^\"]+)\"").find(response.body!!.string())!!.groupValues[1]
        // Keeps only the name=value part of the Set-Cookie header, e.g. "sid=42; Path=/" gives
        // "sid=42".
        val cookie = response.header("Set-Cookie")!!.substringBefore(";")
        DeviceSettings(app).apply {
            setAccessToken(token)
            setAuthCookie(cookie)
            // Marking the code of conduct read keeps the splash screen from sending a signed-in
            // coach to onboarding.
            setCodeOfConductRead(true)
        }
    }
}
