/*
 * One details-list section: inflates the objectives layout and renders the objectives string as
 * HTML in its text view. bindView casts the binding, so it must get one made by this item's
 * createBinding.
 */
package ui.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.DetailsSectionObjectivesBinding
import com.mibeno.footballforschools.R

/**
 * The session's objectives, given as HTML.
 */
class ObjectivesItem(private val objectives: String) : DetailsItem() {

    override val layoutId: Int = R.id.details_section_objectives

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        DetailsSectionObjectivesBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ViewBinding, payloads: List<Any?>) {
        (binding as DetailsSectionObjectivesBinding).objectivesText.setHtml(objectives)
    }
}
