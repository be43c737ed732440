package app.settings2;

import dagger.android.AndroidInjector;

/**
 * Adds no members of its own; everything comes from Injector and Injector.Factory.
 */
public interface ProfileUseCase extends AndroidInjector {
    public interface Callback extends AndroidInjector.Factory {
    }

}
