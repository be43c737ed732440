/*
 * Shows step images full screen in a swipeable pager with a circle indicator and a back button
 * that dismisses the dialog. newInstance stores the step data and the starting page in the
 * arguments, and lazy properties read them when onCreateView first needs them. The images come
 * from maps in the activity-scoped SessionViewModel, keyed by step id. A life-skills step gets a
 * plain bitmap list, and any other step gets bitmap and caption pairs.
 */
package app.session.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.content.StepData
import me.relex.circleindicator.CircleIndicator3

class ImageSliderDialogFragment : AppCompatDialogFragment() {

    /**
     * Null when there are no arguments or no parcelable under the key, and a null step is never
     * treated as a life-skills step.
     */
    private val stepData: StepData? by lazy { readStepData() }
    private val imagePosition: Int? by lazy { readImagePosition() }
    private val lifeSkillsIndex: Int? by lazy { readLifeSkillsIndex() }
    private val otherItems: List<Pair<Bitmap, String?>> by lazy { findOtherItems() }
    private val lifeSkillsItems: List<Bitmap> by lazy { findLifeSkillsItems() }
    /**
     * Scoped to the hosting activity, so images loaded by other screens of the session are visible
     * here. If this is first read while the fragment is detached, lazy keeps the null.
     */
    private val viewModel: SessionViewModel? by lazy { createViewModel() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the whole screen on a black background.
        dialog?.window?.run {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(R.color.black)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_image_slider, container, false)
        view.findViewById<ImageView>(R.id.back_button)!!.setOnClickListener { onBackClicked(it) }
        val viewPager = view.findViewById<ViewPager2>(R.id.template_slider)!!
        val indicator = view.findViewById<CircleIndicator3>(R.id.indicator)!!

        // Only one list reaches the adapter and the other is null. For example, a step whose
        // category equals LIFE_SKILLS passes bitmaps = lifeSkillsItems and items = null.
        val isLifeSkillsStep = stepData?.category == SessionStep.LIFE_SKILLS.category
        val items = if (isLifeSkillsStep) null else this.otherItems
        val lifeSkillsItems = if (isLifeSkillsStep) this.lifeSkillsItems else null

        val adapter = StepImageAdapter(bitmaps = lifeSkillsItems, items = items)
        adapter.setReversed(true)

        viewPager.adapter = adapter
        indicator.setViewPager(viewPager)
        // A missing argument falls back to 0, the first page.
        viewPager.currentItem = imagePosition ?: 0
        return view
    }

    private fun onBackClicked(view: View) {
        dismiss()
    }

    /**
     * orEmpty turns a null anywhere in the chain into an empty list, so the adapter never gets
     * null for the chosen kind.
     */
    private fun findOtherItems() =
        viewModel?.templateImages?.value?.get(stepData?.id)
            .orEmpty()

    private fun findLifeSkillsItems() =
        viewModel?.lifeSkillsImages?.value?.get(stepData?.id)
            .orEmpty()

    private fun createViewModel() = activity?.let {
        ViewModelProvider(it)[SessionViewModel::class.java]
    }

    private fun readStepData() = arguments?.let {
        // BundleCompat gives a typed parcelable read that works on every API level.
        BundleCompat.getParcelable(it, ARG_STEP_DATA, StepData::class.java)
    }

    private fun readImagePosition() = arguments?.getInt(ARG_IMAGE_POSITION, 0)

    private fun readLifeSkillsIndex() = arguments?.getInt(ARG_LIFE_SKILLS_INDEX, 0)

    companion object {
        private const val ARG_STEP_DATA = "ARG_STEP_DATA"
        private const val ARG_IMAGE_POSITION = "ARG_IMAGE_POSITION"
        private const val ARG_LIFE_SKILLS_INDEX = "ARG_LIFE_SKILLS_INDEX"

        fun newInstance(
            stepData: StepData,
            imagePosition: Int,
            lifeSkillsIndex: Int
        ): ImageSliderDialogFragment {
            val fragment = ImageSliderDialogFragment()
            // These keys must match the ones used by the read functions above.
            fragment.arguments = Bundle().apply {
                putParcelable(ARG_STEP_DATA, stepData)
                putInt(ARG_IMAGE_POSITION, imagePosition)
                putInt(ARG_LIFE_SKILLS_INDEX, lifeSkillsIndex)
            }
            return fragment
        }
    }
}
