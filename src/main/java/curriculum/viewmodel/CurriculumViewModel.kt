/*
 * Loads a curriculum's sessions from the remote APIs, attaches each team's session statuses and
 * the locally stored download states, and publishes the list as Loading, Success, Empty or Error
 * states; on no-network or timeout errors it falls back to the team's stored sessions. It also
 * assigns a curriculum to a team, loads the team's curriculum, searches sessions and lists
 * downloaded ones. `resultLiveData` is fed only by sources added through `addResultSource`, and
 * each `refresh` drops those before adding new ones. `errorLiveData` carries search results and
 * the downloaded-session list as well as search failures, with `currentSource` as the database
 * source of the latest search or filter call.
 */
package curriculum.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import base.BaseViewModel
import com.mibeno.footballforschools.data.model.content.DownloadStatus
import com.mibeno.footballforschools.data.model.content.SessionData
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.data.model.ppf.SessionStatus
import com.mibeno.footballforschools.data.remote.api.ContentApi
import com.mibeno.footballforschools.data.remote.api.PpfApi
import com.mibeno.footballforschools.workmanaging.WorkScheduler
import app.dao.CurriculumDao
import app.dao.SessionDao
import app.dao.TeamDao
import app.entity.CurriculumEntity
import app.entity.SessionEntity
import errors.ErrorType
import kotlinx.coroutines.launch
import locale.LocaleProvider
import app.logging.AppLogger
import state.SessionListState

class CurriculumViewModel(
    private val contentApi: ContentApi,
    private val ppfApi: PpfApi,
    private val sessionsDao: SessionDao,
    private val teamsDao: TeamDao,
    private val curriculumsDao: CurriculumDao,
    val workScheduler: WorkScheduler
) : BaseViewModel() {

    /**
     * Set to Loading by `refresh`, then updated by the sources that `refresh` registers, or by
     * `handleFetchError` and `observeLocalSessions` when fetching fails.
     */
    val resultLiveData = MediatorLiveData<SessionListState<List<SessionWithStatus>>>()
    /**
     * Written by `filterDownloadedSessions`, `searchSessions` and `postError`.
     */
    val errorLiveData = MediatorLiveData<SessionListState<List<SessionEntity>>>()
    /**
     * Receives the first curriculum of the team that `loadCurriculum` observes.
     */
    val curriculumLiveData = MediatorLiveData<CurriculumEntity?>()
    /**
     * Moves from Loading to Success, holding the assignment's success flag, or to Error.
     */
    val syncLiveData = MutableLiveData<SessionListState<Boolean>>()

    /**
     * The session source most recently picked for `errorLiveData`; `searchSessions` and
     * `filterDownloadedSessions` remove the previous one from `errorLiveData` before setting a new
     * one.
     */
    private var currentSource: LiveData<List<SessionEntity>>? = null

    /**
     * A user curriculum id takes precedence over `curriculumId`; if both are null the result is
     * empty without any request.
     */
    private suspend fun fetchCurriculumSessions(
        curriculumId: Int?,
        userCurriculumId: Int?
    ): Collection<SessionData> =
        if (userCurriculumId != null) {
            val response = ppfApi.getMyCurriculumWithSessionData(
                userCurriculumId, LocaleProvider.getLanguageCode()
            ).await()
            // Only the first user curriculum in the response is used, and a null at any level
            // gives an empty list.
            response.usercurriculums?.firstOrNull()?.sessions?.values ?: emptyList()
        } else if (curriculumId == null) {
            emptyList()
        } else {
            contentApi.getCurriculumById(
                LocaleProvider.getLanguageCode(), curriculumId.toString()
            ).await().sessions ?: emptyList()
        }

    /**
     * Only no-network and timeout errors switch to local data; every other error is logged and
     * shown as Error.
     */
    private fun handleFetchError(e: Exception, teamId: Int?) {
        when (val errorType = ErrorType.fromThrowable(e)) {
            // Offline: fall back to the locally stored sessions
            ErrorType.NO_NETWORK, ErrorType.TIMEOUT -> observeLocalSessions(teamId)
            else -> {
                AppLogger.error(e)
                resultLiveData.postValue(SessionListState.Error(errorType))
            }
        }
    }

    private fun observeLocalSessions(teamId: Int?) {
        if (teamId != null) {
            // One source for the team's stored sessions, added once.
            run {
                // `switchMap` re-runs the session query whenever the stored team changes, so the
                // id list always follows the team's current first curriculum.
                val teamSource = teamsDao.observeTeamCurriculum(teamId).switchMap { team ->
                    val curriculum = team?.curriculums?.firstOrNull()
                    val sessionIds = curriculum?.sessions?.map { it.cmsSessionId } ?: emptyList()
                    sessionsDao.observeSessionsByIds(sessionIds).map { sessionsForLocal ->
                        sessionsForLocal.map { localSession ->
                            val ppfSession = curriculum?.sessions?.find { it.cmsSessionId == localSession.sessionId }
                            localSession to (ppfSession?.status ?: SessionStatus.NOT_STARTED)
                        }
                    }
                }
                addResultSource(teamSource) { pairs ->
                    val mappedPairs = pairs.map { (session, status) ->
                        SessionWithStatus(session, status)
                    }
                    // An empty list from the database means none of the team's sessions are
                    // stored, which is shown as NO_DOWNLOADS rather than Empty.
                    if (pairs.isEmpty()) {
                        resultLiveData.postValue(SessionListState.Error(ErrorType.NO_DOWNLOADS))
                    } else if (mappedPairs.isNotEmpty()) {
                        resultLiveData.postValue(SessionListState.Success(mappedPairs))
                    } else {
                        resultLiveData.postValue(SessionListState.Empty())
                    }
                }
            }
        } else {
            // Without a team id there is no stored curriculum to fall back on, so the failure is
            // shown as NO_NETWORK.
            resultLiveData.postValue(SessionListState.Error(ErrorType.NO_NETWORK))
        }
    }

    /**
     * Returns without a result when there is no team id or the team has no curriculum; otherwise
     * it watches the stored curriculum with that id and copies matching statuses onto the list
     * items in place, leaving unmatched items as they were.
     */
    private suspend fun loadTeamCurriculumSessions(list: List<SessionWithStatus>, teamId: Int?) {
        if (teamId == null) return
        val teamCurriculum = ppfApi.getTeamCurriculum(teamId).await().curriculum?.firstOrNull() ?: return
        addResultSource(curriculumsDao.get(teamCurriculum.curriculumId)) { ppfCurriculum ->
            list.forEach { sessionWithStatus ->
                ppfCurriculum?.sessions?.find { it.cmsSessionId == sessionWithStatus.session.sessionId }?.status
                    ?.let { sessionWithStatus.status = it }
            }
            // The list items are shared with `observeCurriculumDownloads`, so whichever source
            // fires last publishes both the latest statuses and the latest download states.
            resultLiveData.value = if (list.isNotEmpty()) SessionListState.Success(list) else SessionListState.Empty()
        }
    }

    private fun observeCurriculumDownloads(list: List<SessionWithStatus>) {
        // On each change of the stored sessions, every item gets the download status of the stored
        // session with the same id, or NOT_DOWNLOADED if none matches.
        addResultSource(sessionsDao.observeAll()) { downloadedSessions ->
            list.forEach { sessionWithStatus ->
                sessionWithStatus.session.downloadStatus = downloadedSessions
                    .find { it.sessionId == sessionWithStatus.session.sessionId }?.downloadStatus
                    ?: DownloadStatus.NOT_DOWNLOADED
            }
            resultLiveData.value = if (list.isNotEmpty()) SessionListState.Success(list) else SessionListState.Empty()
        }
    }

    // The sources of the latest refresh; a new refresh drops them, so older lists can't
    // overwrite newer ones.
    private val resultSources = mutableListOf<LiveData<*>>()

    /**
     * Recording the source lets `dropResultSources` detach it at the next refresh.
     */
    private fun <T> addResultSource(source: LiveData<T>, onChanged: (T) -> Unit) {
        resultSources += source
        resultLiveData.addSource(source, onChanged)
    }

    private fun dropResultSources() {
        resultSources.forEach { resultLiveData.removeSource(it) }
        resultSources.clear()
    }

    /**
     * A null throwable is ignored; a non-null one is logged and posted as an Error of the type
     * derived from it.
     */
    private fun postError(t: Throwable?) {
        t?.let {
            AppLogger.error(it)
            errorLiveData.postValue(SessionListState.Error(ErrorType.fromThrowable(it)))
        }
    }

    private fun saveSessions(sessions: List<SessionEntity>) {
        // Runs without being awaited, so `refresh` goes on observing before the save has finished.
        ioScope.launch {
            sessionsDao.saveSessions(sessions)
        }
    }

    private suspend fun fetchSessionStatuses(
        sessions: List<SessionEntity>,
        teamId: Int?
    ): List<SessionWithStatus> {
        // One team curriculum request covers every session; with no team id every session gets
        // NOT_STARTED, and a failed request propagates to the caller.
        val teamCurriculumResponse = teamId?.let {
            ppfApi.getTeamCurriculum(it).await()
        }
        return sessions.map { session ->
            SessionWithStatus(
                session,
                teamCurriculumResponse?.curriculum?.firstOrNull()?.sessions
                    ?.find { it.cmsSessionId == session.sessionId }?.status ?: SessionStatus.NOT_STARTED
            )
        }
    }

    fun scheduleDownloadedIds() {
        ioScope.launch {
            // A null result from `getAll` skips scheduling, while a list with no downloaded
            // sessions still enqueues an empty id list.
            sessionsDao.getAll()?.filter { it.downloadStatus == DownloadStatus.IS_DOWNLOADED }
                ?.map { it.sessionId }
                ?.let { workScheduler.enqueueDeleteSessions(it) }
        }
    }

    /**
     * The order is fixed: delete the team's current curriculums, assign the new one, fetch its
     * content, create a NOT_STARTED session record for each session, then store the team link and
     * curriculum locally and report success; a failure at any remote step stops the rest and is
     * shown as Error.
     */
    fun syncCurriculumAssignment(teamId: Int, curriculumId: Int?, userCurriculumId: Int?) {
        syncLiveData.value = SessionListState.Loading()
        uiScope.launch {
            try {
                // Deletions run one after another and each is awaited before the assignment
                // request.
                ppfApi.getTeamCurriculum(teamId).await().curriculum?.forEach { ppfApi.deleteCurriculum(it.curriculumId).await() }

                val assignCurriculum = ppfApi.assignCurriculum(teamId, curriculumId, userCurriculumId).await()
                // If the assignment returns no curriculum, that is reported as an error.
                val currentCurriculum = assignCurriculum.curriculum?.firstOrNull()
                    ?: throw IllegalStateException("No curriculum assigned")

                val curriculumEntity: CurriculumEntity?
                val sessionsMap: Collection<SessionData>?
                if(userCurriculumId != null) {
                    val usercurriculum = ppfApi.getMyCurriculumWithSessionData(
                        userCurriculumId,
                        LocaleProvider.getLanguageCode()
                    ).await().usercurriculums?.firstOrNull()
                    // If the user curriculum is missing, both the entity and the session
                    // collection stay null, so no sessions are created and nothing is inserted,
                    // but success is still reported.
                    curriculumEntity = usercurriculum?.let {
                        CurriculumEntity.FACTORY.createFromUserData(
                            currentCurriculum.curriculumId,
                            currentCurriculum.userCurriculumId,
                            it,
                            currentCurriculum.sessions
                        )
                    }
                    sessionsMap = usercurriculum?.sessions?.values
                } else {
                    val curriculumData = contentApi.getCurriculumById(
                        LocaleProvider.getLanguageCode(), curriculumId.toString()
                    ).await()
                    curriculumEntity = CurriculumEntity.FACTORY.createFromFullData(
                        currentCurriculum.curriculumId,
                        curriculumData, currentCurriculum.sessions
                    )
                    sessionsMap = curriculumData.sessions
                }

                // One request per session, each awaited before the next.
                sessionsMap?.forEach { sessionData ->
                    ppfApi.createCurriculumSession(currentCurriculum.curriculumId, sessionData.id, SessionStatus.NOT_STARTED).await()
                }

                ioScope.launch {
                    teamsDao.setCurriculumId(teamId, currentCurriculum.curriculumId)
                    curriculumEntity?.let { curriculumsDao.insert(curriculumEntity) }

                    // Posted only after the local writes, and with `postValue` because it runs
                    // inside the `ioScope` coroutine.
                    syncLiveData.postValue(SessionListState.Success(assignCurriculum.success))
                }
            } catch (e: Exception) {
                AppLogger.error(e)
                syncLiveData.value = SessionListState.Error(ErrorType.fromThrowable(e))
            }
        }
    }



    fun refresh(curriculumId: Int?, teamId: Int? = null, userCurriculumId: Int? = null) {
        // Dropping the previous refresh's sources first stops their observers from overwriting the
        // new Loading state with an older list.
        dropResultSources()
        resultLiveData.value = SessionListState.Loading()
        uiScope.launch {
            try {
                val sessionsData = fetchCurriculumSessions(curriculumId, userCurriculumId)
                val sessions = sessionsData.map { sessionData ->
                    SessionEntity.FACTORY.createFromSessionData(sessionData)
                }
                // Statuses are fetched before saving, so a failure here skips the save and goes to
                // `handleFetchError`.
                val sessionsWithStatus = fetchSessionStatuses(sessions, teamId)
                saveSessions(sessions)
                // Download states are attached before the team curriculum is requested; both
                // sources update the same `sessionsWithStatus` items.
                observeCurriculumDownloads(sessionsWithStatus)
                loadTeamCurriculumSessions(sessionsWithStatus, teamId)
            } catch (e: Exception) {
                // Any failure in the steps above, including the team curriculum request, is
                // handled here.
                handleFetchError(e, teamId)
            }
        }
    }

    fun filterDownloadedSessions() {
        uiScope.launch {
            // One stored list drives the downloads; a new call replaces the previous one.
            currentSource?.let { errorLiveData.removeSource(it) }
            currentSource = sessionsDao.observeAll()
            // Only sessions marked IS_DOWNLOADED are kept, and an empty result is shown as Empty.
            errorLiveData.addSource(currentSource!!) { downloadedSessions ->
                val result = downloadedSessions.filter { it.downloadStatus == DownloadStatus.IS_DOWNLOADED }
                errorLiveData.value = if (result.isNotEmpty()) SessionListState.Success(result)
                else SessionListState.Empty()
            }
        }
    }

    fun loadCurriculum(teamId: Int) {
        uiScope.launch {
            try {
                val teamSource = teamsDao.observeTeamCurriculum(teamId)
                // A team without a curriculum leaves the current value unchanged.
                curriculumLiveData.addSource(teamSource) { team ->
                    team?.curriculums?.firstOrNull()?.let { curriculum ->
                        curriculumLiveData.value = curriculum
                    }
                }
                val teamCurriculumResponse =
                    ppfApi.getTeamCurriculum(teamId).await()
                // Only the first curriculum's sessions are written to the database, and only when
                // the team has one; errors are only logged.
                teamCurriculumResponse.curriculum?.firstOrNull()?.let { curriculum ->
                    ioScope.launch {
                        curriculumsDao.updateSessions(
                            curriculum.curriculumId,
                            curriculum.sessions
                        )
                    }
                }
            } catch (e: Exception) {
                AppLogger.error(e)
            }
        }
    }

    fun searchSessions(
        query: String?,
        selectedAgeGroup: AgeGroupType?
    ) {
        errorLiveData.value = SessionListState.Loading()
        uiScope.launch {
            try {
                currentSource?.let { errorLiveData.removeSource(it) }
                // `currentSource` is set before the network request, so a search or filter call
                // that starts while this one waits replaces it.
                val searchSource = sessionsDao.observeAll().also { currentSource = it }
                val response = contentApi.searchSessions(
                    LocaleProvider.getLanguageCode(),
                    query,
                    selectedAgeGroup?.value
                ).await()
                // The search results become entities that are saved in the background and also
                // shown directly.
                val newResult = response.results.map { sessionData ->
                    SessionEntity.FACTORY.createFromSessionData(sessionData)
                }

                ioScope.launch {
                    sessionsDao.saveSessions(newResult)
                }

                // Download states from the database are merged into the search results in place on
                // every database change, unless a newer search has started meanwhile.
                searchSource.takeIf { it === currentSource }?.let { source ->
                    errorLiveData.addSource(source) { downloadedSessions ->
                        newResult.forEach { session ->
                            session.downloadStatus = downloadedSessions.find {
                                it.sessionId == session.sessionId
                            }?.downloadStatus ?: DownloadStatus.NOT_DOWNLOADED
                        }
                        // The same `newResult` objects are updated in place and published again on
                        // each database change.
                        errorLiveData.value = if (newResult.isNotEmpty()) SessionListState.Success(newResult)
                        else SessionListState.Empty()
                    }
                }
            } catch (e: Exception) {
                // Logs the failure and shows it on `errorLiveData`, leaving the Loading state set
                // above replaced by Error.
                postError(e)
            }
        }
    }
}
