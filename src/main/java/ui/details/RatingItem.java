/*
 * Shows a one-to-five ball rating row. Binding wires each of five buttons to updateStars with its
 * own number, keeps those buttons in starViews, and repaints them from the stored rating.
 * updateStars shows tinted full balls up to the chosen number and empty balls after it, then
 * reports the number to ratingCallback. The rating field carries the choice across rebinding, and
 * unbind empties the button list so later updates do not touch a recycled row.
 */
package ui.details;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.mibeno.footballforschools.R;

import app.ui.binding.DetailsSectionRatingBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RatingItem extends DetailsItem {
    private final Context context;
    private final int initialRating;
    // The rating shown now, so that a row bound again keeps the user's choice.
    private int rating;
    private final Function1<Integer, Unit> ratingCallback;
    private final int layoutId;
    /**
     * The bound row's five buttons in order, so index 0 is the one-ball button; empty before the
     * first bind and after unbind.
     */
    private List<ImageView> starViews;

    public RatingItem(Context context, int initialRating, Function1<Integer, Unit> ratingCallback) {
        Intrinsics.checkNotNullParameter(ratingCallback, "ratingCallback");
        this.context = context;
        this.initialRating = initialRating;
        this.rating = initialRating;
        this.ratingCallback = ratingCallback;
        this.layoutId = R.id.details_section_rating;
        this.starViews = new ArrayList<>();
    }

    /**
     * Each click handler passes its fixed rating, 1 to 5, to updateStars.
     */
    private static final void onRate1Click(RatingItem item, View view) {
        item.updateStars(1);
    }

    private static final void onRate2Click(RatingItem item, View view) {
        item.updateStars(2);
    }

    private static final void onRate3Click(RatingItem item, View view) {
        item.updateStars(3);
    }

    private static final void onRate4Click(RatingItem item, View view) {
        item.updateStars(4);
    }

    private static final void onRate5Click(RatingItem item, View view) {
        item.updateStars(5);
    }

    /**
     * Runs on every bind as well as on clicks, so the callback also hears the current rating each
     * time the row is bound.
     */
    private final void updateStars(int stars) {
        this.rating = stars;
        // Without a context no ball is repainted, but the rating is still stored and reported.
        Context context = this.context;
        if (context != null) {
            // One drawable is loaded and tinted, then set on every full ball; if it is null, those
            // buttons get no image.
            Drawable fullBall = ContextCompat.getDrawable(context, R.drawable.ico_ball_full);
            if (fullBall != null) {
                fullBall.setTint(ContextCompat.getColor(context, R.color.colorPrimary));
            }

            // Example: stars 3 fills indexes 0 to 2 and the next loop empties 3 and 4; stars 0
            // fills none. getOrNull skips indexes past the end, so with an empty list nothing is
            // painted.
            for (int index = 0; index < stars; index++) {
                ImageView imageView = (ImageView) CollectionsKt.getOrNull(this.starViews, index);
                if (imageView != null) {
                    imageView.setImageDrawable(fullBall);
                }
            }

            int size = this.starViews.size();

            // Each empty ball gets its own freshly loaded drawable.
            for (int index = stars; index < size; index++) {
                ImageView imageView = (ImageView) CollectionsKt.getOrNull(this.starViews, index);
                if (imageView != null) {
                    imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ico_ball_empty));
                }
            }
        }

        // Called even when the rating did not change, as happens on rebinding.
        this.ratingCallback.invoke(stars);
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public void bindRating(DetailsSectionRatingBinding binding, List<?> list) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        binding.rate1Button.setOnClickListener((view) -> {
            onRate1Click(RatingItem.this, view);
        });
        binding.rate2Button.setOnClickListener((view) -> {
            onRate2Click(RatingItem.this, view);
        });
        binding.rate3Button.setOnClickListener((view) -> {
            onRate3Click(RatingItem.this, view);
        });
        binding.rate4Button.setOnClickListener((view) -> {
            onRate4Click(RatingItem.this, view);
        });
        binding.rate5Button.setOnClickListener((view) -> {
            onRate5Click(RatingItem.this, view);
        });
        // The list order decides which button is index 0, matching the numbers the handlers above
        // pass.
        this.starViews = CollectionsKt.listOf(new ImageView[]{binding.rate1Button, binding.rate2Button, binding.rate3Button, binding.rate4Button, binding.rate5Button});
        // Repaints from the stored rating, which starts as initialRating and then follows the last
        // click.
        this.updateStars(this.rating);
    }

    public void unbind(DetailsSectionRatingBinding detailsSectionRatingBinding) {
        Intrinsics.checkNotNullParameter(detailsSectionRatingBinding, "binding");
        // Swaps in a new empty list rather than clearing the old one, so updateStars no longer
        // paints this row's buttons.
        this.starViews = new ArrayList<>();
    }

    @Override
    public DetailsSectionRatingBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent, so the list can attach the row itself.
        DetailsSectionRatingBinding inflate = DetailsSectionRatingBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void unbindView(ViewBinding binding) {
        unbind((DetailsSectionRatingBinding) binding);
    }

    @Override
    public void bindView(ViewBinding binding, List list) {
        bindRating((DetailsSectionRatingBinding) binding, list);
    }
}
