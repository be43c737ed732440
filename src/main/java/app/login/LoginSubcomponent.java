/*
 * Declares nothing itself; the interface and Builder inherit AndroidInjector and
 * AndroidInjector.Factory.
 */
package app.login;

import dagger.android.AndroidInjector;

/**
 * Injects the Login it is built for; the graph keeps one Builder for it.
 */
public interface LoginSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
