/*
 * Application class: before its own setup, Dagger injects the settings, session DAO, API
 * endpoints, Moshi and worker injector inside super.onCreate(). After that, onCreate publishes
 * Moshi to a static holder, starts logging and libraries, tracks activity lifecycles and resets
 * development settings after an app upgrade. The base context is wrapped by LocaleProvider, and
 * memory-pressure callbacks are forwarded to Glide.
 */
package com.mibeno.footballforschools

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.dao.SessionDao
import app.di.AppComponents
import app.di.ComponentProvider
import app.settings.DevSettings
import app.settings.DeviceSettings
import app.settings.UserSettings
import lifecycle.ActivityLifecycleTracker
import com.bumptech.glide.Glide
import com.squareup.moshi.Moshi
import locale.LocaleProvider
import timber.log.Timber
import dagger.android.DispatchingAndroidInjector
import app.di.AppComponent
import javax.inject.Inject
import startup.Initializer
import startup.Lib
import dagger.android.DaggerApplication
import session.ApiEndpoints
import tracking.Tracker

class FifaApplication : DaggerApplication(), ComponentProvider {

    @Inject
    lateinit var devicePreferences: DeviceSettings

    @Inject
    lateinit var developmentPreferences: DevSettings

    @Inject
    lateinit var sessionsDao: SessionDao

    @Inject
    lateinit var userSettings: UserSettings

    @Inject
    lateinit var apiEndpoints: ApiEndpoints

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var workerInjector: DispatchingAndroidInjector<Any>

    private fun initLibraries() {
        Initializer.setup(this)
        Tracker.getInstance(Lib).isEnabled(true)
    }

    /**
     * Runs only when the stored version is older than the installed one. It clears the
     * initial-team-load flag, records the new version, and points the media and web-view endpoints
     * at the entries whose name matches the label from the "PROD live" key.
     */
    private fun resetDevelopmentSettingsOnUpgrade() {
        // The PackageInfoFlags overload exists from API 33; older devices use the deprecated int
        // overload.
        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0)
        }
        // longVersionCode exists from API 28; the older int code is widened to Long, so both
        // branches give the same type.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }

        if (devicePreferences.isVersionOlderThan(versionCode)) {
            devicePreferences.setInitialTeamLoadDone(false)
            // Storing the version right after the check makes this reset run once per upgrade.
            devicePreferences.setLastVersion(versionCode)

            val prodLiveLabel = developmentPreferences.getContentEndpoint("PROD live")

            apiEndpoints
                .mediaEndpoints()
                .firstOrNull {
                    it.name == prodLiveLabel
                }?.let {
                    developmentPreferences.setMediaEndpoint(it)
                }

            apiEndpoints
                .webViewEndpoints()
                .firstOrNull {
                    it.name == prodLiveLabel
                }?.let {
                    developmentPreferences.setWebViewEndpoint(it)
                }
        }
    }

    private fun registerActivityCallbacks() {
        this.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    private fun plantLogger() {
        Timber.plant(Timber.DebugTree())
    }

    //This is the entry point to the application
    override fun onCreate() {
        // This call must come first: DaggerApplication fills the lateinit fields here, and reading
        // them earlier throws UninitializedPropertyAccessException.
        super.onCreate()
        // Lets code outside injection reach the injected Moshi instance.
        MoshiHolder.moshi = moshi
        plantLogger()
        initLibraries()
        registerActivityCallbacks()
        // Runs last and depends on the injected preferences and endpoints.
        resetDevelopmentSettingsOnUpgrade()
    }

    /**
     * Supplies the injector that ComponentProvider callers use for workers.
     */
    override fun getComponent(): DispatchingAndroidInjector<Any> {
        return workerInjector
    }

    override fun applicationInjector(): AppComponent {
        return AppComponents.factory()
            .create(this)
    }

    /**
     * Reading moshi before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    object MoshiHolder {
        lateinit var moshi: Moshi
        var initialized: Boolean = false
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Frees Glide's in-memory image cache when the system is low on memory.
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Glide decides how much to trim from the given level.
        Glide.get(this).trimMemory(level)
    }

    override fun attachBaseContext(base: Context) {
        // attachBaseContext runs before onCreate, so the application context carries the locale
        // wrapping from the start.
        super.attachBaseContext(LocaleProvider.wrap(base))
    }
}
