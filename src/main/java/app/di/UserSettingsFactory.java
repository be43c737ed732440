/*
 * Bridges ApplicationModule.provideUserSettings into Dagger's Factory: create keeps the module and
 * the application provider, and get reads the provider, casts the value to Application and defers
 * to the static provideUserSettings, which asks the module and null-checks its answer.
 */
package app.di;

import android.app.Application;

import app.settings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory producing UserSettings from the module, using the Application supplied by the
 * provider.
 */
public final class UserSettingsFactory implements Factory {

    private final ApplicationModule module;

    private final Provider applicationProvider;

    /**
     * Private, so instances come only from create.
     */
    private UserSettingsFactory(ApplicationModule mod, Provider application) {
        this.module = mod;
        this.applicationProvider = application;
    }

    @Override
    public UserSettings get() {
        // The provider is read on every call. Its value must be an Application, or the cast
        // throws.
        return provideUserSettings(module, (Application)this.applicationProvider.get());
    }

    public static UserSettingsFactory create(ApplicationModule mod, Provider application) {
        // Stores the arguments without checking them; a null provider fails only at the first get.
        return new UserSettingsFactory(mod, application);
    }

    /**
     * Throws NullPointerException if the module returns null, so callers never receive a null
     * UserSettings.
     */
    public static UserSettings provideUserSettings(ApplicationModule instance, Application application) {
        return (UserSettings)Preconditions.checkNotNull(instance.provideUserSettings(application));
    }
}
