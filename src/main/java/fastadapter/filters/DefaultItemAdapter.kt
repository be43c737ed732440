package fastadapter.filters

import defaults.ItemAdapterDefaults
import fastadapter.AdapterItem

/** An item adapter whose items are their own models, using the default interceptor. */
open class DefaultItemAdapter<Item : AdapterItem> :
    ItemModelAdapter<Item, Item>(ItemAdapterDefaults.defaultInterceptor as (Item) -> Item?) {
    companion object {
        /**
         * Lets callers name the item type at the call site; each call returns a new adapter.
         */
        fun <Item : AdapterItem> create(): DefaultItemAdapter<Item> {
            return DefaultItemAdapter()
        }
    }
}
