/*
 * A list row that binds a curriculum's title and subtitle into the curriculum item layout. id and
 * ppf are never drawn; they stay public for code that reads the row after it is picked.
 */
package curriculums

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemCurriculumBinding
import app.ui.item.BaseItem
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.ppf.UserCurriculumDataPpf

/**
 * A curriculum row: a catalogue curriculum, or the user's own one when [ppf] is set.
 */
class CurriculumItem(
    val id: Int,
    private val title: String,
    private val subtitle: String,
    val ppf: UserCurriculumDataPpf? = null
) : BaseItem<ItemCurriculumBinding>() {

    override val layoutId: Int = R.id.item_curriculum

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ItemCurriculumBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemCurriculumBinding, payloads: List<Any>) {
        binding.curriculumTitle.text = title
        // The subtitle goes into the view named for duration.
        binding.curriculumDuration.text = subtitle
    }
}
