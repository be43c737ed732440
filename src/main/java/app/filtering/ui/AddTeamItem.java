/*
 * Adapter row for the add-team button layout, which FastAdapter inflates through createBinding and
 * fills through bindView. bindView casts the generic binding to the button binding and hides the
 * button on every bind, so the row never shows it, whatever state a recycled view was left in.
 */
package app.filtering.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mibeno.footballforschools.R;

import app.ui.binding.ItemButtonAddTeamBinding;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AddTeamItem extends FilterItem {
    private final Context context;
    private final int viewId;

    public AddTeamItem(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // getType returns this layout id, so the adapter recycles these rows only among items with
        // the same id.
        this.viewId = R.id.item_button_add_team;
    }

    public void bindItem(ItemButtonAddTeamBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        View view = binding.addTeamButton;
        Intrinsics.checkNotNullExpressionValue(view, "addTeamButton");
        // GONE, so the button also takes up no layout space.
        view.setVisibility(View.GONE);
    }

    @Override
    public void bindView(ViewBinding binding, List list) {
        bindItem((ItemButtonAddTeamBinding) binding, list);
    }

    @Override
    public ItemButtonAddTeamBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the RecyclerView attaches the row view itself.
        ItemButtonAddTeamBinding itemButtonAddTeamBindingInflate = ItemButtonAddTeamBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemButtonAddTeamBindingInflate, "inflate(...)");
        return itemButtonAddTeamBindingInflate;
    }

    @Override
    public int getType() {
        return this.viewId;
    }
}
