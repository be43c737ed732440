/*
 * Shows a session overview row holding a nested list. Each bind rebuilds one lazily created
 * adapter with a fixed opening-circle entry followed by one OverviewItem per session step, and
 * sets it on the inner RecyclerView. Steps come from the SessionStep enum sorted by their order
 * value, and a step is shown only when the given StepData list has an entry of the same category,
 * whose minimum and maximum durations become the step's label. Every duration label is formatted
 * in parentheses.
 */
package ui.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.mibeno.footballforschools.R;
import com.mibeno.footballforschools.data.model.content.DurationData;
import com.mibeno.footballforschools.data.model.content.StepData;

import app.session.ui.SessionStep;
import base.AdapterFactory;
import base.AdapterWrapper;
import app.ui.binding.DetailsSectionOverviewBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class SessionDetailsSection extends DetailsItem {
    private final Context context;
    /**
     * May be null, which leaves only the opening entry.
     */
    private final List<StepData> steps;
    private final int layoutId;
    /**
     * One AdapterWrapper per section, created on first use and reused by every bind.
     */
    private final Lazy adapterHolderLazy;

    public SessionDetailsSection(Context context, List<StepData> steps) {
        this.context = context;
        this.steps = steps;
        this.layoutId = R.id.details_section_overview;
        this.adapterHolderLazy = LazyKt.lazy(() -> createAdapter());
    }

    private final AdapterWrapper getAdapter() {
        return (AdapterWrapper) this.adapterHolderLazy.getValue();
    }

    private static final AdapterWrapper createAdapter() {
        return AdapterFactory.create();
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public void bindSection(DetailsSectionOverviewBinding binding, List<?> list) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Clearing first keeps a repeated bind from adding the same entries twice.
        getAdapter().clear();
        AdapterWrapper openCircleAdapter = getAdapter();
        Context openCircleContext = this.context;
        String openCircleTitle;
        // Without a context the title is empty rather than missing.
        if (openCircleContext == null || (openCircleTitle = openCircleContext.getString(R.string.session_details_open_circle)) == null) {
            openCircleTitle = "";
        }
        // Fixed duration with no lower bound and an upper bound of 5; mask 8 turns parentheses on
        // even though false is passed.
        String formatDuration = DurationFormatter.formatDuration$default(null, 5, this.context, false, 8, null);
        openCircleAdapter.add(new OverviewItem(openCircleContext, R.drawable.ico_navigation_4, openCircleTitle, formatDuration));
        // values() returns a new array each call, so sorting it leaves the enum's declared order
        // untouched elsewhere.
        SessionStep[] sessionSteps = SessionStep.values();
        if (sessionSteps.length > 1) {
            ArraysKt.sortWith(sessionSteps, new StepOrderComparator());
        }

        // Example: with steps ordered 1, 2, 3 and StepData only for the first and third
        // categories, the list shows the opening entry and two step rows.
        for (SessionStep step : sessionSteps) {
            List<StepData> stepList = this.steps;
            StepData stepData = null;
            // A null steps list skips every step.
            if (stepList != null) {
                Iterator<StepData> iterator = stepList.iterator();
                while (iterator.hasNext()) {
                    StepData candidate = iterator.next();
                    // The first StepData whose category equals the step's wins; later entries of
                    // that category are ignored, and areEqual also matches two null categories.
                    if (Intrinsics.areEqual(candidate.getCategory(), step.getCategory())) {
                        stepData = candidate;
                        break;
                    }
                }
            }

            if (stepData != null) {
                DurationData duration = stepData.getDuration();
                AdapterWrapper stepAdapter = getAdapter();
                Context context = this.context;
                int iconResId = step.getIconResId();
                Context titleContext = this.context;
                String title;
                if (titleContext == null || (title = titleContext.getString(step.getTitleResId())) == null) {
                    title = "";
                }

                // A step with no duration data passes two nulls, which format to an empty string
                // without parentheses.
                Integer min = duration != null ? duration.getMin() : null;
                Integer max = duration != null ? duration.getMax() : null;
                String durationText = DurationFormatter.formatDuration$default(min, max, this.context, false, 8, null);
                stepAdapter.add(new OverviewItem(context, iconResId, title, durationText));
            }
        }

        // The inner list is given the rebuilt adapter on every bind.
        binding.overviewRecycler.setAdapter(getAdapter().getAdapter());
    }

    @Override
    public DetailsSectionOverviewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent, so the list can attach the row itself.
        DetailsSectionOverviewBinding inflate = DetailsSectionOverviewBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void bindView(ViewBinding binding, List list) {
        bindSection((DetailsSectionOverviewBinding) binding, list);
    }
}
