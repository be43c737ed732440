/*
 * Shows a top banner row in a details list. Binding loads the banner's first image through Glide
 * from the media endpoint's base URL, applies text and background colours from the banner data
 * with resource fallbacks, and makes the whole row open the banner's link. The generic bindView
 * and unbindView cast their argument and forward to the typed methods, so the binding passed in
 * must be the one createBinding inflated. Unbinding clears only the logo image.
 */
package ui.details;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mibeno.footballforschools.R;
import com.mibeno.footballforschools.data.model.content.BannerData;

import app.endpoints.MediaEndpoint;
import app.navigation.Navigation;
import app.ui.binding.TopBannerItemBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BannerItem extends DetailsItem {
    private final BannerData banner;
    private final MediaEndpoint endpoint;
    /**
     * Value returned by getLayoutId; every instance uses the top banner section id.
     */
    private final int layoutId;

    public BannerItem(BannerData bannerData, MediaEndpoint contentApiEndpoint) {
        Intrinsics.checkNotNullParameter(bannerData, "bannerData");
        Intrinsics.checkNotNullParameter(contentApiEndpoint, "contentApiEndpoint");
        this.banner = bannerData;
        this.endpoint = contentApiEndpoint;
        this.layoutId = R.id.details_section_top_banner;
    }

    /**
     * Opens the banner URL through Navigation; a banner with no URL makes the click do nothing.
     */
    private static final void onBannerClick(BannerItem item, Context context, View view) {
        String url = item.banner.getUrl();
        if (url != null) {
            Navigation.INSTANCE.openUrl(context, url);
        }
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public void bindBanner(TopBannerItemBinding binding, List<?> list) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        Context context = binding.getRoot().getContext();
        // Without a context nothing is bound: no image, click listener or colours are set.
        if (context != null) {
            RequestManager requestManager = Glide.with(context);
            String baseUrl = this.endpoint.getBaseUrl();
            List bannerImages = this.banner.getBanner();
            // The image URL is the endpoint base URL followed directly by the first banner entry,
            // with no separator added. Without an entry nothing is loaded.
            String firstImage = bannerImages != null ? (String) CollectionsKt.firstOrNull(bannerImages) : null;
            // A null model makes Glide show nothing in the logo view, which also clears an image
            // left from an earlier bind.
            requestManager.load(firstImage != null ? baseUrl + firstImage : null).into(binding.sponsorLogo);
            // The listener captures this item and the context, so a recycled row opens the URL of
            // the item bound last.
            binding.getRoot().setOnClickListener((view) -> {
                onBannerClick(BannerItem.this, context, view);
            });
            TextView bannerText = binding.bannerLabel;
            String textColor = banner.getTextColor();
            // A null text colour falls back to colorPrimaryDark; a non-null string is parsed by
            // Color.parseColor, which throws IllegalArgumentException on a value it cannot read.
            bannerText.setTextColor(textColor != null ? Color.parseColor(textColor) : ContextCompat.getColor(context, R.color.colorPrimaryDark));
            View root = binding.getRoot();
            String bgColor = banner.getBgColor();
            // Same rule for the background: null falls back to light_grey, anything else goes
            // through Color.parseColor.
            root.setBackgroundColor(bgColor != null ? Color.parseColor(bgColor) : ContextCompat.getColor(context, R.color.light_grey));
        }
    }

    /**
     * Clears the logo so a recycled row does not show this banner's image; colours and the click
     * listener stay until the next bind replaces them.
     */
    public void unbind(TopBannerItemBinding topBannerItemBinding) {
        Intrinsics.checkNotNullParameter(topBannerItemBinding, "binding");
        topBannerItemBinding.sponsorLogo.setImageDrawable(null);
    }

    @Override
    public TopBannerItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent, so the list can attach the row itself.
        TopBannerItemBinding inflate = TopBannerItemBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    @Override
    public void unbindView(ViewBinding binding) {
        unbind((TopBannerItemBinding) binding);
    }

    @Override
    public void bindView(ViewBinding binding, List list) {
        bindBanner((TopBannerItemBinding) binding, list);
    }
}
