package app.settings2;

import app.inject.Injector;

/**
 * Adds no members of its own; everything comes from Injector and Injector.Factory.
 */
public interface ProfileUseCase extends Injector {
    public interface Callback extends Injector.Factory {
    }

}
