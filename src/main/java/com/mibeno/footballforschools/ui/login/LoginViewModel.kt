/*
 * Performs the login request and reports its progress through a LiveData of LoginState that
 * LoginActivity observes. login emits LOADING and sends the credentials with the device's client
 * id. On success it needs both a captured session cookie and an access token before it stores the
 * token and credentials and emits SUCCESSFUL. Unsuccessful responses retry through a counter kept
 * across calls, and any thrown exception becomes ERROR through handleError.
 */
package com.mibeno.footballforschools.ui.login

import androidx.lifecycle.MutableLiveData
import app.auth.SessionStore
import app.logging.AppLogger
import app.settings.CredentialStore
import app.settings.DeviceSettings
import base.BaseViewModel
import com.mibeno.footballforschools.data.remote.api.PpfApi
import kotlinx.coroutines.launch

class LoginViewModel(
    private val ppfApi: PpfApi,
    private val devicePreferences: DeviceSettings,
    private val userRepository: SessionStore,
    private val credentialStore: CredentialStore
) : BaseViewModel() {

    private val stateHolder = StateHolder()
    fun getStateHolder(): StateHolder {
        return stateHolder
    }

    /**
     * Lives as long as the view model, so it survives configuration changes along with it.
     */
    private var attemptCount = 0

    class StateHolder {
        val stateLiveData = MutableLiveData<LoginState>()
    }

    fun login(email: String, password: String) {

        // Set synchronously before the coroutine starts, so the screen shows loading at once.
        // LiveData.value must be set on the main thread.
        stateHolder.stateLiveData.value = LoginState.LOADING

        uiScope.launch {
            try {
                val response = ppfApi.login(
                    email,
                    password,
                    devicePreferences.getClientId()
                ).await()

                if (response.isSuccessful) {
                    val sessionCaptured = userRepository.captureSessionCookie(response.headers())
                    val authPayload = response.body()
                    val accessToken = authPayload?.accessToken

                    // A successful response that lacks the session cookie or the access token
                    // still counts as a failure, and it goes to ERROR without a retry.
                    if (sessionCaptured && accessToken != null) {
                        devicePreferences.setAccessToken(accessToken)
                        stateHolder.stateLiveData.value = LoginState.SUCCESSFUL
                        credentialStore.saveCredentials(password, email)
                        attemptCount = 0
                    } else {
                        stateHolder.stateLiveData.value = LoginState.ERROR
                    }
                } else {
                    // An unsuccessful response retries while attemptCount is below 3, and shows
                    // the error only once the retries are spent. Only a success resets it, so at
                    // most three retries happen across all failures.
                    if (attemptCount < 3) {
                        // Each retry calls login again, which re-emits LOADING and launches a new
                        // coroutine. With the counter at 0 and a server that keeps refusing, the
                        // counter goes 1, 2, 3 over three retries, and the fourth refusal emits
                        // ERROR.
                        attemptCount++
                        login(email, password)
                    } else {
                        stateHolder.stateLiveData.value = LoginState.ERROR
                    }
                }
            } catch (e: Exception) {
                // Any exception from the request or from await lands here and leaves attemptCount
                // unchanged.
                handleError(e)
            }
        }
    }

    private fun handleError(error: Throwable?) {
        if (error != null) {
            AppLogger.error(error)
        }
        stateHolder.stateLiveData.value = LoginState.ERROR
    }

    enum class LoginState {
        ERROR,
        LOADING,
        SUCCESSFUL
    }

}
