/*
 * Keeps a FastAdapter item list in a plain mutable list and reports each change to adapter() when
 * one is attached. notifyFrom is the global adapter position of this list's first item: list
 * indices are position minus notifyFrom, and notifications use global positions.
 */
package itemlist

import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapterNotifier
import kotlin.math.min

open class MutableItemList(
    _items: MutableList<GenericItem> = mutableListOf()
) : ItemListBase() {

    private var items: MutableList<GenericItem> = _items

    override fun getItems() = items

    override fun get(position: Int) = items[position]

    override fun indexOfId(id: Long) = items.indexOfFirst { item -> item.identifier == id }

    override fun size() = items.size

    /**
     * When the same list instance is passed in, its contents stay as they are and only the
     * notification is sent. A null sender falls back to the default notifier with the new and
     * previous sizes.
     */
    override fun replaceAll(list: List<GenericItem>, notifyFrom: Int, sender: IAdapterNotifier?) {
        val newSize = list.size
        val previousSize = items.size
        if (list !== items) {
            if (items.isNotEmpty()) {
                items.clear()
            }
            items.addAll(list)
        }
        adapter()?.let { (sender ?: IAdapterNotifier.DEFAULT).notify(it, newSize, previousSize, notifyFrom) }
    }

    override fun removeAll(notifyFrom: Int) {
        val remaining = items.size
        items.clear()
        adapter()?.notifyItemsRemoved(notifyFrom, remaining)
    }

    override fun removeRange(position: Int, size: Int, notifyFrom: Int) {
        // Caps the count at the items that exist from the start index onward. For example, with 10
        // items, notifyFrom 3, position 8 and size 10, the result is min(10, 10 - 8 + 3) = 5.
        // Index 5 is then removed five times, which removes indices 5 to 9.
        val remaining = min(size, items.size - position + notifyFrom)
        for (i in 0 until remaining) {
            items.removeAt(position - notifyFrom)
        }
        adapter()?.notifyItemsRemoved(position, remaining)
    }

    override fun insertAll(position: Int, list: List<GenericItem>, notifyFrom: Int) {
        items.addAll(position - notifyFrom, list)
        adapter()?.notifyItemsInserted(position, list.size)
    }

    override fun appendAll(list: List<GenericItem>, notifyFrom: Int) {
        val oldSize = items.size
        items.addAll(list)
        // The new items start at global position notifyFrom plus the old size.
        adapter()?.notifyItemsInserted(notifyFrom + oldSize, list.size)
    }
}
