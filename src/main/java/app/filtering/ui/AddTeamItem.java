package app.filtering.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mibeno.footballforschools.R;

import app.ui.binding.ItemButtonAddTeamBinding;

import df.m_2;

import java.util.List;

/**
 * Filter row built from the add-team button layout. The button is hidden every time the row is
 * bound.
 */
public final class AddTeamItem extends FilterItem {
    private final Context context;
    private final int viewId;

    public AddTeamItem(Context context) {
        m_2.f(context, "context");
        this.context = context;
        this.viewId = R.id.item_button_add_team;
    }

    public void bindItem(ItemButtonAddTeamBinding binding, List payloads) {
        m_2.f(binding, "binding");
        m_2.f(payloads, "payloads");
        View view = binding.addTeamButton;
        m_2.e(view, "addTeamButton");
        // 8 is View.GONE, so the button also takes up no layout space.
        view.setVisibility(8);
    }

    @Override // ud.a_2
    public void x(e5.a_2 binding, List list) {
        bindItem((ItemButtonAddTeamBinding) binding, list);
    }

    @Override // ud.a_2
    public ItemButtonAddTeamBinding z(LayoutInflater inflater, ViewGroup parent) {
        m_2.f(inflater, "inflater");
        // Inflated without attaching to the parent, because the list attaches row views itself.
        ItemButtonAddTeamBinding itemButtonAddTeamBindingInflate = ItemButtonAddTeamBinding.inflate(inflater, parent, false);
        m_2.e(itemButtonAddTeamBindingInflate, "inflate(...)");
        return itemButtonAddTeamBindingInflate;
    }

    @Override // ud.a_2
    public int a() {
        return this.viewId;
    }
}
