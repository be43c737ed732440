/*
 * Plugs into OkHttp as an interceptor. Each request in the chain is handed, together with this
 * interceptor, to a new AuthAttempt.InitialAttempt, and the result of its execute becomes the
 * response. The three collaborators are only stored and read back through the getters, which lets
 * attempt objects reach the session store, settings and endpoints via the interceptor.
 */
package app.auth;

import app.settings.DeviceSettings;

import session.ApiEndpoints;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class SessionInterceptor implements Interceptor {
    private final ApiEndpoints apiEndpoints;
    private final DeviceSettings devicePreferences;
    private final SessionStore userRepository;

    public SessionInterceptor(SessionStore userRepository, DeviceSettings devicePreferences, ApiEndpoints apiEndpoints) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(devicePreferences, "devicePreferences");
        Intrinsics.checkNotNullParameter(apiEndpoints, "apiEndpoints");
        this.userRepository = userRepository;
        this.devicePreferences = devicePreferences;
        this.apiEndpoints = apiEndpoints;
    }

    public final ApiEndpoints getApiEndpoints() {
        return this.apiEndpoints;
    }

    public final DeviceSettings getDevicePreferences() {
        return this.devicePreferences;
    }

    public final SessionStore getUserRepository() {
        return this.userRepository;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        // A fresh attempt object per call keeps no per-request state on the interceptor, which
        // OkHttp may run for several requests at once.
        Intrinsics.checkNotNullParameter(chain, "chain");
        return new AuthAttempt.InitialAttempt(this, chain).execute();
    }
}
