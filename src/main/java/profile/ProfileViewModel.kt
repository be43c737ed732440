/*
 * Loads the user's profile into profileState and runs log-out and account deletion, each
 * publishing Loading, then Success or Error, on its own LiveData. Network calls run in uiScope
 * coroutines and wait on the API with await. Both flows end in clearLocalData. Log-out reaches it
 * on every path, but deletion reaches it only after the server reports success.
 */
package profile

import androidx.lifecycle.MutableLiveData
import app.auth.SessionStore
import app.dao.CurriculumDao
import app.dao.NoteDao
import app.dao.SessionDao
import app.dao.TeamDao
import app.settings.DeviceSettings
import app.settings2.ProfileData
import base.BaseViewModel
import com.mibeno.footballforschools.data.remote.api.PpfApi
import errors.ErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.SessionListState

/**
 * The signed-in user's profile from the account API, with log-out and account deletion. Both end
 * the session and clear what the local store keeps for the user.
 */
class ProfileViewModel(
    private val ppfApi: PpfApi,
    private val devicePreferences: DeviceSettings,
    private val sessionStore: SessionStore,
    private val sessionDao: SessionDao,
    private val teamDao: TeamDao,
    private val curriculumDao: CurriculumDao,
    private val noteDao: NoteDao
) : BaseViewModel() {

    val profileState = MutableLiveData<SessionListState<ProfileData>>()
    val logOutState = MutableLiveData<SessionListState<Unit>>()
    val deleteAccountState = MutableLiveData<SessionListState<Unit>>()

    init {
        // Running in init means a signed-in user's profile starts loading as soon as the model is
        // built.
        reload()
    }

    fun isSignedIn(): Boolean = sessionStore.hasToken()

    fun reload() {
        // Without a token this returns at once, so profileState keeps its last value, or none,
        // rather than showing an error.
        if (!isSignedIn()) return
        profileState.value = SessionListState.Loading()
        uiScope.launch {
            try {
                val user = ppfApi.getUser().await().user
                // The display name joins first and last name with a space, e.g. "Ana" and "Silva"
                // give "Ana Silva".
                profileState.value = SessionListState.Success(
                    ProfileData("${user.firstName} ${user.lastName}", user.email, user.countryKey, user.city, user.schoolName)
                )
            } catch (e: Exception) {
                profileState.value = SessionListState.Error(ErrorType.fromThrowable(e))
            }
        }
    }

    /** Ends the session on the server; the local session ends even when that call fails. */
    fun logOut() {
        logOutState.value = SessionListState.Loading()
        uiScope.launch {
            val result = try {
                ppfApi.logout(devicePreferences.getClientId()).await()
                SessionListState.Success(Unit)
            } catch (e: Exception) {
                SessionListState.Error(ErrorType.fromThrowable(e))
            }
            // Clearing comes before publishing, so an observer of logOutState sees the outcome
            // only after the session and tables are gone.
            clearLocalData()
            logOutState.value = result
        }
    }

    fun deleteAccount() {
        deleteAccountState.value = SessionListState.Loading()
        uiScope.launch {
            try {
                // A reply whose success flag is false becomes an exception. It then lands in the
                // same Error branch as a network failure and skips clearLocalData, so local data
                // stays.
                if (!ppfApi.deleteAccount().await().success) throw IllegalStateException("Account not deleted")
                clearLocalData()
                deleteAccountState.value = SessionListState.Success(Unit)
            } catch (e: Exception) {
                deleteAccountState.value = SessionListState.Error(ErrorType.fromThrowable(e))
            }
        }
    }

    private suspend fun clearLocalData() {
        // The session is cleared on the calling thread first. The four table deletes then run on
        // the IO dispatcher, and the function returns only when all are done.
        sessionStore.clearSession()
        withContext(Dispatchers.IO) {
            sessionDao.deleteAll()
            teamDao.deleteAll()
            curriculumDao.deleteAll()
            noteDao.deleteAll()
        }
    }
}
