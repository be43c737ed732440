/*
 * Shows one code-of-conduct page: a title, HTML text, an optional agreement checkbox, and Back and
 * Next buttons that forward to the host activity through CodeOfConductNavigator. newInstance packs
 * the page data and index into the fragment's arguments, which are read lazily on first use in
 * initViews. The checkbox listener keeps confirmed and Next's enabled state in step. resetState
 * lets the host return a page to its top, unticked state.
 */
package ralvovex.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible
import app.ui.binding.PageOnboardingBinding
import app.ui.base.BaseFragment
import ralvovex.CodeOfConductNavigator
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.content.CodeOfConductPageData
import androidx.core.os.BundleCompat

/**
 * Each page of the code of conduct; the next button stays disabled until the agreement checkbox is
 * ticked, when the page has one.
 */
class CodeOfConductFragment : BaseFragment<PageOnboardingBinding>() {

    /**
     * Mirrors the checkbox and is written only by onConfirmCheckedChanged.
     */
    private var confirmed = false
    /**
     * Null when there are no arguments or no page under ARG_STEP_DATA. initViews then shows an
     * empty title and text, hides the checkbox, and so leaves Next enabled.
     */
    private val pageData: CodeOfConductPageData? by lazy { readPageData() }
    private val position: Int by lazy { readPosition() }

    /**
     * A missing argument gives 0, which is treated as the first page.
     */
    private fun readPosition() = arguments?.getInt("ARG_POSITION") ?: 0

    /**
     * BundleCompat picks the typed getParcelable call on newer platforms and the older one
     * otherwise.
     */
    private fun readPageData(): CodeOfConductPageData? =
        arguments?.let { BundleCompat.getParcelable(it, "ARG_STEP_DATA", CodeOfConductPageData::class.java) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PageOnboardingBinding.inflate(inflater, container, false)

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        binding.apply {
            onboardingTitle.text = pageData?.title ?: ""
            onboardingText.setHtml(pageData?.description ?: "")
            confirmCheckbox.apply {
                // The checkbox is shown only when there is agreement text to confirm.
                isVisible = !pageData?.agree.isNullOrBlank()
                text = pageData?.agree ?: ""
                setOnCheckedChangeListener(::onConfirmCheckedChanged)

            }
            buttonBack.apply {
                text = getString(R.string.general_back)
                // The first page has no previous page to go back to.
                isVisible = !(position == 0)
                setOnClickListener(::onBackClicked)
            }
            buttonProceed.apply {
                // Pages without a checkbox can proceed at once; otherwise proceed waits for the
                // box to be ticked.
                isEnabled = !confirmCheckbox.isVisible
                text = getString(R.string.general_next)
                setOnClickListener(::onNextClicked)
            }
        }
    }

    /**
     * Unchecking fires the listener only if the box was checked, which disables proceed again.
     * Uses binding, so call it only while the view exists.
     */
    fun resetState() {
        binding.apply {
            // Returns the page to its top as well as unticking it.
            scrollView.scrollTo(0, 0)
            confirmCheckbox.isChecked = false
        }
    }

    private fun onConfirmCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        confirmed = isChecked
        // Unticking disables Next again, so a page with a checkbox can be left forward only while
        // the box stays ticked.
        binding.buttonProceed.isEnabled = confirmed
    }

    /**
     * Does nothing if the host activity does not implement CodeOfConductNavigator.
     */
    private fun onBackClicked(view: View) {
        (activity as? CodeOfConductNavigator)?.goToPrevious()
    }

    private fun onNextClicked(view: View) {
        (activity as? CodeOfConductNavigator)?.goToNext()
    }

    companion object {
        /**
         * The fragment is built with no constructor arguments and its inputs travel in the
         * arguments bundle, which is kept when the fragment is re-created.
         */
        fun newInstance(data: CodeOfConductPageData, position: Int): CodeOfConductFragment {
            return CodeOfConductFragment().apply {
                // These keys must match the ones read in readPageData and readPosition.
                arguments = Bundle().apply {
                    putParcelable("ARG_STEP_DATA", data)
                    putInt("ARG_POSITION", position)
                }
            }
        }
    }
}
