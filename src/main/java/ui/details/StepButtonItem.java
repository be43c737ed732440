/*
 * Shows a labelled button row that opens the given URL in CustomWebViewActivity. Binding sets the
 * label, using empty text when it is null, and installs the click listener only when a context was
 * supplied, so without a context this bind sets no listener.
 */
package ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.mibeno.footballforschools.R;
import com.mibeno.footballforschools.ui.login.CustomWebViewActivity;

import app.ui.binding.DetailsSectionStepButtonBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StepButtonItem extends DetailsItem {
    private final Context context;
    /**
     * May be null; shown as empty text.
     */
    private final String label;
    /**
     * Required non-null; passed unchanged to the web view intent.
     */
    private final String url;
    private final int layoutId;

    public StepButtonItem(Context context, String label, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.context = context;
        this.label = label;
        this.url = url;
        this.layoutId = R.id.details_section_step_button;
    }

    /**
     * Starts the activity from the stored context; this relies on the listener being installed
     * only when that context is non-null.
     */
    private static final void onStepButtonClick(StepButtonItem item, View view) {
        Context context = item.context;
        context.startActivity(CustomWebViewActivity.Companion.newIntent(context, item.url));
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public void bindStepButton(DetailsSectionStepButtonBinding binding, List<?> list) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        binding.stepButton.setText(this.label != null ? this.label : "");
        if (this.context != null) {
            // The lambda captures this item, so a recycled button opens the URL of the item bound
            // last.
            binding.stepButton.setOnClickListener((view) -> {
                onStepButtonClick(StepButtonItem.this, view);
            });
        }
    }

    @Override
    public DetailsSectionStepButtonBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent, so the list can attach the row itself.
        DetailsSectionStepButtonBinding inflate = DetailsSectionStepButtonBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void bindView(ViewBinding binding, List list) {
        bindStepButton((DetailsSectionStepButtonBinding) binding, list);
    }
}
