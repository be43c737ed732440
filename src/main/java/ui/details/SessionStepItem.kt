/*
 * A details-list section for a step. The id string and the text of each part in stringsId are
 * joined into one HTML block, and the bitmaps in information fill a horizontal strip through
 * StepImageAdapter.
 */
package ui.details

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.session.ui.StepImageAdapter
import app.ui.binding.DetailsSectionStepBinding
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.content.StepData

/**
 * A life-skills step: its text, the texts of its parts, and its images in a strip; an image opens
 * them all full screen.
 */
class SessionStepItem(
    private val id: String,
    private val context: Context?,
    private val stringsId: StepData?,
    private val fragmentManager: FragmentManager,
    private val information: List<Bitmap>
) : DetailsItem() {

    override val layoutId: Int = R.id.details_section_step

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        DetailsSectionStepBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ViewBinding, payloads: List<Any?>) {
        binding as DetailsSectionStepBinding
        val parts = stringsId?.descriptionList.orEmpty().map { it.text }
        // Blank pieces are dropped before joining with a blank line between. For example, id "Warm
        // up" with parts "" and "Run" gives "Warm up<br/><br/>Run". A null stringsId leaves only
        // id.
        binding.stepDescription.setHtml((listOf(id) + parts).filter { it.isNotBlank() }.joinToString("<br/><br/>"))
        // A null context falls back to the binding's own, and the strip scrolls sideways.
        binding.stepImages.layoutManager = LinearLayoutManager(context ?: binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.stepImages.adapter = StepImageAdapter(information, fragmentManager, stringsId)
    }
}
