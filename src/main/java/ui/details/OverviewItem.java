/*
 * Shows one overview row with an icon, a title and a duration text, all fixed when the item is
 * built. Binding fills the three views, loading the icon only when a context was given; unbinding
 * clears the icon so a recycled row does not keep it. The generic bindView and unbindView cast
 * their argument to OverviewItemBinding, so they must receive the binding this item inflated.
 */
package ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.mibeno.footballforschools.R;

import app.ui.binding.OverviewItemBinding;
import app.ui.item.BaseItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OverviewItem extends BaseItem {
    private final Context context;
    /**
     * Drawable resource id; only read when a context is present.
     */
    private final int iconResId;
    private final String title;
    /**
     * Already-formatted text, shown as given; may be empty.
     */
    private final String duration;
    private final int layoutId;

    public OverviewItem(Context context, int iconResId, String title, String duration) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(duration, "duration");
        this.context = context;
        this.iconResId = iconResId;
        this.title = title;
        this.duration = duration;
        this.layoutId = R.id.item_overview;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public void bindDetails(OverviewItemBinding binding, List<?> list) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        Context context = this.context;
        if (context != null) {
            // Without a context the icon is left untouched, so a recycled view keeps whatever
            // image it had, though unbind clears it.
            binding.overviewItemImg.setImageDrawable(ContextCompat.getDrawable(context, this.iconResId));
        }
        binding.overviewItemTitle.setText(this.title);
        // Title and duration are always set, with or without a context.
        binding.overviewItemDuration.setText(this.duration);
    }

    public void unbind(OverviewItemBinding overviewItemBinding) {
        Intrinsics.checkNotNullParameter(overviewItemBinding, "binding");
        // Clears only the icon; the texts are replaced on the next bind.
        overviewItemBinding.overviewItemImg.setImageDrawable(null);
    }

    @Override
    public OverviewItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent, so the list can attach the row itself.
        OverviewItemBinding inflate = OverviewItemBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void unbindView(ViewBinding binding) {
        unbind((OverviewItemBinding) binding);
    }

    @Override
    public void bindView(ViewBinding binding, List list) {
        bindDetails((OverviewItemBinding) binding, list);
    }
}
