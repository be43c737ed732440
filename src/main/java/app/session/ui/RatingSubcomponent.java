/*
 * Declares no methods; what it injects and how it is created come from AndroidInjector.
 */
package app.session.ui;

import dagger.android.AndroidInjector;

/**
 * Injects the Rating it is built for; the graph keeps one Builder for it.
 */
public interface RatingSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
