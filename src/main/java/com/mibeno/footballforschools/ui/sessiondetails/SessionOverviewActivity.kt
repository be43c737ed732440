/*
 * The activity shows an overview of one session. It reads a session id or a parcelled SessionData,
 * an optional team id and a preview flag from its launching intent, and asks SessionViewModel to
 * refresh the session and its status. The resultState LiveData switches the screen between
 * loading, error and content, and rebuilds the section list. The sessionStatuses LiveData sets the
 * start and undo buttons. The currentSession and currentStep fields, filled from successful
 * results, are then shared by the download menu, the button handlers and navigation to
 * SessionDetailsActivity.
 */
package com.mibeno.footballforschools.ui.sessiondetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.core.os.BundleCompat
import state.SessionListState
import errors.ErrorType
import base.AdapterFactory
import base.AdapterWrapper
import base.BaseActivity
import base.ConfirmDialogs
import app.entity.SessionEntity
import app.navigation.Navigation
import app.session.ui.SessionContent
import app.session.ui.SessionViewModel
import app.ui.binding.SessionOverviewBinding
import com.bumptech.glide.Glide
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.content.DownloadStatus
import com.mibeno.footballforschools.data.model.content.SessionData
import com.mibeno.footballforschools.data.model.content.StepData
import com.mibeno.footballforschools.data.model.ppf.SessionStatus
import com.mibeno.footballforschools.ui.notes.NotesActivity
import javax.inject.Inject
import session.ApiEndpoints
import ui.details.BannerItem
import ui.details.ObjectivesItem
import ui.details.RequirementsItem
import ui.details.SessionDetailsSection
import ui.details.SessionHeaderItem

class SessionOverviewActivity : BaseActivity() {

    companion object {
        private const val SESSION_ID_KEY = "SESSION_ID_KEY"
        private const val SESSION_DATA_KEY = "SESSION_DATA_KEY"
        private const val TEAM_ID_KEY = "TEAM_ID_KEY"
        private const val IS_ONLY_PREVIEW_KEY = "IS_ONLY_PREVIEW_KEY"

        /**
         * The session id is always stored. The team id is stored only when it is non-null, so the
         * reader can tell that it is absent. isOnlyPreview defaults to true, which opens the
         * screen read-only unless the caller opts out.
         */
        fun createIntent(
            context: Context,
            sessionId: Int,
            teamId: Int?,
            isOnlyPreview: Boolean = true,
        ): Intent {
            return Intent(context, SessionOverviewActivity::class.java).apply {
                val bundle =
                    bundleOf(
                        SESSION_ID_KEY to sessionId,
                    )
                // No key is written for a null team; Bundle.getInt would return 0 for a missing
                // key, which is why the reader checks containsKey first.
                teamId?.let { bundle.putInt(TEAM_ID_KEY, teamId) }
                bundle.putBoolean(IS_ONLY_PREVIEW_KEY, isOnlyPreview)
                putExtras(bundle)
            }
        }
    }

    @Inject
    lateinit var apiEndpoints: ApiEndpoints

    private lateinit var viewModel: SessionViewModel

    private val sessionTitle: String by lazy {
        "Session Overview ($sessionId)"
    }

    // The team id is optional in the launching intent, so an absent key means no team.
    private val teamId: Int? by lazy {
        intent?.extras?.takeIf { it.containsKey(TEAM_ID_KEY) }?.getInt(TEAM_ID_KEY)
    }

    private val isOnlyPreview: Boolean by lazy {
        // Bundle.getBoolean returns false for a missing key, so the true fallback applies only
        // when the intent has no extras at all; extras without this key give false.
        intent?.extras?.getBoolean(IS_ONLY_PREVIEW_KEY) ?: true
    }

    private val sessionId: Int? by lazy {
        // -1 is the getInt default and marks a missing id, which maps to null; 0 and any positive
        // id are kept, so an id of 0 still counts as present.
        intent?.extras?.getInt(SESSION_ID_KEY, -1)?.let { if (it > -1) it else null }
    }
    private val sessionData: SessionData? by lazy {
        // BundleCompat reads the typed parcelable in a way that works across API levels; the
        // result is null when the key is absent.
        intent?.extras?.let { BundleCompat.getParcelable(it, SESSION_DATA_KEY, SessionData::class.java) }
    }

    /**
     * No locking is needed because the binding is touched only from the main thread, starting in
     * getViewBinding.
     */
    private val binding: SessionOverviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        SessionOverviewBinding.inflate(
            layoutInflater,
        )
    }

    // Kept apart from the base class\'s getToolbar hook.
    @get:JvmName("screenToolbar")
    private val toolbar: Toolbar by lazy {
        binding.toolbar
    }

    private val sectionsRecyclerView: RecyclerView by lazy {
        binding.sessionDetails.sectionsRecyclerView
    }

    /**
     * The wrapper's inner adapter is attached to the RecyclerView in setupViews, and bindContent
     * fills the wrapper.
     */
    private val sectionAdapter: AdapterWrapper by lazy {
        AdapterFactory.create()
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getMenuResId(): Int = R.menu.session_overview

    override fun getScreenName(): String {
        return sessionTitle
    }

    override fun getToolbar(): Toolbar {
        return toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before refreshSessionState and observeViewModel use it.
        initViewModel()
        setupViews()
        refreshSessionState()
        // Observing after the refresh loses nothing, because LiveData hands the latest value to a
        // new observer.
        observeViewModel()
        bindListeners()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)[SessionViewModel::class.java]
    }

    private fun observeViewModel() {
        viewModel.sessionStatuses.observe(this) { handleStatusUpdate(it) }
        viewModel.resultState.observe(this) { handleSessionUpdate(it) }
    }

    private fun handleSessionUpdate(result: SessionListState<*>) {
        when (result) {
            is SessionListState.Loading -> {
                showLoading()
            }
            is SessionListState.Error -> {
                showError(result.errorType)
            }
            is SessionListState.Success<*> -> {
                val sessionContent = result.value as SessionContent?
                // Rebuild the sections only when a different session arrives.
                sessionContent?.entity?.let {
                    // The entity is compared with the one kept from the previous success, so
                    // repeated emissions for the same session do not clear and refill the list.
                    if (!it.isSameSession(currentSession)) {
                        bindContent(sessionContent)
                    }
                }
                // These fields are replaced on every success, even when the list is not rebuilt,
                // so a changed download status still reaches updateMenu.
                currentSession = sessionContent?.entity
                currentStep = sessionContent?.lifeSkillsData
                updateMenu()
                showContent()
            }
        }
    }

    private fun handleStatusUpdate(result: SessionListState<*>) {
        when (result) {
            is SessionListState.Success<*> -> {
                // Undo is shown only in an editable screen once the session has left NOT_STARTED;
                // for example, STARTED outside preview shows undo and a continue label.
                binding.undoButton.visibility =
                    if (result.value != SessionStatus.NOT_STARTED && !isOnlyPreview)
                        View.VISIBLE
                    else View.GONE
                binding.startButton.text =
                    if (isOnlyPreview) {
                        getString(R.string.session_details_show_session)
                    } else {
                        // The when covers the three SessionStatus values used here, each mapped to
                        // its own label.
                        when (result.value as SessionStatus) {
                            SessionStatus.NOT_STARTED -> {
                                getString(R.string.session_details_start_session)
                            }
                            SessionStatus.STARTED -> {
                                getString(R.string.session_details_continue)
                            }
                            SessionStatus.FINISHED -> {
                                getString(R.string.session_details_restart)
                            }
                        }
                    }
            }
            else -> Unit
        }
    }

    private fun showError(errorType: ErrorType?) {
        // Both show helpers hide overviewContent; showContent makes it visible again.
        binding.loadingLayoutView.showError(errorType)
        binding.overviewContent.visibility = View.GONE
    }

    private fun showLoading() {
        binding.overviewContent.visibility = View.GONE
        binding.loadingLayoutView.showLoading()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_download -> onDownloadClicked()
            R.id.menu_item_notes -> openNotes()
        }
        // The super result is returned even for the two handled items.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both fields stay null until the first successful result, so the menu, undo and start actions
     * do nothing before then.
     */
    private var currentSession: SessionEntity? = null
    private var currentStep: StepData? = null

    private fun onDownloadClicked() {
        currentSession?.let {
            when (it.downloadStatus) {
                DownloadStatus.IS_DOWNLOADED -> {
                    // Deleting asks for confirmation first. It then enqueues the delete work,
                    // watches its WorkInfo by id and closes the screen once the work state is
                    // finished, which WorkManager reports for success, failure and cancellation
                    // alike.
                    ConfirmDialogs.showConfirmDialog(
                        this,
                        it.title,
                        R.string.session_delete_confirm_text,
                        onConfirm = {
                            val deleteRequest = viewModel.workScheduler.enqueueDeleteSession(it.sessionId)
                            viewModel.workScheduler.workManager
                                .getWorkInfoByIdLiveData(deleteRequest.id).observe(this) { operationResult ->
                                    if (operationResult?.state?.isFinished == true) {
                                        finish()
                                    }
                                }
                        },
                    )
                }
                DownloadStatus.NOT_DOWNLOADED -> {
                    // Downloading starts without a dialog. When the work finishes, the menu is
                    // redrawn from currentSession.
                    val downloadId = viewModel.workScheduler.enqueueDownloadSession(it.sessionId)
                    viewModel.workScheduler.workManager
                        .getWorkInfoByIdLiveData(downloadId.id).observe(this) { operationResult ->
                            if (operationResult?.state?.isFinished == true) {
                                updateMenu()
                            }
                        }
                }
                else -> Unit
            }
        }
    }

    private fun openNotes() {
        (sessionId ?: sessionData?.id)?.let {
            viewModel.userId.value?.let { userId ->
                startActivity(
                    NotesActivity.createIntent(
                        this,
                        userId,
                        it,
                    ),
                )
            }
        }
    }

    private fun showContent() {
        binding.overviewContent.visibility = View.VISIBLE
        binding.loadingLayoutView.hideLoading()
    }

    private fun refreshSessionState() {
        // If both the id and the parcelled data are present, both branches run. Status is loaded
        // only when a team id exists.
        sessionId?.let { sessionId ->
            viewModel.refreshSession(sessionId, isNetworkAvailable)
            teamId?.let { teamId ->
                viewModel.loadSessionStatus(teamId, sessionId)
            }
        }
        // For parcelled data, an entity built from the parcel is passed along with the refresh
        // request.
        sessionData?.let { sessionData ->
            viewModel.refreshSession(
                sessionData.id,
                isNetworkAvailable,
                SessionEntity.createFromSessionData(sessionData),
            )
            teamId?.let { teamId ->
                viewModel.loadSessionStatus(teamId, sessionData.id)
            }
        }
    }

    private fun setupViews() {
        setupToolbar()
        // The preview label is set at once, before any status arrives; handleStatusUpdate later
        // writes the same label in preview mode.
        if (isOnlyPreview) {
            binding.startButton.setText(R.string.session_details_show_session)
        }
        // Fixed size lets the RecyclerView skip relayout of itself when item content changes.
        sectionsRecyclerView.setHasFixedSize(true)
        sectionsRecyclerView.adapter = sectionAdapter.adapter
    }

    private fun bindListeners() {
        // The undo button calls startSession, which resets the stored status to NOT_STARTED.
        binding.undoButton.setOnClickListener {
            startSession()
        }
        binding.startButton.setOnClickListener {
            openSessionDetails()
        }
        binding.loadingLayoutView.setOnRetryClickListener {
            refreshSessionState()
        }
    }

    private fun startSession() {
        // The call needs both a loaded session and a team id; without either, nothing happens.
        currentSession?.let {
            teamId?.let { teamId ->
                viewModel.updateSessionStatus(
                    SessionStatus.NOT_STARTED,
                    it.sessionId,
                    teamId,
                    isNetworkAvailable,
                    isOnlyPreview,
                )
            }
        }
    }

    private fun openSessionDetails() {
        // The status is marked STARTED only when a team id exists, but navigation happens either
        // way. finish() runs even when no session is loaded, so the button always closes this
        // screen.
        currentSession?.let {
            teamId?.let { teamId ->
                viewModel.updateSessionStatus(
                    SessionStatus.STARTED,
                    it.sessionId,
                    teamId,
                    isNetworkAvailable,
                    isOnlyPreview,
                )
            }
            startActivity(
                SessionDetailsActivity.createIntent(
                    this,
                    it.toSessionData(),
                    teamId,
                    isOnlyPreview,
                    currentStep,
                ),
            )
        }
        finish()
    }

    private fun bindContent(value: SessionContent?) {
        // Sections are added in a fixed order: top banner, header, steps, requirements, then
        // objectives. The bottom banner is not part of the list and goes to the sponsor logo view.
        sectionAdapter.clear()
        value?.entity?.let {
            val stepData = value.lifeSkillsData
            stepData?.topBanner?.let { topBanner ->
                if (topBanner.banner?.isNotEmpty() == true) {
                    sectionAdapter.add(BannerItem(topBanner, apiEndpoints.mediaEndpoint))
                }
            }
            sectionAdapter.add(SessionHeaderItem(this, it.title, it.subtitle, it.duration))
            sectionAdapter.add(SessionDetailsSection(this, it.steps))
            sectionAdapter.add(RequirementsItem(this, it.equipment))
            it.objectives?.let { objectives ->
                if (objectives.isNotEmpty()) {
                    sectionAdapter.add(ObjectivesItem(objectives))
                }
            }
            stepData?.bottomBanner?.let { bottomBanner ->
                val bannerImages = bottomBanner.banner
                if (bannerImages?.isNotEmpty() == true) {
                    // The logo URL is the media endpoint's baseUrl joined directly to the first
                    // banner path, so any separator has to come from one of the two parts. Images
                    // after the first are ignored.
                    Glide.with(this).asBitmap()
                        .load(
                            apiEndpoints.mediaEndpoint.baseUrl + bannerImages.first(),
                        )
                        .fitCenter()
                        .into(binding.sessionDetails.sponsorLogo)
                    binding.sessionDetails.sponsorLogo.apply {
                        visibility = View.VISIBLE
                        // The click opens the banner's url only when it is non-null.
                        setOnClickListener {
                            bottomBanner.url?.let { url ->
                                Navigation.openUrl(this@SessionOverviewActivity, url)
                            }
                        }
                    }
                }
            }
            // The whole list is refreshed once, after every section has been added.
            sectionsRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    // The first menu item toggles between downloading and deleting the session.
    private fun updateMenu() {
        // Nothing happens while no session is loaded or the options menu has not been created yet.
        currentSession?.let { session ->
            optionsMenu?.getItem(0)?.apply {
                when (session.downloadStatus) {
                    DownloadStatus.NOT_DOWNLOADED -> {
                        isVisible = true
                        // mutate gives this item its own drawable state, so the white tint below
                        // does not change other users of the same resource.
                        icon = ContextCompat.getDrawable(
                            this@SessionOverviewActivity,
                            com.mibeno.footballforschools.R.drawable.ico_download,
                        )?.mutate()
                    }
                    DownloadStatus.IS_DOWNLOADED -> {
                        isVisible = true
                        icon = ContextCompat.getDrawable(
                            this@SessionOverviewActivity,
                            com.mibeno.footballforschools.R.drawable.ico_delete_session,
                        )?.mutate()
                        icon?.setTint(
                            ContextCompat.getColor(
                                this@SessionOverviewActivity,
                                com.mibeno.footballforschools.R.color.white,
                            ),
                        )
                    }
                    // While a download is running, the item is hidden so no second request can be
                    // started.
                    DownloadStatus.IN_PROGRESS -> {
                        isVisible = false
                    }
                }
            }
        }
    }
}
