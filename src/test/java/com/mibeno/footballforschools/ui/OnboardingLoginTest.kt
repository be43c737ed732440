/*
 * Walks first-run onboarding and the login screens against the StubServer. It covers the language
 * pick, the code-of-conduct pages, password and biometric sign-in, and the web pages for
 * registration and password changes. Onboarding is followed across a recreate by watching which
 * activities get created. The biometric test reaches into the prompt's ViewModel to fire a
 * success. The web tests read the URL each WebView loaded and request it over HTTP.
 */
package com.mibeno.footballforschools.ui

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.settings.CredentialStore
import app.settings.DeviceSettings
import com.mibeno.footballforschools.AppTest
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.ui.home.HomeActivity
import com.mibeno.footballforschools.ui.login.ChangePasswordActivity
import com.mibeno.footballforschools.ui.login.CustomWebViewActivity
import com.mibeno.footballforschools.ui.login.ForgotPasswordActivity
import com.mibeno.footballforschools.ui.login.LoginActivity
import com.mibeno.footballforschools.ui.login.PreLoginActivity
import com.mibeno.footballforschools.ui.login.RegistrationActivity
import com.mibeno.footballforschools.ui.onboarding.OnboardingActivity
import com.mibeno.footballforschools.ui.splash.SplashActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class OnboardingLoginTest : AppTest() {

    /**
     * Each read of nextStartedActivity removes one recorded intent, so the sequence drains them
     * all and ends at null. An intent with no component gives an empty string.
     */
    private fun startedClasses(activity: Activity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className.orEmpty() }.toList()

    @Test
    fun onboardingRunsFromTheLanguagePickToPreLogin() {
        val splash = launch<SplashActivity>().get()
        // The intent splash starts is run as the onboarding screen.
        val controller = launch<OnboardingActivity>(nextStarted(splash))
        // Taken before the language pick so the recreated onboarding screen can be found
        // afterwards.
        val created = createdActivities()

        // First run: the language picker; German is picked and stored as the last language.
        val dialog = ShadowDialog.getLatestDialog()
        val languages = dialog.find<RecyclerView>(R.id.recycler_view)
        // The dialog's list is measured and laid out by hand over a tall area so that a view
        // holder exists for position 3.
        languages.measure(0, 0); languages.layout(0, 0, 1000, 10000)
        languages.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        dialog.find<View>(R.id.profile_select_lang_btn).performClick()
        assertEquals("de", DeviceSettings(app).getLastLanguage())

        // The screen comes back in that language with the code of conduct from the content API,
        // page by page; the last waits for its box.
        waitUntil("the screen again") { created.isNotEmpty() }
        val onboarding = created.last() as OnboardingActivity
        // FragmentStateAdapter tags each page's fragment "f" plus its item id, so page(i) stays
        // null until that page has been created.
        fun page(index: Int) = onboarding.supportFragmentManager.findFragmentByTag("f$index")?.view
        waitUntil("the first page") { page(0) != null }
        page(0)!!.find<View>(R.id.button_proceed).performClick()
        waitUntil("the second page") { page(1) != null }
        page(1)!!.find<View>(R.id.button_proceed).performClick()
        waitUntil("the last page") { page(2) != null }
        val next = page(2)!!.find<View>(R.id.button_proceed)
        // The last page's proceed button stays disabled until the confirm box is ticked.
        assertFalse(next.isEnabled)
        page(2)!!.find<CheckBox>(R.id.confirm_checkbox).isChecked = true
        next.performClick()

        // Pre-login may follow other started intents, so all of them are searched.
        waitUntil("pre-login") { startedClasses(onboarding).contains(PreLoginActivity::class.java.name) }
        assertTrue(DeviceSettings(app).isCodeOfConductRead())
    }

    /** The login screen, sent with the seeded coach's email and the given password. */
    private fun submitLogin(password: String) = launch<LoginActivity>().get().apply {
        view<android.widget.EditText>(R.id.edittext_email).setText("coach@example.com")
        view<android.widget.EditText>(R.id.edittext_password).setText(password)
        view<View>(R.id.btn_login).performClick()
    }

    @Test
    fun loginReachesHomeAndStoresTheCredentials() {
        val login = submitLogin("football")

        assertEquals(HomeActivity::class.java.name, nextStarted(login).component!!.className)
        // A successful login stores the server's ffs session cookie.
        assertTrue(DeviceSettings(app).getAuthCookie()!!.startsWith("ffs="))
        assertEquals("coach@example.com" to "football", CredentialStore(app).getCredentials())
    }

    @Test
    fun aWrongPasswordShowsTheError() {
        val login = submitLogin("wrong")

        waitUntil("the error") { login.view<View>(R.id.error_message_login).visibility == View.VISIBLE }
        // The login button stays visible for a retry, and no token is stored.
        assertEquals(View.VISIBLE, login.view<View>(R.id.btn_login).visibility)
        assertEquals(null, DeviceSettings(app).getAccessToken())
    }

    @Test
    fun biometricSignInUsesTheStoredCredentials() {
        // saveCredentials takes the password before the email, while getCredentials returns the
        // email first.
        CredentialStore(app).saveCredentials("football", "coach@example.com")
        DeviceSettings(app).setBiometricEnabled(true)
        val login = launch<LoginActivity>().get()

        // The prompt's own ViewModel holds the screen's callback; a recognised finger calls it.
        @Suppress("UNCHECKED_CAST")
        val promptModelClass = Class.forName("androidx.biometric.BiometricViewModel") as Class<ViewModel>
        // The prompt's ViewModel is scoped to the activity, so this provider returns the instance
        // that holds the login screen's callback.
        val promptModel = ViewModelProvider(login as FragmentActivity)[promptModelClass]
        // getClientCallback is not public, so reflection opens it to get the screen's callback.
        val callback = promptModelClass.getDeclaredMethod("getClientCallback").apply { isAccessible = true }
            .invoke(promptModel) as BiometricPrompt.AuthenticationCallback
        // AuthenticationResult has no public constructor. Its single declared one is called with
        // no crypto object and the biometric result type.
        val result = BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
        callback.onAuthenticationSucceeded(result as BiometricPrompt.AuthenticationResult)

        waitUntil("home") { startedClasses(login).contains(HomeActivity::class.java.name) }
    }

    @Test
    fun eachWebPageLoadsItsUrlFromTheServer() {
        val pages = mapOf(
            launch<RegistrationActivity>().get() to "ppf/public/index.html?language=en",
            launch<ForgotPasswordActivity>().get() to "ppf/public/forgot_password.html?language=en",
            launch<ChangePasswordActivity>().get() to "ppf/public/change_password.html?language=en",
            launch<CustomWebViewActivity>(CustomWebViewActivity.newIntent(app, server.baseUrl + "coaching-tips.html")).get() to "coaching-tips.html"
        )
        // Each screen's WebView must load the server's base URL plus its page path, with the
        // language en, and that URL must answer 200.
        pages.forEach { (activity, path) ->
            val url = shadowOf(activity.view<WebView>(R.id.webview)).lastLoadedUrl
            assertEquals(server.baseUrl + path, url)
            // A new client with no cookie, so the pages answer without a session.
            assertEquals(200, OkHttpClient().newCall(Request.Builder().url(url).build()).execute().code)
        }
    }

    @Test
    fun theChangePasswordPageChangesThePasswordOfTheCoachItNames() {
        val page = shadowOf(launch<ChangePasswordActivity>().get().view<WebView>(R.id.webview)).lastLoadedUrl
        // Posts the page's form fields straight to its URL. The old password must match the seeded
        // coach's.
        assertEquals(200, post(page, "EMAIL" to "coach@example.com", "OLD_PASSWORD" to "football", "NEW_PASSWORD" to "goal").code)

        fun signsIn(password: String) = login("coach@example.com", password).body!!.string().contains("\"loggedIn\":true")
        // After the change, the old password no longer signs in and the new one does.
        assertEquals(listOf(false, true), listOf(signsIn("football"), signsIn("goal")))
    }
}
