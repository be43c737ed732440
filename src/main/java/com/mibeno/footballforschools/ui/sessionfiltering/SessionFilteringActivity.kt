/*
 * Shows the session filter categories from SessionFilteringViewModel as a list of header, checkbox
 * and spacer rows, checking in advance each row whose key came in under "FILTERS_KEY". The reset
 * menu item unchecks every checkbox row. The confirm button collects the checked keys, returns
 * them in an intent built by createIntent and finishes. The whole list is rebuilt on each filters
 * emission, with checked state always taken from the launching intent again, so checks made before
 * a re-emission are replaced.
 */
package com.mibeno.footballforschools.ui.sessionfiltering

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import base.AdapterWrapper
import base.BaseActivity
import base.createAdapterWrapper
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.data.model.content.config.FilterCategoryData
import app.ui.binding.SessionFilteringBinding
import app.filtering.ui.AddTeamItem
import app.filtering.ui.FilterCheckboxItem
import app.filtering.ui.FilterHeaderItem
import app.filtering.ui.FilterSpacerItem

class SessionFilteringActivity : BaseActivity() {

    private val screenName = "Session Filtering"

    /**
     * Read once, on first use, from the launching intent; null when the extra is absent, and used
     * only to decide which rows start checked.
     */
    private val filters: ArrayList<String>? by lazy { readFiltersFromIntent() }

    /**
     * Inflated on first access; getViewBinding hands it to the base class, and every view lookup
     * here goes through it.
     */
    private val binding: SessionFilteringBinding by lazy(LazyThreadSafetyMode.NONE) {
        SessionFilteringBinding.inflate(layoutInflater)
    }

    override fun getViewBinding(): ViewBinding? {
        return binding
    }

    // Kept apart from the base class\'s getToolbar hook.
    @get:JvmName("screenToolbar")
    private val toolbar: Toolbar by lazy { findToolbar() }

    override fun getMenuResId(): Int? {
        return R.menu.session_filtering
    }

    override fun getScreenName(): String? {
        return screenName
    }

    override fun getToolbar(): Toolbar? {
        return toolbar
    }

    /**
     * The single item list shared by populateAdapter, clearSelections and getSelectedFilters,
     * which read and change the same row objects.
     */
    private val adapter: AdapterWrapper by lazy { createAdapter() }

    /**
     * Assigned in onCreate before the observer is registered, which is the only code that can
     * trigger a read.
     */
    private lateinit var viewModel: SessionFilteringViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider returns the same view model across configuration changes, so its init load
        // runs once for that view model's lifetime, not once per onCreate.
        viewModel = ViewModelProvider(this, this@SessionFilteringActivity.getViewModelFactory()).get(
            SessionFilteringViewModel::class.java
        )
        viewModel.let {
            binding.itemButtonAddTeam.addTeamButton.text = getString(R.string.confirm_filters)
            binding.itemButtonAddTeam.addTeamButton.setOnClickListener {
                onConfirmClick(it)
            }

            // Each emission clears and rebuilds the rows; the observer stops when this activity's
            // lifecycle ends.
            it.state.filters.observe(this) {
                populateAdapter(it)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_reset_filter) {
            clearSelections()
        }
        // The super call still runs for the reset item, so the base class handles every menu item
        // as usual.
        return super.onOptionsItemSelected(item)
    }

    private fun clearSelections() {
        // Flips state on the existing row objects rather than rebuilding, so headers, spacers and
        // order stay as they are.
        for (item in adapter.items) {
            if (item is FilterCheckboxItem) {
                item.isChecked = false
            }
        }
        // Nothing is redrawn if the list was never populated, since the RecyclerView has no
        // adapter yet.
        binding.recyclerViewFilters.adapter?.notifyDataSetChanged()
    }

    // Hands the selected filters back to the calling screen
    private fun returnResult() {
        // Uses the same extra layout that launches this screen, so the caller reads the result the
        // way it passes filters in.
        setResult(54, createIntent(this, getSelectedFilters()))
        finish()
    }

    private fun createAdapter(): AdapterWrapper {
        return createAdapterWrapper()
    }

    private fun getSelectedFilters(): ArrayList<String>? {
        val selectedFilters = ArrayList<String>()
        adapter.let {
            it.items.forEach {
                if (it is FilterCheckboxItem) {
                    if (it.isChecked) {
                        selectedFilters.add(it.key)
                    }
                }
            }
        }
        // Two checked rows with keys "a" and "b" give ["a", "b"]; no checked rows give null, not
        // an empty list.
        return if (selectedFilters.isEmpty()) null else selectedFilters
    }

    private fun readFiltersFromIntent(): ArrayList<String>? {
        return intent?.extras?.getStringArrayList("FILTERS_KEY")
    }

    private fun onConfirmClick(view: View) {
        returnResult()
    }

    private fun populateAdapter(categories: List<FilterCategoryData>) {
        // Example: categories with 3 and 2 subcategories give 2 headers, 5 checkboxes, 2 spacers
        // and one trailing AddTeamItem, 10 rows in all.
        adapter.clear()
        for (category in categories) {
            adapter.add(FilterHeaderItem(category.label))
            for (filter in category.subcategories) {
                adapter.add(
                    FilterCheckboxItem(
                        filter.label,
                        filter.key,
                        filters?.contains(filter.key) == true
                    )
                )
            }
            adapter.add(FilterSpacerItem())
        }
        adapter.add(AddTeamItem(this))
        binding.recyclerViewFilters.setHasFixedSize(true)
        // With no item animator, the full-list notify redraws rows without change animations.
        binding.recyclerViewFilters.itemAnimator = null
        binding.recyclerViewFilters.adapter = adapter.adapter
        binding.recyclerViewFilters.adapter?.notifyDataSetChanged()
    }

    private fun findToolbar(): Toolbar {
        return binding.toolbar
    }

    companion object {

        /**
         * Builds both the launch intent and the result intent; a null list is still stored under
         * the key as a null value.
         */
        fun createIntent(context: Context, filters: ArrayList<String>?): Intent {
            return Intent(context, SessionFilteringActivity::class.java).putExtras(Bundle().apply {
                putStringArrayList("FILTERS_KEY", filters)
            })
        }
    }
}
