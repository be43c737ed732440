/*
 * Three static setters fill a LoginActivity's credentialStore, devicePreferences and
 * userRepository fields from the given objects, storing each reference as it is.
 */
package app.login;

import app.auth.SessionStore;
import app.settings.CredentialStore;
import app.settings.DeviceSettings;

import com.mibeno.footballforschools.ui.login.LoginActivity;

/**
 * Writes the fields the login screen gets from the graph.
 */
public final class LoginMembersInjector {
    public static void injectCredentialStore(LoginActivity instance, CredentialStore credentialStore) {
        instance.credentialStore = credentialStore;
    }

    /**
     * The DeviceSettings is stored in devicePreferences.
     */
    public static void injectAppPreferences(LoginActivity instance, DeviceSettings deviceSettings) {
        instance.devicePreferences = deviceSettings;
    }

    /**
     * The SessionStore goes into the field userRepository.
     */
    public static void injectUserManager(LoginActivity instance, SessionStore sessionStore) {
        instance.userRepository = sessionStore;
    }
}
