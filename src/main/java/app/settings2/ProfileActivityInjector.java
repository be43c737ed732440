/*
 * Static setters that place a DeviceSettings and a SessionDao into a ProfileActivity's fields, so
 * its dependencies are supplied from outside.
 */
package app.settings2;

import app.settings.DeviceSettings;

import app.dao.SessionDao;

import com.mibeno.footballforschools.ui.profile.ProfileActivity;

public abstract class ProfileActivityInjector {

    public static void injectAppPreferences(ProfileActivity instance, DeviceSettings deviceSettings) {
        instance.devicePreferences = deviceSettings;
    }

    public static void injectSessionRepository(ProfileActivity instance, SessionDao sessionDao) {
        instance.sessionsDao = sessionDao;
    }
}
