/*
 * Both interfaces are empty: injection uses AndroidInjector's inject, and creation goes through
 * the nested Factory type.
 */
package app.session.ui;

import dagger.android.AndroidInjector;

/**
 * Injects the SessionDetailsFragment it is built for; the graph keeps one Builder for it.
 */
public interface SessionDetailsFragmentSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
