/*
 * Shows a form that creates a team, or edits the TeamData passed in the launch intent. The form
 * has text fields for the name and the girl and boy counts, plus tagged button groups for age
 * group, ball count and field size. onCreate reads the intent, tags the buttons and gets
 * TeamViewModel, then fills the form. In update mode it also observes the team and its curriculum
 * LiveData, which drive the session progress and lock the age buttons while a curriculum is
 * assigned. Save, delete and curriculum actions pass through validation or confirm dialogs before
 * calling the view model, whose event LiveData shows the loading dialog and closes the screen on a
 * true success. The three chosen enum values live in nullable fields shared by the selection,
 * validation, save and back-press checks.
 */
package com.mibeno.footballforschools.ui.createupdateteam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.data.model.ppf.AverageSpaceType
import com.mibeno.footballforschools.data.model.ppf.BallsCountType
import com.mibeno.footballforschools.data.model.ppf.KidsCountType
import com.mibeno.footballforschools.data.model.ppf.SessionStatus
import com.mibeno.footballforschools.data.model.ppf.TeamData
import com.mibeno.footballforschools.ui.availablecurriculums.AvailableCurriculumsActivity
import base.BaseActivity
import base.ConfirmDialogs
import base.LoadingDialog
import app.ui.binding.CreateUpdateTeamBinding
import app.entity.CurriculumEntity
import app.entity.TeamEntity
import state.SessionListState
import androidx.core.os.BundleCompat
import app.teams.TeamViewModel

class CreateUpdateTeamActivity : BaseActivity() {

    /**
     * Set in initViewModel; onCreate calls that before loadTeamIntoForm and observeDialogState,
     * which both observe its LiveData.
     */
    private lateinit var viewModel: TeamViewModel
    /**
     * These three selections stay null until a button in the group is picked or
     * applyTeamSelections sets them. validateForm refuses null, saveTeam asserts non-null, and
     * hasFormChanged compares them with the loaded team.
     */
    private var selectedAgeGroup: AgeGroupType? = null
    private var selectedBallsCount: BallsCountType? = null
    private var selectedAverageSpace: AverageSpaceType? = null
    /**
     * Created in onCreate with the loading-team text and replaced in saveTeam, so
     * handleDialogState shows or dismisses whichever dialog was assigned last.
     */
    private lateinit var loadingDialog: LoadingDialog

    /**
     * TeamData if update team, null if create new team
     */
    private val teamData: TeamData? by lazy {
        // Only createUpdateIntent puts this key, so a non-null value marks update mode. It decides
        // whether the delete menu item shows, what the form is filled with, what hasFormChanged
        // compares against and which teamId saveTeam passes.
        intent?.extras?.let { BundleCompat.getParcelable(it, "TEAM_DATA_KEY", TeamData::class.java) }
    }
    /**
     * This is null only when the intent has no extras. Otherwise it is false unless
     * createIntent passed true.
     */
    private val noTeamFlag: Boolean? by lazy { intent?.extras?.getBoolean("NO_TEAM_KEY", false) }

    /**
     * Inflated on first read; every view property below reads through it, and getViewBinding hands
     * it to the base class.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CreateUpdateTeamBinding.inflate(layoutInflater) }
    // Kept apart from the base class\'s getToolbar hook.
    @get:JvmName("screenToolbar")
    private val toolbar: Toolbar? by lazy { binding.toolbar }
    private val teamNameText: TextView by lazy { binding.textTeamName }
    private val girlsLabel: TextView by lazy { binding.textGirlsInTeam }
    private val boysLabel: TextView by lazy { binding.textBoysInTeam }
    private val ageLabel: TextView by lazy { binding.layoutAge.ageText }
    private val ballsLabel: TextView by lazy { binding.layoutBalls.ballsText }
    private val fieldLabel: TextView by lazy { binding.layoutField.fieldText }
    private val errorMessage: TextView by lazy { binding.errorMessageTeam }
    private val missingTeamMessage: TextView by lazy { binding.messageMissingTeam }
    private val weeksTitle: TextView by lazy { binding.layoutProgress.weeksTitleText }
    private val sessionsProgressSection: ConstraintLayout by lazy { binding.layoutProgress.curriculumLayout }
    private val sessionsCompletedLabel: TextView by lazy { binding.layoutProgress.sessionsCompletedText }
    private val sessionsAvailableLabel: TextView by lazy { binding.layoutProgress.sessionsAvailableText }
    private val progressBar: ProgressBar by lazy { binding.layoutProgress.sessionsProgress }
    private val age4To7Button: Button by lazy { binding.layoutAge.ageButton1 }
    private val age8To11Button: Button by lazy { binding.layoutAge.ageButton2 }
    private val age12To14Button: Button by lazy { binding.layoutAge.ageButton3 }
    private val kidsLessOrEqual20Button: Button by lazy { binding.layoutPlayers.playersButton1 }
    private val kidsMoreThan20Button: Button by lazy { binding.layoutPlayers.playersButton2 }
    /**
     * The click listener is attached when this lazy is first read, which setupButtonTags does
     * during onCreate. The same holds for the other ball and field buttons. The age buttons
     * instead get their listeners from setAgeButtonState.
     */
    private val ballsLessOrEqual3Button: Button by lazy {
        binding.layoutBalls.ballsButton1.also { button ->
            button.setOnClickListener { selectBallsCount(button) }
        }
    }
    private val ballsMoreThan3Button: Button by lazy {
        binding.layoutBalls.ballsButton2.also { button ->
            button.setOnClickListener { selectBallsCount(button) }
        }
    }
    private val space30x40Button: Button by lazy {
        binding.layoutField.fieldButton1.also { button ->
            button.setOnClickListener { selectSpaceSize(button) }
        }
    }
    private val space40x60Button: Button by lazy {
        binding.layoutField.fieldButton2.also { button ->
            button.setOnClickListener { selectSpaceSize(button) }
        }
    }
    private val space70x100Button: Button by lazy {
        binding.layoutField.fieldButton3.also { button ->
            button.setOnClickListener { selectSpaceSize(button) }
        }
    }
    /**
     * Label colour for a failed check in validateForm; validColor below resets a label whose check
     * passes.
     */
    private val errorColor: Int by lazy {
        ContextCompat.getColor(
            this,
            R.color.red
        )
    }
    private val validColor: Int by lazy {
        ContextCompat.getColor(
            this,
            R.color.black
        )
    }

    companion object {
        /**
         * Use this when creating a new team
         * @param noTeamCreatedFlag if 'true' the missing-team message is shown
         */
        fun createIntent(context: Context, noTeamCreatedFlag: Boolean): Intent {
            // Always puts NO_TEAM_KEY, so the intent has non-null extras and loadTeamIntoForm goes
            // on to set the save button's text and listener.
            return Intent(
                context, CreateUpdateTeamActivity::class.java
            ).putExtras(Bundle().apply {
                putBoolean("NO_TEAM_KEY", noTeamCreatedFlag)
            })
        }

        /**
         * Use this when updating an existing team
         * @param teamData the team to update
         */
        fun createUpdateIntent(context: Context, teamData: TeamData): Intent {
            // Puts only TEAM_DATA_KEY, so noTeamFlag falls back to false and the missing-team
            // message stays hidden.
            return Intent(
                context, CreateUpdateTeamActivity::class.java
            ).putExtras(Bundle().apply {
                putParcelable("TEAM_DATA_KEY", teamData)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog(this, R.string.loading_loading_team)
        // Must run before loadTeamIntoForm, because the select functions read the selection back
        // from each button's tag. Reading the ball and field buttons here also attaches their
        // listeners.
        setupButtonTags()
        initViewModel()
        loadTeamIntoForm()
        bindClickListeners()
        observeDialogState()
        // Shown only when createIntent passed true; a null flag from missing extras counts as
        // false.
        missingTeamMessage.isVisible = noTeamFlag ?: false
        // Registered with this activity as lifecycle owner and enabled from the start, so every
        // back press goes through hasFormChanged instead of closing directly.
        onBackPressedDispatcher.addCallback(this, createBackPressCallback())
    }

    override fun getMenuResId(): Int? {
        return R.menu.update_team
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        val deleteTeamMenuItem = menu?.findItem(R.id.menu_item_delete_team)
        // Deleting is offered only in update mode; onDeleteTeamClick also ignores the click when
        // there is no team id.
        deleteTeamMenuItem?.isVisible = teamData != null

        // mutate() gives this item its own drawable state, so the white tint does not spread to
        // other users of the same icon resource.
        deleteTeamMenuItem?.icon?.let { deleteIcon ->
            deleteIcon.mutate()?.setTint(ContextCompat.getColor(this, R.color.white))
        }
        return result
    }

    override fun getScreenName(): String {
        return "Create / Update Team"
    }

    override fun getToolbar(): Toolbar? {
        return toolbar
    }

    override fun getViewBinding(): ViewBinding {
        return binding
    }

    private fun bindClickListeners() {
        // These two buttons sit in the progress section, which updateSessionsSummary shows only
        // while the curriculum has sessions.
        binding.layoutProgress.deleteCurriculumButton.setOnClickListener {
            onDeleteCurriculum()
        }

        binding.layoutProgress.changeCurriculumButton.setOnClickListener {
            onChangeCurriculum()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_item_delete_team -> {
                onDeleteTeamClick()
            }
        }
        // The delete click is handled above, then the base class still gets the item and its
        // result is returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Utility functions
     */
    private fun AppCompatEditText.parseIntField(): Int {
        // A blank or null field counts as 0, and so does text that is not a valid Int, such as a
        // value beyond Int range; validateForm refuses such text before a save.
        return text?.toString()?.takeUnless { it.isBlank() }?.toIntOrNull() ?: 0
    }

    // ───────────────────────────────────────────────────────────────────────────
    // onBackPressed dispatcher
    // ───────────────────────────────────────────────────────────────────────────

    private fun hasFormChanged(): Boolean {
        // Copied to a local so the null check smart-casts; teamData is a delegated property and
        // cannot be smart-cast itself.
        val data = teamData

        if (data != null) {
            // A null name compares as "", and the counts go through parseIntField. For example, a
            // loaded team with 5 girls matches the text "5", while "abc" parses to 0 and matches
            // only a team with 0 girls.
            return (binding.editTextTeamName.text?.toString() ?: "") != data.teamName ||
                    binding.editTextGirlsInTeam.parseIntField() != data.girlsInTeam ||
                    binding.editTextBoysInTeam.parseIntField() != data.boysInTeam ||
                    selectedAgeGroup != data.ageGroup ||
                    selectedBallsCount != data.ballsCount ||
                    selectedAverageSpace != data.averageSpace
        } else {
            // treat blank/unset as "no change" in create-mode
            return !(binding.editTextTeamName.text.isNullOrBlank() &&
                    binding.editTextGirlsInTeam.text.isNullOrBlank() &&
                    binding.editTextBoysInTeam.text.isNullOrBlank() &&
                    selectedAgeGroup == null &&
                    selectedBallsCount == null &&
                    selectedAverageSpace == null)
        }
    }

    // ───────────────────────────────────────────────────────────────────────────
    // INITIALIZATION STEPS
    // ───────────────────────────────────────────────────────────────────────────
    private fun setupButtonTags() {
        // Each tag is the enum value that selectAgeGroup, selectBallsCount or selectSpaceSize
        // stores when the button is used.
        age4To7Button.tag = AgeGroupType.AGE_4_7
        age8To11Button.tag = AgeGroupType.AGE_8_11
        age12To14Button.tag = AgeGroupType.AGE_12_14

        kidsLessOrEqual20Button.tag = KidsCountType.LESS_OR_EQUAL_20
        kidsMoreThan20Button.tag = KidsCountType.MORE_THEN_20

        ballsLessOrEqual3Button.tag = BallsCountType.LESS_OR_EQUAL_3
        ballsMoreThan3Button.tag = BallsCountType.MORE_THEN_3

        space30x40Button.tag = AverageSpaceType.SPACE_30X40
        space40x60Button.tag = AverageSpaceType.SPACE_40X60
        space70x100Button.tag = AverageSpaceType.SPACE_70X100
    }

    private fun initViewModel() {
        // ViewModelProvider returns the same TeamViewModel instance for this activity across
        // configuration changes, built with the base class's factory.
        viewModel = ViewModelProvider(this, getViewModelFactory()).get(TeamViewModel::class.java)
    }

    private fun observeSessions() {
        // Adds one observer per call; only loadTeamIntoForm calls this, and only in update mode.
        viewModel.curriculumLiveData.observe(this) { curriculum ->
            updateSessionsSummary(curriculum)
        }
    }

    private fun observeTeamSessions(team: TeamData) {
        // Each emitted team entity is handed to handleCurriculumState together with the TeamData
        // from the intent, not with the emitted data.
        viewModel.getTeam(team.teamId).observe(this) {
            handleCurriculumState(team, it)
        }
    }

    private fun observeDialogState() {
        viewModel.eventLiveData.observe(this) { state ->
            handleDialogState(state)
        }
    }

    private fun updateSessionsSummary(curriculum: CurriculumEntity?) {
        // The section shows only for a curriculum with at least one session; a null curriculum or
        // an empty list hides it and leaves the labels unchanged.
        sessionsProgressSection.isVisible = curriculum?.sessions.isNullOrEmpty().not()

        if (sessionsProgressSection.isVisible) {
            val available = curriculum?.sessions ?: emptyList()
            val completedNumber = available.count { entity ->
                entity.status == SessionStatus.FINISHED
            }

            val sessionsSize = (curriculum?.sessions ?: emptyList()).size

            weeksTitle.text = curriculum?.title

            sessionsCompletedLabel.text = "$completedNumber"

            sessionsAvailableLabel.text = "$sessionsSize"

            // sessionsSize is above zero here because the section is visible. With 3 FINISHED
            // sessions out of 8, 300.0 / 8 = 37.5, which truncates to 37.
            progressBar.progress = ((completedNumber * 100.0) / sessionsSize).toInt()
        }
    }

    private fun handleCurriculumState(data: TeamData, curriculum: TeamEntity?) {
        when {
            // When the emitted team's curriculumId equals pendingRequestId, only the age-button
            // lock is updated and selectTeam is skipped.
            curriculum != null && curriculum.curriculumId == pendingRequestId -> {
                setCurriculumAvailable(curriculum.curriculumId != null)

                return
            }

            else -> {
                // Every other emission, including a null team, re-selects the intent's team id.
                // The age buttons are then locked only when the emitted curriculumId is non-null.
                viewModel.selectTeam(data.teamId)
                setCurriculumAvailable(curriculum?.curriculumId != null)
            }
        }
    }

    private fun handleDialogState(state: SessionListState<*>) {
        when (state) {
            is SessionListState.Loading -> loadingDialog.show()

            is SessionListState.Error -> loadingDialog.dismiss()

            is SessionListState.Success -> {
                // A successful event carries a Boolean: true closes the screen. finish() does not
                // return early, so the dialog is dismissed in both cases.
                if (state.value as Boolean) {
                    finish()
                }

                loadingDialog.dismiss()
            }

            else -> Unit
        }
    }

    /**
     * Resets the three age buttons to colorPrimary, tints the clicked one green and stores its
     * tag. A tag that is not an AgeGroupType leaves the selection null.
     */
    private fun selectAgeGroup(view: View) {
        tintButtonColor(age4To7Button, R.color.colorPrimary)
        tintButtonColor(age8To11Button, R.color.colorPrimary)
        tintButtonColor(age12To14Button, R.color.colorPrimary)
        (view as? Button)?.let { tintButtonColor(it, R.color.green) }
        selectedAgeGroup = view.tag as? AgeGroupType
    }

    /**
     * Same reset, highlight and tag read as selectAgeGroup, over the two ball-count buttons.
     */
    private fun selectBallsCount(view: View) {
        tintButtonColor(ballsLessOrEqual3Button, R.color.colorPrimary)
        tintButtonColor(ballsMoreThan3Button, R.color.colorPrimary)
        (view as? Button)?.let { tintButtonColor(it, R.color.green) }
        selectedBallsCount = view.tag as? BallsCountType
    }

    /**
     * Same pattern over the three field-size buttons, storing an AverageSpaceType or null.
     */
    private fun selectSpaceSize(view: View) {
        tintButtonColor(space30x40Button, R.color.colorPrimary)
        tintButtonColor(space40x60Button, R.color.colorPrimary)
        tintButtonColor(space70x100Button, R.color.colorPrimary)
        (view as? Button)?.let { tintButtonColor(it, R.color.green) }
        selectedAverageSpace = view.tag as? AverageSpaceType
    }

    private fun onChangeCurriculum() {
        // Does nothing in create mode; in update mode it asks for confirmation before opening the
        // curriculum list.
        teamData?.let {
            ConfirmDialogs.show(
                this,
                R.string.team_change_curriculum_alert_title,
                R.string.team_change_curriculum_alert,
                R.string.general_ok,
                {
                    openCurriculumsScreen(it)
                }
            )
        }
    }

    private fun openCurriculumsScreen(data: TeamData) {
        // Passes the age group from the intent's TeamData, not selectedAgeGroup, so an unsaved age
        // change in the form is not used.
        startActivity(
            AvailableCurriculumsActivity.newIntent(
                this, data.ageGroup, data.teamId
            )
        )
    }

    private fun onDeleteCurriculum() {
        teamData?.let {
            // The id is captured before the dialog, so the confirm action calls replaceCurriculum
            // for the team loaded from the intent.
            val teamId = it.teamId

            ConfirmDialogs.show(
                this,
                R.string.team_delete_curriculum_alert_title,
                R.string.team_delete_curriculum_alert,
                R.string.general_ok,
                {
                    viewModel.replaceCurriculum(teamId)
                }
            )
        }
    }

    private fun onDeleteTeamClick() {
        // Null in create mode, in which case no dialog opens; the menu item is hidden then anyway.
        val teamId = teamData?.teamId

        if (teamId != null) {
            ConfirmDialogs.show(
                this,
                R.string.team_delete_title,
                R.string.team_delete_alert,
                R.string.general_ok,
                {
                    viewModel.deleteTeam(teamId)
                }
            )

        }
    }

    private fun saveTeam() {
        // Replaces the dialog created in onCreate, so later Loading events from the view model
        // show the create-team text.
        loadingDialog =
            LoadingDialog(this, R.string.loading_create_team)
        binding.editTextTeamName.clearFocus()
        binding.editTextGirlsInTeam.clearFocus()
        binding.editTextBoysInTeam.clearFocus()
        // Checked before validation, so while offline no label is recoloured. The network message
        // stays until the next validateForm call overwrites it.
        if (!isNetworkAvailable()) {
            errorMessage.text = getString(R.string.error_network_action_subtitle)
            errorMessage.isVisible = true

            return
        }

        val isValid = validateForm()

        if (!isValid) return

        // The !! assertions hold because validateForm returns false when any of the three
        // selections is null. teamData?.teamId is null in create mode.
        viewModel.saveTeam(
            binding.editTextTeamName.text.toString(),
            binding.editTextGirlsInTeam.parseIntField(),
            binding.editTextBoysInTeam.parseIntField(),
            selectedAgeGroup!!,
            selectedBallsCount!!,
            binding.editTextGirlsInTeam.parseIntField(),
            binding.editTextBoysInTeam.parseIntField(),
            selectedAverageSpace!!,
            teamData?.teamId
        )
    }

    // ───────────────────────────────────────────────────────────────────────────
    // Validate Fields Functionality
    // ───────────────────────────────────────────────────────────────────────────
    private fun validateForm(): Boolean {
        // Every check runs even after an earlier failure, so each invalid label turns red in a
        // single pass.
        var isOk = true

        // team name
        if (binding.editTextTeamName.text.isNullOrBlank()) {
            teamNameText.setTextColor(errorColor); isOk = false
        } else teamNameText.setTextColor(validColor)

        // girls
        if (binding.editTextGirlsInTeam.text?.toString()?.toIntOrNull() == null) {
            // The count must parse as an Int: "12" passes, while "", "1.5" or a value beyond Int
            // range fails. parseIntField would instead read those last three as 0.
            girlsLabel.setTextColor(errorColor); isOk = false
        } else girlsLabel.setTextColor(validColor)

        // boys
        if (binding.editTextBoysInTeam.text?.toString()?.toIntOrNull() == null) {
            boysLabel.setTextColor(errorColor); isOk = false
        } else boysLabel.setTextColor(validColor)


        // age
        if (selectedAgeGroup == null) {
            ageLabel.setTextColor(errorColor); isOk = false
        } else ageLabel.setTextColor(validColor)

        // balls
        if (selectedBallsCount == null) {
            ballsLabel.setTextColor(errorColor); isOk = false
        } else ballsLabel.setTextColor(validColor)

        // field size
        if (selectedAverageSpace == null) {
            fieldLabel.setTextColor(errorColor); isOk = false
        } else fieldLabel.setTextColor(validColor)

        // scroll down if invalid
        if (!isOk) binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }

        // The text is always reset to team_error, which replaces any network message. It is hidden
        // when every check passes.
        errorMessage.text = getString(R.string.team_error)
        errorMessage.isVisible = isOk.not()

        return isOk
    }

    private fun loadTeamIntoForm() {
        // With no extras the fields stay empty and the function returns before the save button's
        // text and listener are set. createIntent always adds extras, so the create flow
        // continues below.
        if (intent.extras == null) {
            // Without extras the age buttons still get their select listeners, but the save button
            // keeps whatever the layout gives it.
            setCurriculumAvailable(false)

            return
        }

        // In create mode teamData is null, so the name field is set from null and the two count
        // fields below get "0".
        binding.editTextTeamName.setText(teamData?.teamName)
        binding.editTextGirlsInTeam.setText((teamData?.girlsInTeam ?: 0).toString())
        binding.editTextBoysInTeam.setText((teamData?.boysInTeam ?: 0).toString())

        // The let block ends in a Unit call, so the run branch runs only when teamData is null,
        // i.e. in create mode.
        teamData?.let {
            // Highlights the stored choices and sets the three selection fields, so an untouched
            // form compares equal in hasFormChanged.
            applyTeamSelections(it)
            observeTeamSessions(it)
            observeSessions()
        } ?: run {
            setCurriculumAvailable(false)
        }

        // Update and create modes both get the same save-changes text and saveTeam listener.
        binding.btnSaveTeam.text = getString(R.string.team_save_changes)
        binding.btnSaveTeam.setOnClickListener { saveTeam() }
    }

    /**
     * Selects through the same functions a click uses, so colours and selection fields match the
     * loaded team. This relies on setupButtonTags having run first.
     */
    private fun applyTeamSelections(team: TeamData) {
        when (team.ageGroup) {
            AgeGroupType.AGE_4_7 -> selectAgeGroup(age4To7Button)
            AgeGroupType.AGE_8_11 -> selectAgeGroup(age8To11Button)
            AgeGroupType.AGE_12_14 -> selectAgeGroup(age12To14Button)
        }
        when (team.ballsCount) {
            BallsCountType.LESS_OR_EQUAL_3 -> selectBallsCount(ballsLessOrEqual3Button)
            BallsCountType.MORE_THEN_3 -> selectBallsCount(ballsMoreThan3Button)
        }
        when (team.averageSpace) {
            AverageSpaceType.SPACE_30X40 -> selectSpaceSize(space30x40Button)
            AverageSpaceType.SPACE_40X60 -> selectSpaceSize(space40x60Button)
            AverageSpaceType.SPACE_70X100 -> selectSpaceSize(space70x100Button)
        }
    }

    private fun setCurriculumAvailable(curriculumAvailable: Boolean) {
        // Applies the same locked or unlocked state to all three age buttons; the ball and field
        // buttons are never locked.
        setAgeButtonState(age4To7Button, curriculumAvailable)
        setAgeButtonState(age8To11Button, curriculumAvailable)
        setAgeButtonState(age12To14Button, curriculumAvailable)
    }

    private fun setAgeButtonState(btnAge: Button, curriculumAvailable: Boolean) {
        // set age buttons 'disabled'
        if (curriculumAvailable) {
            // Locked: the button is half transparent, and a click only shows an explanation whose
            // confirm action does nothing. The current selection is kept.
            btnAge.alpha = .5f
            btnAge.setOnClickListener {
                ConfirmDialogs.show(
                    this,
                    R.string.team_with_curriculum_age_change_disabled_title,
                    R.string.team_with_curriculum_age_change_disabled,
                    R.string.general_ok,
                    {

                        // do nothing
                    }
                )
            }
        } else {
            // Unlocked: full opacity and a listener that selects the group from the clicked
            // button's tag.
            btnAge.alpha = 1f
            btnAge.setOnClickListener { selectAgeGroup(it) }
        }
    }

    private fun tintButtonColor(button: Button, colorResId: Int) {
        // compoundDrawables lists left, top, right and bottom; the first non-null one is mutated
        // so tinting it does not change other buttons sharing the drawable.
        val drawable = button.compoundDrawables.firstOrNull { it != null }
        drawable?.mutate()?.setTint(ContextCompat.getColor(this, colorResId))
        button.setTextColor(ContextCompat.getColor(this, colorResId))
    }

    private fun createBackPressCallback() = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Any difference from the loaded team, or in create mode any non-blank field or
            // selection, asks before discarding. An unchanged form closes at once.
            if (hasFormChanged()) {
                ConfirmDialogs.show(
                    this@CreateUpdateTeamActivity,
                    R.string.team_unsaved_title,
                    R.string.team_unsaved_text,
                    R.string.general_ok,
                    {
                        finish()
                    }
                )
            } else {
                finish()
            }
        }
    }

    /**
     * Compared with the emitted curriculumId in handleCurriculumState; it starts at -1.
     */
    private var pendingRequestId = -1
}
