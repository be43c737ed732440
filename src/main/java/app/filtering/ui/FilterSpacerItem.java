/*
 * Adapter row that inflates the spacer layout and shows it unchanged. bindItem only checks its
 * arguments, because the row carries no data and the layout alone sets what appears.
 */
package app.filtering.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mibeno.footballforschools.R;

import app.ui.binding.FilterItemSpacerBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FilterSpacerItem extends FilterItem {
    /**
     * getType returns this id, which keeps these rows' recycled views apart from other item
     * layouts.
     */
    private final int viewId = R.id.filter_item_spacer;

    public void bindItem(FilterItemSpacerBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
    }

    @Override
    public void bindView(ViewBinding binding, List list) {
        bindItem((FilterItemSpacerBinding) binding, list);
    }

    @Override
    public FilterItemSpacerBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // false leaves attaching the view to the RecyclerView.
        FilterItemSpacerBinding itemFilterSpacerBindingInflate = FilterItemSpacerBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemFilterSpacerBindingInflate, "inflate(...)");
        return itemFilterSpacerBindingInflate;
    }

    @Override
    public int getType() {
        return this.viewId;
    }
}
