/*
 * Builds ApiEndpoints on demand for Dagger: get() pulls a DevSettings and a FirebaseRemoteConfig
 * from the two providers, casts them, and passes them to AppModule.createApiEndpoints through the
 * static provideApiEndpoints, which refuses a null result.
 */
package app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import session.ApiEndpoints;
import app.settings.DevSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiEndpointsFactory implements Factory {

    private final AppModule module;

    private final Provider developmentPreferencesProvider;

    private final Provider remoteConfigProvider;

    private ApiEndpointsFactory(AppModule mod, Provider developmentPreferences, Provider remoteConfig) {
        this.module = mod;
        this.developmentPreferencesProvider = developmentPreferences;
        this.remoteConfigProvider = remoteConfig;
    }

    @Override
    public ApiEndpoints get() {
        // Each call asks both providers again, so whether the same instance comes back depends on
        // how those providers are scoped.
        return provideApiEndpoints(this.module, (DevSettings)this.developmentPreferencesProvider.get(), (FirebaseRemoteConfig)this.remoteConfigProvider.get());
    }

    public static ApiEndpointsFactory create(AppModule mod, Provider developmentPreferences, Provider remoteConfig) {
        return new ApiEndpointsFactory(mod, developmentPreferences, remoteConfig);
    }

    /**
     * Usable without a factory instance; checkNotNull throws NullPointerException if the module
     * returns null.
     */
    public static ApiEndpoints provideApiEndpoints(AppModule instance, DevSettings developmentPreferences, FirebaseRemoteConfig remoteConfig) {
        return (ApiEndpoints)Preconditions.checkNotNull(instance.createApiEndpoints(developmentPreferences, remoteConfig));
    }
}
