/*
 * Adapter row that shows a fixed title in the header layout. FastAdapter inflates it with
 * createBinding, then bindView casts the generic binding and sets the text. The title never
 * changes, so rebinding a recycled view always shows the same text for this item.
 */
package app.filtering.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mibeno.footballforschools.R;

import app.ui.binding.FilterItemHeaderBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FilterHeaderItem extends FilterItem {
    private final String title;
    private final int viewId;

    public FilterHeaderItem(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        // Rows with this layout id share recycled views only with items returning the same id.
        this.viewId = R.id.filter_item_header;
    }

    public void bindItem(FilterItemHeaderBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        binding.filterHeader.setText(this.title);
    }

    @Override
    public void bindView(ViewBinding binding, List list) {
        bindItem((FilterItemHeaderBinding) binding, list);
    }

    @Override
    public FilterItemHeaderBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to the parent here, because the RecyclerView adds the view itself.
        FilterItemHeaderBinding itemFilterHeaderBindingInflate = FilterItemHeaderBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemFilterHeaderBindingInflate, "inflate(...)");
        return itemFilterHeaderBindingInflate;
    }

    @Override
    public int getType() {
        return this.viewId;
    }
}
