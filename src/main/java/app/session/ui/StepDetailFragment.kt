/*
 * Hosts one step of a session as a vertical RecyclerView of items, which subclasses fill from the
 * step, session and banner data that Factory.create packs into the fragment arguments. The lazy
 * properties read those arguments, the activity-scoped SessionViewModel and the SessionDao on
 * first access, so they depend on the fragment being attached. Touches on the list run through
 * handleTouch, which finds the enclosing ViewPager2 and switches its paging on or off for each
 * drag. onViewCreated builds the adapter and logs a select-content analytics event before handing
 * on to the base class.
 */
package app.session.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dao.SessionDao
import app.navigation.Navigation
import base.AdapterFactory
import base.AdapterWrapper
import app.ui.base.BaseFragment
import app.ui.binding.SessionDetailsBinding
import androidx.core.os.BundleCompat
import com.bumptech.glide.Glide
import com.mibeno.footballforschools.data.model.content.SessionData
import com.mibeno.footballforschools.data.model.content.StepData
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import session.ApiEndpoints
import ui.details.BannerItem
import ui.details.StepButtonItem

/**
 * Subclasses add their items to sectionsAdapter in their own onViewCreated after calling super,
 * because this class creates the adapter there.
 */
abstract class StepDetailFragment : BaseFragment<SessionDetailsBinding>() {

    lateinit var sessionsDao: SessionDao
    protected lateinit var sectionsAdapter: AdapterWrapper
    lateinit var apiEndpoints: ApiEndpoints
    private var sectionsPager: ViewPager2? = null
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Falls back to 0 when there is no context, so any movement at all then passes the slop test
     * in handleTouch.
     */
    private val touchSlop by lazy {
        context?.let { ViewConfiguration.get(it).scaledTouchSlop } ?: 0
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SessionDetailsBinding.inflate(inflater, container, false)

    // Decides whether a drag belongs to the enclosing ViewPager2 or to the sections list
    private fun handleTouch(ev: MotionEvent) {
        // The pager is looked up on the first touch, when the list is attached; if none is found,
        // the lookup repeats on every event and nothing else is done.
        if (sectionsPager == null) {
            sectionsPager = findViewPager(binding.sectionsRecyclerView)
        }
        if (sectionsPager != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = ev.x
                    touchDownY = ev.y
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = ev.x - touchDownX
                    val dy = ev.y - touchDownY
                    // Horizontal distance counts half, so a drag must be more than twice as wide
                    // as it is tall to count as horizontal: with slop 16, dx 40 and dy 30 give 20
                    // against 30 and lock the pager, while dx 80 and dy 20 give 40 against 20 and
                    // free it.
                    val xDiff = abs(dx) * .5F
                    val yDiff = abs(dy) * 1F
                    if (xDiff > touchSlop || yDiff > touchSlop) {
                        if (xDiff < yDiff) {
                            // this is probably not horizontal scroll
                            sectionsPager?.requestDisallowInterceptTouchEvent(true)
                            sectionsPager?.isUserInputEnabled = false
                        } else {
                            // this is probably a horizontal scroll
                            sectionsPager?.requestDisallowInterceptTouchEvent(false)
                            sectionsPager?.isUserInputEnabled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks up the parent chain and returns the nearest ViewPager2 ancestor, or null once the
     * chain ends without one.
     */
    private fun findViewPager(view: View): ViewPager2? {
        var parent = view.parent as? View
        while (parent != null) {
            if (parent is ViewPager2) return parent
            parent = parent.parent as? View
        }
        return parent as ViewPager2?
    }

    override fun onViewCreated(rootView: View, savedInstanceState: Bundle?) {
        sectionsAdapter = AdapterFactory.create()

        binding.sectionsRecyclerView.setHasFixedSize(true)
        binding.sectionsRecyclerView.adapter =
            sectionsAdapter.adapter
        binding.sectionsRecyclerView.addOnItemTouchListener(object :
            RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Allowing intercept again first lets handleTouch decide afresh on each event, and
                // returning false leaves the event with the list.
                rv.requestDisallowInterceptTouchEvent(false)
                handleTouch(e)
                return false
            }
        })

        context?.let {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(it)

            val bundle = Bundle()
            // -1 is logged when the arguments carry no session id, as with LIFE_SKILLS pages.
            bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, sessionId ?: -1)
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "TITLE: $stepTitle | SUBTITLE: $subtitle")
            bundle.putString(FirebaseAnalytics.Param.CONTENT, contentName)
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
        }

        // Last, so that the pages' initViews find the list ready.
        super.onViewCreated(rootView, savedInstanceState)
    }

    /**
     * Shows the sponsor logo only when the life-skills data has a bottom banner with at least one
     * image, and makes it open the banner URL on click when one is set.
     */
    protected fun setupBanner() {
        lifeSkillsStepData?.let { data ->
            data.bottomBanner?.let { bottomBanner ->
                if (bottomBanner.banner?.isNotEmpty() == true) {
                    // Only the first banner entry is used, appended to the media endpoint base
                    // URL.
                    Glide.with(binding.sponsorLogo.context).asBitmap()
                        .load(apiEndpoints.mediaEndpoint.baseUrl + bottomBanner.banner.first())
                        .fitCenter()
                        .into(binding.sponsorLogo).run {
                            // This block runs as soon as the request is handed to Glide, not once
                            // the image has loaded.
                            binding.sponsorLogo.apply {
                                visibility = View.VISIBLE
                                setOnClickListener {
                                    bottomBanner.url?.let { url ->
                                        Navigation.openUrl(
                                            binding.sponsorLogo.context,
                                            url
                                        )
                                    }
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Adds a button item only when the step defines a button.
     */
    protected fun setupSessionHeader() {
        stepData?.button?.let {
            sectionsAdapter.add(
                StepButtonItem(
                    context,
                    it.text,
                    it.url,
                )
            )
        }
    }

    /**
     * Adds the top banner of the life-skills data as a list item when it has at least one image.
     */
    protected fun setupRecommendedVideo() {
        lifeSkillsStepData?.topBanner?.let {
            if (it.banner?.isNotEmpty() == true) {
                sectionsAdapter.add(
                    BannerItem(
                        it,
                        apiEndpoints.mediaEndpoint
                    )
                )
            }
        }
    }

    protected val stepTitle: String? by lazy { stepData?.title }

    protected val subtitle: String by lazy { stepData?.subtitle ?: "" }

    protected val duration by lazy { stepData?.duration }

    protected val videoUrl: String by lazy { stepData?.video?.url ?: "" }

    protected val contentName: String by lazy { stepData?.description ?: "" }

    /**
     * Looked up by step id in the view model's current map; yields an empty list when the view
     * model, the map or the entry is missing.
     */
    protected val upNextItems by lazy {
        sessionViewModel?.lifeSkillsImages?.value?.get(stepData?.id) ?: emptyList()
    }

    protected val relatedItems by lazy {
        // Blocks the calling thread until the DAO lookup on Dispatchers.Default returns; null when
        // there is no session id, no stored session or no track entry for this step.
        runBlocking {
            withContext(Dispatchers.Default) {
                sessionId?.let { id ->
                    sessionsDao.getSession(id)?.trackKey?.let { trackKey ->
                        trackKey[stepData?.id]
                    }
                }
            }
        }
    }

    /**
     * Builds a rounded drawable from the preview bitmap stored for this step id, or null when
     * there is none.
     */
    protected val thumbnail: Drawable? by lazy {
        sessionViewModel?.previewImages?.value?.get(stepData?.id)?.let {
            RoundedBitmapDrawableFactory.create(resources, it).apply {
                // A 15 dp radius becomes 15 times the display density in pixels, so 30 px at
                // density 2.0.
                cornerRadius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    activity?.resources?.displayMetrics
                )
            }
        }
    }

    protected val recommendations by lazy {
        sessionViewModel?.templateImages?.value?.get(stepData?.id) ?: emptyList()
    }

    private val lifeSkillsStepData by lazy {
        arguments?.let { BundleCompat.getParcelable(it, "ARG_LIFE_SKILLS_STEP_DATA", StepData::class.java) }
    }

    protected val stepData by lazy {
        arguments?.let { BundleCompat.getParcelable(it, "ARG_STEP_DATA", StepData::class.java) }
    }

    protected val bannerItems by lazy {
        stepData?.equipment
    }

    protected val sessionViewModel: SessionViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it)[SessionViewModel::class.java]
        }
    }

    /**
     * -1 is treated as absent, so a real id of -1 would also read as null.
     */
    protected val sessionId: Int? by lazy {
        arguments?.getInt("ARG_SESSION_ID", -1)?.takeIf { it != -1 }
    }

    companion object Factory {
        /**
         * Picks the fragment class by step type; the when has no else branch, so it must name
         * every SessionStep value.
         */
        fun create(
            type: SessionStep,
            data: SessionData,
            lifeSkillsData: StepData?
        ): StepDetailFragment {
            return when (type) {
                SessionStep.WARMUP, SessionStep.SKILL_DEVELOPMENT, SessionStep.GAME_APPLICATION ->
                    VideoStepFragment().apply {
                        // The first step whose category matches the type is used; when none
                        // matches or steps is null, arguments stay null and every argument-based
                        // property reads null or its default.
                        arguments = data.steps?.firstOrNull { it.category == type.category }?.let {
                            Bundle().apply {
                                putParcelable("ARG_STEP_DATA", it)
                                putInt("ARG_SESSION_ID", data.id)
                                putParcelable("ARG_LIFE_SKILLS_STEP_DATA", lifeSkillsData)
                            }
                        }
                    }
                // No session id is stored here, so sessionId and relatedItems are null on this
                // page.
                SessionStep.LIFE_SKILLS ->
                    SessionDetailsFragment().apply {
                        arguments = data.steps?.firstOrNull { it.category == type.category }?.let {
                            Bundle().apply {
                                putParcelable("ARG_STEP_DATA", it)
                                putParcelable("ARG_LIFE_SKILLS_STEP_DATA", lifeSkillsData)
                            }
                        }
                    }
                // Only the life-skills data is passed, so stepData and sessionId are null here.
                SessionStep.RATING ->
                    RatingFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("ARG_LIFE_SKILLS_STEP_DATA", lifeSkillsData)
                        }
                    }
            }
        }
    }
}
