package app.team.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.auth.SessionStore
import base.BaseViewModel
import app.dao.CurriculumDao
import app.dao.SessionDao
import app.dao.TeamDao
import app.entity.CurriculumEntity
import app.entity.Team
import app.entity.TeamEntity
import errors.ErrorType
import locale.LocaleProvider
import app.settings.DeviceSettings
import state.SessionListState
import com.mibeno.footballforschools.data.model.content.DownloadStatus
import com.mibeno.footballforschools.data.model.content.config.MainNavigationItemData
import com.mibeno.footballforschools.data.remote.api.ContentApi
import com.mibeno.footballforschools.data.remote.api.PpfApi
import com.mibeno.footballforschools.workmanaging.WorkScheduler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the team list in syncState, fed by the locally stored teams and kept in step with the
 * remote teams API, and loads the main navigation config into navigationState. Nothing reaches
 * syncState until refresh or reload starts a load.
 */
class TeamSyncViewModel(
    private val teamsDao: TeamDao,
    private val curriculumsDao: CurriculumDao,
    private val sessionsDao: SessionDao,
    private val ppfApi: PpfApi,
    private val contentApi: ContentApi,
    private val devicePreferences: DeviceSettings,
    private val workScheduler: WorkScheduler,
    private val userRepository: SessionStore,
) :
    BaseViewModel() {

    fun getCurriculumsDao(): CurriculumDao = curriculumsDao

    /**
     * Gets a state on each emission of the observed team source, plus states posted from the IO
     * scope after a comparison and on errors.
     */
    val syncState = MediatorLiveData<SessionListState<List<Team>>>()

    /**
     * Cleared at the start of each load and set once persistIfChanged has compared remote and
     * stored teams. Marked volatile because it is written on the IO scope and read on the UI
     * scope.
     */
    @Volatile
    private var initialLoadDone = false

    /**
     * Kept so the next load can detach it before attaching a new one, leaving one source feeding
     * syncState.
     */
    private var teamsSource: LiveData<List<Team>>? = null

    /**
     * Runs on each emission of stored teams. The stored list is shown at once only after the first
     * completed load or on a forced refresh, but the remote fetch below runs either way.
     */
    private fun publishResults(teamList: List<Team>, forceRefresh: Boolean) {
        if (devicePreferences.isInitialTeamLoadDone() || forceRefresh) {
            teamList.forEach {
                // A team linked to a curriculum whose first curriculum has no sessions gets that
                // curriculum fetched in the background.
                if (it.curriculums?.firstOrNull()?.sessions.isNullOrEmpty()  && it.entity.curriculumId!=null) {
                    syncCurriculumById(it.entity.teamId)
                }
            }
            syncState.value = SessionListState.Success(teamList)
            // While this load's remote comparison is still pending, Success is followed by
            // RefreshingState, so the stored teams are shown with a refresh in progress.
            if (!initialLoadDone) {
                syncState.value = SessionListState.RefreshingState()
            }
        }

        uiScope.launch {

                try {
                    val teams = buildTeamCurriculums()

                    // True unless the first load is done and no refresh is forced. For example,
                    // first launch gives true, a later plain reload gives false and a forced
                    // refresh gives true.
                    val forcedUpdate =
                        !(devicePreferences.isInitialTeamLoadDone() && !forceRefresh)
                    persistIfChanged(teams, teamList, forcedUpdate)

                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.d("Loading Teams: ${Unit}")
                    // Before any completed load, there is nothing stored to fall back on. The
                    // error is reported, and returning here skips the setInitialTeamLoadDone call
                    // below, so the next load is treated as first again.
                    if (!devicePreferences.isInitialTeamLoadDone()) {
                        reportError(e)
                        return@launch
                    } else {
                        null
                    }.also {
                        // Fall back to the locally stored teams when the remote load fails
                        syncState.postValue(
                            SessionListState.Success(
                                teamList,
                                !(devicePreferences.isInitialTeamLoadDone() && !forceRefresh)
                            )
                        )
                    }
                }.also {
                    // Mark the initial team load as done
                    devicePreferences.setInitialTeamLoadDone()
                }
            }

        }

    /**
     * Looks up the team's curriculum, then loads its full data. A userCurriculumId selects the
     * user curriculum endpoint; otherwise the content API is queried by cmsCurriculumId. The
     * result is inserted locally, and failures are only logged.
     */
    private fun syncCurriculumById(teamId: Int){
            ioScope.launch {
                try {
                val ppfCurriculumResponse = ppfApi.getTeamCurriculum(teamId).await()
                val ppfCurriculum = ppfCurriculumResponse.curriculum?.firstOrNull()
                    ?: return@launch
                val isUserCurriculum = ppfCurriculum.userCurriculumId != null
                val curriculum = if (isUserCurriculum) {
                    ppfApi.getMyCurriculumWithSessionData(
                        ppfCurriculum.userCurriculumId!!,
                        LocaleProvider.getLanguageCode()
                    ).await().usercurriculums?.firstOrNull()?.let { userCurr ->
                        CurriculumEntity.FACTORY.createFromUserData(
                            curriculumId = ppfCurriculum.curriculumId,
                            userCurriculumId = ppfCurriculum.userCurriculumId,
                            userCurriculumFullData = userCurr,
                            sessions = ppfCurriculum.sessions
                        )
                    }
                } else {
                    contentApi.getCurriculumById(
                        language = LocaleProvider.getLanguageCode(),
                        curriculumId = ppfCurriculum.cmsCurriculumId.toString()
                    ).await().let { standardCurr ->
                        CurriculumEntity.FACTORY.createFromFullData(
                            curriculumId = ppfCurriculum.curriculumId,
                            curriculumFullData = standardCurr,
                            sessions = ppfCurriculum.sessions
                        )
                    }
                }
                // Null when the user curriculum response has no entries, in which case nothing is
                // inserted.
                curriculum?.let { curriculumsDao.insert(it) }
                } catch (e: Exception) {
                   Timber.e(e)
                }
            }

    }

    // Only writes the fetched teams when they differ from the stored ones
    private fun persistIfChanged(teams: List<TeamEntity>, teamList: List<Team>, force: Boolean) {
        ioScope.launch {
            // Order-insensitive comparison by teamId that relies on TeamEntity equality. Remote
            // [2, 1] and stored [1, 2] with equal fields count as unchanged. An empty remote list
            // differs from any non-empty stored list.
            if (teams.sortedBy { it.teamId } !=
                teamList.map { it.entity }.sortedBy { it.teamId }
            ) {
                teamsDao.replaceAll(teams)
            } else {
                // Nothing is written when the lists match, so the current list is posted again
                // with the force flag.
                syncState.postValue(SessionListState.Success(teamList, force))
            }
            initialLoadDone = true
        }
    }

    private fun cleanUpDownloads() {
        ioScope.launch {
            // Every session already marked downloaded gets its download work enqueued again.
            sessionsDao.getAll()?.forEach { session ->
                if (session.downloadStatus == DownloadStatus.IS_DOWNLOADED)
                    workScheduler.enqueueDownloadSession(session.sessionId)
            }
        }
    }

    private suspend fun buildTeamCurriculums(): List<TeamEntity> {
        // An absent teams field yields an empty list rather than an error.
        val ppfTeamsData =
            ppfApi.getTeams().await().teams
                ?: return emptyList()
        // Makes one curriculum request per team, one after another. A team without a curriculum
        // gets a null curriculumId.
        return ppfTeamsData.map { ppfTeamData ->
            val ppfCurriculumResponse =
                ppfApi.getTeamCurriculum(ppfTeamData.teamId).await()
            val ppfCurriculumData =
                ppfCurriculumResponse.curriculum?.firstOrNull()
            TeamEntity.FACTORY.createFromTeamData(ppfTeamData, ppfCurriculumData?.curriculumId)
        }
    }

    private fun loadData(forceRefresh: Boolean) {
        if (!devicePreferences.isInitialTeamLoadDone()) {
            // The Loading state is shown only until the first load completes. Later loads keep the
            // current list visible.
            syncState.value = SessionListState.Loading()
        }
        uiScope.launch {
            try {
                initialLoadDone = false
                // Every emission of the stored teams, including those caused by later writes, goes
                // through publishResults. The previous load's source is dropped first.
                teamsSource?.let { syncState.removeSource(it) }
                teamsSource = teamsDao.observeAllTeams().also { source ->
                    syncState.addSource(source) { teams ->
                        publishResults(teams, forceRefresh)
                    }
                }
            } catch (e: Exception) {
                reportError(e)
            }
        }
    }


    val navigationState = MediatorLiveData<SessionListState<List<MainNavigationItemData>?>>()

    private fun reportError(throwable: Throwable?) {
        if (throwable != null) {
            Timber.e(throwable)
            FirebaseCrashlytics.getInstance().recordException(throwable)
            syncState.postValue(SessionListState.Error(ErrorType.fromThrowable(throwable)))
        }
    }

    /**
     * Unlike reload, this also re-enqueues the downloads of downloaded sessions.
     */
    fun refresh(forceRefresh: Boolean = false) {
        loadData(forceRefresh)
        cleanUpDownloads()
    }

    fun reload(){
        loadData(false)
    }

    fun isUserLoggedIn(): Boolean = userRepository.hasToken()

    fun loadNavigationConfig() {
        navigationState.value = SessionListState.Loading()
        uiScope.launch {
            try {
                val response = contentApi.getMainNavigationConfig(language = LocaleProvider.getLanguageCode()).await()
                // The body may be null, which the state's nullable list type allows.
                navigationState.value = SessionListState.Success(response.body())
            } catch (e: Exception) {
                Timber.e(e)
                navigationState.value = SessionListState.Error(ErrorType.fromThrowable(e))
            }
        }
    }
}
