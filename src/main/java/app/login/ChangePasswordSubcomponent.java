/*
 * Carries no declarations of its own: the interface and Builder merely extend AndroidInjector and
 * AndroidInjector.Factory.
 */
package app.login;

import dagger.android.AndroidInjector;

/**
 * Injects the ChangePassword it is built for; the graph keeps one Builder for it.
 */
public interface ChangePasswordSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
