/*
 * Static setters that write the graph's DeviceSettings, SessionStore and ApiEndpoints into an
 * OnboardingActivity's fields, which must be non-private for this to compile. Method names differ
 * from the fields they set, e.g. injectUserManager sets userRepository.
 */
package ralvovex.ui;

import app.auth.SessionStore;
import app.settings.DeviceSettings;

import com.mibeno.footballforschools.ui.onboarding.OnboardingActivity;

import session.ApiEndpoints;

/**
 * Writes the fields the onboarding screen gets from the graph.
 */
public final class OnboardingMembersInjector {
    public static void injectAppPreferences(OnboardingActivity instance, DeviceSettings deviceSettings) {
        instance.devicePreferences = deviceSettings;
    }

    public static void injectUserManager(OnboardingActivity instance, SessionStore sessionStore) {
        instance.userRepository = sessionStore;
    }

    public static void injectApiEndpoints(OnboardingActivity instance, ApiEndpoints apiEndpoints) {
        instance.apiEndpoints = apiEndpoints;
    }
}
