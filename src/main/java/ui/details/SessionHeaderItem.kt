/*
 * A details-list section for a title, an optional subtitle and a duration range, where the
 * subtitle and duration rows hide when blank.
 */
package ui.details

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.DetailsSectionHeaderBinding
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.content.DurationData

/**
 * A page's title with its subtitle and duration; the clock shows only with a duration.
 */
class SessionHeaderItem(
    private val context: Context?,
    private val title: String?,
    private val subtitle: String? = null,
    private val continueCount: DurationData? = null
) : DetailsItem() {

    override val layoutId: Int = R.id.details_section_header

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        DetailsSectionHeaderBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ViewBinding, payloads: List<Any?>) {
        binding as DetailsSectionHeaderBinding
        // A null title shows as empty text.
        binding.titleText.text = title.orEmpty()
        binding.subtitleText.text = subtitle.orEmpty()
        // A blank subtitle is removed with GONE, so it takes no space.
        binding.subtitleText.visibility = if (subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
        // A null continueCount passes two nulls for min and max to DurationFormatter.
        val duration = DurationFormatter.formatDuration(continueCount?.min, continueCount?.max, context, false)
        binding.durationText.text = duration
        // Visibility follows the formatted text rather than the data, so any range the formatter
        // renders blank hides the row.
        binding.durationText.visibility = if (duration.isBlank()) View.GONE else View.VISIBLE
        binding.clockImage.visibility = binding.durationText.visibility
    }
}
