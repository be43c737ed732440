/*
 * Shows an equipment requirements row with five fixed icons, for balls, shirts, cones, goals and
 * markers, and tints each one by whether its EquipmentTypeData value is in the list given at
 * construction. A listed type is tinted white and an unlisted one dark green; a null list counts
 * every type as unlisted, so all five come out dark green. Without a context no tint is applied at
 * all.
 */
package ui.details;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.mibeno.footballforschools.R;
import com.mibeno.footballforschools.data.model.content.EquipmentTypeData;

import app.ui.binding.DetailsSectionRequirementsBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RequirementsItem extends DetailsItem {
    private final Context context;
    /**
     * May be null; duplicates change nothing because only contains is checked.
     */
    private final List<? extends EquipmentTypeData> equipmentTypes;
    private final int layoutId;

    public RequirementsItem(Context context, List<? extends EquipmentTypeData> equipmentTypes) {
        this.context = context;
        this.equipmentTypes = equipmentTypes;
        this.layoutId = R.id.details_section_requirements;
    }

    /**
     * Wraps one colour in a ColorStateList so the tint is the same in every view state; true gives
     * white, false gives dark green.
     */
    private final ColorStateList tintFor(boolean missed, Context context) {
        ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(context, missed ? R.color.white : R.color.dark_green));
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(...)");
        return valueOf;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public void bindRequirements(DetailsSectionRequirementsBinding binding, List<?> list) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        Context context = this.context;
        if (context != null) {
            List<? extends EquipmentTypeData> types = this.equipmentTypes;
            // Only the tint changes; the visibility of each icon is left as inflated.
            binding.ballsImage.setImageTintList(this.tintFor(types != null ? types.contains(EquipmentTypeData.BALLS) : false, context));
            binding.shirtsImage.setImageTintList(this.tintFor(types != null ? types.contains(EquipmentTypeData.SHIRTS) : false, context));
            binding.conesImage.setImageTintList(this.tintFor(types != null ? types.contains(EquipmentTypeData.CONES) : false, context));
            binding.goalsImage.setImageTintList(this.tintFor(types != null ? types.contains(EquipmentTypeData.GOALS) : false, context));
            // The markers icon is matched against EquipmentTypeData.MARKER.
            binding.markersImage.setImageTintList(this.tintFor(types != null ? types.contains(EquipmentTypeData.MARKER) : false, context));
        }
    }

    @Override
    public DetailsSectionRequirementsBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent, so the list can attach the row itself.
        DetailsSectionRequirementsBinding inflate = DetailsSectionRequirementsBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void bindView(ViewBinding binding, List list) {
        bindRequirements((DetailsSectionRequirementsBinding) binding, list);
    }
}
