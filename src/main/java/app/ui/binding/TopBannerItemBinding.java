/*
 * Binds a banner list item: a ConstraintLayout root with a label text and a sponsor logo image.
 * The root is also exposed as bannerContainer. inflate produces the root and passes it to bind.
 * bind requires both children and throws a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

public final class TopBannerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView bannerLabel;

    @NonNull
    public final ConstraintLayout bannerContainer;

    @NonNull
    public final ImageView sponsorLogo;

    private TopBannerItemBinding(@NonNull ConstraintLayout root, @NonNull TextView bannerLabel,
                                 @NonNull ConstraintLayout bannerContainer, @NonNull ImageView sponsorLogo) {
        this.root = root;
        this.bannerLabel = bannerLabel;
        this.bannerContainer = bannerContainer;
        this.sponsorLogo = sponsorLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TopBannerItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root itself for bind. addView below attaches it
        // only when requested.
        View root = inflater.inflate(R.layout.item_top_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopBannerItemBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress, so a break leaves it naming the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.banner_label_text;
            TextView bannerLabel = ViewBindings.findChildViewById(rootView, id);
            if (bannerLabel == null) {
                break missingId;
            }

            // The container is the root, cast rather than looked up, and cannot fail the
            // missing-id check. The cast sits between the two lookups, so a non-ConstraintLayout
            // root throws ClassCastException after the label is found but before the logo is
            // checked.
            ConstraintLayout bannerContainer = (ConstraintLayout) rootView;

            id = R.id.sponsor_logo;
            ImageView sponsorLogo = ViewBindings.findChildViewById(rootView, id);
            if (sponsorLogo == null) {
                break missingId;
            }

            // root and bannerContainer receive the same object.
            return new TopBannerItemBinding((ConstraintLayout) rootView, bannerLabel,
                    bannerContainer, sponsorLogo);
        }
        // Reached only by a break. getResourceName supplies the full id name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
