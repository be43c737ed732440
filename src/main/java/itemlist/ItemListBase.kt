package itemlist

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem as AdapterItem
import com.mikepenz.fastadapter.IAdapterNotifier as ItemChangeNotifier

/**
 * The item list an adapter keeps its rows in; changes are reported to the FastAdapter it is
 * attached to, shifted by the rows of the adapters before it (notifyFrom).
 */
abstract class ItemListBase {
    var fastAdapter: FastAdapter<AdapterItem>? = null

    fun adapter(): FastAdapter<AdapterItem>? = fastAdapter

    abstract fun getItems(): List<AdapterItem>

    abstract fun get(position: Int): AdapterItem

    abstract fun indexOfId(id: Long): Int

    abstract fun size(): Int

    abstract fun replaceAll(list: List<AdapterItem>, notifyFrom: Int, sender: ItemChangeNotifier?)

    abstract fun removeAll(notifyFrom: Int)

    abstract fun removeRange(position: Int, size: Int, notifyFrom: Int)

    abstract fun insertAll(position: Int, list: List<AdapterItem>, notifyFrom: Int)

    abstract fun appendAll(list: List<AdapterItem>, notifyFrom: Int)
}

internal fun FastAdapter<*>.notifyItemsRemoved(position: Int, count: Int) =
    notifyAdapterItemRangeRemoved(position, count)

internal fun FastAdapter<*>.notifyItemsInserted(position: Int, count: Int) =
    notifyAdapterItemRangeInserted(position, count)
