/*
 * Collects a curriculum's title, subtitle and age group, either empty for a new curriculum or
 * prefilled from a parcelable carried in the launching intent. onCreate tags the age buttons,
 * obtains the view model, prefills the fields, wires the listeners and installs the back handler.
 * Submitting validates the input and hands the values to CurriculumPickerSessionListActivity. A
 * result code of 2 from that picker, or a Success(true) emitted by the view model's saveState,
 * makes this screen set result 2 and finish. selectedAgeGroup is the shared state: selectAgeGroup
 * writes it, and validation, the unsaved-change check and submission read it.
 */
package com.mibeno.footballforschools.ui.createupdatecurriculum

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import base.ConfirmDialogs
import base.LoadingDialog
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType
import com.mibeno.footballforschools.data.model.ppf.UserCurriculumDataPpf
import com.mibeno.footballforschools.ui.sessionlist.CurriculumPickerSessionListActivity
import databinding.CreateUpdateCurriculumBinding
import androidx.core.os.BundleCompat
import state.SessionListState
import app.createcurriculum.CreateCurriculumViewModel

class CreateUpdateCurriculumActivity : BaseActivity() {

    companion object {
        /**
         * Extras key for the curriculum parcelable; readCurriculumArgument reads it back with the
         * same constant.
         */
        private const val USER_CURRICULUM_INPUT_KEY = "USER_CURRICULUM_DATA_KEY"

        fun newIntent(context: Context): Intent {
            return Intent(context, CreateUpdateCurriculumActivity::class.java)
        }

        /**
         * When this extra is present the screen is in edit mode: the delete menu item is shown,
         * fields are prefilled and the age buttons are locked.
         */
        fun newIntentWithCurriculum(context: Context, curriculumData: UserCurriculumDataPpf): Intent {
            val intent = Intent(context, CreateUpdateCurriculumActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable(USER_CURRICULUM_INPUT_KEY, curriculumData)
            intent.putExtras(bundle)
            return intent
        }
    }

    private lateinit var viewModel: CreateCurriculumViewModel
    /**
     * Unsynchronized lazy; every access in this class comes from activity callbacks on the main
     * thread.
     */
    private val binding: CreateUpdateCurriculumBinding by lazy(LazyThreadSafetyMode.NONE) {
        CreateUpdateCurriculumBinding.inflate(layoutInflater)
    }
    private lateinit var loadingDialog: LoadingDialog

    private val toolbarTitle = "Create / Update Curriculum"
    override fun getViewBinding(): ViewBinding = binding
    override fun getMenuResId(): Int? = R.menu.update_curriculum
    override fun getScreenName(): String = toolbarTitle

    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. Only result code 2 is propagated to the caller
     * and closes this screen; any other code leaves it open for further edits.
     */
    private val resultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == 2) {
            setResult(2)
            this.finish()
        }
    }

    private val toolbarView by lazy { resolveToolbar() }

    private val errorMessageView by lazy { resolveErrorMessageView() }
    /**
     * The first access runs setupAgeButton, so each button's alpha and click listener are
     * configured exactly once, when the button is first resolved.
     */
    private val age4To7Button by lazy { resolveAge4To7Button() }
    private val age8To11Button by lazy { resolveAge8To11Button() }
    private val age12To14Button by lazy { resolveAge12To14Button() }

    /**
     * Cached after the first read; null means create mode and is checked throughout to choose
     * between create and edit behaviour.
     */
    private val curriculumData by lazy { readCurriculumArgument() }
    private val curriculumNameView by lazy { resolveCurriculumNameView() }
    private val curriculumSubtitleView by lazy { resolveCurriculumSubtitleView() }
    private val teamAgeView by lazy { resolveTeamAgeView() }

    @ColorRes private val primaryColor = R.color.colorPrimary
    @ColorRes private val greenColor = R.color.green
    private val redColor by lazy { resolveRedColor() }
    private val blackColor by lazy { resolveBlackColor() }

    /**
     * Stays null until the user taps an age button or populateFields selects one from the incoming
     * curriculum.
     */
    private var selectedAgeGroup: AgeGroupType? = null

    override fun getToolbar(): Toolbar = toolbarView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        loadingDialog = LoadingDialog(this)

        // Must run before populateFields, because selectAgeGroup reads each button's tag to record
        // the selection; it also forces the lazy buttons to resolve, which attaches their
        // listeners.
        tagAgeButtons()
        initViewModel()
        populateFields()
        bindClickListeners()
        observeViewModel()
        onBackPressedDispatcher.addCallback(this, createBackCallback())

    }

    private fun resolveToolbar(): Toolbar {
        return binding.toolbar
    }

    private fun resolveErrorMessageView(): TextView {
        return binding.errorMessageCurriculum
    }

    private fun resolveAge4To7Button(): AppCompatButton {
        val button = binding.layoutTeamAge.ageButton1
        // curriculumData is resolved first here, so the button's listener depends on whether an
        // existing curriculum was passed in.
        setupAgeButton(button, curriculumAvailable = (curriculumData != null))
        return button
    }

    private fun resolveAge8To11Button(): AppCompatButton {
        val button = binding.layoutTeamAge.ageButton2
        setupAgeButton(button, curriculumAvailable = (curriculumData != null))
        return button
    }

    private fun resolveAge12To14Button(): AppCompatButton {
        val button = binding.layoutTeamAge.ageButton3
        setupAgeButton(button, curriculumAvailable = (curriculumData != null))
        return button
    }

    private fun resolveCurriculumNameView(): TextView {
        return binding.textCurriculumName
    }

    private fun resolveCurriculumSubtitleView(): TextView {
        return binding.textCurriculumSubtitle
    }

    private fun resolveTeamAgeView(): TextView {
        return binding.layoutTeamAge.ageText
    }

    private fun resolveRedColor(): Int {
        return ContextCompat.getColor(this, R.color.red)
    }

    private fun resolveBlackColor(): Int {
        return ContextCompat.getColor(this, R.color.black)
    }

    private fun bindClickListeners() {
        binding.buttonContinue.setOnClickListener(::onSubmitClick)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val menuDeleteCurriculumId = R.id.menu_item_delete_curriculum
        // The delete item only opens a confirmation; the super result is returned in every case.
        if (item.itemId == menuDeleteCurriculumId) {
            confirmDeleteCurriculum()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val result = super.onCreateOptionsMenu(menu)
        val deleteItem = menu?.findItem(R.id.menu_item_delete_curriculum)
        deleteItem?.let {
            // Hidden in create mode because there is no stored id to delete. The icon is mutated
            // before tinting so the tint does not spread to other users of the same drawable.
            deleteItem.isVisible = (curriculumData != null)
            deleteItem.icon?.mutate()?.setTint(ContextCompat.getColor(this, R.color.white))
        }

        return result
    }

    private fun populateFields() {
        // Without extras curriculumData is null, so there is nothing to prefill.
        if (intent.extras == null) return
        binding.editCurriculumName.setText(curriculumData?.title)
        binding.editCurriculumSubtitle.setText(curriculumData?.subtitle)

        // Calls selectAgeGroup directly, bypassing the locked button listeners. For example,
        // AGE_8_11 turns the middle button green and sets selectedAgeGroup to AGE_8_11.
        when (curriculumData?.ageGroup) {
            AgeGroupType.AGE_4_7 -> selectAgeGroup(age4To7Button)
            AgeGroupType.AGE_8_11 -> selectAgeGroup(age8To11Button)
            AgeGroupType.AGE_12_14 -> selectAgeGroup(age12To14Button)
            null -> Unit
        }
    }

    private fun confirmDeleteCurriculum() {
        // Returns early in create mode; in edit mode the stored id is asserted non-null before it
        // is captured for the dialog action.
        curriculumData ?: return
        val curriculumId = curriculumData?.userCurriculumId!!

        ConfirmDialogs.show(
            activity = this,
            title = R.string.team_delete_curriculum_alert_title,
            content = R.string.my_curriculum_delete_alert,
            okLabel = R.string.general_ok,
            firstAction = { viewModel.deleteCurriculum(curriculumId) }
        )
    }

    private fun createBackCallback(): OnBackPressedCallback {
        return object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Only a detected change triggers the confirmation; an untouched form closes
                // immediately.
                if (hasUnsavedChanges()) {
                    ConfirmDialogs.show(
                        activity = this@CreateUpdateCurriculumActivity,
                        title = R.string.team_unsaved_title,
                        content = R.string.my_curriculums_unsaved_text,
                        okLabel = R.string.general_ok,
                        firstAction = { finish() }
                    )
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * BundleCompat performs the typed getParcelable across API levels. The result is null when
     * there are no extras or the key is absent.
     */
    private fun readCurriculumArgument(): UserCurriculumDataPpf? {
        var curriculumData: UserCurriculumDataPpf? = null
        intent?.extras?.let { bundle ->
            curriculumData =
                BundleCompat.getParcelable(bundle, USER_CURRICULUM_INPUT_KEY, UserCurriculumDataPpf::class.java)
        }
        return curriculumData
    }

    /**
     * Compares against the stored values in edit mode, and against an empty form in create mode.
     */
    private fun hasUnsavedChanges(): Boolean {
        if (curriculumData != null) {
            val currentName = curriculumData?.title
            val currentSubtitle = curriculumData?.subtitle
            val currentAge = curriculumData?.ageGroup

            // Empty fields compare as "". For example, a stored subtitle of null against an empty
            // field counts as changed, because null != "".
            val newName = binding.editCurriculumName.text?.toString() ?: ""
            val newSubtitle = binding.editCurriculumSubtitle.text?.toString() ?: ""
            val newAge = selectedAgeGroup

            val nameChanged = currentName != newName
            val subtitleChanged = currentSubtitle != newSubtitle
            val ageChanged = currentAge != newAge

            return nameChanged || subtitleChanged || ageChanged
        } else {
            // Written as lambdas so the || chain below evaluates only until the first true check.
            val newNameIsNotBlank = { binding.editCurriculumName.text?.isNotBlank() == true }
            val newSubtitleIsNotBlank = { binding.editCurriculumSubtitle.text?.isNotBlank() == true }
            val ageIsNotNone = { selectedAgeGroup != null }

            return newNameIsNotBlank() || newSubtitleIsNotBlank() || ageIsNotNone()
        }
    }

    private fun tagAgeButtons() {
        age4To7Button.tag = AgeGroupType.AGE_4_7
        age8To11Button.tag = AgeGroupType.AGE_8_11
        age12To14Button.tag = AgeGroupType.AGE_12_14
    }

    private fun initViewModel() {
        val viewModelProvider = ViewModelProvider(this, getViewModelFactory())
        viewModel = viewModelProvider[CreateCurriculumViewModel::class.java]
    }

    private fun observeViewModel() {
        viewModel.saveState.observe(this) { state ->
            handleLoadState(state)
        }
    }

    /**
     * Loading shows the dialog and Error only dismisses it, with no message. Success(true) sets
     * result 2 and finishes; Success(false) just dismisses.
     */
    private fun handleLoadState(state: SessionListState<Boolean>) {
        when (state) {
            is SessionListState.Loading -> loadingDialog.show()
            is SessionListState.Error -> loadingDialog.dismiss()
            is SessionListState.Success -> {
                if (state.data) {
                    setResult(2)
                    this.finish()
                }
                loadingDialog.dismiss()
            }
            else -> Unit
        }
    }

    /**
     * Resets all three buttons to the primary colour, then greens the chosen one, so at most one
     * button looks selected. A view without an AgeGroupType tag sets the selection to null.
     */
    private fun selectAgeGroup(view: View) {
        styleAgeButton(age4To7Button, primaryColor)
        styleAgeButton(age8To11Button, primaryColor)
        styleAgeButton(age12To14Button, primaryColor)

        (view as? Button?)?.let { styleAgeButton(it, greenColor) }
        selectedAgeGroup = view.tag as? AgeGroupType
    }

    private fun submitCurriculum() {
        // Replaces the dialog field, so later show and dismiss calls from handleLoadState act on
        // this new instance.
        loadingDialog = LoadingDialog(this)
        binding.editCurriculumName.clearFocus()
        binding.editCurriculumSubtitle.clearFocus()

        // The network check comes before validation, so offline the network message shows and no
        // fields are highlighted.
        if (!isNetworkAvailable()) {
            errorMessageView.setText(R.string.error_network_action_subtitle)
            errorMessageView.visibility = View.VISIBLE
            return
        }

        // validateInput returns true only when selectedAgeGroup is set, so the non-null assertion
        // below holds. A null userCurriculumId tells the picker to create a new curriculum rather than
        // update one.
        if (validateInput()) {
            val title: String = binding.editCurriculumName.text.toString()
            val subtitle: String = binding.editCurriculumSubtitle.text.toString()
            val userCurriculumId: Int? = curriculumData?.userCurriculumId
            val ageGroup: AgeGroupType = selectedAgeGroup!!
            val sessionIds: String? = curriculumData?.sessions
            val curriculumAssigned: Boolean? = curriculumData?.assigned
            val intent = CurriculumPickerSessionListActivity
                .createIntent(
                    this,
                    userCurriculumId,
                    title,
                    subtitle,
                    ageGroup,
                    sessionIds,
                    curriculumAssigned,
                )
            // The picker's outcome comes back through resultLauncher.
            resultLauncher.launch(intent)
        }
    }

    private fun setupAgeButton(btnAge: Button, curriculumAvailable: Boolean) {
        if (curriculumAvailable) {
            // Edit mode: the button is dimmed and a tap only shows an informational dialog, so the
            // buttons cannot change an existing curriculum's age group.
            val alphaDisabled = .5f
            btnAge.alpha = alphaDisabled
            btnAge.setOnClickListener { showAgeChangeDisabledDialog(it) }
        } else {
            btnAge.setOnClickListener(::onAgeButtonClick)
        }
    }

    private fun showAgeChangeDisabledDialog(view: View) {
        ConfirmDialogs.show(
            activity = this,
            title = R.string.my_curriculums_team_age_change_disabled_title,
            content = R.string.my_curriculums_team_age_change_disabled,
            okLabel = R.string.general_ok,
            firstAction = {
                // Do nothing (the dialog is only informational).
            }
        )
    }

    private fun onAgeButtonClick(view: View) {
        selectAgeGroup(view)
    }

    private fun onSubmitClick(view: View) {
        submitCurriculum()
    }

    private fun styleAgeButton(button: Button, @ColorRes color: Int) {
        // Tints the first non-null compound drawable, mutated so the tint applies to this button
        // only, and colours the text to match.
        button.compoundDrawables.firstOrNull { it != null }?.mutate()?.setTint(ContextCompat.getColor(this, color))
        button.setTextColor(ContextCompat.getColor(this, color))
    }

    private fun validateInput(): Boolean {
        var valid = true
        // All three checks always run instead of stopping at the first failure, so every missing
        // field turns red at once.
        if (binding.editCurriculumName.text.isNullOrBlank()) {
            curriculumNameView.setTextColor(redColor)
            valid = false
        } else {
            curriculumNameView.setTextColor(blackColor)
        }

        if (binding.editCurriculumSubtitle.text.isNullOrBlank()) {
            curriculumSubtitleView.setTextColor(redColor)
            valid = false
        } else {
            curriculumSubtitleView.setTextColor(blackColor)
        }

        if (selectedAgeGroup == null) {
            teamAgeView.setTextColor(redColor)
            valid = false
        } else {
            teamAgeView.setTextColor(blackColor)
        }

        if (!valid) {
            // Posted so the scroll runs after the pending layout of the recoloured labels and
            // error message.
            binding.scrollView.post { scrollToFirstInvalidField() }
        }

        // The missing-data text is set on every call, but it is visible only when validation
        // failed.
        errorMessageView.setText(R.string.my_curriculums_create_missing_data_error)
        errorMessageView.visibility = if (valid) View.GONE else View.VISIBLE
        return valid
    }

    private fun scrollToFirstInvalidField() {
        // FOCUS_DOWN scrolls to the bottom of the scroll view.
        binding.scrollView.fullScroll(View.FOCUS_DOWN)
    }

}
