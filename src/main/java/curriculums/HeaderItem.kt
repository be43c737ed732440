/*
 * A list row holding nothing but a title. bindView writes that text into the title item layout
 * each time the row is shown.
 */
package curriculums

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TitleItemBinding
import app.ui.item.BaseItem
import com.mibeno.footballforschools.R

/**
 * A section title in a list.
 */
class HeaderItem(private val text: String) : BaseItem<TitleItemBinding>() {

    override val layoutId: Int = R.id.item_title

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        TitleItemBinding.inflate(inflater, parent, false)

    override fun bindView(binding: TitleItemBinding, payloads: List<Any>) {
        binding.titleText.text = text
    }
}
