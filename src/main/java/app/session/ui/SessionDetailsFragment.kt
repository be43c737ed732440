/*
 * Builds the details screen for a session step on the inherited sections adapter. It adds a
 * recommended video, then a header with the step title, subtitle and duration. Next comes a step
 * item that gets the step data, this fragment's child fragment manager and the up-next items. The
 * banner and the session header follow.
 */
package app.session.ui

import android.os.Bundle
import android.view.View
import ui.details.SessionHeaderItem
import ui.details.SessionStepItem

class SessionDetailsFragment : StepDetailFragment() {

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        setupRecommendedVideo()
        sectionsAdapter.add(
            SessionHeaderItem(
                context = context,
                title = stepTitle,
                subtitle = subtitle,
                continueCount = duration
            )
        )
        sectionsAdapter.add(
            SessionStepItem(
                id = contentName,
                context = context,
                stringsId = stepData,
                fragmentManager = childFragmentManager,
                information = upNextItems
            )
        )
        setupBanner()
        setupSessionHeader()
    }
}
