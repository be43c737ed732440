/*
 * Empty in body: all injection methods come from AndroidInjector, and the Builder's from
 * AndroidInjector.Factory.
 */
package app.login;

import dagger.android.AndroidInjector;

/**
 * Injects the CustomWebView it is built for; the graph keeps one Builder for it.
 */
public interface CustomWebViewSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
