/*
 * Adapter row showing one filter option as a labelled checkbox, identified by its key. The item
 * owns the checked state, not the view. bindItem copies that state into the checkbox, and the
 * click listener copies each user toggle back, so a recycled view rebound to this item shows the
 * right state. Callers read the choice through getKey and isChecked, and setChecked takes effect
 * on the next bind.
 */
package app.filtering.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.mibeno.footballforschools.R;

import app.ui.binding.FilterItemFilterBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FilterCheckboxItem extends FilterItem {
    /**
     * Mutable, unlike the label and key, and the source of truth across view recycling.
     */
    private boolean checked;
    private final String description;
    private final String key;

    public FilterCheckboxItem(String description, String key, boolean checked) {
        super();
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(key, "key");
        this.description = description;
        this.key = key;
        this.checked = checked;
    }

    private static final void onCheckboxClicked(FilterCheckboxItem filterCheckboxItem, CheckBox checkBox, View view) {
        filterCheckboxItem.checked = checkBox.isChecked();
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void bindItem(FilterItemFilterBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        CheckBox checkBox = binding.filterCheckbox;
        checkBox.setText(this.description);
        checkBox.setChecked(this.checked);
        // The listener is replaced on each bind, so a recycled checkbox writes only to the item it
        // currently shows.
        checkBox.setOnClickListener(view -> onCheckboxClicked(this, checkBox, view));
    }

    @Override
    public void bindView(ViewBinding binding, List list) {
        bindItem((FilterItemFilterBinding) binding, list);
    }

    @Override
    public FilterItemFilterBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FilterItemFilterBinding itemFilterFilterBindingInflate = FilterItemFilterBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemFilterFilterBindingInflate, "inflate(...)");
        return itemFilterFilterBindingInflate;
    }

    @Override
    public int getType() {
        return this.viewId;
    }

    /**
     * Initialised before the constructor body runs, so getType is valid as soon as the item
     * exists.
     */
    private final int viewId = R.id.filter_item_filter;
}
