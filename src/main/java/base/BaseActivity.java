/*
 * Gives every screen the same lifecycle wiring. onCreate sets the content view from getViewBinding
 * and makes getToolbar the action bar; subclasses override the null-returning hooks to opt in.
 * Between onStart and onStop a default-network callback tracks connectivity and posts each change
 * to the main thread, where offline, the banner from getCardView and refreshOnUiThread are kept in
 * step. onResume logs a screen view under getScreenName.
 */
package base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mibeno.footballforschools.FifaApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.di.ViewModelFactory;
import dagger.android.support.DaggerAppCompatActivity;

/**
 * The base of every screen: its content view from the screen's binding, its toolbar as the action
 * bar with the screen's title and menu, the injected ViewModel factory (also the default one), and
 * the network state, with the offline banner and a refresh when the network comes back.
 */
public abstract class BaseActivity extends DaggerAppCompatActivity {
    /**
     * Read by getDefaultViewModelProviderFactory; while it is null, the platform default factory
     * is used unchanged.
     */
    public ViewModelFactory viewModelFactory;

    public FifaApplication fifaApplication;

    @Nullable
    private Menu optionsMenu;

    /**
     * True while the last check found no network; onNetworkChanged compares against it to detect a
     * return.
     */
    private boolean offline;

    /**
     * Connectivity callbacks arrive off the main thread, so each one goes through runOnUiThread
     * before touching offline or the banner.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(@NonNull Network network) {
            runOnUiThread(() -> onNetworkChanged(true));
        }

        @Override
        public void onLost(@NonNull Network network) {
            // Losing the default network does not mean no network is left, so the state is read
            // again rather than assumed false.
            runOnUiThread(() -> onNetworkChanged(isNetworkAvailable()));
        }
    };

    /** The screen's layout; null for a screen without one. */
    @Nullable
    protected ViewBinding getViewBinding() {
        return null;
    }

    @Nullable
    protected Toolbar getToolbar() {
        return null;
    }


    /** The title shown in the toolbar and the name the screen is tracked under. */
    @Nullable
    protected String getScreenName() {
        return null;
    }

    @Nullable
    protected Integer getMenuResId() {
        return null;
    }

    /** The banner shown while the network is down, if the screen has one. */
    @Nullable
    protected CardView getCardView() {
        return null;
    }

    /** Called on the main thread when the network comes back. */
    protected void refreshOnUiThread() {
    }

    public ViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Kept as the fallback for classes the injected factory does not provide.
        ViewModelProvider.Factory libraries = super.getDefaultViewModelProviderFactory();
        if (viewModelFactory == null) {
            return libraries;
        }
        // The graph's ViewModels, and the libraries' own ones (such as the biometric prompt's).
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                // Example: a class for which provides returns true is built by the injected
                // factory without extras; any other class goes to the default factory with the
                // extras it was asked with.
                return viewModelFactory.provides(modelClass) ? viewModelFactory.create(modelClass) : libraries.create(modelClass, extras);
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewBinding binding = getViewBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        setupToolbar();
    }

    /** Makes the screen's toolbar the action bar, titled with the screen name. */
    public void setupToolbar() {
        Toolbar toolbar = getToolbar();
        // Skips setSupportActionBar when an action bar already exists, so a repeated call or a bar
        // from the theme is kept.
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null && getScreenName() != null) {
            getSupportActionBar().setTitle(getScreenName());
        }
    }

    /** Shows the back arrow in the toolbar; it goes back like the system back. */
    public void enableHomeAsUp() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public void hideToolbarTitle() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Integer menuResId = getMenuResId();
        if (menuResId != null) {
            getMenuInflater().inflate(menuResId, menu);
        }
        // Stored even when no resource is inflated; getOptionsMenu stays null until the framework
        // first creates the menu.
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Nullable
    public Menu getOptionsMenu() {
        return optionsMenu;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; the same callback object must not be registered
        // twice while it is active.
        connectivityManager().registerDefaultNetworkCallback(networkCallback);
        // Read after registering so the banner reflects the state at start, not whatever it was at
        // the last stop.
        offline = !isNetworkAvailable();
        showNetworkBanner(offline);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getScreenName() != null) {
            // Runs on every resume, so coming back to the screen logs another screen_view.
            trackScreenView(getScreenName());
        }
    }

    @Override
    protected void onStop() {
        // Unregistered before super.onStop so no change arrives for a stopped screen.
        connectivityManager().unregisterNetworkCallback(networkCallback);
        super.onStop();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = connectivityManager();
        Network network = manager.getActiveNetwork();
        // No active network, or no capabilities for it, counts as unavailable; otherwise only the
        // INTERNET capability decides.
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public boolean isOnline() {
        return isNetworkAvailable();
    }

    public void trackScreenView(String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", params);
    }

    /** The current date and time as stored with a note. */
    public String getCurrentDate() {
        // Uses a 24-hour clock in the device's default time zone; Locale.US keeps digits and
        // separators fixed whatever the user's locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private void onNetworkChanged(boolean available) {
        // Example: offline true and available true gives cameBack true, hides the banner and
        // refreshes. A second onAvailable while online finds offline false and only hides the
        // banner again.
        boolean cameBack = available && offline;
        offline = !available;
        showNetworkBanner(offline);
        if (cameBack) {
            refreshOnUiThread();
        }
    }

    private void showNetworkBanner(boolean show) {
        CardView banner = getCardView();
        if (banner != null) {
            banner.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private ConnectivityManager connectivityManager() {
        return (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
