/*
 * Abstract storage for one adapter's rows, with positions counted within this list. The attached
 * FastAdapter receives the change notifications. The two extensions are short names for
 * FastAdapter's range-removed and range-inserted notifications.
 */
package itemlist

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapterNotifier

/**
 * The item list an adapter keeps its rows in; changes are reported to the FastAdapter it is
 * attached to, shifted by the rows of the adapters before it (notifyFrom).
 */
abstract class ItemListBase {
    /**
     * Null until the list is attached to an adapter; adapter() simply returns it.
     */
    var fastAdapter: FastAdapter<GenericItem>? = null

    fun adapter(): FastAdapter<GenericItem>? = fastAdapter

    abstract fun getItems(): List<GenericItem>

    abstract fun get(position: Int): GenericItem

    abstract fun indexOfId(id: Long): Int

    abstract fun size(): Int

    abstract fun replaceAll(list: List<GenericItem>, notifyFrom: Int, sender: IAdapterNotifier?)

    abstract fun removeAll(notifyFrom: Int)

    abstract fun removeRange(position: Int, size: Int, notifyFrom: Int)

    abstract fun insertAll(position: Int, list: List<GenericItem>, notifyFrom: Int)

    abstract fun appendAll(list: List<GenericItem>, notifyFrom: Int)
}

internal fun FastAdapter<*>.notifyItemsRemoved(position: Int, count: Int) =
    notifyAdapterItemRangeRemoved(position, count)

internal fun FastAdapter<*>.notifyItemsInserted(position: Int, count: Int) =
    notifyAdapterItemRangeInserted(position, count)
