/*
 * Fetches the catalogue curricula and the coach's own curricula in one coroutine and publishes
 * both together through viewState, with Loading first and Error if either call fails.
 */
package app.availablecurriculums

import androidx.lifecycle.MutableLiveData
import app.logging.AppLogger
import base.BaseViewModel
import com.mibeno.footballforschools.data.model.content.CurriculumLiteData
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.data.model.ppf.UserCurriculumDataPpf
import com.mibeno.footballforschools.data.remote.api.ContentApi
import com.mibeno.footballforschools.data.remote.api.PpfApi
import errors.ErrorType
import kotlinx.coroutines.launch
import locale.LocaleProvider
import state.SessionListState

/**
 * The curricula a team can follow: the catalogue for an age group (none without one) and the
 * coach's own curricula.
 */
class AvailableCurriculumsViewModel(
    private val contentApi: ContentApi,
    private val ppfApi: PpfApi
) : BaseViewModel() {

    /**
     * The pair's first item is the catalogue, null when load got no age group; the second is the
     * coach's list, which may itself be null.
     */
    val viewState = MutableLiveData<SessionListState<Pair<List<CurriculumLiteData>?, List<UserCurriculumDataPpf>?>?>>()

    fun load(ageGroup: AgeGroupType?) {
        viewState.value = SessionListState.Loading()
        uiScope.launch {
            try {
                val language = LocaleProvider.getLanguageCode()
                // Only the values of the catalogue response are kept, as a list in the map's
                // iteration order.
                val catalogue = ageGroup?.let { contentApi.getCurriculums(language, it.value).await().values.toList() }
                val own = ppfApi.getMyCurriculums(ageGroup?.toString() ?: "", language).await().usercurriculums
                viewState.value = SessionListState.Success(catalogue to own)
            } catch (e: Exception) {
                AppLogger.error(e)
                viewState.value = SessionListState.Error(ErrorType.fromThrowable(e))
            }
        }
    }
}
