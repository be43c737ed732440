/*
 * Keeps a team's server data and local tables in step for one screen. Each public action first
 * sets eventLiveData to Loading, then runs the remote calls on ioScope, updates the stored team
 * and curriculum rows, and finally posts Success or an Error built from the caught throwable.
 * selectTeam also rewires curriculumLiveData so it mirrors the stored curriculum of the latest
 * selected team. Loading is set through value rather than postValue, so these methods must be
 * called on the main thread.
 */
package app.teams

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import base.BaseViewModel
import app.dao.CurriculumDao
import app.dao.TeamDao
import app.entity.CurriculumEntity
import app.entity.TeamEntity
import errors.ErrorType
import app.logging.AppLogger
import state.SessionListState

import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.data.model.ppf.AverageSpaceType
import com.mibeno.footballforschools.data.model.ppf.BallsCountType
import com.mibeno.footballforschools.data.remote.api.PpfApi
import com.mibeno.footballforschools.workmanaging.WorkScheduler

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope

class TeamViewModel(
  private val ppfApi: PpfApi,
  private val teamsDao: TeamDao,
  private val curriculumsDao: CurriculumDao,
  private val workScheduler: WorkScheduler
) : BaseViewModel() {

  /**
   * The stored curriculum now feeding curriculumLiveData, kept so the next selectTeam can remove
   * it before adding another. It stays null until a team with a curriculum is selected.
   */
  private var selectedTeamSource: LiveData<CurriculumEntity>? = null

  // Drops the team's locally stored curriculum and clears the link on the team
  private fun dropStoredCurriculum(teamId: Int) =
    viewModelScope.launch(Dispatchers.IO) {
      // A missing team row or a null curriculumId deletes nothing. The returned Job lets a caller
      // wait for both writes, as deleteTeam does.
      val curriculumId = teamsDao.findTeamById(teamId)?.curriculumId
      if (curriculumId != null) {
        curriculumsDao.deleteById(curriculumId)
        teamsDao.setCurriculumId(teamId, null)
      }
    }

  /**
   * A null throwable posts nothing and logs nothing.
   */
  private fun reportError(e: Throwable?) {
    if (e != null) {
      AppLogger.error(e)
      eventLiveData.postValue(SessionListState.Error(ErrorType.fromThrowable(e)))
    }
  }

  fun replaceCurriculum(teamId: Int) {
    eventLiveData.value = SessionListState.Loading()
    ioScope.launch {
      try {
        // Every remote curriculum of the team is deleted in turn, and a null list skips the loop.
        // The first failed delete stops the rest and goes to reportError, so the local copy stays.
        ppfApi.getTeamCurriculum(teamId).await().curriculum?.forEach { curriculum ->
          ppfApi.deleteCurriculum(curriculum.curriculumId).await()
        }

        // This job is not joined, so Success(false) may be posted before the local rows are gone.
        dropStoredCurriculum(teamId)
        eventLiveData.postValue(SessionListState.Success(false))
      } catch (e: Exception) {
        reportError(e)
      }
    }
  }

  fun deleteTeam(teamId: Int) {
    eventLiveData.value = SessionListState.Loading()
    ioScope.launch {
      try {
        ppfApi.deleteTeam(teamId).await()
        // The curriculum is looked up through the team, so the team row goes only after it.
        dropStoredCurriculum(teamId).join()
        // Success(true) is posted inside this job, and only after the team row has been deleted.
        viewModelScope.launch(Dispatchers.IO) {
          teamsDao.deleteById(teamId)
          eventLiveData.postValue(SessionListState.Success(true))
        }
      } catch (e: Exception) {
        reportError(e)
      }
    }
  }

  val curriculumLiveData = MediatorLiveData<CurriculumEntity>()

  fun getTeam(teamId: Int): LiveData<TeamEntity?> {
    return teamsDao.get(teamId)
  }

  fun selectTeam(teamId: Int) {
    eventLiveData.value = SessionListState.Loading()
    ioScope.launch {
      try {
        // Only the first curriculum in the answer is used. When there is none, curriculumLiveData
        // keeps its current source, and Success(false) is still posted.
        val curriculum = ppfApi.getTeamCurriculum(teamId).await().curriculum?.firstOrNull()
        curriculum?.let {
          // Detach the previous team's curriculum first so curriculumLiveData follows only the latest
          // selection. Sources change on the main thread.
          withContext(Dispatchers.Main) {
            selectedTeamSource?.let(curriculumLiveData::removeSource)
            selectedTeamSource = curriculumsDao.get(it.curriculumId).apply {
              curriculumLiveData.addSource(this) {
                // Here it is the entity emitted by the stored source, not the remote curriculum.
                curriculumLiveData.value = it
              }
            }
          }
          // Sessions written here reach curriculumLiveData through the source added above.
          curriculumsDao.updateSessions(it.curriculumId, it.sessions)
        }
        eventLiveData.postValue(SessionListState.Success(false))
      } catch (e: Exception) {
        reportError(e)
      }
    }
  }

  /**
   * Success(true) marks a finished save or delete, and Success(false) marks a curriculum load or
   * replacement.
   */
  val eventLiveData = MediatorLiveData<SessionListState<Boolean>>()

  // team is provided in case when we want to edit team
  fun saveTeam(
    name: String,
    girlsInTeam: Int,
    boysInTeam: Int,
    ageGroup: AgeGroupType,
    ballsCount: BallsCountType,
    girlsCount: Int,
    boysCount: Int,
    averageSpace: AverageSpaceType,
    teamId: Int?
  ) {
    eventLiveData.value = SessionListState.Loading()
    ioScope.launch {
      try {
        val response = if (teamId == null) {
          ppfApi.createTeam(name, ageGroup, girlsCount, boysCount, ballsCount, averageSpace).await()
        } else {
          ppfApi.updateTeam(
            teamId,
            name,
            ageGroup,
            girlsCount,
            boysCount,
            ballsCount,
            averageSpace
          ).await()
        }
        response.teams?.getOrNull(0)?.let { team ->
          val savedTeamId = if (teamId == null) team.teamId else teamId
          val kidsCount = team.kidsCount
          // A failed user request is reported like a failed team request.
          viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e -> reportError(e) }) {
            // If the id or kidsCount is null, no row is stored and no Success is posted, so the
            // state stays at Loading.
            savedTeamId?.let { teamId ->
              kidsCount?.let { kidcount ->

                val userId = ppfApi.getUser().await().user.userId
                // The row combines the caller's girlsInTeam and boysInTeam with the kidsCount from
                // the server answer, and the owner id from a separate user request.
                teamsDao.upsertTeam(
                  TeamEntity(
                    savedTeamId,
                    userId,
                    name,
                    girlsInTeam,
                    boysInTeam,
                    ageGroup,
                    kidcount,
                    ballsCount,
                    averageSpace,
                    null,
                    null
                  )
                )
                eventLiveData.postValue(SessionListState.Success(true))
              }
            }
          }
          // Without a team in the answer the loading dialog still closes.
        } ?: eventLiveData.postValue(SessionListState.Error(ErrorType.DEFAULT))
      } catch (e: Throwable) {
        // The catch takes Throwable rather than Exception, so errors reach reportError as well.
        reportError(e)
      }
    }
  }
}
