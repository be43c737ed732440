/*
 * Shows a list of curriculum sessions where the user marks sessions as selected, then passes the
 * chosen session ids on to a team picker. Intent extras are read lazily: title, subtitle, age
 * group, a comma-separated id string, an assigned flag and an optional curriculum id. The id
 * string seeds selectedSessionIds, and CurriculumViewModel.searchSessions fills the list; the
 * search runs again when filters come back from SessionFilteringActivity or when retry is tapped.
 * Each session row carries one child button whose look is recomputed from selectedSessionIds on
 * every bind and toggle. Result code 2 from the team picker, or a Success from
 * AvailableCurriculumsViewModel, sets result 2 on this activity and finishes it.
 */
package com.mibeno.footballforschools.ui.sessionlist

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.ui.sessionfiltering.SessionFilteringActivity
import com.google.android.material.button.MaterialButton
import base.AdapterWrapper
import base.BaseActivity
import base.ConfirmDialogs
import base.createAdapterWrapper
import curriculum.viewmodel.CurriculumViewModel
import curriculum.viewmodel.SessionActionItem
import curriculum.viewmodel.SessionItem
import app.availablecurriculums.AvailableCurriculumsViewModel
import app.ui.binding.SessionListHandpickBinding
import app.entity.SessionEntity
import errors.ErrorType
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.select.getSelectExtension
import state.SessionListState

class CurriculumPickerSessionListActivity : BaseActivity() {

    private val screenTitle: String = "My Curriculum Session List"

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must first be touched from a single
     * thread, which is the UI thread for every use in this class.
     */
    private val binding: SessionListHandpickBinding by lazy(LazyThreadSafetyMode.NONE) {
        SessionListHandpickBinding.inflate(layoutInflater)
    }
    override fun getViewBinding(): ViewBinding = binding
    override fun getScreenName(): String = screenTitle

    private lateinit var viewModel: CurriculumViewModel
    private lateinit var availableCurriculumsViewModel: AvailableCurriculumsViewModel

    // Kept apart from the base class\'s getToolbar hook.
    @get:JvmName("screenToolbar")
    private val toolbar by lazy { binding.toolbar }
    override fun getToolbar(): Toolbar = toolbar

    override fun getMenuResId(): Int? = R.menu.handpick_sessions

    private var selectedFilters: ArrayList<String>? = null
    /**
     * getInt falls back to -1 when the extra is absent, and takeIf turns that into null.
     * createIntent leaves the key out for a null id, so a null id round-trips as null, while 0 is
     * kept.
     */
    private val userCurriculumId by lazy { intent?.extras?.getInt(USER_CURRICULUM_ID_KEY, -1)?.takeIf { it > -1 } }
    private val title by lazy { intent?.extras?.getString(TITLE_KEY) }
    private val subtitle by lazy { intent?.extras?.getString(SUBTITLE_KEY) }
    /**
     * On API 33 and above the typed getSerializable is used. Older versions cast with as?, so a
     * value of the wrong type becomes null instead of throwing. A null ageGroup makes
     * launchTeamPicker do nothing.
     */
    private val ageGroup by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent?.extras?.getSerializable(AGE_GROUP_KEY, AgeGroupType::class.java)
        } else {
            intent?.extras?.getSerializable(AGE_GROUP_KEY) as? AgeGroupType
        }
    }
    /**
     * This is the selection the screen opened with, for example "4,9". It is parsed once to seed
     * the selection and again in hasSelectionChanged to compare against it.
     */
    private val sessionIds by lazy { intent?.extras?.getString(SESSIONS_KEY) }
    /**
     * When this is true, the next button is hidden, every session button is disabled and dimmed,
     * and an alert is shown on create.
     */
    private val curriculumAssigned by lazy { intent?.extras?.getBoolean(CURRICULUM_ASSIGNED_KEY, false) ?: false }

    /**
     * The row click listener ignores taps and click selection is turned off, so choosing a session
     * goes only through each row's action button.
     */
    private val adapterWrapper: AdapterWrapper by lazy {
        createAdapterWrapper { _: GenericItem, _: Int, _: View -> }.also {
            it.adapter.getSelectExtension().isSelectable = false
        }
    }
    /**
     * A set, so toggling cannot add an id twice. mutableSetOf keeps insertion order, and that is
     * the order used when the ids are joined for the team picker.
     */
    private val selectedSessionIds = mutableSetOf<Int>()

    // Launching a new activity for a result, then handling the result when it comes back
    private val filterLauncher = registerForActivityResult(StartActivityForResult()) {
        with(it) {
            // 54 is returned when filters were applied
            if (resultCode == 54) {
                // The filters come back as a string list under "FILTERS_KEY". The lists are
                // compared by content, so getting back the same filters in the same order skips
                // the reload and the icon update.
                data?.extras?.let { extras ->
                    val newFilters = extras.getStringArrayList("FILTERS_KEY")
                    if (newFilters != selectedFilters) {
                        selectedFilters = newFilters
                        // The filter list is joined with commas, so ["a","b"] is sent as "a,b". A
                        // null list sends null.
                        viewModel.searchSessions(selectedFilters?.joinToString(","), ageGroup)
                        updateFilterIcon()
                    }
                }
            }
        }
    }

    /**
     * Registering in a field initializer happens while the activity is constructed, which the
     * Activity Result API requires to be before the activity starts. Result 2 is passed back to
     * this activity's own caller so that the whole picker chain closes.
     */
    private val teamPickerLauncher = registerForActivityResult(StartActivityForResult()) {
        // 2 signals that the curriculum creation has ended
        if (it.resultCode == 2) {
            setResult(2)
            finish()
        }
    }

    // Initialization after the activity has started
    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters here. initViewModels assigns the lateinit view models that
        // observeViewModels and setupReloadOnRetry use, and it seeds selectedSessionIds before any
        // row binds its button.
        super.onCreate(savedInstanceState)
        initViewModels()
        setupNextButton()
        observeViewModels()
        setupRecyclerView()
        setupReloadOnRetry()
        showChangeDisabledAlert()
    }

    /**
     * The icon is refreshed once the menu exists. Calls made before that find no menu and do
     * nothing because of the null-safe calls.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean = super.onCreateOptionsMenu(menu).also { updateFilterIcon() }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The filter item opens the filter screen, and the item is still passed on to super
        // afterwards.
        if (item.itemId == R.id.menu_item_filter) {
            openFilters()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null or empty filter list shows ico_filter, and any chosen filter shows ico_filter_full.
     */
    private fun updateFilterIcon() {
        getOptionsMenu()?.findItem(R.id.menu_item_filter)?.also {
            it.setIcon(ContextCompat.getDrawable(this, if (selectedFilters.isNullOrEmpty()) R.drawable.ico_filter else R.drawable.ico_filter_full))
        }
    }

    private fun initViewModels() {
        viewModel = ViewModelProvider(this, getViewModelFactory())[CurriculumViewModel::class.java]
        availableCurriculumsViewModel = ViewModelProvider(this, getViewModelFactory())[AvailableCurriculumsViewModel::class.java]
        // Ids must be plain integers separated by commas. Blank pieces are skipped, so "3,7,"
        // gives 3 and 7, while a non-numeric piece makes toInt throw.
        sessionIds?.split(",")?.filter { it.isNotBlank() }?.map { it.toInt() }?.let { selectedSessionIds.addAll(it) } // recover previously selected sessions, if any
        // selectedFilters is still null at this point, so the first search sends no filter, only
        // the age group.
        viewModel.searchSessions(selectedFilters?.joinToString(","), ageGroup)
    }

    private fun observeViewModels() {
        viewModel.errorLiveData.observe(this) { state ->
            when (state) {
                is SessionListState.Loading -> showEmptyState()
                is SessionListState.Error -> showError(errorType = state.errorType)
                is SessionListState.Success -> {
                    // Each session becomes a collapsed SessionItem with its select button as the
                    // only child.
                    val items = state.sessions.map {
                        createSessionItem(it).apply {
                            isExpanded = false
                        }
                    }
                    adapterWrapper.setItems(items)
                    // Each new item is passed to the select extension with considerSelectableFlag
                    // set, so the item's own selectable flag decides the outcome.
                    for (item in items) {
                        adapterWrapper.adapter.getSelectExtension().select(item, considerSelectableFlag = true)
                    }
                    showSessionsList()
                }
                is SessionListState.Empty -> showError(errorType = ErrorType.EMPTY, showTryAgain = false)
            }
        }

        // A Success from this view model closes the screen with the same result 2 that the team
        // picker uses.
        availableCurriculumsViewModel.viewState.observe(this) { state ->
            when (state) {
                is SessionListState.Loading -> showEmptyState()
                is SessionListState.Error -> showError(errorType = state.errorType)
                is SessionListState.Success -> {
                    setResult(2)
                    finish()
                }
                is SessionListState.Empty -> showError(errorType = ErrorType.EMPTY, showTryAgain = false)
            }
        }
    }

    private fun openFilters() {
        filterLauncher.launch(SessionFilteringActivity.createIntent(this, selectedFilters))
    }

    /**
     * Hides the list and shows the loading indicator. It is used for the Loading state of both
     * view models.
     */
    private fun showEmptyState() {
        binding.also {
            it.sessionsRecycler.visibility = View.GONE
            it.loadingLayoutView.showLoading()
        }
    }

    private fun showSessionsList() {
        binding.also {
            it.sessionsRecycler.visibility = View.VISIBLE
            it.loadingLayoutView.hideLoading()
        }
    }

    /**
     * Retry defaults to shown. Empty states pass false, so they offer no retry button.
     */
    private fun showError(errorType: ErrorType, showTryAgain: Boolean = true) {
        binding.loadingLayoutView.showError(
            errorType = errorType, showTryAgain = showTryAgain
        )
    }

    /**
     * Wired to a row's download click. It queues background work for that session id.
     */
    private fun openSessionById(id: Int) {
        viewModel.workScheduler.enqueueDownloadSession(id)
    }

    /**
     * Wired to a row's delete click. It queues deletion work for that session id.
     */
    private fun closeSessionById(id: Int) {
        viewModel.workScheduler.enqueueDeleteSession(id)
    }

    private fun showChangeDisabledAlert() {
        // The dialog is only shown for an assigned curriculum, and its OK action does nothing
        // further.
        if (curriculumAssigned) {
            ConfirmDialogs.showDialog(
                activity = this,
                title = R.string.my_curriculums_sessions_change_disabled_title,
                message = R.string.my_curriculums_sessions_change_disabled,
                okButton = R.string.general_ok,
                okAction = {}
            )
        }
    }

    private fun createSessionItem(session: SessionEntity) =

        SessionItem(
            session = session,
            onDownloadClick = { openSessionById(session.sessionId) },
            onDeleteClick = { closeSessionById(session.sessionId) }
        ).apply {

            // The child's parent is set to the enclosing SessionItem. onBind reapplies the
            // selected or unselected look on every bind, so a recycled view never keeps another
            // session's colours.
            val sessionButton = SessionActionItem(
                context = this@CurriculumPickerSessionListActivity,
                session = session,
                onClick = { view -> toggleSession(session, view) },
                onBind = { view -> updateSessionButton(session.sessionId, view) }
            ).also { actionItem -> actionItem.parent = this }

            subItems = mutableListOf(sessionButton)
        }

    private fun setupRecyclerView() = with(binding.sessionsRecycler) {
        // Animations are turned off and the size is fixed. The bottom padding, together with
        // clipToPadding off, lets rows scroll through the padded strip so the last row can rise
        // above it.
        itemAnimator = null
        setHasFixedSize(true)
        adapter = adapterWrapper.adapter
        clipToPadding = false
        setPadding(
            0, 0, 0,
            resources.getDimensionPixelSize(R.dimen.recycler_button_padding)
        )
    }

    private fun updateSessionButton(sessionId: Int, view: View) {
        // Views that are not MaterialButtons are left untouched. A selected id shows a green
        // "selected" button, and any other id shows a light blue "select" button.
        if (view is MaterialButton) {
            // Setup button text and color according to the current status
            if (selectedSessionIds.contains(sessionId)) {
                view.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        view.context,
                        R.color.green
                    )
                )
                view.text = getString(R.string.general_selected)
            } else {
                view.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        view.context,
                        R.color.light_blue
                    )
                )
                view.text = getString(R.string.general_select)
            }

            // Make the button non-interactive if necessary
            view.isEnabled = !curriculumAssigned
            view.alpha = if (curriculumAssigned) 0.5f else 1.0f
        }
    }

    /**
     * Flips this session's membership in selectedSessionIds and then redraws only the tapped
     * button. Other rows are not rebound.
     */
    private fun toggleSession(session: SessionEntity, view: View) {
        val sessionId = session.sessionId

        // If the session is not in the set of selected sessions, add it; otherwise, remove it
        if (!selectedSessionIds.contains(sessionId)) {
            selectedSessionIds.add(sessionId)
        } else {
            selectedSessionIds.remove(sessionId)
        }

        // Update the button text and color
        updateSessionButton(sessionId, view)
    }

    private fun setupReloadOnRetry() {
        // Retry repeats the current search with the present filters and age group.
        binding.loadingLayoutView.setOnRetryClickListener {
            viewModel.searchSessions(selectedFilters?.joinToString(","), ageGroup)
        }
    }

    /**
     * The button is hidden for an assigned curriculum. A click asks for confirmation when the
     * selection differs from the starting ids, and goes straight to the team picker otherwise.
     */
    private fun setupNextButton() {
        binding.buttonSaveCurriculum.also {
            it.text = getString(R.string.my_curriculums_next)
            it.visibility = if (curriculumAssigned) View.GONE else View.VISIBLE

            it.setOnClickListener {
                if (hasSelectionChanged()) {
                    showChangeCurriculumAlert()
                } else {
                    launchTeamPicker()
                }
            }
        }
    }

    /**
     * No starting ids counts as unchanged, so a new curriculum never triggers the warning.
     * Otherwise a size difference means changed; with equal sizes, any missing original id means
     * changed. Original "1,2" against {2,1} gives false, against {1,3} gives true, and against {1}
     * gives true.
     */
    private fun hasSelectionChanged(): Boolean {
        val originalSessionIds = sessionIds?.split(",")?.filter { it.isNotBlank() }?.map { it.toInt() } ?: emptyList()

        return if (originalSessionIds.isEmpty()) {
            false
        } else if (originalSessionIds.size != selectedSessionIds.size) {
            true
        } else {
            var hasChanged = false
            for (id in originalSessionIds) {
                if (!selectedSessionIds.contains(id)) {
                    hasChanged = true
                    break
                }
            }

            hasChanged
        }
    }

    private fun showChangeCurriculumAlert() {
        // Only the OK action continues on to the team picker.
        ConfirmDialogs.showDialog(
            activity = this,
            title = R.string.team_change_curriculum_alert_title,
            message = R.string.team_change_curriculum_alert,
            okButton = R.string.general_ok,
            okAction = { launchTeamPicker() }
        )
    }

    private fun showMissingSessionsAlert() {
        ConfirmDialogs.showDialog(
            activity = this,
            title = R.string.my_curriculums_missing_sessions_alert_title,
            message = R.string.my_curriculums_missing_sessions_alert,
            okButton = R.string.general_ok,
            okAction = {}
        )
    }

    private fun launchTeamPicker() {
        // If title, subtitle or age group is missing, nothing happens at all. The !! uses below
        // rely on these lazy values having just been checked. An empty selection shows the
        // missing-sessions alert instead of launching.
        if (!title.isNullOrBlank() && !subtitle.isNullOrBlank() && ageGroup != null) {
            if (selectedSessionIds.isNotEmpty()) {
                teamPickerLauncher.launch(
                    CurriculumPickerTeamListActivity.createIntent(
                        this,
                        userCurriculumId,
                        title!!,
                        subtitle!!,
                        ageGroup!!,
                        selectedSessionIds.joinToString(","),
                        curriculumAssigned
                    )
                )
            } else {
                showMissingSessionsAlert()
            }
        }
    }

    /**
     * createIntent writes exactly the keys that the lazy properties above read back.
     */
    companion object IntentBuilder {

        private const val TITLE_KEY = "TITLE_KEY"
        private const val SUBTITLE_KEY = "SUBTITLE_KEY"
        private const val AGE_GROUP_KEY = "AGE_GROUP_KEY"
        private const val SESSIONS_KEY = "SESSIONS_KEY"
        private const val USER_CURRICULUM_ID_KEY = "USER_CURRICULUM_ID_KEY"
        private const val CURRICULUM_ASSIGNED_KEY = "CURRICULUM_ASSIGNED_KEY"

        fun createIntent(context: Context, userCurriculumId: Int?, title: String, subtitle: String, ageGroup: AgeGroupType, sessionIds: String?, curriculumAssigned: Boolean?) =
            Intent(context, CurriculumPickerSessionListActivity::class.java).also {
                it.putExtras(
                    Bundle().apply {
                        // A null id is left out and reads back as null through the -1 fallback.
                        userCurriculumId?.also { id -> putInt(USER_CURRICULUM_ID_KEY, id) }
                        putString(TITLE_KEY, title)
                        putString(SUBTITLE_KEY, subtitle)
                        putSerializable(AGE_GROUP_KEY, ageGroup)
                        putString(SESSIONS_KEY, sessionIds)
                        // A null flag is stored as false, which matches the reader's default.
                        putBoolean(CURRICULUM_ASSIGNED_KEY, curriculumAssigned ?: false)
                    }
                )
            }
    }
}
