/*
 * Builds a SessionInterceptor on demand for Dagger: get() pulls device settings, ApiEndpoints and
 * a SessionStore from three providers, casts each, and hands them to
 * AppModule.createAuthInterceptor through the static provideAuthInterceptor, which rejects a null
 * result.
 */
package app.di;

import app.auth.SessionInterceptor;
import app.auth.SessionStore;
import session.ApiEndpoints;
import app.settings.DeviceSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthInterceptorFactory implements Factory {

    private final AppModule module;

    private final Provider devicePreferencesProvider;

    private final Provider apiEndpointsProvider;

    private final Provider userRepositoryProvider;

    private AuthInterceptorFactory(AppModule mod, Provider devicePreferences, Provider apiEndpoints, Provider userRepository) {
        this.module = mod;
        this.devicePreferencesProvider = devicePreferences;
        this.apiEndpointsProvider = apiEndpoints;
        this.userRepositoryProvider = userRepository;
    }

    @Override
    public SessionInterceptor get() {
        // Providers are queried on every call in the order device settings, endpoints, store; a
        // provider of the wrong type fails here with ClassCastException.
        return provideAuthInterceptor(this.module, (DeviceSettings)this.devicePreferencesProvider.get(), (ApiEndpoints)this.apiEndpointsProvider.get(), (SessionStore)this.userRepositoryProvider.get());
    }

    /**
     * Only way to construct the factory; it stores the providers without calling them.
     */
    public static AuthInterceptorFactory create(AppModule mod, Provider devicePreferences, Provider apiEndpoints, Provider userRepository) {
        return new AuthInterceptorFactory(mod, devicePreferences, apiEndpoints, userRepository);
    }

    /**
     * checkNotNull throws NullPointerException when the module returns null; callable without a
     * factory instance.
     */
    public static SessionInterceptor provideAuthInterceptor(AppModule instance, DeviceSettings devicePreferences, ApiEndpoints apiEndpoints, SessionStore userRepository) {
        return (SessionInterceptor)Preconditions.checkNotNull(instance.createAuthInterceptor(devicePreferences, apiEndpoints, userRepository));
    }
}
