/*
 * A details-list section with an HTML description above a vertical list of graphics. Each graphic
 * is a bitmap with an optional subtitle, and the list is handed to StepImageAdapter along with the
 * step and the fragment manager.
 */
package ui.details

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.session.ui.StepImageAdapter
import app.ui.binding.DetailsSectionRecommendedBinding
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.content.StepData

/**
 * A video step's text with its template graphics under their subtitles; a graphic opens them all
 * full screen.
 */
class RecommendedVideosItem(
    private val description: String,
    private val context: Context?,
    private val graphics: List<Pair<Bitmap, String?>>,
    private val step: StepData?,
    private val fragmentManager: FragmentManager
) : DetailsItem() {

    override val layoutId: Int = R.id.details_section_recommended

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        DetailsSectionRecommendedBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ViewBinding, payloads: List<Any?>) {
        // The cast fails unless the binding came from this item's createBinding.
        binding as DetailsSectionRecommendedBinding
        binding.recommendedDescription.setHtml(description)
        // A null context falls back to the binding's own, so the list still lays out.
        binding.recommendedImages.layoutManager = LinearLayoutManager(context ?: binding.root.context)
        // A new adapter is made on every bind, so a rebind always shows this item's graphics.
        binding.recommendedImages.adapter = StepImageAdapter(fragmentManager = fragmentManager, step = step, items = graphics)
    }
}
