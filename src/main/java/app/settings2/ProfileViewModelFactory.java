/*
 * Creates ProfileViewModel instances for the graph. create wraps seven providers. Each get() takes
 * the current value from every provider and passes them in constructor order to createInstance,
 * which calls the ProfileViewModel constructor. Whether two ViewModels share a dependency depends
 * only on how that Provider is scoped.
 */
package app.settings2;

import app.auth.SessionStore;

import profile.ProfileViewModel;

import app.dao.CurriculumDao;
import app.dao.NoteDao;
import app.dao.SessionDao;
import app.dao.TeamDao;

import app.settings.DeviceSettings;

import com.mibeno.footballforschools.data.remote.api.PpfApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new ProfileViewModel from seven providers on every get() call.
 */
public final class ProfileViewModelFactory implements Factory {
    /**
     * Providers rather than values are held, so each dependency is looked up at get() time, not
     * when the factory is built.
     */
    private final Provider<PpfApi> ppfApiProvider;
    private final Provider<DeviceSettings> deviceSettingsProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<SessionDao> sessionDaoProvider;
    private final Provider<TeamDao> teamDaoProvider;
    private final Provider<CurriculumDao> curriculumDaoProvider;
    private final Provider<NoteDao> noteDaoProvider;

    /**
     * The constructor is private, so create is the only way to obtain a factory.
     */
    private ProfileViewModelFactory(Provider<PpfApi> ppfApiProvider, Provider<DeviceSettings> deviceSettingsProvider, Provider<SessionStore> sessionStoreProvider, Provider<SessionDao> sessionDaoProvider, Provider<TeamDao> teamDaoProvider, Provider<CurriculumDao> curriculumDaoProvider, Provider<NoteDao> noteDaoProvider) {
        this.ppfApiProvider = ppfApiProvider;
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.sessionDaoProvider = sessionDaoProvider;
        this.teamDaoProvider = teamDaoProvider;
        this.curriculumDaoProvider = curriculumDaoProvider;
        this.noteDaoProvider = noteDaoProvider;
    }

    public static ProfileViewModelFactory create(Provider<PpfApi> ppfApiProvider, Provider<DeviceSettings> deviceSettingsProvider, Provider<SessionStore> sessionStoreProvider, Provider<SessionDao> sessionDaoProvider, Provider<TeamDao> teamDaoProvider, Provider<CurriculumDao> curriculumDaoProvider, Provider<NoteDao> noteDaoProvider) {
        return new ProfileViewModelFactory(ppfApiProvider, deviceSettingsProvider, sessionStoreProvider, sessionDaoProvider, teamDaoProvider, curriculumDaoProvider, noteDaoProvider);
    }

    /**
     * Arguments are evaluated left to right, so the providers are called in field order; if one
     * throws, the later ones are not called and no ViewModel is made.
     */
    @Override
    public ProfileViewModel get() {
        // Every provider is resolved on each call, so nothing is cached here.
        return createInstance(this.ppfApiProvider.get(), this.deviceSettingsProvider.get(), this.sessionStoreProvider.get(), this.sessionDaoProvider.get(), this.teamDaoProvider.get(), this.curriculumDaoProvider.get(), this.noteDaoProvider.get());
    }

    /**
     * Argument order must match the ProfileViewModel constructor. Use this directly when the
     * dependencies are already available.
     */
    public static ProfileViewModel createInstance(PpfApi ppfApi, DeviceSettings deviceSettings, SessionStore sessionStore, SessionDao sessionDao, TeamDao teamDao, CurriculumDao curriculumDao, NoteDao noteDao) {
        // No argument is checked here, so a null passed in reaches the ProfileViewModel
        // constructor unchanged.
        return new ProfileViewModel(ppfApi, deviceSettings, sessionStore, sessionDao, teamDao, curriculumDao, noteDao);
    }
}
