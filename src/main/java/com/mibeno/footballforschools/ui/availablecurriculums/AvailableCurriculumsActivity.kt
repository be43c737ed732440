/*
 * Shows curricula as one scrolling list in one of two modes, either age-group-filtered own plus
 * catalogue curricula or only the user's own curricula, chosen by the extras the companion
 * factories put in the launching intent. The view model is created and asked to load in onCreate,
 * and every state it publishes is routed to loading, error or content rendering. Content rendering
 * rebuilds the whole adapter list, with rows from the user's own list and, outside own-only mode,
 * rows from the catalogue list. Taps and create buttons start other screens through one result
 * launcher, whose result can close this screen or reload it with the same age group.
 */
package com.mibeno.footballforschools.ui.availablecurriculums

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import base.createAdapterWrapper
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.content.CurriculumLiteData
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.data.model.ppf.UserCurriculumDataPpf
import com.mibeno.footballforschools.ui.createupdatecurriculum.CreateUpdateCurriculumActivity
import com.mibeno.footballforschools.ui.sessionlist.PreviewSessionListActivity
import app.availablecurriculums.AvailableCurriculumsViewModel
import curriculums.CurriculumItem
import curriculums.HeaderItem
import databinding.ActivityAvailableCurriculumsBinding
import errors.ErrorType
import state.SessionListState
import app.team.ui.AddTeamItem
import app.team.ui.NoTeamsItem

class AvailableCurriculumsActivity : BaseActivity() {

    companion object {
        private const val AGE_GROUP_KEY = "AGE_GROUP_KEY"
        private const val TEAM_ID_KEY = "TEAM_ID_KEY"
        private const val MY_CURRICULUMS_KEY = "MY_CURRICULUMS_KEY"

        /**
         * The age group is only stored when non-null, so a null age group reads back as null
         * through the ageGroup property below.
         */
        fun newIntent(context: Context, ageGroup: AgeGroupType?, teamId: Int): Intent {
            return Intent(context, AvailableCurriculumsActivity::class.java).putExtras(
                Bundle().apply {
                    ageGroup?.let { putSerializable(AGE_GROUP_KEY, it) }
                    putInt(TEAM_ID_KEY, teamId)
                }
            )
        }

        /**
         * Sets only the own-curriculums flag, so ageGroup reads back null and teamId falls back to
         * -1 on this path.
         */
        fun newMyCurriculumsIntent(context: Context): Intent {
            return Intent(context, AvailableCurriculumsActivity::class.java).putExtras(
                Bundle().apply {
                    putBoolean(MY_CURRICULUMS_KEY, true)
                }
            )
        }
    }

    private lateinit var viewModel: AvailableCurriculumsViewModel

    /**
     * Inflated on first access; NONE skips synchronisation because the binding is only read from
     * activity callbacks.
     */
    private val binding: ActivityAvailableCurriculumsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAvailableCurriculumsBinding.inflate(layoutInflater)
    }

    /**
     * API 33 and later use the typed getSerializable overload; older versions use the untyped call
     * with a safe cast, so a missing or wrongly typed extra yields null.
     */
    private val ageGroup: AgeGroupType? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getSerializable(AGE_GROUP_KEY, AgeGroupType::class.java)
        } else {
            intent?.extras?.getSerializable(AGE_GROUP_KEY) as? AgeGroupType
        }
    }

    private val myCurriculumsOnly: Boolean by lazy {
        intent?.extras?.getBoolean(MY_CURRICULUMS_KEY, false) ?: false
    }

    // Variable to store the team id
    private val teamId: Int by lazy {
        // Falls back to -1 when the extra is absent, for example after newMyCurriculumsIntent, and
        // that value is passed on unchanged to the preview screen.
        intent?.extras?.getInt(TEAM_ID_KEY, -1) ?: -1
    }

    override fun getViewBinding(): ViewBinding = binding

    override fun getScreenName() = titleText
    private val titleText: String by lazy {
        if (myCurriculumsOnly) "My Curriculums" else "Available Curriculums"
    }
    override fun getToolbar(): Toolbar = binding.toolbar

    /**
     * Registered as a property initializer so registration happens before the activity starts;
     * result codes other than 1 and 2 do nothing, and a reload reuses the same ageGroup as the
     * first load.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // Result code 1 closes this screen, 2 reloads the lists
        if (result.resultCode == 1) {
            finish()
            return@registerForActivityResult
        }
        if (result.resultCode == 2) {
            viewModel.load(ageGroup)
        }
    }

    private val adapterWrapper by lazy {
        // Only CurriculumItem taps are handled; header, empty-state and add rows fall into the
        // empty else branch.
        createAdapterWrapper { item, _, _ ->
            when (item) {
                is CurriculumItem -> {
                    val ppf = item.ppf
                    // Outside own-only mode, the user's own curricula also open the preview screen
                    // rather than the edit screen.
                    if (myCurriculumsOnly && ppf != null) {
                        // Only users own created curriculums (ppf != null) open edit intent screen
                        resultLauncher.launch(
                            CreateUpdateCurriculumActivity.newIntentWithCurriculum(this@AvailableCurriculumsActivity, ppf)
                        )
                    } else {
                        // Open preview session list screen
                        val myCurriculumId = ppf?.userCurriculumId
                        // At most one id is passed non-null: an own row with userCurriculumId 7
                        // sends curriculumId null and userCurriculumId 7, while a catalogue row
                        // with id 12 and no ppf sends curriculumId 12 and userCurriculumId null.
                        val curriculumId = if (myCurriculumId == null) item.id else null
                        resultLauncher.launch(
                            PreviewSessionListActivity.createIntent(
                                context = this@AvailableCurriculumsActivity,
                                teamId = teamId,
                                curriculumId = curriculumId,
                                userCurriculumId = myCurriculumId
                            )
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * setupViewModel must run first because observeViewModel and the retry listener both
     * dereference the lateinit viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViewModel()
        setupToolbar()
        observeViewModel()
        setupRecyclerView()
        setupSwipeRefresh()
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(AvailableCurriculumsViewModel::class.java)
        viewModel.load(ageGroup)
    }


    private fun observeViewModel() {
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is SessionListState.Loading -> showLoading()
                is SessionListState.Error -> showError(state.errorType)
                is SessionListState.Success -> showContent(state.content)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerAvailableCurriculums.apply {
            setHasFixedSize(true)
            // A span count of 1 makes the grid a single column.
            layoutManager = GridLayoutManager(this@AvailableCurriculumsActivity, 1)
            adapter = adapterWrapper.adapter
            // Disabling the animator avoids change animations when populateItems clears and
            // refills every row.
            itemAnimator = null
        }
    }

    private fun setupSwipeRefresh() {
        binding.loadingLayout.setOnRetryClickListener {
            viewModel.load(ageGroup)
        }
    }

    /**
     * The pair holds catalogue curricula first and the user's own curricula second. The three
     * header views hidden by showLoading are shown again here, and updateAgeGroupView may hide
     * them again when ageGroup is null.
     */
    private fun showContent(content: Pair<List<CurriculumLiteData>?, List<UserCurriculumDataPpf>?>?) {
        binding.ageGroup.visibility = View.VISIBLE
        binding.sessionName.visibility = View.VISIBLE
        binding.itemSession.visibility = View.VISIBLE
        updateAgeGroupView()
        binding.headerDescription.text = getString(R.string.available_curriculums_header_description)
        populateItems(content)
        hideLoading()
    }

    /**
     * Only the list is hidden; the header views keep whatever visibility they had.
     */
    private fun showError(errorType: ErrorType) {
        binding.recyclerAvailableCurriculums.visibility = View.GONE
        binding.loadingLayout.showError(errorType)
    }

    private fun showLoading() {
        binding.ageGroup.visibility = View.GONE
        binding.sessionName.visibility = View.GONE
        binding.itemSession.visibility = View.GONE
        binding.recyclerAvailableCurriculums.visibility = View.GONE
        binding.loadingLayout.showLoading()
    }

    private fun hideLoading() {
        binding.recyclerAvailableCurriculums.visibility = View.VISIBLE
        binding.loadingLayout.hideLoading()
    }

    /**
     * The text argument is a literal range per age group; a null age group hides the header views
     * instead of setting them.
     */
    private fun updateAgeGroupView() {
        when (ageGroup) {
            AgeGroupType.AGE_4_7 -> {
                binding.ageGroup.setImageResource(R.drawable.img_age1)
                binding.sessionName.text = getString(R.string.available_curriculums_age_group_description, "4-7")
            }
            AgeGroupType.AGE_8_11 -> {
                binding.ageGroup.setImageResource(R.drawable.img_age2)
                binding.sessionName.text = getString(R.string.available_curriculums_age_group_description, "8-11")
            }
            AgeGroupType.AGE_12_14 -> {
                binding.ageGroup.setImageResource(R.drawable.img_age3)
                binding.sessionName.text = getString(R.string.available_curriculums_age_group_description, "12-14")
            }
            null -> {
                binding.ageGroup.visibility = View.GONE
                binding.sessionName.visibility = View.GONE
                binding.itemSession.visibility = View.GONE
            }
        }
    }

    /**
     * Rebuilds from empty on every success. Example, default mode with no own curricula and three
     * catalogue ones: header, empty-state row, header, three curriculum rows, six rows in all.
     * Own-only mode with two own curricula: header, two rows, add row, four rows.
     */
    private fun populateItems(content: Pair<List<CurriculumLiteData>?, List<UserCurriculumDataPpf>?>?) {
        adapterWrapper.clear()

        val myCurriculums: List<UserCurriculumDataPpf>? = content?.second

        // My Curriculums section (always shown)
        val myCurriculumsHeaderText = getString(R.string.menu_item_my_curriculums)
        adapterWrapper.add(HeaderItem(myCurriculumsHeaderText))

        // A null list and an empty list both produce the empty-state row with a create button, in
        // either mode.
        if (myCurriculums.isNullOrEmpty()) {
            val createMyCurriculumHeaderText = getString(R.string.my_curriculums_no_curriculums_yet)
            val createMyCurriculumButtonText = getString(R.string.my_curriculums_button_first_curriculum)
            adapterWrapper.add(
                NoTeamsItem(
                    createMyCurriculumHeaderText,
                    buttonText = createMyCurriculumButtonText,
                    onCreate = {
                        openCreateCurriculum()
                    }
                )
            )
        } else {
            // Own rows keep their ppf, which the click handler uses to pick between the edit and
            // preview screens.
            myCurriculums.forEach { ppf ->
                adapterWrapper.add(
                    CurriculumItem(
                        id = ppf.userCurriculumId,
                        title = ppf.title,
                        subtitle = ppf.subtitle,
                        ppf = ppf
                    )
                )
            }
            // The extra create row only appears in own-only mode and only when at least one own
            // curriculum exists, because the empty case already offers a create button.
            if (myCurriculumsOnly) {
                val createCurriculumButtonText = getString(R.string.my_curriculums_create)
                adapterWrapper.add(AddTeamItem(text = createCurriculumButtonText, onClick = { openCreateCurriculum() }))
            }
        }

        // Available Curriculums section (skip in My Curriculums mode)
        if (!myCurriculumsOnly) {
            val availableHeaderText = getString(R.string.available_curriculums)
            adapterWrapper.add(HeaderItem(availableHeaderText))

            // Catalogue rows carry no ppf, so tapping one always opens the preview with its
            // catalogue id; a null first list adds only the header.
            content?.first?.forEach {
                adapterWrapper.add(
                    CurriculumItem(
                        id = it.id,
                        title = it.title,
                        subtitle = it.subtitle
                    )
                )
            }
        }
    }

    /**
     * Goes through the shared launcher, so a result code of 2 from the create screen reloads both
     * lists.
     */
    private fun openCreateCurriculum() {
        resultLauncher.launch(CreateUpdateCurriculumActivity.newIntent(this))
    }
}
