/*
 * Checks that the application comes up with its injected members and that the splash screen hands
 * over to onboarding, pre-login or home. The choice depends on whether the code of conduct is read
 * and whether a coach is signed in. Each test begins from fresh app state with the server running.
 */
package com.mibeno.footballforschools

import app.settings.DeviceSettings
import com.mibeno.footballforschools.ui.home.HomeActivity
import com.mibeno.footballforschools.ui.login.PreLoginActivity
import com.mibeno.footballforschools.ui.onboarding.OnboardingActivity
import com.mibeno.footballforschools.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** The application with its graph, and the launcher screen's hand-over. */
class StartTest : AppTest() {

    /**
     * Launches the splash screen, waits for the screen it starts and returns that class name. It
     * fails with a timeout if none is started.
     */
    private fun splashHandsOverTo() = nextStarted(launch<SplashActivity>().get()).component!!.className

    @Test
    fun theApplicationIsCreatedWithItsGraphAndInjected() {
        assertNotNull(app.apiEndpoints.getPpfEndpoint())
        assertNotNull(app.devicePreferences)
        assertNotNull(app.sessionsDao)
        assertEquals(app.moshi, FifaApplication.MoshiHolder.moshi)
    }

    @Test
    fun splashGoesToOnboardingWhileTheCodeOfConductIsUnread() {
        assertEquals(OnboardingActivity::class.java.name, splashHandsOverTo())
    }

    @Test
    fun splashGoesToPreLoginWhenSignedOut() {
        DeviceSettings(app).setCodeOfConductRead(true)
        assertEquals(PreLoginActivity::class.java.name, splashHandsOverTo())
    }

    @Test
    fun splashGoesHomeWhenSignedIn() {
        // signIn also marks the code of conduct read, so only the stored token and cookie differ
        // from the pre-login case.
        signIn()
        assertEquals(HomeActivity::class.java.name, splashHandsOverTo())
    }
}
