/*
 * Filters a ModelAdapter's items through Android's Filter cycle. performFiltering snapshots the
 * adapter's items into originalItems on the first call, matches that snapshot against the
 * predicate, and drops the snapshot once the constraint is empty again, which restores the full
 * list. publishResults then writes the chosen list back to the adapter.
 */
package fastadapter.filters

import android.widget.Filter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ModelAdapter

open class ItemFilter<Model, Item : GenericItem>(private val itemAdapter: ModelAdapter<Model, Item>) : Filter() {

    private var originalItems: MutableList<Item>? = null
    var constraint: CharSequence?
        private set

    private var predicate: ((Item, CharSequence?) -> Boolean)? = null

    init {
        constraint = null
    }

    fun refilter() {
        performFiltering(null)
    }

    protected override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        // With no snapshot and no constraint there is nothing to restore, so the results are left
        // empty and publishResults skips them.
        if (originalItems == null && constraint.isNullOrEmpty()) {
            return results
        }

        itemAdapter.fastAdapter?.extensions?.forEach { ext ->
            ext.performFiltering(constraint)
        }

        this.constraint = constraint
        // The snapshot is taken only once, so each later constraint filters the full list rather
        // than an already filtered one.
        val items: MutableList<Item> = originalItems ?: ArrayList(itemAdapter.adapterItems).also {
            originalItems = it
        }

        if (!constraint.isNullOrEmpty()) {
            val pred = predicate
            val filtered = if (pred != null) {
                items.filter { pred(it, constraint) }
            } else {
                // With no predicate set, the adapter's current items pass through unchanged.
                itemAdapter.adapterItems
            }

            results.values = filtered
            results.count = filtered.size
        } else {
            results.values = items
            results.count = items.size
            // Clearing the snapshot makes the next non-empty constraint copy the adapter's items
            // afresh.
            originalItems = null
        }
        return results
    }

    @Suppress("UNCHECKED_CAST")
    protected override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        if (results.values != null) {
            itemAdapter.setInternal(results.values as List<Item>, false, null)
        }
    }
}
