/*
 * Shows the signed-in user's teams in a list, runs a navigation drawer built from a remote config
 * or a fixed default set, and may offer to turn on biometric sign-in. onCreate gets the
 * TeamSyncViewModel, sends a deep-link visitor who is not logged in to login or onboarding, then
 * wires up the list, pull-to-refresh, retry, the observers and the biometric prompt. Team states
 * from syncState go through handleViewState into showTeams, which rebuilds the adapter and keeps
 * the shared hasTeams flag; navigation states go through handleContentState into setupDrawer.
 * hasTeams decides whether the sessions and downloads drawer entries open their screens or send
 * the user to create a team first.
 */
package com.mibeno.footballforschools.ui.home

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.AdapterWrapper
import base.BaseActivity
import base.ConfirmDialogs
import base.createAdapterWrapper
import app.ui.binding.HomeBinding
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.materialdrawer.holder.StringHolder
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.content.config.MainNavigationItemData
import com.mibeno.footballforschools.ui.availablecurriculums.AvailableCurriculumsActivity
import com.mibeno.footballforschools.ui.createupdateteam.CreateUpdateTeamActivity
import com.mibeno.footballforschools.ui.login.LoginActivity
import com.mibeno.footballforschools.ui.onboarding.OnboardingActivity
import com.mibeno.footballforschools.ui.profile.ProfileActivity
import com.mibeno.footballforschools.ui.sessionlist.DownloadSessionListActivity
import com.mibeno.footballforschools.ui.sessionlist.HandpickSessionListActivity
import com.mibeno.footballforschools.ui.sessionlist.SessionListActivity
import androidx.activity.OnBackPressedCallback
import com.mikepenz.materialdrawer.model.DividerDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import developer.DeveloperOptionsActivity
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.nameRes
import app.entity.Team
import app.entity.TeamEntity
import errors.ErrorType
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.mikepenz.materialdrawer.widget.AccountHeaderView
import javax.inject.Inject
import kotlin.system.exitProcess
import app.navigation.Navigation
import androidx.biometric.BiometricPrompt
import app.settings.CredentialStore
import app.settings.DeviceSettings
import state.SessionListState
import app.team.ui.AddTeamItem
import app.team.ui.NoTeamsItem
import app.team.ui.TeamSessionsItem
import app.team.ui.TeamSyncViewModel

/**
 * Acts as its own pull-to-refresh listener; setupSwipeRefresh registers this instance, so a pull
 * calls onRefresh.
 */
class HomeActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        /**
         * The intent has no data URI, so routeDeepLink treats a launch through it as an ordinary
         * one.
         */
        fun createIntent(context: Context) = Intent(context, HomeActivity::class.java)
    }

    /**
     * Supplies the code-of-conduct flag during deep-link routing and the biometric enabled and
     * already-asked flags.
     */
    @Inject
    lateinit var devicePreferences: DeviceSettings

    /**
     * Read only after a successful biometric check, to decide whether the success toast appears.
     */
    @Inject
    lateinit var credentialStore: CredentialStore
    /**
     * Built in initBiometricPrompt, which onCreate runs before promptBiometricSetup, so the
     * dialog's yes action finds it set.
     */
    private lateinit var biometricPrompt: BiometricPrompt

    private lateinit var promptInfo: BiometricPrompt.PromptInfo

    /**
     * Whether the last loaded team list contained any teams.
     */
    private var hasTeams: Boolean = false

    /**
     * Assigned first in onCreate because routeDeepLink calls it straight away.
     */
    private lateinit var viewModel: TeamSyncViewModel
    /**
     * True when the launch intent's URI scheme is ffsapp, http or https.
     */
    private var hasDeepLink = false
    /**
     * Maintains toggle between drawer and toolbar actions.
     */
    private lateinit var actionBarDrawerToggle: ActionBarDrawerToggle

    override fun getScreenName() = "Home"
    /**
     * Inflated without synchronization on first access; the view getters and every view helper
     * share this one instance.
     */
    private val binding : HomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        HomeBinding.inflate(layoutInflater)
    }
    override fun getViewBinding() = binding
    override fun getToolbar(): Toolbar? = binding.toolbar
    /**
     * The card inside the network error banner is the one handed to the base class.
     */
    override fun getCardView(): CardView = cardViewOf()
    /**
     * setupRecyclerView attaches the wrapped adapter, and showTeams reads and replaces its items.
     */
    private val adapter : AdapterWrapper by lazy { createAdapterWrapper() }

    /**
     * Catalog of supported drawer entries and their stable identifiers.
     */
    private enum class DrawerItemType(val id: Long, val label: String) {
        /**
         * id becomes each drawer item's identifier and is matched in onDrawerItemClicked; label is
         * compared with the config entry's type in mapDynamicItems, so an entry of type
         * "downloads" turns into the MENU_DOWNLOADS item.
         */
        MENU_DYNAMIC_WEB(0, "custom"),
        MENU_DIVIDER(1, "divider"),
        MENU_DEV_OPTIONS(2, "dev"),
        MENU_SESSIONS(3, "session"),
        MENU_DOWNLOADS(4, "downloads"),
        MENU_PROFILE(5, "profile"),
        MENU_MY_CURRICULUMS(6, "mycurriculum");
    }

    /**
     * Used by setupDrawer when the config yields an empty list, giving sessions, downloads and
     * profile in that order.
     */
    private val defaultDrawerItems = listOf(
        DrawerItemType.MENU_SESSIONS,
        DrawerItemType.MENU_DOWNLOADS,
        DrawerItemType.MENU_PROFILE
    )

    private val developerDrawerItems = listOf(
        DrawerItemType.MENU_DIVIDER,
        DrawerItemType.MENU_DEV_OPTIONS
    )

    /**
     * Recreates the screen when the profile screen reports a language change.
     */
    private val languageLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            onLanguageResult(result)
        }

    /**
     * The states that follow arrive through syncState: RefreshingState keeps the spinner on, and
     * Success or Error turns it off.
     */
    override fun onRefresh() = viewModel.reload()

    /**
     * Every built item is non-selectable, so the drawer does not keep a highlight after a tap.
     * MENU_DYNAMIC_WEB falls into else and yields null, because a web entry needs the title and
     * URL that createDynamicWebItem takes from config.
     */
    private fun createDrawerItem(type: DrawerItemType): IDrawerItem<*>? =
        when (type) {
            DrawerItemType.MENU_MY_CURRICULUMS -> PrimaryDrawerItem().apply {
                identifier = type.id
                isSelectable = false
                nameRes = R.string.menu_item_my_curriculums
            }
            DrawerItemType.MENU_SESSIONS -> PrimaryDrawerItem().apply {
                identifier = type.id
                isSelectable = false
                nameRes = R.string.menu_item_sessions
            }
            DrawerItemType.MENU_DOWNLOADS -> PrimaryDrawerItem().apply {
                identifier = type.id
                isSelectable = false
                nameRes = R.string.menu_item_downloads
            }
            DrawerItemType.MENU_PROFILE -> PrimaryDrawerItem().apply {
                identifier = type.id
                isSelectable = false
                nameRes = R.string.menu_item_profile
            }
            DrawerItemType.MENU_DEV_OPTIONS -> PrimaryDrawerItem().apply {
                identifier = type.id
                isSelectable = false
                nameRes = R.string.menu_item_devops
            }
            DrawerItemType.MENU_DIVIDER -> DividerDrawerItem().apply {
                identifier = type.id
                isSelectable = false
            }
            else -> null
        }

    /**
     * mapNotNull drops the types createDrawerItem cannot build, so a list holding MENU_DYNAMIC_WEB
     * returns no item for it.
     */
    private fun createDrawerItems(drawerItemTypes: List<DrawerItemType>): List<IDrawerItem<*>> =
        drawerItemTypes.mapNotNull { createDrawerItem(it) }

    /**
     * Every web entry shares identifier 0, so onDrawerItemClicked tells them apart only by the URL
     * kept in tag. The title is shown as literal text rather than a string resource.
     */
    private fun createDynamicWebItem(data: MainNavigationItemData): IDrawerItem<*> =
        PrimaryDrawerItem().apply {
            // The item's tag carries the URL opened when the entry is clicked
            name = StringHolder(data.title)
            tag = data.url
            identifier = DrawerItemType.MENU_DYNAMIC_WEB.id
            isSelectable = false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before routeDeepLink, which calls the view model.
        initViewModel()
        routeDeepLink()

        setupRecyclerView()
        setupSwipeRefresh()
        setupErrorRetry()
        // The observers attach after routeDeepLink has started loading; LiveData hands an observer
        // its latest value once the activity is started, so a state set earlier still arrives.
        observeViewModel(savedInstanceState)
        // Has to come before promptBiometricSetup, whose yes action uses biometricPrompt and
        // promptInfo.
        initBiometricPrompt()
        promptBiometricSetup()
        setupBackHandler()
    }

    private fun promptBiometricSetup() {
        // Asks only when biometrics are off (the preference defaults to false), the user has never
        // answered, and the device can authenticate. Either answer stores the asked flag, so after
        // one answer the dialog is not shown again.
        if (!devicePreferences.isBiometricEnabled(false) && !devicePreferences.isBiometricAlreadyAsked() && isBiometricAvailable())
            ConfirmDialogs.show(
                this, R.string.biometrics_alert_title, R.string.biometrics_alert_messages,
                R.string.general_yes, { enableBiometrics() }, R.string.general_no,
                { declineBiometrics() })
    }

    private fun enableBiometrics() {
        // authenticate only opens the prompt; both flags are written at once, before any result,
        // so enabled is stored whatever the outcome.
        biometricPrompt.authenticate(promptInfo)
        devicePreferences.setBiometricAlreadyAsked(true)
        devicePreferences.setBiometricEnabled(true)
    }

    private fun declineBiometrics() {
        devicePreferences.setBiometricAlreadyAsked(true)
    }

    private fun cardViewOf() = binding.errorNetworkBanner.cardView

    private fun routeDeepLink() {
        // A launch with no data gives a null scheme, which the list does not contain, so
        // hasDeepLink is false.
        hasDeepLink = listOf("ffsapp", "http", "https").contains(intent.data?.scheme)
        if (hasDeepLink) {
            if (!viewModel.isUserLoggedIn()) {
                if (devicePreferences.isCodeOfConductRead())
                    startActivity(LoginActivity.createIntent(this, true))
                else
                    startActivity(OnboardingActivity.createIntent(this, true))
                // Returning skips both loads, so this activity stays on the back stack without
                // teams or a drawer until a refresh or retry.
                return
            }
        }
        // Loads the drawer config and the team list side by side; their results reach
        // handleContentState and handleViewState.
        viewModel.loadNavigationConfig()
        viewModel.reload()
    }

    private fun setupDrawer(savedInstanceState: Bundle?, dynamicItems: List<MainNavigationItemData>) {
        // Runs on every Success or Error navigation state, so the toggle and header may be built
        // more than once.
        actionBarDrawerToggle =
            ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                toolbar,
                R.string.material_drawer_open,
                R.string.material_drawer_close
            )

        // A compact header without profile images that hides the current profile in the list,
        // attached to the slider by the extension below.
        AccountHeaderView(this@HomeActivity, compact = true).apply {
            setupDrawer(savedInstanceState)
        }

        val drawerItems = mutableListOf<IDrawerItem<*>>()
        // Only an empty list falls back to the defaults. A config whose entries are all disabled
        // maps to an empty drawer, because the check looks at the raw list, not the mapped one.
        drawerItems.addAll(if (dynamicItems.isEmpty()) createDrawerItems(defaultDrawerItems) else mapDynamicItems(dynamicItems))

        binding.slider.apply {
            onDrawerItemClickListener = ::onDrawerItemClicked
            headerDivider = false
            // Clearing first lets a repeated call replace the entries instead of appending a
            // second set.
            itemAdapter.clear()
            itemAdapter.add(drawerItems)
        }
        toolbar?.setNavigationIcon(R.drawable.ico_menu)
    }

    private fun AccountHeaderView.setupDrawer(savedInstanceState: Bundle?) {
        // Attaches this header to the slider and restores its state from the bundle given at
        // creation.
        attachToSliderView(this@HomeActivity.binding.slider)
        withSavedInstance(savedInstanceState)
        currentHiddenInList = true
        profileImagesVisible = false
    }

    private fun onDrawerItemClicked(view: View?, drawerItem: IDrawerItem<*>, position: Int): Boolean {
        // Items tagged with an Intent start it directly
        val tagIntent = drawerItem.tag as? Intent
        // An Intent tag is started before the identifier check, so an item with one still goes
        // through the when below as well.
        if (tagIntent != null) startActivity(tagIntent)
        // Identifiers not listed here, such as the divider's 1, do nothing. Sessions and downloads
        // send a user without teams to team creation with the warning flag set.
        when (drawerItem.identifier) {
            DrawerItemType.MENU_SESSIONS.id -> if (!hasTeams) openCreateTeam(true) else startActivity(
                HandpickSessionListActivity.createIntent(this, null)
            )
            // Launched for a result so onLanguageResult can recreate the screen after a language
            // change.
            DrawerItemType.MENU_PROFILE.id -> languageLauncher.launch(ProfileActivity.createIntent(this))
            DrawerItemType.MENU_DOWNLOADS.id -> if (!hasTeams) openCreateTeam(true) else startActivity(
                DownloadSessionListActivity.createIntent(this)
            )
            DrawerItemType.MENU_DEV_OPTIONS.id -> startActivity(DeveloperOptionsActivity.createIntent(this))
            // open a dynamic link received from config file
            DrawerItemType.MENU_DYNAMIC_WEB.id -> Navigation.openUrl(this, drawerItem.tag as? String ?: "")
            DrawerItemType.MENU_MY_CURRICULUMS.id -> startActivity(AvailableCurriculumsActivity.newMyCurriculumsIntent(this))
        }
        binding.drawerLayout.closeDrawer(binding.slider)
        // The drawer is closed by hand above, and returning true marks the click as handled.
        return true
    }

    private fun showTeams(items: List<Team>, update: Boolean) {
        // Rebuilds when the state reports changes or nothing is shown yet. A first Success with
        // hasChanges false still fills the empty adapter, and a later one leaves the list as it
        // is.
        val hasItems = update || adapter.items.isEmpty()
        if (hasItems) {
            val list = mutableListOf<GenericItem>()
            if (items.isEmpty()) {
                list += NoTeamsItem(
                    title = getString(R.string.home_no_teams_yet),
                    buttonText = getString(R.string.home_form_first_team),
                    onCreate = { onNoTeamsActionClicked() }
                )
                // hasTeams starts false, so the first empty result opens team creation on its own.
                // Because the flag stays false, each later rebuilt empty result does the same,
                // while an empty result after a non-empty one only shows the placeholder.
                if (!hasTeams) openCreateTeam()
                hasTeams = false
            } else {
                items.forEach { team ->
                    list += TeamSessionsItem(
                        teamCurriculumData = team,
                        context = this,
                        onStartCallback = { onTeamCurriculumsClicked(team) },
                        onContinueCallback = { cmsCurriculumId, userCurriculumId -> onTeamSessionsClicked(team, cmsCurriculumId, userCurriculumId) },
                        onTeamSessionsCallback = { onTeamHandpickClicked(team) },
                        showEditTeamCallback = { onTeamEditClicked(team) }
                    )
                }
                // The add-team row always comes last, after one row per team.
                list += AddTeamItem(getString(R.string.home_add_team)) { onAddTeamClicked() }
                hasTeams = true
            }
            adapter.setItems(list)
        }
        // Runs even when the rebuild is skipped, so the spinner and loading view are cleared in
        // every Success.
        showContent()
    }

    private fun onTeamCurriculumsClicked(team: Team) = openCurriculums(team.entity)

    /**
     * Both curriculum ids come from the row's continue callback and may be null.
     */
    private fun onTeamSessionsClicked(team: Team, cmsCurriculumId: Int?, userCurriculumId: Int?) =
        openSessionList(team.entity, cmsCurriculumId, userCurriculumId)

    private fun onTeamHandpickClicked(team: Team) = openHandpickSessions(team.entity)

    private fun onTeamEditClicked(team: Team) = openEditTeam(team.entity)

    private fun onAddTeamClicked() = openCreateTeam()

    private fun onNoTeamsActionClicked() = openCreateTeam()

    private fun initViewModel() {
        // Scoped to this activity's ViewModelStore, so rotation and recreate() get the same
        // instance and its loaded state back.
        viewModel = ViewModelProvider(this, defaultViewModelProviderFactory)[TeamSyncViewModel::class.java]
    }

    /**
     * Switches to the main thread because the base class may call this from elsewhere; it reloads
     * only the drawer config, not the teams.
     */
    override fun refreshOnUiThread() {
        runOnUiThread {
            reloadData()
        }
    }

    private fun observeViewModel(savedInstanceState: Bundle?) {
        viewModel.syncState.observe(this) { state ->
            handleViewState(state)
        }

        // savedInstanceState is captured here, so every later drawer rebuild restores the header
        // from the bundle given at creation.
        viewModel.navigationState.observe(this) { state ->
            handleContentState(savedInstanceState, state)
        }
    }

    private fun handleViewState(state: SessionListState<List<Team>>) {
        // Loading hides the list, and showContent brings it back when Success arrives.
        when (state) {
            is SessionListState.Loading -> showLoading()
            is SessionListState.RefreshingState -> binding.swipeContainer.isRefreshing = true
            is SessionListState.Success -> showTeams(state.data, state.hasChanges)
            is SessionListState.Error -> showError(state.errorType)
        }
    }

    private fun handleContentState(savedInstanceState: Bundle?, state: SessionListState<List<MainNavigationItemData>?>) {
        // Loading and refreshing states are ignored, so the drawer keeps its entries; an error or
        // null data falls back to the default entries.
        when (state) {
            is SessionListState.Success -> setupDrawer(savedInstanceState, state.data ?: emptyList())
            is SessionListState.Error -> setupDrawer(savedInstanceState, emptyList())
            else -> {}
        }
    }

    private fun showError(errorType: ErrorType?) {
        with(binding) {
            // The list keeps its visibility. The loading view shows the error, and its retry
            // button was wired in setupErrorRetry.
            swipeContainer.isRefreshing = false
            loadingLayoutView.showError(errorType)
        }
    }

    private fun showLoading() {
        with(binding) {
            recyclerView.visibility = View.GONE
            loadingLayoutView.showLoading()
        }
    }

    private fun reloadData() {
        // Only the drawer config is reloaded here; team data reloads through onRefresh or
        // retryLoad.
        viewModel.loadNavigationConfig()
    }

    private fun showContent() {
        with(binding) {
            recyclerView.visibility = View.VISIBLE
            swipeContainer.isRefreshing = false
            loadingLayoutView.hideLoading()
        }
    }

    private fun mapDynamicItems(dynamicItems: List<MainNavigationItemData>) =
        dynamicItems.mapNotNull {
            // Only the exact string "1" counts as enabled; "true" or "01" are dropped.
            when (it.enabled) {
                "1" -> {
                    when (it.type) {
                        DrawerItemType.MENU_PROFILE.label -> createDrawerItem(DrawerItemType.MENU_PROFILE)
                        DrawerItemType.MENU_MY_CURRICULUMS.label -> createDrawerItem(DrawerItemType.MENU_MY_CURRICULUMS)
                        DrawerItemType.MENU_DOWNLOADS.label -> createDrawerItem(DrawerItemType.MENU_DOWNLOADS)
                        DrawerItemType.MENU_SESSIONS.label -> createDrawerItem(DrawerItemType.MENU_SESSIONS)
                        DrawerItemType.MENU_DEV_OPTIONS.label -> createDrawerItem(DrawerItemType.MENU_DEV_OPTIONS)
                        DrawerItemType.MENU_DYNAMIC_WEB.label -> createDynamicWebItem(it)
                        else -> null
                    }
                }

                else -> null
            }
        }

    private fun initBiometricPrompt() {
        // With no device-credential option on the prompt, androidx requires the negative button
        // text.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.biometrics_popup_title_message))
            .setSubtitle(getString(R.string.biometrics_popup_subtitle_message))
            .setNegativeButtonText(getString(R.string.biometrics_popup_negative_btn)).build()
        // The main executor runs the callbacks on the UI thread, so they can show toasts directly.
        val executor = ContextCompat.getMainExecutor(this)
        biometricPrompt =
            BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
                // Called when the prompt ends for good, including a user cancel; the system
                // message is put into the toast text.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.biometrics_error_messages, errString),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // Called for each rejected attempt while the prompt stays open, so several toasts
                // can follow one another.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.biometrics_failed_messages),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    // The success toast needs both parts of the stored credential pair; without
                    // them success passes silently.
                    if (credentialStore.getCredentials().first != null && credentialStore.getCredentials().second != null) {
                        Toast.makeText(
                            applicationContext,
                            getString(R.string.biometrics_succeeded_messages),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })
    }

    private fun setupErrorRetry() {
        // Retry triggers the same reload as a pull-to-refresh.
        binding.loadingLayoutView.setOnRetryClickListener {
            retryLoad()
        }
    }

    private fun retryLoad() = viewModel.reload()

    private fun setupBackHandler() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // With the drawer open, back only closes it. Otherwise finishAffinity ends
                    // this task's activities and exitProcess(0) stops the whole process straight
                    // away.
                    if (!binding.drawerLayout.isDrawerOpen(binding.slider)) {
                        finishAffinity()
                        exitProcess(0)
                    } else {
                        binding.drawerLayout.closeDrawer(binding.slider)
                    }
                }
            })
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            // With no animator, each setItems replacement appears at once without change
            // animations.
            itemAnimator = null
            adapter = this@HomeActivity.adapter.adapter
        }
    }

    private fun setupSwipeRefresh() {
        binding.swipeContainer.apply {
            isEnabled = true
            setColorSchemeResources(R.color.colorPrimary)
            // This activity is the listener, so a pull goes to onRefresh.
            setOnRefreshListener(this@HomeActivity)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Pass any configuration change to the drawer toggles
        actionBarDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Allow toggle widget to control drawer open/close state
        return if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Sync toggle indicator icon with current drawer state
        if (::actionBarDrawerToggle.isInitialized) actionBarDrawerToggle.syncState()
    }

    private fun openHandpickSessions(team: TeamEntity) {
        // Passes the team's id and age group; the drawer's sessions entry opens this screen with a
        // null team instead.
        startActivity(
            HandpickSessionListActivity.createIntent(
                this,
                team.teamId,
                team.ageGroup,
            )
        )
    }

    private fun openCurriculums(team: TeamEntity) {
        startActivity(
            AvailableCurriculumsActivity.newIntent(
                this, team.ageGroup, team.teamId
            )
        )
    }

    private fun openSessionList(team: TeamEntity, cmsId: Int?, userCurriculumId: Int?) {
        startActivity(
            SessionListActivity.createIntent(
                this,
                team.teamId,
                cmsId,
                userCurriculumId
            )
        )
    }

    private fun openCreateTeam(showNoTeamsWarning: Boolean = false) {
        // The drawer passes true when the user has no teams; the add-team row, the placeholder
        // button and the automatic opening in showTeams use the default false.
        startActivity(CreateUpdateTeamActivity.createIntent(this, showNoTeamsWarning))
    }

    private fun openEditTeam(team: TeamEntity) {
        startActivity(CreateUpdateTeamActivity.createUpdateIntent(this, team.toTeamData()))
    }

    private fun onLanguageResult(result: ActivityResult) {
        val data = result.data
        // A cancelled result with no data, or a missing extra, reads as false and leaves the
        // screen as it is.
        if (data?.getBooleanExtra("language_updated", false) == true) {
            recreate()
        }
    }

    /**
     * Checks whether the device can authenticate with a strong biometric or the device credential;
     * before Android 11 this requires a secure lock screen and fingerprint hardware.
     */
    private fun isBiometricAvailable(): Boolean {
        // Build.VERSION_CODES.R is API 30; older devices use the keyguard and fingerprint check
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val biometricManager = getSystemService(BiometricManager::class.java) ?: return false
            // With a PIN screen lock and no enrolled biometric, this combination still reports
            // success.
            return biometricManager.canAuthenticate(
                BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL
            ) == BiometricManager.BIOMETRIC_SUCCESS

        } else {
            val keyguardManager : KeyguardManager = applicationContext.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            // This checks only that fingerprint hardware exists, not that any fingerprint is
            // enrolled.
            val hasFingerprint = applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
            return keyguardManager.isKeyguardSecure && hasFingerprint
        }
    }
}
