/*
 * Shows the downloaded sessions held by CurriculumViewModel and lets the user download, delete or
 * open each one, or clear them all. onCreate asks the view model to filter downloaded sessions and
 * observes errorLiveData. showState then switches between the loading view, the error or empty
 * view and the list, and records hasSessions. Each session becomes an expandable row whose single
 * child is an action row that opens the session overview. The options menu reads hasSessions, so
 * every state change calls invalidateOptionsMenu to recompute whether delete-all is visible.
 */
package com.mibeno.footballforschools.ui.sessionlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import base.AdapterWrapper
import base.BaseActivity
import base.ConfirmDialogs
import base.createAdapterWrapper
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.ui.sessiondetails.SessionOverviewActivity
import curriculum.viewmodel.CurriculumViewModel
import curriculum.viewmodel.SessionActionItem
import curriculum.viewmodel.SessionItem
import app.ui.binding.SessionListDownloadBinding
import app.entity.SessionEntity
import errors.ErrorType
import com.mikepenz.fastadapter.expandable.getExpandableExtension
import com.mikepenz.fastadapter.GenericItem
import state.SessionListState

class DownloadSessionListActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, DownloadSessionListActivity::class.java)
    }

    private lateinit var viewModel: CurriculumViewModel
    /**
     * True only while the last state was a Success with at least one session; onCreateOptionsMenu
     * uses it to show or hide delete-all.
     */
    private var hasSessions: Boolean = false
    private val screenTitle = "Download Session List"

    override fun getScreenName() = screenTitle

    /**
     * Inflated on first use without locking; getViewBinding and the toolbar both read this one
     * instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SessionListDownloadBinding.inflate(layoutInflater)
    }

    override fun getViewBinding() = binding

    override fun getMenuResId(): Int? {
        return R.menu.downloaded_sessions
    }

    // Kept apart from the base class\'s getToolbar hook.
    @get:JvmName("screenToolbar")
    private val toolbar: Toolbar by lazy {
        binding.toolbar
    }

    override fun getToolbar(): Toolbar {
        return toolbar
    }

    private fun showContent() {
        binding.sessionsRecycler.visibility = View.VISIBLE
        binding.loadingLayoutView.hideLoading()
    }

    private val adapterWrapper: AdapterWrapper by lazy {
        createAdapterWrapper()
    }

    private fun createAdapterWrapper(): AdapterWrapper {
        return createAdapterWrapper { item, _, view ->
            (item as? SessionItem)?.bindView(view)
        }.apply {
            // Expanding one session row collapses any other row that is open, so at most one
            // action row shows at a time.
            adapter.getExpandableExtension().isOnlyOneExpandedItem = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory comes from the base class, so the view model is scoped to this activity.
        viewModel =
            ViewModelProvider(this, getViewModelFactory()).get(CurriculumViewModel::class.java)
        setupToolbar()
        // The load starts before the observer is attached; LiveData still hands the latest value
        // to the observer once the activity is started.
        viewModel.filterDownloadedSessions()
        viewModel.errorLiveData.observe(this) { sessionsState ->
            showState(sessionsState)
        }
        // With no item animator, replacing the whole list through setItems redraws without change
        // animations.
        binding.sessionsRecycler.itemAnimator = null
        binding.sessionsRecycler.setHasFixedSize(true)
        binding.sessionsRecycler.adapter = adapterWrapper.adapter
        // Retry repeats the same filter call, and its result flows back through errorLiveData into
        // showState.
        binding.loadingLayoutView.setOnRetryClickListener { viewModel.filterDownloadedSessions() }
    }

    private fun openSessionOverview(sessionEntity: SessionEntity) {
        startActivity(
            SessionOverviewActivity.createIntent(this, sessionEntity.sessionId, null)
        )
    }

    private fun createSessionItem(session: SessionEntity): GenericItem {

        val sessionItem = SessionItem(
            session = session,
            onDownloadClick = {
                onDownloadClicked(session.sessionId)
            },
            onDeleteClick = {
                onDeleteClicked(session.sessionId)
            }
        )
        // The action row is shown as the only child of the session row
        val actionItem = SessionActionItem(
            context = this@DownloadSessionListActivity,
            session = session,
            onClick = {
                openSessionOverview(session)
            }
        ).apply { parent = sessionItem }
        // The child links back to its parent through parent and is listed in subItems, which gives
        // the expandable extension both directions to toggle the row.
        sessionItem.subItems = mutableListOf(actionItem)
        return sessionItem
    }
    /**
     * Acts only when the current state is a Success with a non-empty list; in any other state the
     * tap does nothing and no dialog appears. Confirming hands off to scheduleDownloadedIds.
     */
    private fun confirmDeleteAll() {
        (viewModel.errorLiveData.value as? SessionListState.Success)?.data
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                ConfirmDialogs.show(
                    context = this,
                    alertTitle = R.string.confirm_delete_all_title,
                    alertMessage = R.string.confirm_delete_all_text,
                    positiveButtonText = R.string.general_ok,
                    onPositiveButtonClicked = { viewModel.scheduleDownloadedIds() }
                )
            }
    }
    /**
     * Only enqueues work on the scheduler; the list is not changed here.
     */
    private fun onDownloadClicked(sessionId: Int) {
        viewModel.workScheduler.enqueueDownloadSession(sessionId)
    }
    private fun onDeleteClicked(sessionId: Int) {
        viewModel.workScheduler.enqueueDeleteSession(sessionId)
    }
    /**
     * hasSessions is set before each invalidateOptionsMenu call, so the menu is rebuilt from the
     * new value.
     */
    private fun showState(sessionsState: SessionListState<List<SessionEntity>>) {
        when (sessionsState) {
            is SessionListState.Loading -> {
                hasSessions = false
                invalidateOptionsMenu()
                showLoading()
            }
            is SessionListState.Error -> {
                hasSessions = false
                invalidateOptionsMenu()
                showError(sessionsState.errorType)
            }
            is SessionListState.Success -> {
                val sessions = sessionsState.data

                // An empty Success is shown like Empty, as NO_DOWNLOADS with no retry button, and
                // the adapter is cleared so no stale rows remain.
                if (sessions.isEmpty()) {
                    hasSessions = false
                    adapterWrapper.clear()
                    showError(
                        errorType = ErrorType.NO_DOWNLOADS,
                        showTryAgain = false
                    )
                } else {
                    val items = sessions.map { session -> createSessionItem(session) }

                    adapterWrapper.setItems(items)
                    hasSessions = true
                    showContent()
                }
                // Runs for both branches, so the menu follows whichever value hasSessions was just
                // given.
                invalidateOptionsMenu()
            }
            is SessionListState.Empty -> {
                adapterWrapper.clear()
                hasSessions = false
                invalidateOptionsMenu()
                showError(
                    errorType = ErrorType.NO_DOWNLOADS,
                    showTryAgain = false
                )
            }
        }
    }

    /**
     * showTryAgain defaults to true, so the Error path offers retry while the two no-downloads
     * paths turn it off.
     */
    private fun showError(
        errorType: ErrorType,
        showTryAgain: Boolean = true
    ) {
        binding.sessionsRecycler.visibility = View.GONE
        binding.loadingLayoutView.showError(errorType, showTryAgain)
    }

    private fun showLoading() {
        binding.sessionsRecycler.visibility = View.GONE
        binding.loadingLayoutView.showLoading()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        if (menu != null) {
            // Delete-all stays hidden during loading, errors and empty states.
            menu.findItem(R.id.menu_item_delete_all).isVisible = hasSessions
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_delete_all -> confirmDeleteAll()
        }
        // Returns the super result even for delete-all, which leaves the base class to handle the
        // other menu items.
        return super.onOptionsItemSelected(item)
    }
}
