/*
 * Shows the sessions of a curriculum before it is assigned to a team, and lets the user assign
 * them. onCreate asks CurriculumViewModel to refresh using the curriculum and user-curriculum ids
 * from the launching intent. Each SessionListState it emits switches between the loading layout,
 * an error, or the recycler together with the assign button. A session row's download and delete
 * callbacks queue work on the view model's workScheduler, and its action sub-item opens the
 * session overview. Assigning calls syncCurriculumAssignment; on success it opens
 * SessionListActivity, sets result 1 and finishes.
 */
package com.mibeno.footballforschools.ui.sessionlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.entity.SessionEntity
import app.ui.binding.SessionListPreviewBinding
import androidx.viewbinding.ViewBinding
import com.mibeno.footballforschools.ui.sessiondetails.SessionOverviewActivity
import base.AdapterWrapper
import base.BaseActivity
import base.createAdapterWrapper
import curriculum.viewmodel.CurriculumViewModel
import curriculum.viewmodel.SessionActionItem
import curriculum.viewmodel.SessionItem
import curriculum.viewmodel.SessionWithStatus
import errors.ErrorType
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.select.getSelectExtension
import state.SessionListState

class PreviewSessionListActivity : BaseActivity() {
    /**
     * Each id is read from the intent once, on first access; an absent extra becomes null.
     */
    private val curriculumId by lazy { readCurriculumIdExtra() }
    private val userCurriculumId by lazy { readUserCurriculumIdExtra() }
    private val teamId by lazy { readTeamIdExtra() }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so binding must only be touched on the main thread,
     * as onCreate, the click listeners and the LiveData observers here do.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SessionListPreviewBinding.inflate(layoutInflater) }
    override fun getViewBinding(): ViewBinding = binding

    override fun getToolbar(): Toolbar = findToolbar()

    override fun getScreenName() = "Assign Curriculum Session List"
    private lateinit var viewModel: CurriculumViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is lateinit, so it must be assigned here before refresh, observe or any click
        // handler uses it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CurriculumViewModel::class.java)
        setupToolbar()
        // Refreshing before observing loses nothing, because LiveData hands its latest value to an
        // observer when it is added.
        viewModel.refresh(curriculumId, userCurriculumId = userCurriculumId)
        viewModel.resultLiveData.observe(this, ::onSessionsState)
        // With no item animator, the full list replacement done by setItems is drawn without
        // change animations.
        binding.sessionsRecycler.itemAnimator = null
        binding.sessionsRecycler.setHasFixedSize(true)
        // Reading adapterWrapper here is what triggers its lazy creation.
        binding.sessionsRecycler.adapter = adapterWrapper.adapter
        binding.loadingLayoutView.setOnRetryClickListener(::reloadSessions)
        binding.assignButton.setOnClickListener(::onAssignClick)
    }

    private fun assignSessions() {
        // Assigning needs at least one curriculum id and a team id; otherwise the click is ignored
        // and the button stays enabled.
        if (curriculumId == null && userCurriculumId == null) return
        val currentTeamId = teamId ?: return
        // The button stays disabled until onAssignResult sees an Error or the screen finishes, so
        // no second sync can be requested in the meantime.
        binding.assignButton.isEnabled = false
        viewModel.syncCurriculumAssignment(currentTeamId, curriculumId, userCurriculumId)
        // Sync results are observed only after a sync has been requested. Success opens the
        // assigned session list and closes this screen; an error re-enables the button so
        // the user can retry.
        viewModel.syncLiveData.observe(this, ::onAssignResult)
    }

    private fun onAssignResult(state: SessionListState<Boolean>) {
        if (state is SessionListState.Success) {
            startActivity(
                SessionListActivity.createIntent(
                    this,
                    teamId,
                    curriculumId,
                    userCurriculumId
                )
            )
            // Result code 1 is set before finish so the calling screen receives it.
            setResult(1)
            finish()
        } else if (state is SessionListState.Error) {
            binding.assignButton.isEnabled = true
        }
    }

    private fun onSessionsState(state: SessionListState<List<SessionWithStatus>>) {
        when (state) {
            is SessionListState.Loading -> showLoading()
            is SessionListState.Error -> showError(state.errorType)
            is SessionListState.Success -> {
                // Only the session entity of each SessionWithStatus is used; the status is
                // dropped.
                val items = state.items.map { createSessionItem(it.session) }
                adapterWrapper.setItems(items)
                showContent()
            }
            is SessionListState.Empty -> {
                // An empty list is shown as the EMPTY error with no try-again control, and the
                // recycler keeps its previous visibility.
                showError(ErrorType.EMPTY, shouldDisplayTryAgain = false)
            }
        }
    }

    private fun reloadSessions() {
        viewModel.refresh(curriculumId, userCurriculumId = userCurriculumId)
    }

    private fun onAssignClick(view: View) {
        assignSessions()
    }

    /**
     * Only the assign button is hidden here; sessionsRecycler is left as it was.
     */
    private fun showError(errorType: ErrorType, shouldDisplayTryAgain: Boolean = true) {
        with(binding) {
            assignButton.isGone = true
            loadingLayoutView.showError(errorType, shouldDisplayTryAgain)
        }
    }

    private fun showLoading() {
        with(binding) {
            assignButton.isGone = true
            sessionsRecycler.isGone = true
            loadingLayoutView.showLoading()
        }
    }

    private fun showContent() {
        with(binding) {
            assignButton.isVisible = true
            sessionsRecycler.isVisible = true
            loadingLayoutView.hideLoading()
        }
    }

    private val adapterWrapper by lazy { createSessionsAdapterWrapper() }

    private fun createSessionsAdapterWrapper(): AdapterWrapper {
        return createAdapterWrapper(::bindItemView).apply {
            // Sessions in the list can be selected
            adapter.getSelectExtension().isSelectable = true
        }
    }

    private fun bindItemView(
        adapterWrapper: AdapterWrapper,
        item: GenericItem,
        position: Int,
        view: View
    ) {
        // Only SessionItem rows are bound by this callback; any other item type is left untouched.
        if (item is SessionItem) item.bindView(view)
    }

    private fun findToolbar(): Toolbar {
        return binding.toolbar
    }

    private fun readCurriculumIdExtra(): Int? {
        // An absent key makes getInt return the default -1, which maps to null. A stored 0 is
        // returned as 0, and any negative stored value also maps to null.
        val extraId = intent?.extras?.getInt(CURRICULUM_ID_KEY, -1)
        return if (extraId != null && extraId > -1) extraId else null
    }

    private fun openSessionOverview(session: SessionEntity) {
        val intent =
            SessionOverviewActivity.createIntent(
                this,
                sessionId = session.sessionId,
                teamId = teamId
            )
        startActivity(intent)
    }

    private fun createSessionItem(session: SessionEntity): GenericItem {
        return SessionItem(
            session = session,
            onDownloadClick = { onSessionSelect(session) },
            onDeleteClick = { onSessionDeselect(session) }
        ).also { sessionItem ->
            val actionItems = SessionActionItem(
                context = this,
                session = session,
                onClick = { onSessionInfoClick(session, it) }
            ).apply { parent = sessionItem }
            // The action item becomes the single sub-item, with its parent pointing back to this
            // session item.
            sessionItem.subItems = mutableListOf(actionItems)
        }
    }

    private fun onSessionSelect(session: SessionEntity) {
        selectSession(session.sessionId)
    }

    private fun onSessionDeselect(session: SessionEntity) {
        deselectSession(session.sessionId)
    }

    private fun onSessionInfoClick(session: SessionEntity, view: View) {
        openSessionOverview(session)
    }

    private fun readUserCurriculumIdExtra(): Int? {
        val extraId = intent?.extras?.getInt(USER_CURRICULUM_ID_KEY, -1)
        return if (extraId != null && extraId > -1) extraId else null
    }

    private fun readTeamIdExtra(): Int? {
        val extraId = intent?.extras?.getInt(TEAM_ID_KEY, -1)
        return if (extraId != null && extraId > -1) extraId else null
    }

    /**
     * Selection is kept by the view model's workScheduler, not by the adapter's selection
     * extension.
     */
    private fun selectSession(sessionId: Int) {
        viewModel.workScheduler.enqueueDownloadSession(sessionId)
    }

    private fun deselectSession(sessionId: Int) {
        // Deselecting queues a delete of the session rather than clearing any adapter selection
        // state.
        viewModel.workScheduler.enqueueDeleteSession(sessionId)
    }

    companion object {
        private const val CURRICULUM_ID_KEY = "CURRICULUM_ID_KEY"
        private const val USER_CURRICULUM_ID_KEY = "USER_CURRICULUM_ID_KEY"
        private const val TEAM_ID_KEY = "TEAM_ID_KEY"

        fun createIntent(
            context: Context,
            teamId: Int?,
            curriculumId: Int?,
            userCurriculumId: Int?
        ): Intent {
            // Null ids are left out of the bundle, and the read functions turn an absent key back
            // into null through the -1 default. Passing -5 would be stored, yet it would read back
            // as null.
            return Intent(context, PreviewSessionListActivity::class.java).apply {
                putExtras(Bundle().apply {
                    curriculumId?.let { putInt(CURRICULUM_ID_KEY, it) }
                    userCurriculumId?.let { putInt(USER_CURRICULUM_ID_KEY, it) }
                    teamId?.let { putInt(TEAM_ID_KEY, it) }
                })
            }
        }
    }
}
