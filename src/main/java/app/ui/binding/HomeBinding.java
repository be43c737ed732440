/*
 * Holds typed references to the home screen, whose DrawerLayout root contains an app bar, a
 * toolbar, a swipe-to-refresh container, a list, a loading view, a drawer slider and an included
 * network banner. inflate creates the layout and passes its root to bind. bind resolves each child
 * by id in declaration order and wraps the banner include in NetworkBannerBinding. It then either
 * builds the instance or throws, naming the first missing id. The drawerLayout field and getRoot
 * return the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.mibeno.footballforschools.ui.common.loading.LoadingLayoutView;
import com.google.android.material.appbar.AppBarLayout;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Identical to rootView, since bind fills both from the root cast to DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A binding for the included banner layout rather than a view; the banner's widgets are reached
   * through that binding's own fields.
   */
  @NonNull
  public final NetworkBannerBinding errorNetworkBanner;

  @NonNull
  public final LoadingLayoutView loadingLayoutView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialDrawerSliderView slider;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  private HomeBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull NetworkBannerBinding errorNetworkBanner,
      @NonNull LoadingLayoutView loadingLayoutView, @NonNull RecyclerView recyclerView,
      @NonNull MaterialDrawerSliderView slider, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.errorNetworkBanner = errorNetworkBanner;
    this.loadingLayoutView = loadingLayoutView;
    this.recyclerView = recyclerView;
    this.slider = slider;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and stays
   * detached.
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never delegated to the inflater, so bind always receives the layout root
    // rather than the parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // No lookup happens for the root, so id still holds R.id.app_bar_layout here. The next
      // assignment moves id on before any further break can occur.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.error_network_banner;
      View errorNetworkBanner = ViewBindings.findChildViewById(rootView, id);
      if (errorNetworkBanner == null) {
        break missingId;
      }
      // Only the presence of the banner root is checked here; NetworkBannerBinding.bind resolves
      // the widgets inside it.
      NetworkBannerBinding binding_errorNetworkBanner = NetworkBannerBinding.bind(errorNetworkBanner);

      id = R.id.loading_layout_view;
      LoadingLayoutView loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slider;
      MaterialDrawerSliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The earlier cast for drawerLayout has already thrown ClassCastException if the root is not
      // a DrawerLayout, so this cast cannot fail.
      return new HomeBinding((DrawerLayout) rootView, appBarLayout, drawerLayout,
          binding_errorNetworkBanner, loadingLayoutView, recyclerView, slider, swipeContainer,
          toolbar);
    }
    // Reached only through a break. Example: if slider is missing, the four earlier lookups
    // succeed, id holds R.id.slider, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
