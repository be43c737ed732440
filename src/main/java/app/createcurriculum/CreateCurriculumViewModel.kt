/*
 * Every create, update and delete goes through run, which sets saveState to Loading, awaits the
 * server call in uiScope and then posts the response's success flag or an Error.
 */
package app.createcurriculum

import androidx.lifecycle.MutableLiveData
import app.logging.AppLogger
import base.BaseViewModel
import com.mibeno.footballforschools.data.model.ppf.BasicResponseData
import com.mibeno.footballforschools.data.remote.api.PpfApi
import errors.ErrorType
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import state.SessionListState

/**
 * Saves and deletes the coach's own curricula on the account server. saveState carries whether
 * the server did it.
 */
class CreateCurriculumViewModel(private val ppfApi: PpfApi) : BaseViewModel() {

    /**
     * Success(false) means the call returned but the server reported no success; Error means the
     * call threw.
     */
    val saveState = MutableLiveData<SessionListState<Boolean>>()

    /** Creates the curriculum, or updates it when userCurriculumId is given; sessions is an id list. */
    fun assignCurriculum(title: String, subtitle: String, ageGroup: String, sessions: String, userCurriculumId: Int?) =
        run {
            // A null id is what selects create; any id, including 0, selects update.
            if (userCurriculumId == null) ppfApi.createMyCurriculum(title, subtitle, ageGroup, sessions)
            else ppfApi.updateMyCurriculum(userCurriculumId, title, subtitle, ageGroup, sessions)
        }

    fun deleteCurriculum(userCurriculumId: Int) = run { ppfApi.deleteMyCurriculum(userCurriculumId) }

    /**
     * call is invoked inside the coroutine's try, so an exception thrown while starting the
     * request is caught as well.
     */
    private fun run(call: () -> Deferred<BasicResponseData>) {
        saveState.value = SessionListState.Loading()
        uiScope.launch {
            try {
                saveState.value = SessionListState.Success(call().await().success)
            } catch (e: Exception) {
                AppLogger.error(e)
                saveState.value = SessionListState.Error(ErrorType.fromThrowable(e))
            }
        }
    }
}
