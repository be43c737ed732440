/*
 * An empty AndroidInjector whose Builder adds nothing to AndroidInjector.Factory.
 */
package app.splash;

import dagger.android.AndroidInjector;

/**
 * Injects the Splash it is built for; the graph keeps one Builder for it.
 */
public interface SplashSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}
