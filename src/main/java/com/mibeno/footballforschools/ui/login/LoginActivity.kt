/*
 * Runs the login screen, which signs the user in either from the typed email and password or from
 * stored credentials after a passed biometric prompt. It moves on to the home screen once the view
 * model reports success. onCreate fixes the order: first a deep link with an existing session
 * token finishes the screen, then the view model, dialog, observer, listeners, prompt and
 * enrollment launcher are set up before the prompt may be shown. Every login path ends in
 * LoginViewModel.login, whose LOADING, ERROR and SUCCESSFUL states drive the dialog, the error
 * text and the login button.
 */
package com.mibeno.footballforschools.ui.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.auth.SessionStore
import app.logging.AppLogger
import app.settings.CredentialStore
import app.settings.DeviceSettings
import base.BaseActivity
import base.LoadingDialog
import app.ui.binding.LoginBinding
import app.ui.util.ViewUtils
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.ui.home.HomeActivity
import kotlin.LazyThreadSafetyMode

class LoginActivity : BaseActivity() {

    // --- Injected Dependencies ---
    lateinit var credentialStore: CredentialStore
    /**
     * These lateinit stores are not assigned in this class. They must be set before onCreate,
     * because checkDeepLink, promptBiometricIfReady and the biometric callback read them, and
     * reading an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var devicePreferences: DeviceSettings
    lateinit var userRepository: SessionStore

    // --- State Management
    private val fromLink: Boolean by lazy {
        // Read once, on first access. With no extras or no "from_link" key it is false, and
        // createIntent is what writes the key.
        intent?.extras?.getBoolean("from_link", false) ?: false
    }
    /**
     * Set by checkDeepLink when the launching intent's data scheme is one of the accepted ones. An
     * intent without data gives a null scheme and so false.
     */
    private var isDeepLink = false
    private lateinit var viewModel: LoginViewModel
    private lateinit var loadingDialog: LoadingDialog
    // --- Bio metric Lifecycle Management ---
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    private lateinit var biometricEnrollLauncher : ActivityResultLauncher<Intent>

    override fun getScreenName() = "Login"
    /**
     * Inflated on first access with no locking, since LazyThreadSafetyMode.NONE is used, and
     * getViewBinding hands this same instance to the base class.
     */
    private val binding: LoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        LoginBinding.inflate(layoutInflater)
    }
    override fun getViewBinding() = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs first so that a deep link with a saved session can finish the screen before
        // anything else, but the remaining setup calls below still execute after that finish.
        checkDeepLink()
        configureWindow()
        initViewModel()
        // The dialog must exist before observeViewModel, whose LOADING and ERROR branches use it,
        // and before onDestroy dismisses it.
        setupLoadingDialog()
        observeViewModel()
        setupClickListeners()
        // This fills the lateinit prompt and promptInfo, and the next call fills the launcher.
        // Both must come before promptBiometricIfReady, which uses them. Result launchers also
        // have to be registered before the activity is started, which calling from onCreate
        // ensures.
        setupBiometricPrompt()
        registerBiometricEnrollLauncher()
        promptBiometricIfReady()
        setupBackPress()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The dialog stays open after SUCCESSFUL, which only starts Home and finishes, so it is
        // closed here when the activity is destroyed.
        loadingDialog.dismiss()
    }

    /**
     * Set soft input mode for the window.
     */
    private fun configureWindow() {
        // ADJUST_PAN shifts the window so the focused field stays visible above the keyboard,
        // instead of resizing the layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Set up back button behavior based on fromLink flag
     */
    private fun setupBackPress() {
        // Enabled from the start, so it replaces the default back handling. With fromLink true,
        // back opens the pre-login screen before finishing; otherwise it only finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when {
                    fromLink -> {
                        startActivity(PreLoginActivity.createIntent(this@LoginActivity))
                        finish()
                    }
                    else -> finish()
                }
            }
        })
    }

    private fun initViewModel() {
        // ViewModelProvider keeps the instance across configuration changes. LoginViewModel needs
        // four constructor arguments, so creation relies on the factory returned for this activity
        // being able to build it.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[LoginViewModel::class.java]
    }

    /**
     * Set up loading dialog for login process.
     */
    private fun setupLoadingDialog() {
        loadingDialog = LoadingDialog(this, R.string.loading_login)
    }

    /**
     * Observe ViewModel state and handle login results.
     */
    private fun observeViewModel() {
        // With the activity as owner, states are delivered only while it is started, and a new
        // observer receives the latest value, so after rotation the last LOADING or ERROR state is
        // reapplied to the new views.
        viewModel.getStateHolder().stateLiveData.observe(this) { state ->
            when (state) {
                LoginViewModel.LoginState.SUCCESSFUL -> {
                    startActivity(HomeActivity.createIntent(this))
                    finish()
                }

                LoginViewModel.LoginState.LOADING -> {
                    loadingDialog.show()
                    binding.errorMessageLogin.visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the button's space in the layout, and an
                    // invisible button takes no taps, so a second login cannot be started while
                    // one is loading.
                    binding.btnLogin.visibility = View.INVISIBLE
                }

                LoginViewModel.LoginState.ERROR -> {
                    loadingDialog.dismiss()
                    binding.errorMessageLogin.visibility = View.VISIBLE
                    binding.btnLogin.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }


    /**
     * Set up click listeners for UI interactions.
     */
    private fun setupClickListeners() {
        // Returning true consumes the keyboard's Done action after starting the login. Any other
        // action returns false, so its default handling still runs.
        binding.edittextPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                attemptLogin()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        binding.textForgetPassword.setOnClickListener {
            startActivity(ForgotPasswordActivity.createIntent(this))
        }

        binding.btnRegister.setOnClickListener {
            startActivity(RegistrationActivity.createIntent(this))
        }

        binding.btnLogin.setOnClickListener {
            attemptLogin()
        }
    }

    /**
     * Attempt login using entered credentials.
     */
    private fun attemptLogin() {
        // Fields are passed as typed, with no trimming or empty check here, so an empty email or
        // password reaches the view model unchanged.
        ViewUtils.hideKeyboard(binding.edittextPassword)
        viewModel.login(
            binding.edittextEmail.text.toString(),
            binding.edittextPassword.text.toString()
        )
    }

    /**
     * Set up the biometric prompt; on success, log in with the stored credentials.
     */
    private fun setupBiometricPrompt() {
        // The main executor runs the callbacks on the UI thread, so they can show toasts and call
        // the view model directly.
        val executor = ContextCompat.getMainExecutor(this)

        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Called for errors that end the prompt, such as cancellation or the negative
                // button. The system-provided errString is put into the message.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.biometrics_error_messages, errString),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Called for a single rejected attempt while the prompt stays open, so this toast
                // can appear several times during one prompt.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.biometrics_failed_messages),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)

                    // getCredentials returns a pair, read here as username first and password
                    // second. Login starts only when both are non-null, while the success toast
                    // below is shown in either case.
                    val username = credentialStore.getCredentials().first
                    if (username != null) {
                        val password = credentialStore.getCredentials().second
                        if (password != null) {
                            viewModel.login(username, password)
                        }
                    }

                    Toast.makeText(
                        applicationContext,
                        getString(R.string.biometrics_succeeded_messages),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        )

        // When device credentials are not allowed on the prompt, build requires a non-empty
        // negative button text, so the setNegativeButtonText call cannot be dropped.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometrics_popup_title_message))
            .setSubtitle(getString(R.string.biometrics_popup_subtitle_message))
            .setNegativeButtonText(getString(R.string.biometrics_popup_negative_btn))
            .build()
    }

    /**
     * Trigger biometric prompt if stored credentials and enabled setting exist.
     */
    private fun promptBiometricIfReady() {
        // A deep link that moved on to Home has already finished this screen.
        if (isFinishing) return
        // Only the password half of the stored pair is checked. The prompt is shown when it exists
        // and isBiometricEnabled(false) returns true.
        val hasCredentials = credentialStore.getCredentials().second != null

        if (hasCredentials && devicePreferences.isBiometricEnabled(false)) {
            biometricPrompt.authenticate(promptInfo)
        }
        // The support check runs whenever the setting is on, even with no stored password, so
        // enrollment may be launched before any credentials are saved.
        if(devicePreferences.isBiometricEnabled(false)){
            checkBiometricSupport()
        }

    }

    /**
     * Skip the login screen when opened through a deep link while a session token exists.
     */
    private fun checkDeepLink() {
        // A matching data scheme counts as a deep link. With a saved token the user goes straight
        // to Home and this screen finishes; without one, the login form is shown as usual.
        val deepLinkProtocols = listOf("ffsapp", "http", "https")
        isDeepLink = deepLinkProtocols.contains(intent.data?.scheme)
        if (isDeepLink && userRepository.hasToken()) {
            startActivity(HomeActivity.createIntent(this))
            finish()
        }
    }

    /**
     * Check whether strong biometrics or the device credential can be used,
     * and start enrollment when none is set up.
     */
    private fun checkBiometricSupport() {
        val biometricManager = BiometricManager.from(this)

        // Passing both flags means that either strong biometrics or the device screen lock being
        // usable counts as success.
        when (biometricManager.canAuthenticate(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)) {
            BiometricManager.BIOMETRIC_SUCCESS -> AppLogger.info("MY_APP_TAG", "App can authenticate using biometrics.")
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE ->
                AppLogger.warn("MY_APP_TAG", "No biometric features available on this device.")
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN ->
                AppLogger.warn("MY_APP_TAG", "Biometric status is unknown.")
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED ->
                AppLogger.warn("MY_APP_TAG", "These biometric authenticators are not supported on this device.")
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE ->
                AppLogger.warn("MY_APP_TAG", "Biometric features are currently unavailable.")
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // Prompts the user to create credentials that your app accepts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val enrollIntent = Intent(Settings.ACTION_BIOMETRIC_ENROLL).apply {
                        putExtra(
                                Settings.EXTRA_BIOMETRIC_AUTHENTICATORS_ALLOWED,
                                BIOMETRIC_STRONG or DEVICE_CREDENTIAL
                            )
                    }
                    // Opens the system enrollment screen, limited to the same authenticator types
                    // queried above.
                    biometricEnrollLauncher.launch(enrollIntent)
                } else {
                    AppLogger.warn("MY_APP_TAG", "Biometric enrollment can't be started before Android 11.")
                }
            }

            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED ->
                AppLogger.warn("MY_APP_TAG", "Biometrics need a security update.")

        }
    }

    private fun registerBiometricEnrollLauncher(){
        // registerForActivityResult has to be called while the activity is being created, which is
        // why onCreate calls this method.
        biometricEnrollLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                result.resultCode
            }
    }

    companion object {
        /**
         * fromLink defaults to false. The flag travels as the "from_link" extra, which the lazy
         * fromLink property reads back.
         */
        fun createIntent(context: Context,
                         fromLink: Boolean = false
        ) = Intent(context, LoginActivity::class.java).apply({
            putExtras(Bundle().apply {
                putBoolean("from_link", fromLink)
            })
        })
    }
}
