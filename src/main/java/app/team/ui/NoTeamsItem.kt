/*
 * A list card with a message and a button; every bind rewrites both texts and the button's tap
 * handler from the constructor values.
 */
package app.team.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.NoDataItemBinding
import app.ui.item.BaseItem
import com.mibeno.footballforschools.R

/**
 * The card shown instead of an empty list, with a button that creates the first entry.
 */
class NoTeamsItem(
    private val title: String,
    private val buttonText: String,
    private val onCreate: () -> Unit
) : BaseItem<NoDataItemBinding>() {

    override val layoutId: Int = R.id.item_no_data

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        NoDataItemBinding.inflate(inflater, parent, false)

    override fun bindView(binding: NoDataItemBinding, payloads: List<Any>) {
        binding.textNoDataYet.text = title
        binding.buttonCreateNew.text = buttonText
        // Replacing the listener on each bind keeps a reused card from calling an earlier item's
        // onCreate.
        binding.buttonCreateNew.setOnClickListener { onCreate() }
    }
}
