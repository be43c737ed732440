/*
 * Wraps the offline banner layout, whose root is itself the card; bind takes an already inflated
 * view and looks nothing up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;

/**
 * Binding for network_banner: the offline banner, a CardView root shown while the network is down.
 */
public final class NetworkBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  private NetworkBannerBinding(@NonNull CardView rootView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NetworkBannerBinding bind(@NonNull View rootView) {
    // Both fields hold the same view, the root cast to CardView; a root of any other type fails
    // here with ClassCastException.
    return new NetworkBannerBinding((CardView) rootView, (CardView) rootView);
  }
}
