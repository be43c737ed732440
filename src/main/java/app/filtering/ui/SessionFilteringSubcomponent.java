package app.filtering.ui;

import dagger.android.AndroidInjector;

/**
 * Adds nothing beyond the contracts it inherits.
 */
public interface FilterItemEvents extends AndroidInjector {

    public interface Listener extends AndroidInjector.Factory {
    }
}
