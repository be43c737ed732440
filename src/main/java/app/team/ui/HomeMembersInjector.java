/*
 * Static setters write a HomeActivity's devicePreferences and credentialStore fields directly.
 * Each touches one field, so call order does not matter, and neither value is checked for null.
 */
package app.team.ui;

import app.settings.CredentialStore;
import app.settings.DeviceSettings;

import com.mibeno.footballforschools.ui.home.HomeActivity;

/**
 * Writes the fields the home screen gets from the graph.
 */
public final class HomeMembersInjector {
    public static void injectAppPreferences(HomeActivity instance, DeviceSettings deviceSettings) {
        instance.devicePreferences = deviceSettings;
    }

    public static void injectCredentialStore(HomeActivity instance, CredentialStore credentialStore) {
        instance.credentialStore = credentialStore;
    }
}
