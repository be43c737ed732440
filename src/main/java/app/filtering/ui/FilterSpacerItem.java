package app.filtering.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mibeno.footballforschools.R;

import app.ui.binding.FilterItemSpacerBinding;

import df.m_2;

import java.util.List;

/**
 * Row that only adds space. It carries no data.
 */
public final class FilterSpacerItem extends FilterItem {
    private final int viewId = R.id.filter_item_spacer;

    /**
     * Nothing to bind, because the layout alone provides the spacing.
     */
    public void bindItem(FilterItemSpacerBinding binding, List payloads) {
        m_2.f(binding, "binding");
        m_2.f(payloads, "payloads");
    }

    @Override // ud.a_2
    public void x(e5.a_2 binding, List list) {
        bindItem((FilterItemSpacerBinding) binding, list);
    }

    @Override // ud.a_2
    public FilterItemSpacerBinding z(LayoutInflater inflater, ViewGroup parent) {
        // Not attached to the parent; the list attaches the view itself.
        m_2.f(inflater, "inflater");
        FilterItemSpacerBinding itemFilterSpacerBindingInflate = FilterItemSpacerBinding.inflate(inflater, parent, false);
        m_2.e(itemFilterSpacerBindingInflate, "inflate(...)");
        return itemFilterSpacerBindingInflate;
    }

    @Override // ud.a_2
    public int a() {
        return this.viewId;
    }
}
