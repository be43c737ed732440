/*
 * Bundles a FastAdapter list with its ItemAdapter and builds such bundles. Rows go through
 * itemAdapter, which the FastAdapter renders with the expandable extension attached.
 * createAdapterWrapper and AdapterFactory.create both return a fresh wrapper and differ only in
 * how Java reaches them; the file's JvmName fixes the class that holds the top-level function.
 */
@file:JvmName("AdapterWrapperKt")

package base

import android.view.View
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.expandable.getExpandableExtension

/**
 * A list's FastAdapter with the item adapter that holds its rows.
 */
class AdapterWrapper {
    val itemAdapter = ItemAdapter<GenericItem>()

    // Rows that expand (a session and its actions) open on a tap.
    val adapter: FastAdapter<GenericItem> = FastAdapter.with(itemAdapter).also { it.getExpandableExtension() }

    val items: List<GenericItem>
        get() = itemAdapter.adapterItems

    /**
     * Replaces every row with the list; an empty list leaves the adapter with no rows.
     */
    fun setItems(list: List<GenericItem>) {
        itemAdapter.set(list)
    }

    fun add(item: GenericItem) {
        itemAdapter.add(item)
    }

    fun clear() {
        itemAdapter.clear()
    }
}

/**
 * onClick, when given, runs for each tapped row with the wrapper as receiver; the row's own
 * handling (such as expanding) still happens.
 */
@JvmOverloads
fun createAdapterWrapper(onClick: (AdapterWrapper.(GenericItem, Int, View) -> Unit)? = null): AdapterWrapper =
    AdapterWrapper().apply {
        if (onClick != null) {
            // A tap whose view is null never reaches onClick.
            adapter.onClickListener = { view, _, item, position ->
                if (view != null) onClick(item, position, view)
                false
            }
        }
    }

/** The list wrappers are also made under this name. */
object AdapterFactory {
    @JvmStatic
    @JvmOverloads
    fun create(onClick: (AdapterWrapper.(GenericItem, Int, View) -> Unit)? = null): AdapterWrapper =
        createAdapterWrapper(onClick)
}
