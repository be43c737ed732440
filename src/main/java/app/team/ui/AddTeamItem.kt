/*
 * A list row with one button, whose label and tap handler both come from the constructor.
 */
package app.team.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemButtonAddTeamBinding
import app.ui.item.BaseItem
import com.mibeno.footballforschools.R

/**
 * The button row at the end of a list that adds one more entry.
 */
class AddTeamItem(
    private val text: String,
    private val onClick: () -> Unit
) : BaseItem<ItemButtonAddTeamBinding>() {

    override val layoutId: Int = R.id.item_button_add_team

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        ItemButtonAddTeamBinding.inflate(inflater, parent, false)

    override fun bindView(binding: ItemButtonAddTeamBinding, payloads: List<Any>) {
        binding.addTeamButton.text = text
        // The listener is set on every bind, so a reused view always calls this item's onClick,
        // never a previous item's.
        binding.addTeamButton.setOnClickListener { onClick() }
    }
}
