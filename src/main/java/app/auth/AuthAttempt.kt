package app.auth

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.settings.DeviceSettings
import session.ApiEndpoints

/**
 * Authentication steps for one intercepted call; each subclass reads the endpoints, session store
 * and device settings from the interceptor, and the steps hand control to each other through
 * Attempt so the chain is proceeded at most four times.
 */
sealed class AuthAttempt(
    protected val authInterceptor: SessionInterceptor,
    protected val chain: Interceptor.Chain,
) {
    protected val apiEndpoints: ApiEndpoints = authInterceptor.apiEndpoints
    protected val store: SessionStore = authInterceptor.userRepository
    protected val config: DeviceSettings = authInterceptor.devicePreferences

    /**
     * FIRST still permits one retry, while SECOND means the next 401 ends the call with
     * AuthException.
     */
    enum class Attempt {
        FIRST,
        SECOND
    }

    class InitialAttempt(
        authInterceptor: SessionInterceptor,
        chain: Interceptor.Chain
    ) : AuthAttempt(authInterceptor, chain) {
        fun execute(): Response =
            CookieAttempt(authInterceptor, chain, Attempt.FIRST).execute()
    }

    class CookieAttempt(
        authInterceptor: SessionInterceptor,
        chain: Interceptor.Chain,
        private val attempt: Attempt
    ) : AuthAttempt(authInterceptor, chain) {
        /**
         * Without a stored token the request passes through untouched; otherwise a 401 on the
         * first cookie try leads to a token refresh.
         */
        fun execute(): Response {
            if (!store.hasToken()) {
                return chain.proceed(chain.request())
            }
            val response = requestWithCookie()
            return if (response.code == 401) {
                // Each 401 body is closed before the chain is proceeded again, so the discarded
                // response does not hold its connection.
                response.close()
                if (attempt == Attempt.SECOND) {
                    throw AuthException()
                }
                TokenRefreshAttempt(authInterceptor, chain, Attempt.FIRST).execute()
            } else {
                response
            }
        }

        private fun requestWithCookie(): Response {
            // The Cookie header carries the stored refresh token; a null token still sends the
            // header, just with an empty value.
            val cookie = store.refreshToken ?: ""
            val request = chain.request().newBuilder()
                .addHeader("Cookie", cookie)
                .build()
            return chain.proceed(request)
        }
    }

    class TokenRefreshAttempt(
        authInterceptor: SessionInterceptor,
        chain: Interceptor.Chain,
        private val attempt: Attempt
    ) : AuthAttempt(authInterceptor, chain) {

        /**
         * Appended to baseUrl by plain string concatenation, so baseUrl must end with its own path
         * separator.
         */
        private val keepAliveUrl = "ws/ppf.php?action=keep_token_alive"

        fun execute(): Response {
            val response = requestKeepAlive()
            if (response.code == 401) {
                response.close()
                if (attempt == Attempt.SECOND) {
                    throw AuthException()
                }
                // One repeat keep-alive; a second 401 throws instead of looping.
                return TokenRefreshAttempt(authInterceptor, chain, Attempt.SECOND).execute()
            }

            if (response.isSuccessful) {
                // Saves the session cookie from the keep-alive headers before the retried cookie
                // request reads it.
                store.captureSessionCookie(response.headers)
                response.close()
                return retryWithFallback()
            }

            // Any other keep-alive answer leaves the session expired.
            response.close()
            throw AuthException()
        }

        /**
         * Uses SECOND so a further 401 throws rather than starting another refresh cycle.
         */
        private fun retryWithFallback(): Response =
            CookieAttempt(authInterceptor, chain, Attempt.SECOND).execute()

        private fun requestKeepAlive(): Response {
            val accessToken = store.token ?: ""
            val clientId = config.getClientId()
            val body = FormBody.Builder()
                .add("accessToken", accessToken)
                .add("clientID", clientId)
                .build()
            val request = Request.Builder()
                .url(apiEndpoints.baseUrl + keepAliveUrl)
                .post(body)
                .build()
            return chain.proceed(request)
        }
    }
}
