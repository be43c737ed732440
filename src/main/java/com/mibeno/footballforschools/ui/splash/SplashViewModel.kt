/*
 * Chooses where the app goes after the splash. On the first pass, when the shared flag is false,
 * it waits 500 ms. It then sets the flag and posts HOME if the session store holds a token, or
 * LOGIN otherwise. Each result is wrapped in an Event for the activity to observe.
 */
package com.mibeno.footballforschools.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import com.mibeno.footballforschools.FifaApplication
import event.Event
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.auth.SessionStore

class SplashViewModel(private val userRepository: SessionStore) : BaseViewModel() {

    enum class Destination {
        HOME,
        LOGIN
    }

    private val navigationEvents = MutableLiveData<Event<Destination>>()
    val navigation: LiveData<Event<Destination>> get() = navigationEvents

    fun startSplash(moshiInitialized: Boolean) {
        uiScope.launch {
            if (!moshiInitialized) {
                delay(500)
            }
            // Set after the wait, so later calls that pass this flag navigate with no delay.
            FifaApplication.MoshiHolder.initialized = true
            if (userRepository.hasToken()) {
                navigationEvents.value = Event(Destination.HOME)
            } else {
                navigationEvents.value = Event(Destination.LOGIN)
            }
        }
    }
}
