package com.mibeno.footballforschools.ui.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.auth.SessionStore
import base.BaseViewModel
import com.mibeno.footballforschools.data.remote.api.ContentApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import errors.ErrorType
import event.Event
import kotlinx.coroutines.launch
import com.mibeno.footballforschools.data.model.content.CodeOfConductPageData
import locale.LocaleProvider
import app.logging.AppLogger
import state.SessionListState

/**
 * View Model that provides access to user info and contents that make up the code
 * of conduct screen.
 *
 * @property userRepository Provides the user's login state.
 * @property contentApi Content back-end api provider.
 */
class OnboardingViewModel(
  private val userRepository: SessionStore,
  private val contentApi: ContentApi
) : BaseViewModel() {

  private val _state = MutableLiveData<Event<Destination>>()

  /** Contains the destination the user should be routed to. */
  val state: LiveData<Event<Destination>>
    get() = _state

  /** Contains possible events. */
  val events = MediatorLiveData<SessionListState<Map<String, CodeOfConductPageData>>>()

  init {
    loadCodeOfConduct()
  }

  /** Loads the code of conduct pages from the content api. */
  fun loadCodeOfConduct() {
    // Loading is set synchronously, so a retry shows progress before the request starts.
    events.value = SessionListState.Loading()
    uiScope.launch {
      try {
        // The language is read on each call, so a retry uses the current language.
        events.value =
          SessionListState.Success(
            contentApi.getCodeOfConduct(
              LocaleProvider.getLanguageCode()
            )
              .await()
          )
      } catch (exception: Exception) {
        // Any exception is logged, reported to Crashlytics and turned into an error state. It is
        // never rethrown.
        AppLogger.error(exception)
        FirebaseCrashlytics.getInstance().recordException(exception)
        events.value = SessionListState.Error(ErrorType.fromThrowable(exception))
      }
    }
  }

  /** Checks if user exists and if yes, routes to home, otherwise routes to login. */
  fun routeByLoginState() {
    uiScope.launch {
      // A stored token routes to home, and anything else routes to login.
      if (userRepository.hasToken()) {
        _state.value = Event(Destination.HOME)
      } else {
        _state.value = Event(Destination.LOGIN)
      }
    }
  }

  /**
   * Represents possible destinations the user can be routed to.
   */
  enum class Destination { HOME, LOGIN }
}
