/*
 * No members are declared here; AndroidInjector and AndroidInjector.Factory supply everything to
 * the interface and Builder.
 */
package app.login;

import dagger.android.AndroidInjector;

/**
 * Injects the Registration it is built for; the graph keeps one Builder for it.
 */
public interface RegistrationSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
