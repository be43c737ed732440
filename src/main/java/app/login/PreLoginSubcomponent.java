/*
 * Both the interface and its Builder are empty extensions of AndroidInjector and its Factory.
 */
package app.login;

import dagger.android.AndroidInjector;

/**
 * Injects the PreLogin it is built for; the graph keeps one Builder for it.
 */
public interface PreLoginSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
