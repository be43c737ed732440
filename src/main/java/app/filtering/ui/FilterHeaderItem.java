package app.filtering.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.mibeno.footballforschools.R;

import app.ui.binding.FilterItemHeaderBinding;

import df.m_2;

import java.util.List;

/**
 * Section title row in the filter list. The title is fixed at construction.
 */
public final class FilterHeaderItem extends FilterItem {
    private final String title;
    private final int viewId;

    public FilterHeaderItem(String title) {
        m_2.f(title, "title");
        this.title = title;
        this.viewId = R.id.filter_item_header;
    }

    public void bindItem(FilterItemHeaderBinding binding, List payloads) {
        m_2.f(binding, "binding");
        m_2.f(payloads, "payloads");
        // The text is set on every bind, because a reused view may still show another header's
        // title.
        binding.filterHeader.setText(this.title);
    }

    @Override // ud.a_2
    public void x(e5.a_2 binding, List list) {
        bindItem((FilterItemHeaderBinding) binding, list);
    }

    @Override // ud.a_2
    public FilterItemHeaderBinding z(LayoutInflater inflater, ViewGroup parent) {
        m_2.f(inflater, "inflater");
        // Not attached to the parent; the list attaches the view itself.
        FilterItemHeaderBinding itemFilterHeaderBindingInflate = FilterItemHeaderBinding.inflate(inflater, parent, false);
        m_2.e(itemFilterHeaderBindingInflate, "inflate(...)");
        return itemFilterHeaderBindingInflate;
    }

    @Override // ud.a_2
    public int a() {
        return this.viewId;
    }
}
