package app.setup;

import com.mibeno.footballforschools.FifaApplication;
import com.squareup.moshi.Moshi;

import app.analytics.Analytics;
import app.dao.SessionDao;
import app.settings.DevSettings;
import app.settings.DeviceSettings;
import app.settings.UserSettings;
import session.ApiEndpoints;

/**
 * Field setters for FifaApplication. Go by parameter type and target field, not the method name:
 * each writes exactly one field.
 */
public abstract class ApplicationInjector {
    public static void injectContentRepository(FifaApplication application, ApiEndpoints value) { application.apiEndpoints = value; }

    public static void injectSessionStore(FifaApplication application, DevSettings value) { application.developmentPreferences = value; }

    public static void injectPreferences(FifaApplication application, DeviceSettings value) { application.devicePreferences = value; }

    public static void injectMoshi(FifaApplication application, Moshi value) { application.moshi = value; }

    public static void injectImageLoader(FifaApplication application, SessionDao value) { application.contentDao = value; }

    public static void injectSettings(FifaApplication application, UserSettings value) { application.settingsStore = value; }

    public static void injectAnalytics(FifaApplication application, Analytics value) { application.workerInjector = value; }
}
