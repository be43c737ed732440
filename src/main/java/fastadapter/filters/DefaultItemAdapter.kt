package fastadapter.filters

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ModelAdapter
import com.mikepenz.fastadapter.utils.InterceptorUtil

/** An item adapter whose items are their own models, using the default interceptor. */
open class DefaultItemAdapter<Item : GenericItem> :
    ModelAdapter<Item, Item>(InterceptorUtil.DEFAULT as (Item) -> Item?) {
    companion object {
        /**
         * Lets callers name the item type at the call site; each call returns a new adapter.
         */
        fun <Item : GenericItem> create(): DefaultItemAdapter<Item> {
            return DefaultItemAdapter()
        }
    }
}
