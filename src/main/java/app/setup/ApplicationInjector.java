/*
 * Stores injected dependencies on a FifaApplication by assigning each value straight to one of its
 * fields, with no null check, so a null argument is stored as given. The setters share no state
 * and may run in any order; a second call to the same setter overwrites the first value.
 */
package app.setup;

import com.mibeno.footballforschools.FifaApplication;
import com.squareup.moshi.Moshi;

import dagger.android.DispatchingAndroidInjector;
import app.dao.SessionDao;
import app.settings.DevSettings;
import app.settings.DeviceSettings;
import app.settings.UserSettings;
import session.ApiEndpoints;

/**
 * Field setters for FifaApplication; each writes exactly one field.
 */
public abstract class ApplicationInjector {
    public static void injectApiEndpoints(FifaApplication application, ApiEndpoints value) { application.apiEndpoints = value; }

    public static void injectDevelopmentPreferences(FifaApplication application, DevSettings value) { application.developmentPreferences = value; }

    /**
     * Despite the name, the value lands in the devicePreferences field.
     */
    public static void injectAppPreferences(FifaApplication application, DeviceSettings value) { application.devicePreferences = value; }

    public static void injectMoshi(FifaApplication application, Moshi value) { application.moshi = value; }

    /**
     * Despite the name, the value lands in the sessionsDao field.
     */
    public static void injectSessionRepository(FifaApplication application, SessionDao value) { application.sessionsDao = value; }

    public static void injectUserSettings(FifaApplication application, UserSettings value) { application.userSettings = value; }

    public static void injectWorkerInjector(FifaApplication application, DispatchingAndroidInjector<Object> value) { application.workerInjector = value; }
}
