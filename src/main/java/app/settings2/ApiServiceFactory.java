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
public final class ApiServiceFactory implements Factory {
    private final Provider<PpfApi> apiProvider;
    private final Provider<DeviceSettings> storageProvider;
    /**
     * Field names do not match the held types; go by the generic type when rewiring.
     */
    private final Provider<SessionStore> networkProvider;
    private final Provider<SessionDao> sessionProvider;
    private final Provider<TeamDao> repositoryProvider;
    private final Provider<CurriculumDao> mapperProvider;
    private final Provider<NoteDao> prefsProvider;

    private ApiServiceFactory(Provider<PpfApi> apiProvider, Provider<DeviceSettings> storageProvider, Provider<SessionStore> networkProvider, Provider<SessionDao> sessionProvider, Provider<TeamDao> repositoryProvider, Provider<CurriculumDao> mapperProvider, Provider<NoteDao> prefsProvider) {
        this.apiProvider = apiProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.prefsProvider = prefsProvider;
    }

    public static ApiServiceFactory create(Provider<PpfApi> apiProvider, Provider<DeviceSettings> storageProvider, Provider<SessionStore> networkProvider, Provider<SessionDao> sessionProvider, Provider<TeamDao> repositoryProvider, Provider<CurriculumDao> mapperProvider, Provider<NoteDao> prefsProvider) {
        return new ApiServiceFactory(apiProvider, storageProvider, networkProvider, sessionProvider, repositoryProvider, mapperProvider, prefsProvider);
    }

    @Override
    public ProfileViewModel get() {
        // Every provider is resolved on each call, so nothing is cached here.
        return createInstance(this.apiProvider.get(), this.storageProvider.get(), this.networkProvider.get(), this.sessionProvider.get(), this.repositoryProvider.get(), this.mapperProvider.get(), this.prefsProvider.get());
    }

    /**
     * Argument order must match the ProfileViewModel constructor. Use this directly when the
     * dependencies are already available.
     */
    public static ProfileViewModel createInstance(PpfApi ppfApi, DeviceSettings deviceSettings, SessionStore sessionStore, SessionDao sessionDao, TeamDao teamDao, CurriculumDao curriculumDao, NoteDao noteDao) {
        return new ProfileViewModel(ppfApi, deviceSettings, sessionStore, sessionDao, teamDao, curriculumDao, noteDao);
    }
}
