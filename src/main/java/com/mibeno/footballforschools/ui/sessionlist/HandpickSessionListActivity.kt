/*
 * Shows a list of sessions that can be filtered and expanded, where each row offers download and
 * delete actions and a link to that session's overview. The launching intent supplies an optional
 * team id and age group. onCreate builds the CurriculumViewModel, starts a search, and renders
 * each SessionListState it observes into either the recycler or the loading view. Filters start as
 * null and change only through the filtering screen's result, which reruns the same search and
 * redraws the toolbar filter icon. Download and delete clicks are passed to the view model's work
 * scheduler rather than handled here.
 */
package com.mibeno.footballforschools.ui.sessionlist

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import base.createAdapterWrapper
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.ui.sessiondetails.SessionOverviewActivity
import com.mibeno.footballforschools.ui.sessionfiltering.SessionFilteringActivity
import curriculum.viewmodel.CurriculumViewModel
import curriculum.viewmodel.SessionActionItem
import curriculum.viewmodel.SessionItem
import app.ui.binding.SessionListHandpickBinding
import app.entity.SessionEntity
import errors.ErrorType
import state.SessionListState
import com.mikepenz.fastadapter.expandable.getExpandableExtension

class HandpickSessionListActivity : BaseActivity() {

    companion object {

        /**
         * Builds the launch intent. teamId is stored only when it is non-null, so the receiver
         * falls back to its -1 default. The age group is always written, even when it is null.
         */
        fun createIntent(
            context: Context,
            teamId: Int?,
            ageGroupType: AgeGroupType? = null
        ): Intent {
            val intent = Intent(context, HandpickSessionListActivity::class.java)
            val bundle = Bundle()
            teamId?.let {
                bundle.putInt("TEAM_ID_KEY", teamId)
            }
            bundle.putSerializable("AGE_GROUP_KEY", ageGroupType)

            intent.putExtras(bundle)
            return intent
        }
    }

    /**
     * A null age group, as when createIntent is called without one, gives the all-sessions title.
     * getScreenName also reports this title.
     */
    private val titleText by lazy {
        when {
            ageGroupType == null -> "All Session List"
            else -> "Handpick Session List"
        }
    }

    private val teamId by lazy {
        // Any negative stored id, including the -1 default for a missing key, reads as null. Zero
        // and above are kept, so 7 stays 7.
        intent?.extras?.getInt("TEAM_ID_KEY", -1)?.takeIf { teamId -> teamId > -1 }
    }


    private val ageGroupType: AgeGroupType? by lazy {
        // From API 33 the typed getSerializable is used. Older versions cast the untyped result,
        // so a value of another type becomes null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getSerializable("AGE_GROUP_KEY", AgeGroupType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.extras?.getSerializable("AGE_GROUP_KEY") as? AgeGroupType
        }
    }

    override fun getScreenName(): String = this.titleText


    override fun getViewBinding(): ViewBinding = binding

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        SessionListHandpickBinding.inflate(layoutInflater)
    }

    override fun getToolbar() = binding.toolbar
    override fun getMenuResId() = R.menu.handpick_sessions

    private lateinit var viewModel: CurriculumViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory)[CurriculumViewModel::class.java]


        // On first creation filters is still null, so the first search sends a null query. A list
        // such as [a, b] is sent as "a,b".
        viewModel.searchSessions(query = filters?.joinToString(","), selectedAgeGroup = ageGroupType)

        // Loading hides the list. Error shows the error with a retry button. Success replaces
        // every row and reveals the list. Empty shows the empty error without retry.
        viewModel.errorLiveData.observe(this) {
            when (it) {
                is SessionListState.Loading -> {
                    showLoading()
                }
                is SessionListState.Error -> {
                    showError(it.errorType)
                }
                is SessionListState.Success -> {
                    adapterWrapper.setItems(it.items.map {
                        createSessionItem(it)
                    })
                    showContent()
                }
                is SessionListState.Empty -> {
                    showError(ErrorType.EMPTY, false)
                }
            }
        }

        // With no item animator, rows are replaced or expanded without animation.
        binding.sessionsRecycler.itemAnimator = null
        binding.sessionsRecycler.setHasFixedSize(true)
        binding.sessionsRecycler.adapter = adapterWrapper.adapter
        // Retry repeats the search with whatever filters are current when it is clicked.
        binding.loadingLayoutView.setOnRetryClickListener {
            viewModel.searchSessions(query = filters?.joinToString(","), selectedAgeGroup = ageGroupType)
        }
    }

    private fun showError(errorType: ErrorType, showTryAgain: Boolean = true) {
        binding.loadingLayoutView.showError(errorType, showTryAgain)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        // Runs after super so the icon matches the current filters whenever the menu is built.
        updateFilterIcon()
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The filter item still falls through to super, so super's return value decides whether
        // the click counts as handled.
        if (item.itemId == R.id.menu_item_filter) openFilters()
        return super.onOptionsItemSelected(item)
    }

    private fun openFilters() {
        launcher.launch(SessionFilteringActivity.createIntent(this, filters))
    }

    private fun showLoading() {
        binding.sessionsRecycler.visibility = View.GONE
        binding.loadingLayoutView.showLoading()
    }

    private fun showContent() {
        binding.sessionsRecycler.visibility = View.VISIBLE
        binding.loadingLayoutView.hideLoading()
    }

    private val adapterWrapper by lazy {
        val adapter = createAdapterWrapper { item, position, view ->
            when (item) {
                is SessionItem -> {
                    item.bindView(view)
                }
            }
        }
        // Expanding one session collapses any other open one.
        adapter.adapter.getExpandableExtension().isOnlyOneExpandedItem = true
        adapter
    }


    /**
     * Null until a result arrives from the filtering screen, and passed to that screen each time
     * it is opened.
     */
    private var filters: ArrayList<String>? = null

    /**
     * Receives the filters chosen on the filtering screen
     */
    private var launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only result code 54 is read. Any other code, a missing intent or missing extras leave
        // the current filters and list unchanged.
        if (it.resultCode != 54) return@registerForActivityResult
        val data = it.data ?: return@registerForActivityResult
        val extras = data.extras ?: return@registerForActivityResult
        val newFilters = extras.getStringArrayList("FILTERS_KEY")
        // A list with the same contents skips the new search. A missing FILTERS_KEY yields null,
        // which clears the filters if some were set.
        if (newFilters == filters) return@registerForActivityResult
        filters = newFilters
        viewModel.searchSessions(query = filters?.joinToString(","), selectedAgeGroup = ageGroupType)
        updateFilterIcon()
    }


    private fun updateFilterIcon() {
        getOptionsMenu()?.findItem(R.id.menu_item_filter)?.apply {
            // A non-empty list shows ico_filter_full. Both null and an empty list show the plain
            // ico_filter.
            icon = if (filters?.isNotEmpty() == true) {
                ContextCompat.getDrawable(this@HandpickSessionListActivity, R.drawable.ico_filter_full)
            } else {
                ContextCompat.getDrawable(this@HandpickSessionListActivity, R.drawable.ico_filter)
            }
        }
    }

    private fun createSessionItem(session: SessionEntity) = SessionItem(
        session = session,
        onDownloadClick = { addSessionToCurriculum(session.sessionId) },
        onDeleteClick = { removeSessionFromCurriculum(session.sessionId) }
    ).apply {
        // Each session gets exactly one child row, which opens the overview. Setting its parent
        // links that child back to this session row.
        this.subItems = mutableListOf(
            SessionActionItem(
                context = this@HandpickSessionListActivity, session = session, onClick = {
                    openSessionOverview(session)
                }
            ).also { it.parent = this }
        )
    }


    private fun addSessionToCurriculum(sessionId: Int) {
        // The work is queued by session id only. This screen neither waits for it nor refreshes
        // the list afterwards.
        viewModel.workScheduler.enqueueDownloadSession(sessionId)
    }

    private fun removeSessionFromCurriculum(sessionId: Int) {
        viewModel.workScheduler.enqueueDeleteSession(sessionId)
    }

    private fun openSessionOverview(session: SessionEntity) {
        // teamId is null here when the intent carried no id or a negative one.
        startActivity(SessionOverviewActivity.createIntent(this, session.sessionId, teamId))
    }

}
