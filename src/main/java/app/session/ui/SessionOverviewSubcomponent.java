/*
 * Only the supertypes matter here; neither this interface nor its Builder declares a method.
 */
package app.session.ui;

import dagger.android.AndroidInjector;

/**
 * Injects the SessionOverview it is built for; the graph keeps one Builder for it.
 */
public interface SessionOverviewSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
