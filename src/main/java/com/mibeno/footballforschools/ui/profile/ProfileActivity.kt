/*
 * Shows a profile and device-settings screen where the user can pick a video bitrate, toggle
 * biometrics, change language or password, log out or delete the account. onCreate builds the
 * ProfileViewModel, records whether the launch came from a deep link, wires the views, and then
 * observes three LiveData streams whose Loading, Success and Error states switch between the
 * loading layout and the content layout. Video quality and biometric choices are written straight
 * to DeviceSettings after a confirmation dialog. The back callback compares the stored last
 * language with the current one, and the deepLink flag decides whether back opens HomeActivity or
 * just finishes.
 */
package com.mibeno.footballforschools.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.ui.home.HomeActivity
import com.mibeno.footballforschools.ui.login.ChangePasswordActivity
import com.mibeno.footballforschools.ui.login.LoginActivity
import com.mibeno.footballforschools.ui.login.PreLoginActivity
import com.mibeno.footballforschools.ui.onboarding.OnboardingActivity
import base.BaseActivity
import base.ConfirmDialogs
import app.dao.SessionDao
import app.ui.binding.ActivityProfileBinding
import dialogs.LanguageDialog
import errors.ErrorType
import locale.LocaleProvider
import app.settings2.ProfileData
import profile.ProfileViewModel
import app.settings2.VideoQuality
import session.SessionsFolder
import state.SessionListState
import app.settings.DeviceSettings
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ProfileActivity : BaseActivity() {

    /**
     * Read only by the back callback, which deletes all stored sessions when the language has
     * changed.
     */
    @Inject
    lateinit var sessionsDao: SessionDao

    /**
     * Holds the video bitrate, the biometric flags, the code-of-conduct flag and the last
     * language, and is read and written throughout the activity.
     */
    @Inject
    lateinit var devicePreferences: DeviceSettings

    private val screenName = "Profile"

    /**
     * Inflated on first read with no locking, so it should only be read from the main thread, as
     * the lifecycle and UI callbacks here do.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityProfileBinding.inflate(layoutInflater) }

    override fun getViewBinding() = binding
    override fun getScreenName() = screenName
    override fun getToolbar() = toolbarView
    private val toolbarView by lazy { binding.toolbar }
    private val contentLayout by lazy { binding.profileContentLayout }

    private val emailTitle by lazy { binding.profileEmailTitle }
    private val emailValue by lazy { binding.profileEmailValue }
    private val nameTitle by lazy { binding.profileNameTitle }
    private val nameValue by lazy { binding.profileNameValue }
    private val countryTitle by lazy { binding.profileCountryTitle }
    private val countryValue by lazy { binding.profileCountryValue }
    private val cityTitle by lazy { binding.profileCityTitle }
    private val cityValue by lazy { binding.profileCityValue }
    private val schoolNameTitle by lazy { binding.profileSchoolNameTitle }
    private val schoolNameValue by lazy { binding.profileSchoolNameValue }
    private val languageValue by lazy { binding.profileLanguage }
    private val versionValue by lazy { binding.profileVersionValue }

    /**
     * Each quality icon and label gets its click listener only when this lazy is first read, which
     * happens in resetQualityIcons. Until a profile has been bound, these views have no listeners.
     */
    private val lowQualityIcon by lazy {
        binding.profileVideoQualityLowImage.apply {
            setOnClickListener {
                selectLowQuality()
            }
        }
    }

    private val lowQualityLabel by lazy {
        binding.profileVideoQualityLowText.apply {
            setOnClickListener {
                selectLowQuality()
            }
        }
    }

    private val normalQualityIcon by lazy {
        binding.profileVideoQualityNormalImage.apply {
            setOnClickListener {
                selectNormalQuality()
            }
        }
    }

    private val normalQualityLabel by lazy {
        binding.profileVideoQualityNormalText.apply {
            setOnClickListener {
                selectNormalQuality()
            }
        }
    }

    private val highQualityIcon by lazy {
        binding.profileVideoQualityHighImage.apply {
            setOnClickListener {
                selectHighQuality()
            }
        }
    }

    private val highQualityLabel by lazy {
        binding.profileVideoQualityHighText.apply {
            setOnClickListener {
                selectHighQuality()
            }
        }
    }

    private val bestQualityIcon by lazy {
        binding.profileVideoQualityBestImage.apply {
            setOnClickListener {
                selectBestQuality()
            }
        }
    }

    private val bestQualityLabel by lazy {
        binding.profileVideoQualityBestText.apply {
            setOnClickListener {
                selectBestQuality()
            }
        }
    }

    /**
     * Resolved on first use through ContextCompat, which first happens in resetQualityIcons after
     * onCreate, when the Context is ready.
     */
    private val selectedColor by lazy { ContextCompat.getColor(this, R.color.video_quality_selected)}
    private val deselectedColor by lazy { ContextCompat.getColor(this, R.color.video_quality_deselected) }

    /**
     * SupervisorJob keeps a failure in one launched block from cancelling the scope, so later
     * launches from the back callback still run.
     */
    private val supervisorJob = SupervisorJob()
    /**
     * Runs on Dispatchers.Default so that the session database and folder deletion stay off the
     * main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default + supervisorJob)

    private lateinit var viewModel: ProfileViewModel

    /**
     * Set once in handleDeepLink and read by the back callback to choose between opening
     * HomeActivity and finishing.
     */
    private var deepLink = false

    /**
     * Sets up the screen, then wires observers, biometrics and back handling.
     * LocaleProvider.applyLocale runs before super.onCreate, so keep that order.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        LocaleProvider.applyLocale(this)
        super.onCreate(savedInstanceState)

        initViewModel()
        handleDeepLink()

        setupViews()
        observeViewModel()
        setupBiometrics()
        setupBackHandling()
    }

    private fun initViewModel() {
        // ViewModelProvider returns the same ProfileViewModel after recreate(), so a language
        // change keeps the loaded state.
        viewModel = ViewModelProvider(this, getViewModelFactory())[ProfileViewModel::class.java]
    }

    private fun handleDeepLink() {
        // With no intent data the scheme is null, and null is not in the list, so a plain launch
        // gives false. Data with the scheme "https" gives true.
        val openFromDeeplink = intent.data?.scheme in listOf("ffsapp", "http", "https")
        deepLink = openFromDeeplink
        if (openFromDeeplink) {
            // Only a signed-out deep-link launch is redirected: to login if the code of conduct
            // was read, otherwise to onboarding. The return only leaves this method, so onCreate
            // goes on setting up this screen.
            if (viewModel.isSignedIn().not()) {
                if (devicePreferences.isCodeOfConductRead()) {
                    startActivity(LoginActivity.createIntent(this, true))
                    return
                } else {
                    startActivity(OnboardingActivity.createIntent(this, true))
                    return
                }
            }
        }
    }

    private fun observeViewModel() {
        // Success binds the data before hideLoading makes the content visible. Error keeps the
        // content hidden and shows the error view, whose retry calls viewModel.reload.
        viewModel.profileState.observe(this) {
            when (it) {
                is SessionListState.Loading -> {
                    showLoading()
                }
                is SessionListState.Success -> {
                    bindProfile(it.data)
                    hideLoading()
                }
                is SessionListState.Error -> {
                    showError(it.errorType)
                }
            }
        }
        // Every state other than Loading, success or failure, sends the user to PreLoginActivity
        // with a clear-task intent.
        viewModel.logOutState.observe(this) {
            when (it) {
                is SessionListState.Loading -> {
                    showLoading()
                }

                else -> {
                    startActivity(PreLoginActivity.createClearTaskIntent(this))
                    // After logging out we will return to the pre login activity
                }
            }
        }
        viewModel.deleteAccountState.observe(this) {
            when (it) {
                is SessionListState.Loading -> showLoading()
                is SessionListState.Success -> {
                    // The local session folder is deleted before leaving, so no recordings remain
                    // for the removed account.
                    SessionsFolder.get(this).deleteRecursively()
                    startActivity(PreLoginActivity.createClearTaskIntent(this))
                }
                else -> ConfirmDialogs.showMessage(this,
                    R.string.profile_delete_account_error_title,
                    R.string.profile_delete_account_error_message,) {
                        // hideLoading runs only inside the callback given to showMessage, so the
                        // loading view stays up until that callback fires.
                        hideLoading()
                }
            }
        }
    }

    /**
     * The loading layout shows the error and its retry, and the content is hidden so that no stale
     * profile shows under it.
     */
    private fun showError(errorType: ErrorType) {
        binding.loadingLayoutView.showError(errorType)
        contentLayout.visibility = View.GONE
    }

    private fun showLoading() {
        contentLayout.visibility = View.GONE
        binding.loadingLayoutView.showLoading()
    }

    private fun hideLoading() {
        contentLayout.visibility = View.VISIBLE
        binding.loadingLayoutView.hideLoading()
    }

    /**
     * Inside with(data), name, email, country, city and schoolName are ProfileData properties.
     * Each one is shown or hidden on its own.
     */
    private fun bindProfile(data: ProfileData) = with(data) {
        bindField(nameValue, nameTitle, name)
        bindField(emailValue, emailTitle, email)
        bindField(countryValue, countryTitle, country)
        bindField(cityValue, cityTitle, city)
        bindField(schoolNameValue, schoolNameTitle, schoolName)
        // The stored bitrate is matched against each VideoQuality bitrate. If nothing matches, no
        // option is highlighted, nothing is written back, and each option can still be chosen.
        val h264Quality = devicePreferences.getVideoQuality()

        // For example, if the stored value equals VIDEO_QUALITY_HIGH.bitrate,
        // setVideoQuality(HIGH) writes that same bitrate back and highlights only the high option.
        when (h264Quality) {
            VideoQuality.VIDEO_QUALITY_LOW.bitrate -> setVideoQuality(VideoQuality.VIDEO_QUALITY_LOW)
            VideoQuality.VIDEO_QUALITY_NORMAL.bitrate -> setVideoQuality(VideoQuality.VIDEO_QUALITY_NORMAL)
            VideoQuality.VIDEO_QUALITY_HIGH.bitrate -> setVideoQuality(VideoQuality.VIDEO_QUALITY_HIGH)
            VideoQuality.VIDEO_QUALITY_BEST.bitrate -> setVideoQuality(VideoQuality.VIDEO_QUALITY_BEST)
            else -> resetQualityIcons()
        }
    }

    /**
     * An empty string hides both the title and the value. The old text is not cleared, only
     * hidden, and it is replaced when the field is shown again.
     */
    private fun bindField(textView: TextView, titleTextView: TextView, data: String) {
        if (data.isEmpty()) {
            textView.visibility = View.GONE
            titleTextView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            titleTextView.visibility = View.VISIBLE
            textView.text = data
        }
    }

    /**
     * Sets all four options to their off image and the deselected colour. The first call also
     * attaches the click listeners, through the lazy properties.
     */
    private fun resetQualityIcons() {
        bestQualityIcon.setImageResource(R.drawable.video_quality_best_off)
        bestQualityLabel.setTextColor(deselectedColor)
        highQualityIcon.setImageResource(R.drawable.video_quality_high_off)
        highQualityLabel.setTextColor(deselectedColor)
        normalQualityIcon.setImageResource(R.drawable.video_quality_medium_off)
        normalQualityLabel.setTextColor(deselectedColor)
        lowQualityIcon.setImageResource(R.drawable.video_quality_low_off)
        lowQualityLabel.setTextColor(deselectedColor)
    }

    /**
     * The bitrate is stored first, then every option is reset, so exactly one option ends up
     * highlighted whenever a known quality is passed.
     */
    private fun setVideoQuality(videoQualityType: VideoQuality) {
        devicePreferences.setVideoQuality(videoQualityType.bitrate)

        resetQualityIcons()

        when (videoQualityType) {
            VideoQuality.VIDEO_QUALITY_LOW -> {
                lowQualityIcon.setImageResource(R.drawable.video_quality_low_on)
                lowQualityLabel.setTextColor(selectedColor)
            }
            VideoQuality.VIDEO_QUALITY_NORMAL -> {
                normalQualityIcon.setImageResource(R.drawable.video_quality_medium_on)
                normalQualityLabel.setTextColor(selectedColor)
            }
            VideoQuality.VIDEO_QUALITY_HIGH -> {
                highQualityIcon.setImageResource(R.drawable.video_quality_high_on)
                highQualityLabel.setTextColor(selectedColor)
            }
            VideoQuality.VIDEO_QUALITY_BEST -> {
                bestQualityIcon.setImageResource(R.drawable.video_quality_best_on)
                bestQualityLabel.setTextColor(selectedColor)
            }
        }
    }

    private fun selectBestQuality() {
        confirmVideoQuality(VideoQuality.VIDEO_QUALITY_BEST)
    }

    private fun selectHighQuality() {
        confirmVideoQuality(VideoQuality.VIDEO_QUALITY_HIGH)
    }

    private fun selectLowQuality() {
        confirmVideoQuality(VideoQuality.VIDEO_QUALITY_LOW)
    }

    private fun selectNormalQuality() {
        confirmVideoQuality(VideoQuality.VIDEO_QUALITY_NORMAL)
    }

    /**
     * setVideoQuality runs only from the positive button. With no negative handler given, closing
     * the dialog keeps the previous setting and highlight.
     */
    private fun confirmVideoQuality(videoQualityType: VideoQuality) {
        ConfirmDialogs.show(
            context = this,
            alertTitle = R.string.profile_video_quality_title,
            alertMessage = R.string.profile_video_quality_change_alert,
            positiveButtonText = R.string.general_ok,
            onPositiveButtonClicked = { setVideoQuality(videoQualityType) }
        )
    }

    private fun setupBiometrics() {
        // Without the fingerprint feature the biometrics button is hidden and gets no listener.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            binding.profileChangeBiometrics.run {
                // The label reflects the stored flag at setup. updateBiometricsLabel repeats this
                // same read after each change.
                text = if (devicePreferences.isBiometricEnabled(false)) {
                    getString(R.string.biometrics_profile_settings_on)
                } else {
                    getString(R.string.biometrics_profile_settings_off)
                }

                // Either answer marks biometrics as already asked. Yes enables it and No disables
                // it, and then the label is refreshed.
                setOnClickListener {
                    ConfirmDialogs.show(
                        context = this@ProfileActivity,
                        alertTitle = R.string.biometrics_alert_title,
                        alertMessage = R.string.biometrics_alert_messages,
                        positiveButtonText = R.string.general_yes,
                        onPositiveButtonClicked = {
                            devicePreferences.setBiometricAlreadyAsked(true)
                            devicePreferences.setBiometricEnabled(true)
                            updateBiometricsLabel()
                        },
                        negativeButtonText = R.string.general_no,
                        onNegativeButtonClicked = {
                            devicePreferences.setBiometricAlreadyAsked(true)
                            devicePreferences.setBiometricEnabled(false)
                            updateBiometricsLabel()
                        }
                    )
                }
            }
        } else {
            binding.profileChangeBiometrics.visibility = View.GONE
        }
    }

    private fun updateBiometricsLabel() {
        binding.profileChangeBiometrics.text = if (devicePreferences.isBiometricEnabled(false)) {
            getString(R.string.biometrics_profile_settings_on)
        } else {
            getString(R.string.biometrics_profile_settings_off)
        }
    }

    private fun setupBackHandling() {
        // The callback is enabled from the start and replaces the default back behaviour, so it
        // must finish or navigate by itself.
        val onBackCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentLocale = LocaleProvider.getLanguageCode()
                // For example, if the last language is "en" and the current one is "de", the
                // sessions are cleared and RESULT_OK is returned with language_updated set to
                // true. Equal codes return no result.
                if (devicePreferences.getLastLanguage() != currentLocale) {
                    // User has changed language so clear all data
                    coroutineScope.launch {
                        // The deletion runs in the background. The result is set and the activity
                        // leaves without waiting for it to complete.
                        sessionsDao.deleteAll()
                        SessionsFolder.get(this@ProfileActivity).deleteRecursively()
                    }

                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putBoolean("language_updated", true)
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                }

                // Stored after the comparison, so a later back press with the same language does
                // not clear the data again.
                devicePreferences.setLastLanguage(currentLocale)
                // A deep-link launch has no caller to return to, so HomeActivity is started and
                // this activity is left in place.
                if (deepLink) {
                    startActivity(HomeActivity.createIntent(this@ProfileActivity))
                } else {
                    finish()
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackCallback)
    }

    private fun setupViews() {
        setupToolbar()
        enableHomeAsUp()
        // Shows the display name of the locale applied in onCreate, so it updates after
        // recreate().
        languageValue.text = LocaleProvider.getLocale().displayName
        versionValue.text = "1.0.32.1091506"

        // The outcome arrives through the logOutState observer rather than here.
        binding.profileLogOut.setOnClickListener { viewModel.logOut() }
        binding.profileChangePassword.setOnClickListener {
            startActivity(ChangePasswordActivity.createIntent(this))
        }
        binding.profileLanguageBtn.setOnClickListener {
            showLanguageDialog()
        }
        binding.profileDeleteAccountBtn.setOnClickListener {
            confirmDeleteAccount()
        }
        // Retry reloads the profile, and the result flows back through the profileState observer.
        binding.loadingLayoutView.setOnRetryClickListener {
            viewModel.reload()
        }
    }

    private fun confirmDeleteAccount() {
        // Only the delete button calls deleteAccount, and its progress and result are handled by
        // the deleteAccountState observer.
        ConfirmDialogs.show(
            context = this,
            alertTitle = R.string.profile_delete_account_alert_title,
            alertMessage = R.string.profile_delete_account_alert_message,
            positiveButtonText = R.string.general_delete,
            onPositiveButtonClicked = {
                viewModel.deleteAccount()
            },
            negativeButtonText = R.string.general_cancel,
            onNegativeButtonClicked = {
                // No - Do nothing
            }
        )
    }

    /**
     * The dialog gets devicePreferences, and on confirm recreate() re-runs onCreate, which applies
     * the new locale before super.onCreate. The back callback later sees the change through the
     * last-language check.
     */
    private fun showLanguageDialog() {
        // Show the language dialog
        val dialog = LanguageDialog(this, devicePreferences, onConfirm = {
            // Restart the activity
            recreate()
        })
        dialog.show()
    }

    companion object {
        /**
         * The intent has no data, so a launch from it sets deepLink to false and back simply
         * finishes.
         */
        fun createIntent(context: Context) = Intent(context, ProfileActivity::class.java)
    }
}
