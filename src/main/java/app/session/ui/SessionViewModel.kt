/*
 * Serves one session to several screens through LiveData. refreshSession loads the content, online
 * from ContentApi and offline from the store, then watches the stored row so that download status
 * changes re-emit the same content. loadSessionStatus reads the team's status for the session, and
 * updateSessionStatus sets it, queues the uploads with WorkScheduler and writes the curriculum
 * row. loadStepImages turns image paths into bitmaps and signals combinedImages last. userId comes
 * from PpfApi at creation, or else from the team row.
 */
package app.session.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.dao.CurriculumDao
import app.dao.SessionDao
import app.dao.TeamDao
import app.download.DownloadClient
import app.entity.SessionEntity
import app.logging.AppLogger
import base.BaseViewModel
import com.mibeno.footballforschools.data.model.content.DownloadStatus
import com.mibeno.footballforschools.data.model.content.StepData
import com.mibeno.footballforschools.data.model.content.TemplateImages
import com.mibeno.footballforschools.data.model.content.VideoPreviewImages
import com.mibeno.footballforschools.data.model.ppf.SessionStatus
import com.mibeno.footballforschools.data.remote.api.ContentApi
import com.mibeno.footballforschools.data.remote.api.PpfApi
import com.mibeno.footballforschools.workmanaging.WorkScheduler
import display.ScreenSize
import errors.ErrorType
import event.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import locale.LocaleProvider
import state.SessionListState

/**
 * One session for the overview, the step pages and the rating: its content (from the content API,
 * or the downloaded copy offline), its status for the team, the step images, and the rating that
 * finishing it uploads.
 */
class SessionViewModel(
    private val contentApi: ContentApi,
    private val ppfApi: PpfApi,
    private val sessionsDao: SessionDao,
    private val curriculumDao: CurriculumDao,
    private val teamDao: TeamDao,
    val workScheduler: WorkScheduler,
    private val downloader: DownloadClient
) : BaseViewModel() {

    /**
     * This is a MediatorLiveData so that followDownloadStatus can feed it from the stored row; it
     * holds Loading, Success or Error.
     */
    val resultState = MediatorLiveData<SessionListState<SessionContent>>()
    val sessionStatuses = MutableLiveData<SessionListState<SessionStatus>>()

    /** The signed-in user's id, which notes are kept under. */
    val userId = MutableLiveData<Int>()

    /** The rating picked on the last page, 1 to 5. */
    val rating = MutableLiveData<Int?>()

    /** The feedback written on the last page. */
    val feedback = MutableLiveData<String>()

    val previewImages = MutableLiveData<Map<Int, Bitmap?>>()
    /**
     * Keyed by step id. loadStepImages fills this map from its graphics argument and fills
     * lifeSkillsImages from its templates argument.
     */
    val templateImages = MutableLiveData<Map<Int, List<Pair<Bitmap, String?>>>>()
    val lifeSkillsImages = MutableLiveData<Map<Int, List<Bitmap>>>()

    /** Emits once all the step images above are set. */
    val combinedImages = MutableLiveData<Unit>()

    /** false when saving a finished session starts, true when it is done. */
    val savingState = MutableLiveData<Event<Boolean>>()

    /**
     * The row currently added as a source of resultState, kept so that the next refresh can remove
     * it.
     */
    private var storedSession: LiveData<SessionEntity>? = null

    init {
        uiScope.launch {
            try {
                // A failure only logs and leaves userId unset; loadSessionStatus may fill it from
                // the team later.
                userId.value = ppfApi.getUser().await().user.userId
            } catch (e: Exception) {
                AppLogger.error(e)
            }
        }
    }

    fun refreshSession(sessionId: Int, isOnline: Boolean, entity: SessionEntity? = null) {
        resultState.value = SessionListState.Loading()
        uiScope.launch {
            try {
                val local = withContext(Dispatchers.IO) { sessionsDao.getSession(sessionId) }
                val session = if (isOnline) {
                    val data = contentApi.getSession(LocaleProvider.getLanguageCode(), sessionId.toString()).await()
                    // The online copy keeps the stored download status, so a refresh does not lose
                    // the downloaded state.
                    SessionEntity.createFromSessionData(data, local?.downloadStatus ?: DownloadStatus.NOT_DOWNLOADED)
                } else {
                    // Offline, the stored row wins over the entity passed in; with neither, the
                    // screen gets NO_DOWNLOADS.
                    local ?: entity
                }
                if (session == null) {
                    resultState.value = SessionListState.Error(ErrorType.NO_DOWNLOADS)
                } else {
                    resultState.value = SessionListState.Success(SessionContent(session, lifeSkillsStep(session.steps)))
                    followDownloadStatus(sessionId)
                }
            } catch (e: Exception) {
                AppLogger.error(e)
                // An online failure ends here as an Error; the stored copy read above is not used
                // in that case.
                resultState.value = SessionListState.Error(ErrorType.fromThrowable(e))
            }
        }
    }

    // The stored copy tells when a download or delete of this session has finished.
    private fun followDownloadStatus(sessionId: Int) {
        // Without removing the old source, each refresh would add one more row feeding
        // resultState.
        storedSession?.let { resultState.removeSource(it) }
        storedSession = sessionsDao.get(sessionId).also { source ->
            resultState.addSource(source) { stored ->
                val content = (resultState.value as? SessionListState.Success)?.data ?: return@addSource
                // A missing row counts as NOT_DOWNLOADED.
                val status = stored?.downloadStatus ?: DownloadStatus.NOT_DOWNLOADED
                val entity = content.entity ?: return@addSource
                // Re-emits only on a change; the entity is updated in place and wrapped in a new
                // Success so that observers get a fresh value.
                if (entity.downloadStatus != status) {
                    entity.downloadStatus = status
                    resultState.value = SessionListState.Success(content)
                }
            }
        }
    }

    private fun lifeSkillsStep(steps: List<StepData>?) =
        steps?.firstOrNull { it.category == SessionStep.LIFE_SKILLS.category }

    fun loadSessionStatus(teamId: Int, sessionId: Int) {
        uiScope.launch {
            val team = withContext(Dispatchers.IO) { teamDao.getTeamCurriculum(teamId) }
            // Fills userId from the team only when the PpfApi request in init has not set it.
            if (userId.value == null) team?.entity?.userId?.let { userId.value = it }
            // Only the first curriculum is searched, and the session is matched by cmsSessionId; a
            // missing team, curriculum or session gives NOT_STARTED.
            val status = team?.curriculums?.firstOrNull()?.sessions
                ?.firstOrNull { it.cmsSessionId == sessionId }?.status ?: SessionStatus.NOT_STARTED
            sessionStatuses.value = SessionListState.Success(status)
        }
    }

    /**
     * Keeps the status locally and has the workers upload it; finishing also uploads the rating.
     * A preview changes nothing. The work outlives the screen, which may close at once.
     */
    fun updateSessionStatus(status: SessionStatus, sessionId: Int, teamId: Int, isOnline: Boolean, isOnlyPreview: Boolean) {
        val finished = status == SessionStatus.FINISHED
        // For a finished session, savingState gets Event(true) here and Event(false) at the end of
        // this same call.
        if (finished) savingState.value = Event(true)
        // A preview skips the workers and the store, but still sets sessionStatuses and
        // savingState below.
        if (!isOnlyPreview) {
            workScheduler.enqueueUpdateSession(sessionId, teamId, status, isOnline)
            if (finished) {
                // rating and feedback are read at this moment, so a value the user never entered
                // is queued as null.
                workScheduler.enqueueUploadRating(sessionId, rating.value, isOnline, feedback.value)
            }
            CoroutineScope(Dispatchers.IO).launch {
                teamDao.getTeamCurriculum(teamId)?.curriculums?.firstOrNull()?.let { curriculum ->
                    curriculum.sessions?.firstOrNull { it.cmsSessionId == sessionId }?.let {
                        // The session is found by its cmsSessionId but updated under its own
                        // sessionId; with no match, nothing is written.
                        curriculumDao.updateStatus(curriculum.curriculumId, it.sessionId, status)
                    }
                }
            }
        }
        sessionStatuses.value = SessionListState.Success(status)
        if (finished) savingState.value = Event(false)
    }

    /**
     * Takes the images read from the downloaded copy; when there are none, loads them from the
     * media endpoint in the size for the screen, with the template graphics for the team.
     */
    fun loadStepImages(
        steps: List<StepData>,
        screenSize: ScreenSize,
        teamId: Int?,
        preview: MutableMap<Int, Bitmap?>,
        templates: MutableMap<Int, MutableList<Bitmap?>>,
        graphics: MutableMap<Int, MutableList<Pair<Bitmap?, String?>>>
    ) {
        uiScope.launch {
            // Fetching happens only when all three maps are empty; if any one holds images, all
            // three are shown as given.
            if (preview.isEmpty() && templates.isEmpty() && graphics.isEmpty()) {
                withContext(Dispatchers.IO) { fetchStepImages(steps, screenSize, teamId, preview, templates, graphics) }
            }
            previewImages.value = preview
            // Images that could not be read are left out.
            lifeSkillsImages.value = templates.mapValues { (_, images) -> images.filterNotNull() }
            // A failed image drops its subtitle too: {4: [(null, "A"), (bmp, "B")]} becomes {4:
            // [(bmp, "B")]}.
            templateImages.value = graphics.mapValues { (_, images) -> images.mapNotNull { (image, title) -> image?.let { it to title } } }
            combinedImages.value = Unit
        }
    }

    private suspend fun fetchStepImages(
        steps: List<StepData>,
        screenSize: ScreenSize,
        teamId: Int?,
        preview: MutableMap<Int, Bitmap?>,
        templates: MutableMap<Int, MutableList<Bitmap?>>,
        graphics: MutableMap<Int, MutableList<Pair<Bitmap?, String?>>>
    ) {
        // If the team lookup or the request fails, the map is empty and every step falls back to
        // its own templateGraphics.
        val teamGraphics = try {
            val team = teamId?.let { teamDao.findTeamById(it) }
            // Steps 12, 13 and 14 are sent as "12,13,14"; without a team, all three count
            // parameters are sent as null.
            contentApi.getStepTemplateImages(
                LocaleProvider.getLanguageCode(),
                steps.joinToString(",") { it.id.toString() },
                team?.kidsCount?.toString(),
                team?.ballsCount?.toString(),
                team?.averageSpace?.toString()
            ).await()
        } catch (e: Exception) {
            AppLogger.error(e)
            emptyMap()
        }
        steps.forEach { step ->
            step.video?.previewImages?.firstOrNull()?.let { preview[step.id] = fetchBitmap(pick(it, screenSize)) }
            // The images of all description entries are flattened into one list per step and
            // fetched without picking a size.
            step.descriptionList?.let { list ->
                templates[step.id] = list.flatMap { it.images }.map { fetchBitmap(it) }.toMutableList()
            }
            // Keys are sorted as numbers: "2", "10" and "x" come out as "x", "2", "10", because a
            // non-number sorts as null, first.
            val stepGraphics = teamGraphics[step.id.toString()]?.entries?.sortedBy { it.key.toIntOrNull() }?.map { it.value }
                ?: step.templateGraphics
            // The subtitle stays paired with its image even when the bitmap fails; loadStepImages
            // drops both later.
            stepGraphics?.let { images ->
                graphics[step.id] = images.map { fetchBitmap(pick(it, screenSize)) to it.subtitle }.toMutableList()
            }
        }
    }

    private fun pick(images: VideoPreviewImages, screenSize: ScreenSize) =
        pick(screenSize, images.small, images.medium, images.large)

    private fun pick(images: TemplateImages, screenSize: ScreenSize) =
        pick(screenSize, images.small, images.medium, images.large)

    /**
     * Tries the size that matches the screen first, then the others; MEDIUM with no medium and no
     * large URL falls back to small. The result is null only when all three are null.
     */
    private fun pick(screenSize: ScreenSize, small: String?, medium: String?, large: String?) = when (screenSize) {
        ScreenSize.SMALL -> small ?: medium ?: large
        ScreenSize.MEDIUM -> medium ?: large ?: small
        ScreenSize.LARGE -> large ?: medium ?: small
    }

    /**
     * A null path returns null without any request; use closes the fetched body whether decoding
     * succeeds or throws.
     */
    private fun fetchBitmap(path: String?): Bitmap? = path?.let {
        try {
            // decodeStream returns null for data it cannot decode, and this blocking read runs on
            // the IO context.
            downloader.fetch(it).use { body -> BitmapFactory.decodeStream(body.byteStream()) }
        } catch (e: Exception) {
            AppLogger.error(e)
            null
        }
    }
}
