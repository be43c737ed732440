/*
 * Shows the sessions of one curriculum as an expandable list, driven by a CurriculumViewModel.
 * Optional curriculum, user-curriculum and team ids arrive as intent extras. onCreate starts
 * loading and observes two LiveData streams: resultLiveData switches between the recycler and the
 * loading or error view, and curriculumLiveData fills the progress header. Each session becomes a
 * SessionItem with one SessionActionItem child that opens the session overview. Download and
 * delete clicks enqueue work through the view model's work scheduler, so the lateinit view model
 * must be assigned in onCreate before any of these callbacks can run.
 */
package com.mibeno.footballforschools.ui.sessionlist

import com.mikepenz.fastadapter.GenericItem
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import base.AdapterWrapper
import base.BaseActivity
import base.ConfirmDialogs
import base.createAdapterWrapper
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.ppf.SessionDataPpf
import com.mibeno.footballforschools.data.model.ppf.SessionStatus
import com.mibeno.footballforschools.ui.sessiondetails.SessionOverviewActivity
import app.ui.binding.SessionListBinding
import app.entity.CurriculumEntity
import app.entity.SessionEntity
import errors.ErrorType
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import state.SessionListState
import curriculum.viewmodel.CurriculumViewModel
import curriculum.viewmodel.SessionActionItem
import curriculum.viewmodel.SessionItem
import curriculum.viewmodel.SessionWithStatus

class SessionListActivity : BaseActivity() {

    /**
     * Every lazy id and title here reads the launching intent on first access, not at
     * construction.
     */
    private val screenTitle: String by lazy {
        buildTitle()
    }

    /**
     * Null when the extra is missing or negative, because of the -1 sentinel in the reader.
     */
    private val curriculumId: Int? by lazy {
        readCurriculumId()
    }

    private val userCurriculumId: Int? by lazy {
        readUserCurriculumId()
    }

    private val teamId: Int? by lazy {
        readTeamId()
    }

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first read must not race between
     * threads.
     */
    private val binding: SessionListBinding by lazy(LazyThreadSafetyMode.NONE) {
        SessionListBinding.inflate(layoutInflater)
    }

    // Kept apart from the base class\'s getToolbar hook.
    @get:JvmName("screenToolbar")
    private val toolbar: Toolbar by lazy {
        findToolbar()
    }

    private val adapterWrapper: AdapterWrapper by lazy {
        buildAdapterWrapper()
    }

    private lateinit var viewModel: CurriculumViewModel

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun getScreenName(): String {
        return screenTitle
    }

    override fun getToolbar(): Toolbar {
        return toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the refresh and observers below, since they all dereference the lateinit
        // field.
        viewModel = ViewModelProvider(this, getViewModelFactory()).get(CurriculumViewModel::class.java)
        // The curriculum is loaded only when a team id is present, and the progress header is
        // likewise visible only then.
        teamId?.let { viewModel.loadCurriculum(it) }
        // Any of the three ids may be null here.
        viewModel.refresh(curriculumId, teamId, userCurriculumId)
        viewModel.resultLiveData.observe(this) { state ->
            handleState(state)
        }
        // Set before any data arrives; updateProgress applies the same rule again once a
        // curriculum is delivered.
        binding.sessionProgressHeader.isVisible = isProgressVisible()
        // Observe curriculum for progress
        viewModel.curriculumLiveData.observe(this) { curriculum ->
            updateProgress(curriculum)
        }
        // With no item animator, replacing the list in setItems shows no change animations.
        binding.sessionsRecycler.itemAnimator = null
        binding.sessionsRecycler.setHasFixedSize(true)
        binding.sessionsRecycler.adapter = adapterWrapper.adapter
        // Retry repeats the same two loads as onCreate.
        binding.loadingLayoutView.setOnRetryClickListener {
            refreshSessions()
        }
    }

    private fun isProgressVisible() = teamId != null

    private fun buildTitle(): String {
        // curriculumId wins over userCurriculumId. For example, null and 7 give "Curriculum
        // Session List (7 )", and both null give "(null )".
        return "Curriculum Session List (${curriculumId ?: userCurriculumId} )"
    }

    private fun findToolbar(): Toolbar {
        return binding.toolbar
    }

    private fun buildAdapterWrapper(): AdapterWrapper {
        val adapterWrapper = createAdapterWrapper { item, position, view ->
            bindItem(this, item, position, view)
        }
        // Expanding one session collapses any other session that is already expanded.
        adapterWrapper.adapter.getExpandableExtension().isOnlyOneExpandedItem = true
        return adapterWrapper
    }

    private fun bindItem(
            adapterWrapper: AdapterWrapper,
            item: GenericItem,
            position: Int,
            view: View,
    ) {
        // Only SessionItem rows are bound here; this callback ignores every other item type.
        if (item is SessionItem) {
            item.bindView(view)
        }
    }

    private fun readTeamId(): Int? {
        // The same -1 covers a missing key and missing extras. takeIf keeps 0 and above, so an
        // extra of 0 gives 0 and an absent one gives null.
        val id = intent?.extras?.getInt(TEAM_ID_KEY, -1) ?: -1

        return id.takeIf { it > -1 }
    }

    private fun readUserCurriculumId(): Int? {
        val id = intent?.extras?.getInt(USER_CURRICULUM_ID_KEY, -1) ?: -1

        return id.takeIf { it > -1 }
    }


    private fun readCurriculumId(): Int? {
        val id = intent?.extras?.getInt(CURRICULUM_ID_KEY, -1) ?: -1

        return id.takeIf { it > -1 }
    }

    private fun handleState(state: SessionListState<List<SessionWithStatus>>) {
        // Loading and Error both hide the list. Empty shows the EMPTY error with no retry button,
        // while Error keeps retry enabled.
        when (state) {
            is SessionListState.Loading -> showEmptyState()
            is SessionListState.Error -> showError(state.errorType)
            is SessionListState.Success -> {
                // Each Success replaces the whole list with freshly built items.
                adapterWrapper.setItems(state.sessions.map { summary ->
                    createSessionItem(summary)
                })
                showSessions()
            }

            is SessionListState.Empty -> showError(ErrorType.EMPTY, showTryAgain = false)
        }
    }

    private fun updateProgress(curriculum: CurriculumEntity?) {
        // A null curriculum, null sessions or an empty list all leave the header as it was.
        curriculum ?: return
        val sessions = curriculum.sessions ?: return
        if (sessions.isNotEmpty()) {
            // Each session is cast to SessionDataPpf, so any other element type throws
            // ClassCastException.
            val finished = sessions.count {
                (it as SessionDataPpf).status == SessionStatus.FINISHED
            }
            val total = sessions.size
            binding.progressSessionsTitle.text = curriculum.title
            binding.progressSessionsFraction.text = "$finished/$total"
            // total is at least 1 after the isNotEmpty check. With 3 of 8 finished, 37.5 truncates
            // to 37%.
            val percent = (finished * 100.0 / total).toInt()
            binding.progressSessionsPercent.text = "$percent%"
            binding.progressSessionsProgbar.visibility = View.VISIBLE
            binding.progressSessionsProgbar.progress = percent
            // Even with progress filled in, the header stays hidden when there is no team id.
            binding.sessionProgressHeader.isVisible = isProgressVisible()
        }
    }

    private fun refreshSessions() {
        teamId?.let { viewModel.loadCurriculum(it) }
        viewModel.refresh(curriculumId, teamId, userCurriculumId)
    }

    private fun showError(errorType: ErrorType, showTryAgain: Boolean = true) {
        binding.sessionsRecycler.visibility = View.GONE
        // showTryAgain is passed positionally after a named argument.
        binding.loadingLayoutView.showError(errorType = errorType, showTryAgain)
    }

    private fun showEmptyState() {
        binding.sessionsRecycler.visibility = View.GONE
        binding.loadingLayoutView.showLoading()
    }

    private fun showSessions() {
        binding.sessionsRecycler.visibility = View.VISIBLE
        binding.loadingLayoutView.hideLoading()
    }

    private fun createSessionItem(session: SessionWithStatus): GenericItem {
        // Every row is built with locked = true; finished comes from the session's status.
        val sessionItem = SessionItem(
                session.session,
                finished = session.status == SessionStatus.FINISHED,
            locked = true,
                onDownloadClick = { onToggleRequested(session) },
                onDeleteClick = { onDeleteRequested(session) }
        )

        return sessionItem.apply {
            // Each session gets exactly one child action, which starts training. Its parent is set
            // back to the row so the expandable extension can link child and parent.
            val actions = listOf(
                    SessionActionItem(
                            context = this@SessionListActivity,
                            session = session.session,
                            R.string.session_train,
                            onClick = { view -> onItemClick(session, view) }
                    ).apply {
                        parent = sessionItem
                    }
            )
            // subItems gets its own mutable copy of the actions list.
            subItems = ArrayList(actions)
        }
    }

    private fun onDeleteRequested(session: SessionWithStatus) {
        confirmDelete(session.session)
    }

    private fun onToggleRequested(session: SessionWithStatus) {
        // Despite the name, this always enqueues a download of the session id.
        toggleSession(session.session.sessionId)
    }

    private fun onItemClick(session: SessionWithStatus, view: View) {
        openSessionOverview(session.session)
    }

    private fun confirmDelete(session: SessionEntity) {
        // Deletion is queued only if the user confirms the dialog.
        ConfirmDialogs.show(this, session.title,
                R.string.session_delete_confirm_text, R.string.general_ok,
                onPositiveButtonClicked = {
                    deleteSession(session)
                })
    }

    private fun deleteSession(session: SessionEntity) {
        // Only the work is queued here; this method does not refresh the list.
        viewModel.workScheduler.enqueueDeleteSession(session.sessionId)
    }

    private fun toggleSession(sessionId: Int) {
        viewModel.workScheduler.enqueueDownloadSession(sessionId)
    }

    private fun openSessionOverview(session: SessionEntity) {
        // teamId may be null, and the last flag is always false from this screen.
        startActivity(
                SessionOverviewActivity.createIntent(
                        this,
                        session.sessionId,
                        teamId,
                        false
                )
        )
    }

    companion object {

        private const val CURRICULUM_ID_KEY = "CURRICULUM_ID_KEY"
        private const val USER_CURRICULUM_ID_KEY = "USER_CURRICULUM_ID_KEY"
        private const val TEAM_ID_KEY = "TEAM_ID_KEY"

        /**
         * Only non-null ids are stored. An absent key reads back as null, and so does a negative
         * id, because of the readers' -1 sentinel.
         */
        fun createIntent(
                context: Context,
                teamId: Int?,
                curriculumId: Int?,
                userCurriculumId: Int?
        ): Intent {
            val intent = Intent(context, SessionListActivity::class.java)
            val extras = Bundle()
            curriculumId?.let { extras.putInt(CURRICULUM_ID_KEY, it) }
            userCurriculumId?.let { extras.putInt(USER_CURRICULUM_ID_KEY, it) }
            teamId?.let { extras.putInt(TEAM_ID_KEY, it) }
            intent.putExtras(extras)
            return intent
        }
    }
}
