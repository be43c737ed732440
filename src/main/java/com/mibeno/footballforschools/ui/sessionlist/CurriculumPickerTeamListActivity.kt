/*
 * Lets the user save a curriculum built from chosen sessions and, optionally, assign it to one of
 * their teams in the same age group. The launching intent supplies the title, subtitle and age
 * group, an optional stored curriculum id, and a comma-separated list of session ids. On create,
 * the curriculum list for the age group loads first, and its first result starts the team sync
 * that fills the list. Saving goes through the create-curriculum view model, and each successful
 * save reloads the curriculum list. When that reload arrives with a team picked, the curriculum
 * with the matching title is assigned to that team, after an overwrite prompt if the team already
 * has sessions, and the screen finishes with result code 2.
 */
package com.mibeno.footballforschools.ui.sessionlist

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.availablecurriculums.AvailableCurriculumsViewModel
import base.BaseActivity
import base.ConfirmDialogs
import base.createAdapterWrapper
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.data.model.ppf.UserCurriculumDataPpf
import com.mibeno.footballforschools.ui.createupdateteam.CreateUpdateTeamActivity
import app.createcurriculum.CreateCurriculumViewModel
import app.ui.binding.SessionListTeamsBinding
import app.entity.Team
import app.entity.TeamEntity
import errors.ErrorType
import curriculum.viewmodel.CurriculumViewModel
import state.SessionListState
import app.team.ui.NoTeamsItem
import app.team.ui.TeamSessionsItem
import app.team.ui.TeamSyncViewModel

class CurriculumPickerTeamListActivity : BaseActivity() {

    private lateinit var availableCurriculumsViewModel: AvailableCurriculumsViewModel
    private lateinit var curriculumViewModel: CurriculumViewModel
    private lateinit var viewModel: TeamSyncViewModel
    private lateinit var createCurriculumViewModel: CreateCurriculumViewModel

    private val binding: SessionListTeamsBinding by lazy(LazyThreadSafetyMode.NONE) {
        SessionListTeamsBinding.inflate(layoutInflater)
    }
    /**
     * Session ids parsed from the intent. They are joined back into a comma-separated string when
     * saving, and an empty set blocks the save.
     */
    private val selectedCurriculumIds = mutableSetOf<Int>()

    override fun getViewBinding(): ViewBinding = binding

    override fun getScreenName() = "My Curriculum Team Selection List"

    override fun getToolbar(): Toolbar? = binding.toolbar

    private val adapter by lazy { createAdapterWrapper() }

    private val ageGroup by lazy { readAgeGroupExtra() }
    private val userCurriculumId by lazy { readUserCurriculumIdExtra() }
    private val subtitle by lazy { intent?.extras?.getString("SUBTITLE_KEY") }
    private val curriculumTitle by lazy { intent?.extras?.getString("TITLE_KEY") }
    private val sessions by lazy { intent?.extras?.getString("SESSIONS_KEY", null) }

    /**
     * The team whose row was tapped. onCurriculumsLoaded assigns only when this is set, and it
     * stays set across later reloads.
     */
    private var selectedTeam: Team? = null
    /**
     * Set only by the overwrite dialog's confirm action, so assignCurriculum can skip the prompt
     * for a team that already has sessions.
     */
    private var overwriteConfirmed = false

    companion object {
        /**
         * A null userCurriculumId leaves the key out, so readUserCurriculumIdExtra returns null,
         * and a null isCurriculumAssigned is stored as false.
         */
        fun createIntent(
            context: Context,
            userCurriculumId: Int?,
            title: String,
            subtitle: String,
            ageGroup: AgeGroupType,
            sessions: String?,
            isCurriculumAssigned: Boolean?
        ): Intent {
            val intent = Intent(context, CurriculumPickerTeamListActivity::class.java)

            val bundle = Bundle()
            if (userCurriculumId != null) {
                bundle.putInt("USER_CURRICULUM_ID_KEY", userCurriculumId)
            }
            bundle.putString("TITLE_KEY", title)
            bundle.putString("SUBTITLE_KEY", subtitle)
            bundle.putSerializable("AGE_GROUP_KEY", ageGroup)
            bundle.putString("SESSIONS_KEY", sessions)
            bundle.putBoolean("CURRICULUM_ASSIGNED_KEY", isCurriculumAssigned ?: false)

            intent.putExtras(bundle)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViews()
        initViewModels()
        observeViewModels()
        // Runs after initViewModels because it uses availableCurriculumsViewModel, a lateinit
        // property that would throw if read before being assigned.
        loadSelectedCurriculumIds()
    }

    private fun setupViews() = with(binding) {
        enableHomeAsUp()

        // The save button submits with finishing enabled, so a successful save closes the screen.
        // A team tap submits without finishing and leaves closing to the assignment.
        saveCurriculumButton.setOnClickListener { submitCurriculum(true) }

        with(teamsRecycler) {
            setHasFixedSize(true)
            itemAnimator = null
            // The wrapper's inner RecyclerView adapter is attached here, and items are later set
            // through the wrapper.
            adapter = this@CurriculumPickerTeamListActivity.adapter.adapter
        }
    }

    /**
     * -1 is the default when the key is missing, and any negative value also counts as absent: no
     * extra gives null, 0 gives 0 and 5 gives 5.
     */
    private fun readUserCurriculumIdExtra() = intent?.extras?.let {
        val id = it.getInt("USER_CURRICULUM_ID_KEY", -1)
        if (id > -1) {
            id
        } else {
            null
        }
    }

    private fun readAgeGroupExtra(): AgeGroupType? {
        // From API 33 the typed getSerializable is used. Older versions use the deprecated call,
        // where the safe cast yields null if the stored value is not an AgeGroupType.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return intent?.extras?.getSerializable("AGE_GROUP_KEY", AgeGroupType::class.java)
        }

        @Suppress("DEPRECATION")
        return intent?.extras?.getSerializable("AGE_GROUP_KEY") as? AgeGroupType
    }

    private fun showMissingSessionsAlert() {
        ConfirmDialogs.show(
            this,
            R.string.my_curriculums_missing_sessions_alert_title,
            R.string.my_curriculums_missing_sessions_alert,
            R.string.general_ok,
            { }
        )
    }

    private fun initViewModels() {
        availableCurriculumsViewModel =
            ViewModelProvider(this, viewModelFactory)
                .get(AvailableCurriculumsViewModel::class.java)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(TeamSyncViewModel::class.java)

        curriculumViewModel = ViewModelProvider(this, viewModelFactory)
            .get(CurriculumViewModel::class.java)

        createCurriculumViewModel = ViewModelProvider(this, viewModelFactory)
            .get(CreateCurriculumViewModel::class.java)
    }

    /**
     * Loading states of the curriculum list and of the save are ignored, while the team sync shows
     * the full loader or the swipe spinner.
     */
    private fun observeViewModels() {
        availableCurriculumsViewModel.viewState.observe(this) { state ->
            when (state) {
                is SessionListState.Loading -> Unit
                is SessionListState.Success -> onCurriculumsLoaded(state.data)
                is SessionListState.Error -> showError(state.errorType)
                else -> Unit
            }
        }

        viewModel.syncState.observe(this) { state ->
            when (state) {
                is SessionListState.Loading -> showLoading()
                is SessionListState.RefreshingState -> {
                    binding.swipeContainer.isRefreshing = true
                }
                is SessionListState.Success -> onTeamsLoaded(state.data)
                is SessionListState.Error -> showError(state.errorType)
                else -> Unit
            }
        }

        // A save that reports Success carrying false is shown as the default error.
        createCurriculumViewModel.saveState.observe(this) { state ->
            when (state) {
                is SessionListState.Loading -> Unit
                is SessionListState.Success -> if (state.data) onCurriculumSaved() else showError(ErrorType.DEFAULT)
                is SessionListState.Error -> showError(state.errorType)
                else -> Unit
            }
        }
    }

    private fun loadSelectedCurriculumIds() {
        // Its first result starts the team sync in onCurriculumsLoaded. In the parsing below, a
        // piece that is not a plain whole number, such as " 3" with a space, makes toInt throw.
        availableCurriculumsViewModel.load(ageGroup)

        // For example, "3,7,12" adds {3, 7, 12}, and duplicates collapse in the set. Empty pieces,
        // as in "" or ",,", are skipped.
        sessions?.let { sessions ->
            sessions.split(",")
                .filter { it.isNotBlank() }.map { (it.toInt()) }
                .also { selectedCurriculumIds.addAll(it) }
        }
    }

    private fun onCurriculumsLoaded(content: Pair<*, List<UserCurriculumDataPpf>?>?) {
        // The contentLoaded guard lets only the first result refresh the teams, so reloads after a
        // save or an overwrite confirmation do not resync them again.
        if (!contentLoaded) {
            viewModel.refresh(true)
        }

        // when team + curriculum are ready then we can assign
        selectedTeam?.let { selectedTeam ->
            val curriculum = content?.second?.find { teamCurriculum ->
                teamCurriculum.title == curriculumTitle
            }
            // A curriculum not found is not assigned, so the team keeps its own.
            curriculum?.let { assignCurriculum(selectedTeam, it) }
        }

        // Set after the team check, so the very first result can both start the refresh and
        // assign.
        contentLoaded = true
    }

    private fun assignCurriculum(team: Team, curriculum: UserCurriculumDataPpf?) {
        val teamId = team.entity.teamId
        // Only the team's first curriculum is checked. The team counts as assigned when that
        // curriculum has non-empty sessions, and having no curriculums or null sessions counts as
        // unassigned.
        val isTeamAlreadyAssigned = team.curriculums?.firstOrNull()?.sessions.isNullOrEmpty().not()

        if (isTeamAlreadyAssigned && overwriteConfirmed.not()) {
            // Ask user for confirmation before overwriting the curriculum
            confirmOverwriteCurriculum(team)
            return
        }

        // The team is synced with the matching curriculum's userCurriculumId, and the screen
        // closes once that sync reports Success.
        curriculumViewModel.syncCurriculumAssignment(teamId, null, curriculum?.userCurriculumId)
        curriculumViewModel.syncLiveData.observe(this) { state ->
            if (state is SessionListState.Success) {
                finishWithResult()
            }
        }
    }

    private fun confirmOverwriteCurriculum(team: Team) {
        ConfirmDialogs.show(
            this,
            R.string.my_curriculums_overwrite_curriculum_title,
            R.string.my_curriculums_overwriting_curriculum_alert,
            R.string.general_ok,
            {
                // Storing the team and reloading the curriculums sends control back through
                // onCurriculumsLoaded, where the overwrite check now passes.
                selectedTeam = team
                availableCurriculumsViewModel.load(ageGroup)
                overwriteConfirmed = true
            }
        )
    }

    private fun finishWithResult() {
        // Result code 2 is returned to the caller on both the save-and-finish path and the
        // assignment path.
        setResult(2)
        finish()
    }

    /**
     * Becomes true after the first curriculum result, so the team refresh runs only once.
     */
    private var contentLoaded = false
    /**
     * Chosen on each submit: true from the save button and false from a team tap.
     */
    private var finishOnSuccess = false

    private fun onCurriculumSaved() {
        // The reload lets onCurriculumsLoaded look up the just-saved curriculum by title for the
        // selected team.
        availableCurriculumsViewModel.load(ageGroup)

        // On the save-button path this finishes at once, without waiting for the reload started
        // above.
        if (finishOnSuccess) {
            finishWithResult()
        }
    }

    private var filteredTeams: List<Team>? = null

    private fun onTeamsLoaded(content: List<Team>) {
        // Only show teams of the selected age group
        val teams = content.filter { it.entity.ageGroup == ageGroup }
        filteredTeams = teams

        showTeams(teams)
    }

    private fun showTeams(items: List<Team>) {
        val list = items.map {
            // The first callback submits without finishing and then records this team. The second
            // opens the editor for this team.
            TeamSessionsItem(
                it,
                this,
                null,
                null,
                null,
                {
                    submitCurriculum(false)
                    // Set after the save call. It is read once the save's reload reaches
                    // onCurriculumsLoaded.
                    selectedTeam = it
                },
                { openTeamEditor(it.entity) }
            )
        }

        // When the age-group filter leaves nothing, a single placeholder row is shown, and its
        // action opens team creation.
        if (list.isEmpty()) {
            val noTeamsItem = NoTeamsItem(
                getString(R.string.home_no_teams_yet),
                getString(R.string.home_form_first_team),
                { startCreateTeam() }
            )

            adapter.setItems(listOf(noTeamsItem))
        } else {
            adapter.setItems(list)
        }

        showTeamsList()
    }

    private fun openTeamEditor(team: TeamEntity) {
        startActivity(CreateUpdateTeamActivity.createUpdateIntent(this, team.toTeamData()))
    }

    private fun startCreateTeam(showNoTeamsWarning: Boolean = false) {
        startActivity(CreateUpdateTeamActivity.createIntent(this, showNoTeamsWarning))
    }

    private fun submitCurriculum(finnishActivity: Boolean) {
        // A missing title, subtitle or age group makes the submit do nothing silently, while an
        // empty session set shows an alert instead.
        if (curriculumTitle.isNullOrBlank() || subtitle.isNullOrBlank() || ageGroup == null) {
            return
        }

        if (selectedCurriculumIds.isNotEmpty().not()) {
            showMissingSessionsAlert()
            return
        }

        finishOnSuccess = finnishActivity

        // subtitle and ageGroup are non-null here because of the check above. The age group is
        // sent in its toString form, and the ids keep insertion order, for example "3,7,12".
        createCurriculumViewModel.assignCurriculum(
            title = curriculumTitle.toString(),
            subtitle = subtitle!!,
            ageGroup = ageGroup!!.toString(),
            sessions = selectedCurriculumIds.joinToString(","),
            userCurriculumId = userCurriculumId.takeIf { it != null && it > -1 }
        )
    }

    /**
     * The list is hidden behind the loader. showTeamsList reverses this and also stops the swipe
     * spinner.
     */
    private fun showLoading() = with(binding) {
        teamsRecycler.isVisible = false
        loadingLayoutView.showLoading()
    }

    private fun showTeamsList() = with(binding) {
        teamsRecycler.isVisible = true
        swipeContainer.isRefreshing = false
        loadingLayoutView.hideLoading()
    }

    /**
     * Errors appear in the loading layout, and the list's visibility is left as it was.
     */
    private fun showError(errorType: ErrorType) = with(binding) {
        swipeContainer.isRefreshing = false
        loadingLayoutView.showError(errorType)
    }
}
