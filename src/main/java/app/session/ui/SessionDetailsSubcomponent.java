/*
 * Carries no members, so the injector and its Builder behave exactly as AndroidInjector and its
 * Factory.
 */
package app.session.ui;

import dagger.android.AndroidInjector;

/**
 * Injects the SessionDetails it is built for; the graph keeps one Builder for it.
 */
public interface SessionDetailsSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
