/*
 * Common binding-item base that the filter rows extend, typed on ViewBinding.
 */
package app.filtering.ui;

import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

public abstract class FilterItem extends AbstractBindingItem<ViewBinding> {
}
