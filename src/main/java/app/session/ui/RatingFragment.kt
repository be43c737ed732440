/*
 * Rating step screen that adds a header, a rating item and a feedback item to the inherited
 * sections adapter. Every change from those items goes through the setters. The setters update the
 * local fields and push the value to the shared view model, and the fields are saved so the values
 * survive recreation.
 */
package app.session.ui

import android.os.Bundle
import android.view.View
import com.mibeno.footballforschools.R
import ui.details.FeedbackItem
import ui.details.RatingItem
import ui.details.SessionHeaderItem

class RatingFragment : StepDetailFragment() {

    companion object {
        private const val RATING_STATE_KEY = "RATING_STATE_KEY"
        private const val RATING_FEEDBACK_STATE_KEY = "RATING_FEEDBACK_STATE_KEY"
    }

    /**
     * -1 means no rating chosen, and the view model receives null for it.
     */
    private var rating = -1
    private var feedback: String = ""

    private fun setRating(r: Int) {
        rating = r
        sessionViewModel?.rating?.value = if (r > -1) r else null
    }

    private fun setFeedback(f: String) {
        feedback = f
        sessionViewModel?.feedback?.value = f
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        // With no saved state this starts at rating -1 and empty feedback, and both are still
        // pushed to the view model.
        setRating(savedInstanceState?.getInt(RATING_STATE_KEY, -1) ?: -1)
        setFeedback(savedInstanceState?.getString(RATING_FEEDBACK_STATE_KEY, "").orEmpty())

        setupRecommendedVideo()
        sectionsAdapter.add(
            SessionHeaderItem(
                context,
                getString(R.string.session_details_rate_session)
            )
        )
        // The items are built with the current values, so a restored rating and feedback show
        // again.
        sectionsAdapter.add(RatingItem(context, rating) { setRating(it) })
        sectionsAdapter.add(FeedbackItem(context, feedback) { setFeedback(it) })
        setupBanner()
        setupSessionHeader()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(RATING_STATE_KEY, rating)
        outState.putString(RATING_FEEDBACK_STATE_KEY, feedback)
    }
}
