package app.auth;

import app.settings.DeviceSettings;

import session.ApiEndpoints;

import df.m_2;

import si.d0_2;
import si.w_2;

/**
 * Hands every request to an AuthAttempt sequence, which decides what to send and what to return.
 */
public final class SessionInterceptor implements w_2 {
    private final ApiEndpoints apiEndpoints;
    private final DeviceSettings devicePreferences;
    private final SessionStore userRepository;

    public SessionInterceptor(SessionStore userRepository, DeviceSettings devicePreferences, ApiEndpoints apiEndpoints) {
        m_2.f(userRepository, "userRepository");
        m_2.f(devicePreferences, "devicePreferences");
        m_2.f(apiEndpoints, "apiEndpoints");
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

    @Override // si.w_2
    public d0_2 intercept(w_2.a_2 chain) {
        m_2.f(chain, "chain");
        // Each call starts a fresh InitialAttempt with this interceptor and the chain. Its result
        // is returned as is, so no attempt state carries over between requests.
        return new AuthAttempt.InitialAttempt(this, chain).execute();
    }
}
