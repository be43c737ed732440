/*
 * Adds no methods; the interface inherits AndroidInjector and its Builder inherits
 * AndroidInjector.Factory, both unchanged.
 */
package app.login;

import dagger.android.AndroidInjector;

/**
 * Injects the ForgotPassword it is built for; the graph keeps one Builder for it.
 */
public interface ForgotPasswordSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
