/*
 * Loads the session filter configuration for the current language code once, when the view model
 * is created. It exposes the outcome to observers as a status plus the category list. Status moves
 * from LOADING to exactly one of EMPTY, SUCCESSFUL or ERROR.
 */
package com.mibeno.footballforschools.ui.sessionfiltering

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.Status
import com.mibeno.footballforschools.data.model.content.config.FilterCategoryData
import com.mibeno.footballforschools.data.remote.api.ContentApi
import kotlinx.coroutines.launch
import locale.LocaleProvider
import timber.log.Timber

class SessionFilteringViewModel(
    private val contentApi: ContentApi
) : BaseViewModel() {

    class LiveDataState {

        val status = MutableLiveData<Status>()

        val filters = MutableLiveData<List<FilterCategoryData>>()
    }

    val state = LiveDataState()

    init {
        loadSessionFilters()
    }

    private fun loadSessionFilters() {
        // postValue is used throughout, so updates are delivered on the main thread whatever
        // thread the coroutine runs on.
        state.status.postValue(Status.LOADING)
        uiScope.launch {
            try {
                val filters = contentApi.getSessionFilterConfig(LocaleProvider.getLanguageCode()).await()
                // Covers both a null body and an empty list.
                if (filters.isNullOrEmpty()) {
                    state.status.postValue(Status.EMPTY)
                } else {
                    state.status.postValue(Status.SUCCESSFUL)
                    state.filters.postValue(filters)
                }
            } catch (e: Exception) {
                // On any exception from the call or await, filters is never set, so the activity's
                // observer never fires and the list stays empty.
                handleError(e)
            }
        }
    }

    private fun handleError(t: Throwable?) {
        t?.also { Timber.e(it) }
        state.status.postValue(Status.ERROR)
    }
}
