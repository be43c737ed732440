/*
 * Two static setters assign a SplashActivity's fields directly. injectAppPreferences fills
 * devicePreferences with DeviceSettings, and injectFirebaseRemoteConfig fills remoteConfig. They
 * are independent and may run in any order.
 */
package app.splash;

import app.settings.DeviceSettings;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mibeno.footballforschools.ui.splash.SplashActivity;

/**
 * Writes the fields the splash screen gets from the graph.
 */
public final class SplashMembersInjector {
    public static void injectAppPreferences(SplashActivity instance, DeviceSettings deviceSettings) {
        instance.devicePreferences = deviceSettings;
    }

    public static void injectFirebaseRemoteConfig(SplashActivity instance, FirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }
}
