package com.mibeno.footballforschools.data

import app.auth.AuthException
import app.auth.SessionStore
import app.di.AppModule
import app.settings.DeviceSettings
import com.mibeno.footballforschools.AppTest
import com.mibeno.footballforschools.data.remote.api.PpfApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

/** The account API as the graph builds it: the session cookie on each call, renewed on a 401. */
class AuthTest : AppTest() {

    private fun ppfApi(): PpfApi {
        val module = AppModule()
        val settings = DeviceSettings(app)
        val interceptor = module.createAuthInterceptor(settings, app.apiEndpoints, SessionStore(app.apiEndpoints, settings))
        return module.providePpfApi(app.apiEndpoints, module.provideOkHttpClient(app, interceptor), app.moshi)
    }

    @Test
    fun anExpiredSessionIsRenewedWithTheTokenAndTheCallRepeated() {
        signIn()
        val cookie = DeviceSettings(app).getAuthCookie()
        server.accounts.expireSessions()

        val user = runBlocking { ppfApi().getUser().await() }.user

        assertEquals("coach@example.com", user.email)
        val renewed = DeviceSettings(app).getAuthCookie()!!
        assertNotEquals(cookie, renewed)
        assertTrue(renewed.matches(Regex("ffs=[^;]+")))
    }

    @Test
    fun aRefusedRenewalFailsWithAuthException() {
        signIn()
        // A server that knows neither the session nor the token.
        server.stop()
        server = StubServer().start()

        assertThrows(AuthException::class.java) { runBlocking { ppfApi().getUser().await() } }
    }
}
