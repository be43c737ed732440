/*
 * FastAdapter uses type as the view type, so rows sharing a layout id share one pool of recycled
 * views.
 */
package app.ui.item

import androidx.viewbinding.ViewBinding
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/**
 * A list row bound through its ViewBinding; its view type is the id in layoutId.
 */
abstract class BaseItem<VB : ViewBinding> : AbstractBindingItem<VB>() {
    abstract val layoutId: Int

    override val type: Int
        get() = layoutId
}
