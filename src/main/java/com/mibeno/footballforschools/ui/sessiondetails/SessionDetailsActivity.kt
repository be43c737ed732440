/*
 * Shows one session as a row of step tabs over a ViewPager2, ending with a rating page, with Back
 * and Next buttons that move between tabs. The session, the life-skills step, an optional team id
 * and a preview flag come in as Intent extras written by createIntent, and each is read lazily on
 * first use. onCreate builds the dialogs and view model, starts the image load, then observes the
 * view model. The tabs are only built when combinedImages is delivered, which also closes the
 * loading dialog. Next on the last tab asks the view model to mark the session finished, and a
 * false savingState event then closes the screen.
 */
package com.mibeno.footballforschools.ui.sessiondetails

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.content.SessionData
import com.mibeno.footballforschools.data.model.content.StepData
import com.mibeno.footballforschools.data.model.content.TemplateImages
import com.mibeno.footballforschools.data.model.ppf.SessionStatus
import com.mibeno.footballforschools.ui.notes.NotesActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import session.SessionPagerAdapter
import app.session.ui.SessionStep
import app.session.ui.SessionViewModel
import app.session.ui.VideoStepFragment
import app.ui.binding.ActivitySessionDetailsBinding

import base.BaseActivity
import base.LoadingDialog

import display.ScreenSize

import event.EventObserver

import androidx.core.os.BundleCompat
import files.StepFiles
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

class SessionDetailsActivity : BaseActivity() {

    private lateinit var viewModel: SessionViewModel

    /**
     * Null when the extra is absent; most members then skip their work through safe calls.
     */
    private val sessionData: SessionData? by lazy { this.readSessionData() }

    private val lifeSkillsData: StepData? by lazy { this.readLifeSkillsData() }

    private val teamId: Int? by lazy { this.readTeamId() }

    /**
     * Defaults to true only when the Intent has no extras at all; see readIsOnlyPreview.
     */
    private val isOnlyPreview: Boolean by lazy { this.readIsOnlyPreview() }

    /**
     * Inflated once on first access without any locking, so it must be read from a single thread;
     * getViewBinding hands this same instance to the base class.
     */
    private val binding: ActivitySessionDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySessionDetailsBinding.inflate(layoutInflater)
    }
    override fun getViewBinding(): ViewBinding = binding

    // Kept apart from the base class\'s getToolbar hook.
    @get:JvmName("screenToolbar")
    private val toolbar: Toolbar by lazy { this.bindToolbar() }
    override fun getToolbar(): Toolbar {
        return toolbar
    }

    private val tabLayout: TabLayout by lazy { this.bindTabLayout() }
    private val viewPager: ViewPager2 by lazy { this.bindViewPager() }

    /**
     * values() gives this activity its own array copy, which createPagerAdapter sorts in place by
     * order.
     */
    private val tabs = SessionStep.values()

    override fun getMenuResId() = R.menu.session_overview

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var uploadingDialog: LoadingDialog

    /**
     * Null when there is no session, so no pages are built.
     */
    private val pagerAdapter: SessionPagerAdapter? by lazy { this.createPagerAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters: observeViewModel shows loadingDialog and populateSteps calls viewModel,
        // so both lateinit fields must be set first or access throws.
        initDialogs()
        initViewModel()
        initLayout()
        populateSteps()
        observeViewModel()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val ret = super.onCreateOptionsMenu(menu)
        // findItem yields null if the menu lacks the entry, and the safe calls then do nothing.
        menu?.findItem(R.id.menu_item_download)?.isVisible = false
        return ret
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Opening notes does not consume the event; the result still comes from the base class.
        if (item.itemId == R.id.menu_item_notes) {
            openNotes()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initDialogs() {
        loadingDialog = LoadingDialog(this, R.string.loading_session_details)
        uploadingDialog = LoadingDialog(this, R.string.loading_uploading_session)
    }

    private fun initViewModel() {
        // Scoped to this activity, so the same view model is returned after a configuration
        // change.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SessionViewModel::class.java)
    }

    /**
     * Full display width from getRealMetrics, falling back to the system resources' metrics when
     * no default display is available.
     */
    private val displayWidthPixels: Int
        get() {
            val defaultDisplay = windowManager.defaultDisplay
            val metrics = when (defaultDisplay != null) {
                true -> {
                    DisplayMetrics().apply { defaultDisplay.getRealMetrics(this) }
                }
                else -> Resources.getSystem().displayMetrics
            }
            return metrics.widthPixels
        }

    /**
     * Needs API 30; it measures the current window's bounds, which can be narrower than the
     * display, for example in split screen.
     */
    @get:RequiresApi(Build.VERSION_CODES.R)
    val currentWindowWidth: Int
        get() {
            return windowManager.currentWindowMetrics.bounds.width()
        }

    private fun populateSteps() {
        val widthPixels = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> this.currentWindowWidth
            else -> this.displayWidthPixels
        }
        // The chosen pixel width is turned into a ScreenSize and passed on to loadStepImages.
        val screenSize = ScreenSize.fromWidth(widthPixels)
        sessionData.let { session ->
            // Without steps the images are still asked for, so the loading dialog closes.
            session?.steps.orEmpty().let { steps ->
                val previewImages = mutableMapOf<Int, Bitmap?>()
                val templateImages = mutableMapOf<Int, MutableList<Bitmap?>>()
                val templateGraphics = mutableMapOf<Int, MutableList<Pair<Bitmap?, String?>>>()
                // When online the three maps go to the view model empty; offline they are filled
                // from device storage, keyed by step id.
                if (!isOnline()) {
                    steps.forEach { step ->
                        cacheStepImages(step, previewImages, templateImages, templateGraphics)
                    }
                }
                viewModel.loadStepImages(steps, screenSize, teamId, previewImages, templateImages, templateGraphics)
            }
        }
    }

    // Reads the images stored on the device for the given step; missing files are skipped.
    private fun cacheStepImages(
        step: StepData,
        previewImages: MutableMap<Int, Bitmap?>,
        templateImages: MutableMap<Int, MutableList<Bitmap?>>,
        templateGraphics: MutableMap<Int, MutableList<Pair<Bitmap?, String?>>>
    ) {
        try {
            // decodeFile returns null for a missing or unreadable file, so a null bitmap can be
            // stored; if sessionData is null, the exception from !! is caught and nothing is
            // stored.
            val folder = StepFiles.previewImages(this, sessionData!!.id, step.id)
            val bitmap = BitmapFactory.decodeFile("${folder.absolutePath}/preview.jpg")
            previewImages[step.id] = bitmap
        } catch (_: Exception) {
        }

        try {
            sessionData?.let { session ->
                val folder = StepFiles.lifeSkillsImages(this, session.id, step.id)
                // The file count sets the index range, so files are expected to be named 0.png up
                // to n-1.png; for example, 3 files decode 0.png, 1.png and 2.png. A missing folder
                // gives null from listFiles, hence 0 and an empty list.
                val tempImages = folder.listFiles()?.size ?: 0
                val images = (0 until tempImages).map { index ->
                    BitmapFactory.decodeFile("${folder.absolutePath}/$index.png")
                }
                templateImages[step.id] = images.toMutableList()
            }
        } catch (_: Exception) {
        }

        try {
            sessionData?.let { session ->
                val infos: List<TemplateImages> = step.templateGraphics ?: return@let
                val folder = StepFiles.templates(this, session.id, step.id)
                val images = folder.listFiles()?.size ?: 0
                // Each file is paired with the subtitle at the same index; if there are more files
                // than entries, the index error is caught and nothing is stored for this step.
                val graphics = (0 until images).map { index ->
                    BitmapFactory.decodeFile("${folder.absolutePath}/$index.png") to infos[index].subtitle
                }
                templateGraphics[step.id] = graphics.toMutableList()
            }
        } catch (_: Exception) {
        }
    }

    private fun observeViewModel() {
        viewModel.rating.observe(this) { rating ->
            rating?.let {
                // Full alpha restores the button's normal look once a rating is chosen.
                binding.btnProceed.isEnabled = true
                binding.btnProceed.background.alpha = 255
            }
        }
        // Shown before observing, so the dialog stays up until the first combinedImages value
        // arrives.
        loadingDialog.show()
        viewModel.combinedImages.observe(this) {
            setupTabs()
            loadingDialog.dismiss()
        }
        viewModel.savingState.observe(this, EventObserver { isSaving: Boolean ->
            if (isSaving) {
                uploadingDialog.show()
            } else {
                uploadingDialog.dismiss()
                // A false event means saving ended, so the screen closes.
                finish()
            }
        })
    }

    private fun openNotes() {
        // Notes open only when both the session and a user id are known; otherwise the tap does
        // nothing.
        sessionData?.let {
            val sessionId = it.id
            viewModel.userId.value?.let { userId ->
                val intent = NotesActivity.createIntent(this, userId,  sessionId)
                startActivity(intent)
            }
        }
    }

    private fun goPrevious() {
        // For example, from tab 2 Back selects tab 1; on tab 0 it closes the screen.
        if (tabLayout.selectedTabPosition > 0) {
            tabLayout.getTabAt(tabLayout.selectedTabPosition - 1)?.select()
        } else {
            finish()
        }
    }

    private fun goNext() {
        // On the last tab, Next marks the session finished instead of moving on; without a team
        // the screen just closes.
        if (tabLayout.selectedTabPosition < tabLayout.tabCount - 1) {
            tabLayout.getTabAt(tabLayout.selectedTabPosition + 1)?.select()
        } else {
            // If a team id exists but sessionData is null, the inner let yields null, so the elvis
            // also closes the screen.
            teamId?.let { teamId ->
                sessionData?.let { sessionId ->
                    viewModel.updateSessionStatus(
                        SessionStatus.FINISHED,
                        sessionId.id,
                        teamId,
                        isOnline(),
                        isOnlyPreview
                    )
                }
            } ?: finish()
        }
    }

    private fun initLayout() {
        // Hides the toolbar title and does nothing else.
        hideToolbarTitle()
    }

    private fun createPagerAdapter(): SessionPagerAdapter? {
        return sessionData?.let { session ->
            if (tabs.size > 1)
                // Tabs follow SessionStep order, not the order of the session's steps.
                tabs.sortBy { it.order }
            // Keeps only the steps whose category appears in the session; for example, session
            // categories A and C give A, C, then RATING, which is always appended last.
            val steps = tabs.filter { tab ->
                session.steps.orEmpty().any { it.category == tab.category }
            }.toMutableList()

            steps.add(SessionStep.RATING)
            SessionPagerAdapter(this, steps, session, lifeSkillsData)
        }
    }

    private fun setupTabs() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
                val view = tab.customView as? ImageView
                view?.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@SessionDetailsActivity,
                        R.color.green
                    )
                )

                // Every selection resets both buttons to Back/Next, enabled and fully opaque,
                // before the end tabs override the labels.
                binding.btnBack.text = getString(R.string.general_back)
                binding.btnProceed.text = getString(R.string.general_next)
                binding.btnProceed.isEnabled = true
                binding.btnProceed.background.alpha = 255

                // when picks the first matching branch, so with a single tab position 0 wins: Back
                // reads Quit and Proceed stays Next. With 4 tabs, position 3 reads Finish, or Quit
                // in preview mode.
                when (tab.position) {
                    0 -> binding.btnBack.text = getString(R.string.general_quit)
                    tabLayout.tabCount - 1 ->
                        if (isOnlyPreview)
                            binding.btnProceed.text = getString(R.string.general_quit)
                        else
                            binding.btnProceed.text = getString(R.string.general_finish)
                }
                val sessionSuffix = pagerAdapter?.steps?.get(tab.position)?.category
                // For example, category X on session 12 gives "Session Details - X (12)"; a null
                // adapter or id is printed as null.
                val page = "Session Details - $sessionSuffix (${sessionData?.id})"
                trackScreenView(page)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val view = tab.customView as? ImageView
                    view?.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this@SessionDetailsActivity,
                            R.color.white
                        )
                    )
                    // Leaving a video page releases its player so playback does not keep running
                    // off screen.
                    val currentFragment = pagerAdapter?.getFragment(tab.position) as? VideoStepFragment
                    currentFragment?.releasePlayer()
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Rerunning the selection logic refreshes the labels, tint and tracking.
                tab?.let { this.onTabSelected(it) }
            }
        })

        // Set before the mediator attaches, because attach reads the pager's adapter to build the
        // tabs.
        viewPager.adapter = pagerAdapter

        // One tab per page; pages without an icon get no custom view, and the ImageView casts in
        // the listener then skip the tint.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val view = pagerAdapter?.getTabIcon(position)?.let { iconId ->
                val imageView = ImageView(this)
                imageView.setImageResource(iconId)
                imageView.setPadding(15, 15, 15, 15)
                imageView
            }
            if (view != null) {
                tab.customView = view
            }
        }.attach()

        // Selecting the already selected tab fires onTabReselected, which runs onTabSelected so
        // the first page gets its button labels and tracking.
        tabLayout.getTabAt(tabLayout.selectedTabPosition)?.select()

        // The buttons become visible and active only once the tabs exist.
        binding.btnBack.apply {
            visibility = View.VISIBLE
            setOnClickListener { goPrevious() }
        }
        binding.btnProceed.apply {
            visibility = View.VISIBLE
            setOnClickListener { goNext() }
        }
    }

    private fun bindToolbar() = binding.toolbar

    private fun bindViewPager() = binding.sessionDetailsViewPager

    private fun bindTabLayout() = binding.sessionDetailsTabLayout

    /**
     * BundleCompat reads the typed parcelable the same way on old and new API levels.
     */
    private fun readSessionData(): SessionData? =
        intent?.extras?.let { bundle ->
            BundleCompat.getParcelable(bundle, SESSION_DATA_KEY, SessionData::class.java)
        }

    private fun readLifeSkillsData(): StepData? =
        intent?.extras?.let { bundle ->
            BundleCompat.getParcelable(bundle, LIFE_SKILLS_DATA_KEY, StepData::class.java)
        }

    /**
     * The key is written only for a team, and Bundle.getInt yields 0 for an absent key, so the
     * key is checked first.
     */
    private fun readTeamId(): Int? =
        intent?.extras?.takeIf { it.containsKey(TEAM_ID_KEY) }?.getInt(TEAM_ID_KEY)

    /**
     * With extras present but the key missing, getBoolean returns false; only a bundle-less Intent
     * yields true.
     */
    private fun readIsOnlyPreview(): Boolean =
        intent?.extras?.getBoolean(IS_ONLY_PREVIEW_KEY) ?: true

    companion object {
        private const val SESSION_DATA_KEY: String = "SESSION_DATA_KEY"
        private const val LIFE_SKILLS_DATA_KEY: String = "LIFE_SKILLS_DATA_KEY"
        private const val TEAM_ID_KEY: String = "TEAM_ID_KEY"
        private const val IS_ONLY_PREVIEW_KEY: String = "IS_ONLY_PREVIEW_KEY"

        fun createIntent(
            context: Context,
            sessionData: SessionData,
            userTeamId: Int?,
            isOnlyPreview: Boolean,
            lifeSkillsStep: StepData?
        ): Intent {
            val intent = Intent(context, SessionDetailsActivity::class.java)
            val bundle = Bundle().also {
                it.putParcelable(SESSION_DATA_KEY, sessionData)
                it.putParcelable(LIFE_SKILLS_DATA_KEY, lifeSkillsStep)
                // The key is written only for a non-null team, which readTeamId relies on when
                // checking containsKey.
                userTeamId?.let { id -> it.putInt(TEAM_ID_KEY, id) }
                it.putBoolean(IS_ONLY_PREVIEW_KEY, isOnlyPreview)
            }
            return intent.putExtras(bundle)
        }

    }
}
