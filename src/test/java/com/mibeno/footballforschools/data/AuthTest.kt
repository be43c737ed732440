/*
 * Builds the account API client the way the app's module does and runs it against a StubServer.
 * Each test first signs in, then gets a fresh client from ppfApi(). The client is then used to
 * renew an expired session, to create, read and delete a team, and to meet a server that refuses
 * renewal.
 */
package com.mibeno.footballforschools.data

import app.auth.AuthException
import app.auth.SessionStore
import app.di.AppModule
import app.settings.DeviceSettings
import com.mibeno.footballforschools.AppTest
import com.mibeno.footballforschools.data.remote.api.PpfApi
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.data.model.ppf.AverageSpaceType
import com.mibeno.footballforschools.data.model.ppf.BallsCountType
import com.mibeno.footballforschools.data.model.ppf.KidsCountType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

/** The account API as the graph builds it: the session cookie on each call, renewed on a 401. */
class AuthTest : AppTest() {

    /**
     * DeviceSettings and SessionStore share one settings instance here, so a cookie the
     * interceptor renews is the one a later DeviceSettings(app) reads back, as the first test
     * checks.
     */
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
        // After this, the stored cookie is stale, so getUser gets a 401 first and only succeeds if
        // the interceptor renews the session and repeats the call.
        server.accounts.expireSessions()

        val user = runBlocking { ppfApi().getUser().await() }.user

        assertEquals("coach@example.com", user.email)
        val renewed = DeviceSettings(app).getAuthCookie()!!
        assertNotEquals(cookie, renewed)
        // The renewed cookie is a single ffs=value pair with nothing after a semicolon.
        assertTrue(renewed.matches(Regex("ffs=[^;]+")))
    }

    @Test
    fun aTeamIsCreatedReadBackAndDeleted() {
        signIn()
        val api = ppfApi()
        val created = runBlocking {
            api.createTeam("Lions", AgeGroupType.AGE_8_11, 12, 10, BallsCountType.MORE_THEN_3, AverageSpaceType.SPACE_40X60).await()
        }.teams!!.single()
        // 22 players: the server derives the larger kids count.
        assertEquals(KidsCountType.MORE_THEN_20, created.kidsCount)

        assertEquals(listOf("Lions"), runBlocking { api.getTeams().await() }.teams!!.map { it.teamName })
        // Deleting by the teamId the server returned leaves an empty list rather than null on the
        // next read.
        runBlocking { api.deleteTeam(created.teamId).await() }
        assertEquals(emptyList<Any>(), runBlocking { api.getTeams().await() }.teams)
    }

    @Test
    fun aRefusedRenewalFailsWithAuthException() {
        signIn()
        // A server that knows neither the session nor the token.
        server.stop()
        server = StubServer().start()

        // The refused renewal reaches the caller from await as AuthException, not as an HTTP error
        // response.
        assertThrows(AuthException::class.java) { runBlocking { ppfApi().getUser().await() } }
    }
}
