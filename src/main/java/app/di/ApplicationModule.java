/*
 * Supplies a UserSettings built from the Application; UserSettingsFactory calls
 * provideUserSettings, which rejects a null application before constructing it.
 */
package app.di;

import android.app.Application;

import app.settings.UserSettings;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationModule {

    public final UserSettings provideUserSettings(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        return new UserSettings(application);
    }
}
