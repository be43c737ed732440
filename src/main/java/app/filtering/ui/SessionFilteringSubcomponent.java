/*
 * Declares no methods: the interface extends AndroidInjector and its Builder extends
 * AndroidInjector.Factory, both with empty bodies.
 */
package app.filtering.ui;

import dagger.android.AndroidInjector;

/**
 * Injects the SessionFilteringActivity it is built for; the graph keeps one Builder for it.
 */
public interface SessionFilteringSubcomponent extends AndroidInjector {

    public interface Builder extends AndroidInjector.Factory {
    }
}
