/*
 * Builds the application's whole dependency graph by hand. A static factory turns one
 * FifaApplication into one AppComponentImpl, whose constructor fills three groups of provider
 * fields in a fixed order; FifaApplication is then injected through injectApplication. When an
 * activity, fragment or worker asks to be injected, the dispatching injector looks up its class in
 * activityInjectorMap, calls get() on the matching builder provider, and calls create(instance) on
 * that builder. The builder null-checks the instance and returns a small injector, whose inject
 * writes fields read from the component's providers. Infrastructure objects sit behind DoubleCheck
 * providers, so all consumers of one component share an instance, while view-model providers build
 * a new object on each get() and reach screens through ViewModelFactory.
 */
package app.di;

import com.mibeno.footballforschools.FifaApplication;
import com.mibeno.footballforschools.data.remote.api.ContentApi;
import com.mibeno.footballforschools.data.remote.api.PpfApi;
import com.mibeno.footballforschools.ui.availablecurriculums.AvailableCurriculumsActivity;
import com.mibeno.footballforschools.ui.createupdatecurriculum.CreateUpdateCurriculumActivity;
import com.mibeno.footballforschools.ui.createupdateteam.CreateUpdateTeamActivity;
import com.mibeno.footballforschools.ui.home.HomeActivity;
import com.mibeno.footballforschools.ui.login.ChangePasswordActivity;
import com.mibeno.footballforschools.ui.login.CustomWebViewActivity;
import com.mibeno.footballforschools.ui.login.ForgotPasswordActivity;
import com.mibeno.footballforschools.ui.login.LoginActivity;
import com.mibeno.footballforschools.ui.login.LoginViewModel;
import com.mibeno.footballforschools.ui.login.PreLoginActivity;
import com.mibeno.footballforschools.ui.login.RegistrationActivity;
import com.mibeno.footballforschools.ui.notes.NotesActivity;
import com.mibeno.footballforschools.ui.onboarding.OnboardingActivity;
import com.mibeno.footballforschools.ui.onboarding.OnboardingViewModel;
import com.mibeno.footballforschools.ui.profile.ProfileActivity;
import com.mibeno.footballforschools.ui.sessiondetails.SessionDetailsActivity;
import com.mibeno.footballforschools.ui.sessiondetails.SessionOverviewActivity;
import com.mibeno.footballforschools.ui.sessionfiltering.SessionFilteringActivity;
import com.mibeno.footballforschools.ui.sessionfiltering.SessionFilteringViewModel;
import com.mibeno.footballforschools.ui.sessionlist.CurriculumPickerSessionListActivity;
import com.mibeno.footballforschools.ui.sessionlist.CurriculumPickerTeamListActivity;
import com.mibeno.footballforschools.ui.sessionlist.DownloadSessionListActivity;
import com.mibeno.footballforschools.ui.sessionlist.HandpickSessionListActivity;
import com.mibeno.footballforschools.ui.sessionlist.PreviewSessionListActivity;
import com.mibeno.footballforschools.ui.sessionlist.SessionListActivity;
import com.mibeno.footballforschools.ui.splash.SplashActivity;
import com.mibeno.footballforschools.ui.splash.SplashViewModel;
import com.mibeno.footballforschools.ui.videoplayer.VideoFullscreenActivity;
import com.mibeno.footballforschools.workmanaging.DeleteSessionWorker;
import com.mibeno.footballforschools.workmanaging.DownloadSessionWorker;
import com.mibeno.footballforschools.workmanaging.UpdateSessionWorker;
import com.mibeno.footballforschools.workmanaging.UploadNoteWorker;
import com.mibeno.footballforschools.workmanaging.UploadRatingWorker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.Moshi;

import com.google.common.collect.ImmutableMap;

import java.util.Map;

import android.app.Application;
import android.content.Context;

import app.auth.SessionInterceptor;
import app.dao.NoteDao;
import app.dao.TeamDao;
import com.mibeno.footballforschools.data.local.db.FifaDatabase;
import com.mibeno.footballforschools.workmanaging.WorkScheduler;
import okhttp3.OkHttpClient;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.availablecurriculums.AvailableCurriculumsSubcomponent;
import app.availablecurriculums.AvailableCurriculumsViewModel;
import app.base.BaseActivityMembersInjector;
import app.base.BaseFragmentMembersInjector;
import session.ApiEndpoints;
import app.setup.ApplicationInjector;
import app.createcurriculum.CreateCurriculumViewModel;
import app.createcurriculum.CreateUpdateCurriculumSubcomponent;
import app.dao.SessionDao;
import app.dao.CurriculumDao;
import app.download.DownloadClient;
import app.inject.DeleteSessionWorkerMembersInjector;
import app.inject.DownloadSessionWorkerMembersInjector;
import app.inject.PpfUploadWorkerMembersInjector;
import app.inject.UpdateSessionWorkerMembersInjector;
import app.inject.WorkSchedulerFactory;
import app.login.BaseWebActivityMembersInjector;
import app.login.ChangePasswordSubcomponent;
import app.login.CustomWebViewSubcomponent;
import app.login.ForgotPasswordSubcomponent;
import app.login.LoginMembersInjector;
import app.login.LoginSubcomponent;
import app.login.PreLoginSubcomponent;
import app.login.RegistrationSubcomponent;
import app.notes.NotesSubcomponent;
import app.notes.NotesViewModel;
import app.settings.DeviceSettings;
import app.settings.CredentialStore;
import app.settings.DevSettings;
import app.settings.UserSettings;
import app.settings2.ProfileActivityInjector;
import app.settings2.ProfileSubcomponent;
import profile.ProfileViewModel;
import app.settings2.ProfileViewModelFactory;
import app.session.ui.RatingFragment;
import app.session.ui.RatingSubcomponent;
import app.session.ui.SessionDetailsFragment;
import app.session.ui.SessionDetailsFragmentSubcomponent;
import app.session.ui.SessionDetailsSubcomponent;
import app.session.ui.SessionFragmentMembersInjector;
import app.session.ui.SessionOverviewMembersInjector;
import app.session.ui.SessionOverviewSubcomponent;
import app.session.ui.SessionViewModel;
import app.session.ui.StepDetailFragment;
import app.session.ui.StepDetailSubcomponent;
import app.session.ui.VideoStepFragment;
import app.session.ui.VideoStepSubcomponent;
import app.filtering.ui.SessionFilteringSubcomponent;
import app.filtering.ui.SessionFilterFactory;
import app.splash.SplashMembersInjector;
import app.splash.SplashSubcomponent;
import app.team.ui.HomeMembersInjector;
import app.team.ui.HomeSubcomponent;
import app.team.ui.TeamSyncViewModel;
import app.teams.CreateUpdateTeamSubcomponent;
import app.teams.TeamViewModel;
import app.auth.SessionStore;
import app.videoplayer.VideoFullscreenSubcomponent;

import ralvovex.ui.CodeOfConductFragment;
import ralvovex.ui.CodeOfConductSubcomponent;
import ralvovex.ui.OnboardingMembersInjector;
import ralvovex.ui.OnboardingSubcomponent;

import curriculum.viewmodel.CurriculumViewModel;
import curriculum.viewmodel.CurriculumPickerSessionListSubcomponent;
import curriculum.viewmodel.CurriculumPickerTeamListSubcomponent;
import curriculum.viewmodel.DownloadSessionListSubcomponent;
import curriculum.viewmodel.HandpickSessionListSubcomponent;
import curriculum.viewmodel.PreviewSessionListSubcomponent;
import curriculum.viewmodel.SessionListSubcomponent;

/**
 * Holds only the static entry point. Every implementation class below is private, so outside code
 * reaches the graph solely through the AppComponent.Factory that factory() returns.
 */
public abstract class AppComponents {
  /**
   * Returns a new stateless factory. Each create call on it yields an independent graph with its
   * own memoized settings, database and HTTP objects, so two calls give two separate sets.
   */
  public static AppComponent.Factory factory() {
    return new AppComponentFactory();
  }

  /**
   * Bridges the typed factory interface and the untyped AndroidInjector.Factory contract, and both
   * paths end in the typed create below.
   */
  private static final class AppComponentFactory implements AppComponent.Factory {
    /**
     * Typed entry point. It allocates the five module objects and the component in one step and
     * performs no injection itself; injectApplication does that separately.
     */
    @Override
    public AppComponent create(FifaApplication fifaApplication) {
      // A null application stops here with NullPointerException, before any module object is
      // allocated.
      Preconditions.checkNotNull(fifaApplication);
      // The five modules are built with no-argument constructors, so the application instance is
      // the only outside input. The constructor keeps no module fields; only the lambdas and
      // factories created in initializeViewModels capture them.
      return new AppComponentImpl(new PreferencesModule(), new AppModule(), new ApplicationModule(), new DatabaseModule(), new WorkManagerModule(), fifaApplication);
    }

    /**
     * Untyped entry for code that holds this object only as an AndroidInjector.Factory.
     */
    @Override
    public AndroidInjector create(Object arg0) {
      // Any object other than a FifaApplication throws ClassCastException at this cast. A null
      // passes the cast and is then rejected by the null check in the typed create.
      return create((FifaApplication) arg0);
    }
  }

  /**
   * Holds the whole application-wide graph. Builders and injectors keep a reference to this object
   * and read its provider fields at the moment they inject, so every field must be assigned before
   * the first injection; the constructor ensures this by running all three initializers before
   * returning.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Every provider field is typed only as Provider, so the concrete type returned by get() is
     * checked only at the cast sites. Assigning the wrong provider to a field compiles and fails
     * at runtime with ClassCastException.
     */
    Provider uploadRatingWorkerFactory;

    /**
     * Builder provider for UpdateSessionWorker. Like the delete and download worker builders it is
     * assigned in initializeInjectors, while the note and rating upload worker builders are
     * assigned in initializeFactories.
     */
    Provider updateSessionWorkerFactory;

    Provider deleteSessionWorkerFactory;

    Provider downloadSessionWorkerFactory;

    Provider profileFactory;

    Provider loginFactory;

    Provider preLoginFactory;

    Provider notesFactory;

    Provider registrationFactory;

    Provider forgotPasswordFactory;

    Provider changePasswordFactory;

    Provider customWebViewFactory;

    /**
     * Wraps the FifaApplication passed to the constructor. contextProvider and
     * databaseFileProvider are assigned this very provider object, so all three yield the same
     * instance.
     */
    Provider applicationProvider;

    Provider contextProvider;

    Provider userSettingsProvider;

    Provider developmentPreferencesProvider;

    /**
     * Memoized remote-config object. The endpoints provider reads it, and SplashInjector writes it
     * into SplashActivity.
     */
    Provider firebaseConfigProvider;

    Provider apiEndpointsProvider;

    Provider moshiProvider;

    Provider deviceSettingsProvider;

    Provider databaseFileProvider;

    /**
     * Memoized database. The session, team, curriculum and note DAO providers all read this one
     * provider, so they share a single database instance.
     */
    Provider databaseProvider;

    Provider sessionDaoProvider;

    /**
     * Memoized session store shared by the auth interceptor, several view models and the login and
     * onboarding screens.
     */
    Provider sessionStoreProvider;

    Provider authInterceptorProvider;

    /**
     * Single memoized OkHttp client built with the auth interceptor. ContentApi, PpfApi and the
     * download client are each given this client.
     */
    Provider okHttpProvider;

    Provider splashViewModelFactory;

    Provider videoFullscreenFactory;

    Provider contentApiProvider;

    Provider onboardingViewModelFactory;

    Provider sessionOverviewFactory;

    Provider teamDaoProvider;

    Provider sessionDetailsFactory;

    Provider curriculumDaoProvider;

    Provider stepDetailFactory;

    Provider ppfApiProvider;

    Provider videoStepFactory;

    Provider workManagerProvider;

    Provider sessionDetailsFragmentFactory;

    /**
     * Scheduler provider built over the memoized WorkManager. The team-sync, team, curriculum,
     * session and notes view models read it.
     */
    Provider workSchedulerProvider;

    Provider ratingFactory;

    Provider teamSyncViewModelFactory;

    Provider splashFactory;

    Provider credentialStoreProvider;

    Provider loginViewModelFactory;

    Provider onboardingFactory;

    Provider teamViewModelFactory;

    Provider codeOfConductFactory;

    Provider createCurriculumViewModelFactory;

    Provider homeFactory;

    Provider availableCurriculumsViewModelFactory;

    Provider createUpdateTeamFactory;

    Provider curriculumViewModelFactory;

    Provider createUpdateCurriculumFactory;

    Provider sessionFilteringViewModelFactory;

    Provider availableCurriculumsFactory;

    /**
     * Memoized download client created from the endpoints and the shared OkHttp client. It is read
     * by SessionViewModel and DownloadSessionWorker.
     */
    Provider downloaderProvider;

    Provider sessionListFactory;

    Provider sessionViewModelFactory;

    Provider downloadSessionListFactory;

    Provider notesDaoProvider;

    Provider previewSessionListFactory;

    Provider profileViewModelFactory;

    Provider handpickSessionListFactory;

    Provider notesViewModelFactory;

    Provider curriculumPickerSessionListFactory;

    Provider curriculumPickerTeamListFactory;

    Provider sessionFilteringFactory;

    Provider uploadNoteWorkerFactory;

    /**
     * Read by the anonymous builder providers so that each builder is bound to this component.
     * Field initializers run before the constructor body, so it is already set when
     * initializeFactories creates those providers.
     */
    private final AppComponentImpl self = this;

    /**
     * The raw application object. Activity injectors hand it straight to injectApplication instead
     * of going through applicationProvider, and both routes yield the same instance.
     */
    private final FifaApplication application;

    AppComponentImpl(PreferencesModule preferencesModule, AppModule appModuleParam,
        ApplicationModule applicationModuleParam, DatabaseModule databaseModuleParam,
        WorkManagerModule workManagerModuleParam, FifaApplication applicationParam) {
      // Assigned before the initializers run, so the field is ready whenever an injector later
      // reads it.
      this.application = applicationParam;

      // The providers created by the first two initializers read only self, and only when get() is
      // called, so their order relative to initializeViewModels does not matter during
      // construction. What matters is that all three finish before injectApplication runs.
      initializeFactories(preferencesModule, appModuleParam, applicationModuleParam, databaseModuleParam, workManagerModuleParam, applicationParam);
      initializeInjectors(preferencesModule, appModuleParam, applicationModuleParam, databaseModuleParam, workManagerModuleParam, applicationParam);
      initializeViewModels(preferencesModule, appModuleParam, applicationModuleParam, databaseModuleParam, workManagerModuleParam, applicationParam);
    }

    /**
     * Assigns 23 of the 34 builder providers: twenty-one activities and fragments plus the
     * UploadNoteWorker and UploadRatingWorker builders. Each provider's get() returns a new
     * builder bound to self, so nothing here touches settings, the database or the network.
     */
    private void initializeFactories(final PreferencesModule preferencesModule,
        final AppModule appModuleParam, final ApplicationModule applicationModuleParam,
        final DatabaseModule databaseModuleParam, final WorkManagerModule workManagerModuleParam,
        final FifaApplication applicationParam) {
      // Every get() allocates a fresh builder. The dispatching injector calls get() once per
      // injected instance, so builders never carry state from one screen to the next.
      this.videoFullscreenFactory = new Provider() {
        @Override
        public VideoFullscreenSubcomponent.Builder get() {
          return new VideoFullscreenFactory(self);
        }
      };
      this.sessionOverviewFactory = new Provider() {
        @Override
        public SessionOverviewSubcomponent.Builder get() {
          return new SessionOverviewFactory(self);
        }
      };
      this.sessionDetailsFactory = new Provider() {
        @Override
        public SessionDetailsSubcomponent.Builder get() {
          return new SessionDetailsFactory(self);
        }
      };
      // This provider and the video step, session details fragment and rating providers below
      // serve fragment classes, not activities, yet they are keyed in the same class map as the
      // activity builders.
      this.stepDetailFactory = new Provider() {
        @Override
        public StepDetailSubcomponent.Builder get() {
          return new StepDetailFactory(self);
        }
      };
      this.videoStepFactory = new Provider() {
        @Override
        public VideoStepSubcomponent.Builder get() {
          return new VideoStepFactory(self);
        }
      };
      this.sessionDetailsFragmentFactory = new Provider() {
        @Override
        public SessionDetailsFragmentSubcomponent.Builder get() {
          return new SessionDetailsFragmentFactory(self);
        }
      };
      this.ratingFactory = new Provider() {
        @Override
        public RatingSubcomponent.Builder get() {
          return new RatingFactory(self);
        }
      };
      // The builder from this provider leads to the only injector that writes FirebaseRemoteConfig
      // into a screen.
      this.splashFactory = new Provider() {
        @Override
        public SplashSubcomponent.Builder get() {
          return new SplashFactory(self);
        }
      };
      this.onboardingFactory = new Provider() {
        @Override
        public OnboardingSubcomponent.Builder get() {
          return new OnboardingFactory(self);
        }
      };
      this.codeOfConductFactory = new Provider() {
        @Override
        public CodeOfConductSubcomponent.Builder get() {
          return new CodeOfConductFactory(self);
        }
      };
      this.homeFactory = new Provider() {
        @Override
        public HomeSubcomponent.Builder get() {
          return new HomeFactory(self);
        }
      };
      this.createUpdateTeamFactory = new Provider() {
        @Override
        public CreateUpdateTeamSubcomponent.Builder get() {
          return new CreateUpdateTeamFactory(self);
        }
      };
      this.createUpdateCurriculumFactory = new Provider() {
        @Override
        public CreateUpdateCurriculumSubcomponent.Builder get() {
          return new CreateUpdateCurriculumFactory(self);
        }
      };
      this.availableCurriculumsFactory = new Provider() {
        @Override
        public AvailableCurriculumsSubcomponent.Builder get() {
          return new AvailableCurriculumsFactory(self);
        }
      };
      // Six list-screen builders begin here. Their injectors all write the same three fields (the
      // dispatcher, a ViewModelFactory and the application) and differ only in the activity class
      // they cast to.
      this.sessionListFactory = new Provider() {
        @Override
        public SessionListSubcomponent.Builder get() {
          return new SessionListFactory(self);
        }
      };
      this.downloadSessionListFactory = new Provider() {
        @Override
        public DownloadSessionListSubcomponent.Builder get() {
          return new DownloadSessionListFactory(self);
        }
      };
      this.previewSessionListFactory = new Provider() {
        @Override
        public PreviewSessionListSubcomponent.Builder get() {
          return new PreviewSessionListFactory(self);
        }
      };
      this.handpickSessionListFactory = new Provider() {
        @Override
        public HandpickSessionListSubcomponent.Builder get() {
          return new HandpickSessionListFactory(self);
        }
      };
      this.curriculumPickerSessionListFactory = new Provider() {
        @Override
        public CurriculumPickerSessionListSubcomponent.Builder get() {
          return new CurriculumPickerSessionListFactory(self);
        }
      };
      this.curriculumPickerTeamListFactory = new Provider() {
        @Override
        public CurriculumPickerTeamListSubcomponent.Builder get() {
          return new CurriculumPickerTeamListFactory(self);
        }
      };
      this.sessionFilteringFactory = new Provider() {
        @Override
        public SessionFilteringSubcomponent.Builder get() {
          return new SessionFilteringFactory(self);
        }
      };
      // The two worker builders here produce injectors that set no AndroidInjector. Those
      // injectors write only PpfApi and the session repository, through the shared PpfUploadWorker
      // writers.
      this.uploadNoteWorkerFactory = new Provider() {
        @Override
        public UploadNoteWorkerSubcomponent.Builder get() {
          return new UploadNoteWorkerFactory(self);
        }
      };
      this.uploadRatingWorkerFactory = new Provider() {
        @Override
        public UploadRatingWorkerSubcomponent.Builder get() {
          return new UploadRatingWorkerFactory(self);
        }
      };
    }

    /**
     * Assigns the remaining eleven builder providers: the update, delete and download session
     * workers and eight activities. Like initializeFactories, it only creates providers, so no
     * shared object is built here.
     */
    private void initializeInjectors(final PreferencesModule preferencesModule,
        final AppModule appModuleParam, final ApplicationModule applicationModuleParam,
        final DatabaseModule databaseModuleParam, final WorkManagerModule workManagerModuleParam,
        final FifaApplication applicationParam) {
      // The three worker builders here lead to injectors with different field sets. Update gets
      // PpfApi, the session repository and the curriculum DAO; delete gets ContentApi and the
      // session repository; download gets four fields, including the download client and device
      // settings.
      this.updateSessionWorkerFactory = new Provider() {
        @Override
        public UpdateSessionWorkerSubcomponent.Builder get() {
          return new UpdateSessionWorkerFactory(self);
        }
      };
      this.deleteSessionWorkerFactory = new Provider() {
        @Override
        public DeleteSessionWorkerSubcomponent.Builder get() {
          return new DeleteSessionWorkerFactory(self);
        }
      };
      this.downloadSessionWorkerFactory = new Provider() {
        @Override
        public DownloadSessionWorkerSubcomponent.Builder get() {
          return new DownloadSessionWorkerFactory(self);
        }
      };
      // Profile and login builders lead to injectors that add screen-specific fields on top of the
      // three base activity fields.
      this.profileFactory = new Provider() {
        @Override
        public ProfileSubcomponent.Builder get() {
          return new ProfileFactory(self);
        }
      };
      this.loginFactory = new Provider() {
        @Override
        public LoginSubcomponent.Builder get() {
          return new LoginFactory(self);
        }
      };
      this.preLoginFactory = new Provider() {
        @Override
        public PreLoginSubcomponent.Builder get() {
          return new PreLoginFactory(self);
        }
      };
      this.notesFactory = new Provider() {
        @Override
        public NotesSubcomponent.Builder get() {
          return new NotesFactory(self);
        }
      };
      // Registration, forgot-password, change-password and custom web view builders yield
      // injectors that set only the AndroidInjector and ApiEndpoints, with no ViewModelFactory or
      // application field.
      this.registrationFactory = new Provider() {
        @Override
        public RegistrationSubcomponent.Builder get() {
          return new RegistrationFactory(self);
        }
      };
      this.forgotPasswordFactory = new Provider() {
        @Override
        public ForgotPasswordSubcomponent.Builder get() {
          return new ForgotPasswordFactory(self);
        }
      };
      this.changePasswordFactory = new Provider() {
        @Override
        public ChangePasswordSubcomponent.Builder get() {
          return new ChangePasswordFactory(self);
        }
      };
      this.customWebViewFactory = new Provider() {
        @Override
        public CustomWebViewSubcomponent.Builder get() {
          return new CustomWebViewFactory(self);
        }
      };
    }

    /**
     * Builds the shared object graph and the twelve view-model providers. Infrastructure providers
     * are wrapped in DoubleCheck, so the first get() builds the object under a lock-guarded check
     * and every later get() returns it. Lambdas read provider fields only when they run, but a
     * call that passes a provider field as an argument captures its current value, so such a line
     * must follow the assignment of every field it passes.
     */
    private void initializeViewModels(final PreferencesModule preferencesModule,
        final AppModule appModuleParam, final ApplicationModule applicationModuleParam,
        final DatabaseModule databaseModuleParam, final WorkManagerModule workManagerModuleParam,
        final FifaApplication applicationParam) {
      // InstanceFactory returns the given application on every get(), so it needs no memoizing
      // wrapper.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Requests for a Context and for an Application resolve to the same instance. The
      // Application casts in the lambdas below succeed because the wrapped object is the
      // FifaApplication.
      this.contextProvider = applicationProvider;
      // UserSettingsFactory receives the contextProvider object itself, so this line must stay
      // below the alias; if it were moved above, the factory would receive null.
      this.userSettingsProvider = DoubleCheck.provider(UserSettingsFactory.create(applicationModuleParam, contextProvider));
      // The lambda reads contextProvider only on the first get(). DoubleCheck then keeps the
      // DevSettings, so the application and the endpoints provider see one object.
      this.developmentPreferencesProvider = DoubleCheck.provider(() -> new DevSettings((Application) contextProvider.get()));
      // Built from the application on first use. The splash screen and the endpoints provider both
      // receive this one memoized instance.
      this.firebaseConfigProvider = DoubleCheck.provider(() -> appModuleParam.provideRemoteConfig((Application) contextProvider.get()));
      // Both inputs are passed as provider objects, so the dev settings and remote config lines
      // must stay above this one. The resulting endpoints are shared by the session store, the
      // interceptor, both APIs, the downloader and several injectors.
      this.apiEndpointsProvider = DoubleCheck.provider(ApiEndpointsFactory.create(appModuleParam, developmentPreferencesProvider, firebaseConfigProvider));
      // A single Moshi instance from the module, reused by ContentApi, PpfApi and the
      // application's own field.
      this.moshiProvider = DoubleCheck.provider(appModuleParam::provideMoshi);
      // Memoized because many injectors, workers and view models read device settings, and this
      // way all of them get one object.
      this.deviceSettingsProvider = DoubleCheck.provider(() -> new DeviceSettings((Application) contextProvider.get()));
      // The database and the WorkManager receive their Context through this alias, which is the
      // application itself rather than any activity.
      this.databaseFileProvider = applicationProvider;
      // The session, team, curriculum and note DAOs all come from this single database provider.
      this.databaseProvider = DoubleCheck.provider(() -> databaseModuleParam.provideDatabase((Context) databaseFileProvider.get()));
      // SessionDaoFactory is given databaseProvider as an argument, so the database line must come
      // before it. The DAO is memoized separately from the database.
      this.sessionDaoProvider = DoubleCheck.provider(SessionDaoFactory.create(databaseModuleParam, databaseProvider));
      // The session store needs endpoints and device settings. In turn the auth interceptor and
      // the splash, intro, onboarding, team-sync, login and profile view-model factories need it.
      this.sessionStoreProvider = DoubleCheck.provider(() -> new SessionStore((ApiEndpoints) apiEndpointsProvider.get(), (DeviceSettings) deviceSettingsProvider.get()));
      // Chain order: device settings, endpoints and the session store feed the interceptor, and the
      // interceptor feeds OkHttp. ContentApi, PpfApi and the downloader below are all built on
      // this client.
      this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptorFactory.create(appModuleParam, deviceSettingsProvider, apiEndpointsProvider, sessionStoreProvider));
      // Reads the interceptor only on first get(), when that provider is already assigned.
      // Memoizing the client means every API and the downloader share one interceptor and one
      // OkHttp connection pool.
      this.okHttpProvider = DoubleCheck.provider(() -> appModuleParam.provideOkHttpClient((Application) contextProvider.get(), (SessionInterceptor) authInterceptorProvider.get()));
      // From here on, view-model factories are stored without passing through DoubleCheck.provider, unlike the
      // infrastructure providers. Keep that split when adding entries.
      this.splashViewModelFactory = () -> new SplashViewModel((SessionStore) sessionStoreProvider.get());
      // Shares the endpoints, client and Moshi with PpfApi but is memoized separately, so the two
      // APIs are distinct objects.
      this.contentApiProvider = DoubleCheck.provider(() -> appModuleParam.provideContentApi((ApiEndpoints) apiEndpointsProvider.get(), (OkHttpClient) okHttpProvider.get(), (Moshi) moshiProvider.get()));
      // Each get() creates a new OnboardingViewModel over the memoized session store and
      // ContentApi, so the first request also triggers creation of the HTTP stack.
      this.onboardingViewModelFactory = () -> new OnboardingViewModel((SessionStore) sessionStoreProvider.get(), (ContentApi) contentApiProvider.get());
      // Passes databaseProvider as an argument, so it relies on the database line above just as
      // the session DAO does.
      this.teamDaoProvider = DoubleCheck.provider(TeamDaoFactory.create(databaseModuleParam, databaseProvider));
      // The cast to FifaDatabase holds because the database module's provideDatabase result is
      // what databaseProvider memoizes.
      this.curriculumDaoProvider = DoubleCheck.provider(() -> databaseModuleParam.provideCurriculumDao((FifaDatabase) databaseProvider.get()));
      // PpfApi is built from the same endpoints, client and Moshi as ContentApi. The login, team,
      // curriculum, session, profile and notes view models, and three workers, use this one
      // instance.
      this.ppfApiProvider = DoubleCheck.provider(() -> appModuleParam.providePpfApi((ApiEndpoints) apiEndpointsProvider.get(), (OkHttpClient) okHttpProvider.get(), (Moshi) moshiProvider.get()));
      // The WorkManager module receives the application through databaseFileProvider, and the
      // result is memoized for the scheduler below.
      this.workManagerProvider = DoubleCheck.provider(WorkManagerModuleFactory.create(workManagerModuleParam, databaseFileProvider));
      // Stored without DoubleCheck, unlike its WorkManager input. It must follow the line above
      // because that provider object is passed as an argument.
      this.workSchedulerProvider = WorkSchedulerFactory.create(workManagerProvider);
      // Takes eight dependencies, the widest of the view models. Each is fetched at construction,
      // so creating one may trigger the first creation of the database, the HTTP client or the
      // WorkManager.
      this.teamSyncViewModelFactory = () -> new TeamSyncViewModel((TeamDao) teamDaoProvider.get(), (CurriculumDao) curriculumDaoProvider.get(), (SessionDao) sessionDaoProvider.get(), (PpfApi) ppfApiProvider.get(), (ContentApi) contentApiProvider.get(), (DeviceSettings) deviceSettingsProvider.get(), (WorkScheduler) workSchedulerProvider.get(), (SessionStore) sessionStoreProvider.get());
      // Built from applicationProvider directly rather than contextProvider, which is the same
      // object. The login and home screens share the memoized result.
      this.credentialStoreProvider = DoubleCheck.provider(() -> new CredentialStore((Application) applicationProvider.get()));
      // Combines PpfApi with device settings, the session store and the credential store.
      // LoginInjector writes these same three stored objects into the activity.
      this.loginViewModelFactory = () -> new LoginViewModel((PpfApi) ppfApiProvider.get(), (DeviceSettings) deviceSettingsProvider.get(), (SessionStore) sessionStoreProvider.get(), (CredentialStore) credentialStoreProvider.get());
      // Needs PpfApi, two DAOs and the scheduler, so constructing one opens both the database and
      // the HTTP stack.
      this.teamViewModelFactory = () -> new TeamViewModel((PpfApi) ppfApiProvider.get(), (TeamDao) teamDaoProvider.get(), (CurriculumDao) curriculumDaoProvider.get(), (WorkScheduler) workSchedulerProvider.get());
      // Needs only PpfApi, so constructing it builds the HTTP stack but never touches the
      // database.
      this.createCurriculumViewModelFactory = () -> new CreateCurriculumViewModel((PpfApi) ppfApiProvider.get());
      // Reads from both APIs and no DAO.
      this.availableCurriculumsViewModelFactory = () -> new AvailableCurriculumsViewModel((ContentApi) contentApiProvider.get(), (PpfApi) ppfApiProvider.get());
      // Takes six dependencies: both APIs, three DAOs and the scheduler. All but the scheduler
      // come from DoubleCheck providers.
      this.curriculumViewModelFactory = () -> new CurriculumViewModel((ContentApi) contentApiProvider.get(), (PpfApi) ppfApiProvider.get(), (SessionDao) sessionDaoProvider.get(), (TeamDao) teamDaoProvider.get(), (CurriculumDao) curriculumDaoProvider.get(), (WorkScheduler) workSchedulerProvider.get());
      // SessionFilterFactory receives the contentApiProvider object, so this line must stay after
      // that assignment.
      this.sessionFilteringViewModelFactory = SessionFilterFactory.create(contentApiProvider);
      // Receives the same memoized OkHttp client that the APIs use, plus the shared endpoints.
      this.downloaderProvider = DoubleCheck.provider(() -> appModuleParam.createDownloadClient((ApiEndpoints) apiEndpointsProvider.get(), (OkHttpClient) okHttpProvider.get()));
      // The only view model that receives the download client. Its lambda reads downloaderProvider
      // at get() time, so line order alone would not break it.
      this.sessionViewModelFactory = () -> new SessionViewModel((ContentApi) contentApiProvider.get(), (PpfApi) ppfApiProvider.get(), (SessionDao) sessionDaoProvider.get(), (CurriculumDao) curriculumDaoProvider.get(), (TeamDao) teamDaoProvider.get(), (WorkScheduler) workSchedulerProvider.get(), (DownloadClient) downloaderProvider.get());
      // The last DAO provider, also fed by the shared database provider. The profile and notes
      // view models read it.
      this.notesDaoProvider = DoubleCheck.provider(NoteDaoFactory.create(databaseModuleParam, databaseProvider));
      // Receives seven provider objects at this point, so notesDaoProvider and the other six must
      // already be assigned; moving this line above the note DAO line would pass null.
      this.profileViewModelFactory = ProfileViewModelFactory.create(ppfApiProvider, deviceSettingsProvider, sessionStoreProvider, sessionDaoProvider, teamDaoProvider, curriculumDaoProvider, notesDaoProvider);
      // Builds a new NotesViewModel per get() from PpfApi, the note DAO and the scheduler.
      this.notesViewModelFactory = () -> new NotesViewModel((PpfApi) ppfApiProvider.get(), (NoteDao) notesDaoProvider.get(), (WorkScheduler) workSchedulerProvider.get());
    }

    /**
     * Writes the application's fields in a fixed order: the activity and fragment dispatcher, then
     * the worker dispatcher, then six shared objects. Reading those six providers here creates
     * them on the spot, so the application leaves injection with user settings, dev settings,
     * endpoints, Moshi, device settings and the session DAO already built.
     */
    private FifaApplication injectAppMembers(FifaApplication instance) {
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector());
      ApplicationInjector.injectWorkerInjector(instance, workerInjector());
      ApplicationInjector.injectUserSettings(instance, (UserSettings) userSettingsProvider.get());
      ApplicationInjector.injectDevelopmentPreferences(instance, (DevSettings) developmentPreferencesProvider.get());
      ApplicationInjector.injectApiEndpoints(instance, (ApiEndpoints) apiEndpointsProvider.get());
      ApplicationInjector.injectMoshi(instance, (Moshi) moshiProvider.get());
      ApplicationInjector.injectAppPreferences(instance, (DeviceSettings) deviceSettingsProvider.get());
      ApplicationInjector.injectSessionRepository(instance, (SessionDao) sessionDaoProvider.get());
      // Returned for chaining; injectApplication ignores the result.
      return instance;
    }

    /**
     * Interface entry point. It only forwards, so callers of AppComponent and of injectApplication
     * share one path.
     */
    @Override
    public void inject(FifaApplication arg0) {
      injectApplication(arg0);
    }

    /**
     * Builds a new DispatchingAndroidInjector on each call, and activityInjectorMap builds a new
     * map each time, so each injected object pays that cost once. The empty second map means no
     * string-keyed entries, so lookups go by class alone.
     */
    DispatchingAndroidInjector androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
    }

    /**
     * Uses the same class-keyed map as androidInjector, and that map includes UploadNoteWorker,
     * UploadRatingWorker, UpdateSessionWorker, DeleteSessionWorker and DownloadSessionWorker, so
     * this dispatcher can inject all five workers.
     */
    DispatchingAndroidInjector workerInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), ImmutableMap.of());
    }

    /**
     * Creates a new ViewModelFactory around a new provider map on every call. The providers inside
     * are shared fields, so only the wrapper and the map are new.
     */
    ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(viewModelProviders());
    }

    /**
     * Public entry used by inject. It discards the instance that injectAppMembers returns.
     */
    public void injectApplication(FifaApplication fifaApplication) {
      injectAppMembers(fifaApplication);
    }

    /**
     * Each key is the concrete class that its builder casts to in b(Object). If a key differs from
     * that cast type, ClassCastException is thrown when the builder runs. The 34 passed first
     * equals the 34 entries below, so change both together.
     */
    Map activityInjectorMap() {
      // ImmutableMap's builder throws IllegalArgumentException at build() if a class is put twice,
      // and a class left out makes dispatching injection for it fail at runtime. Adding a screen
      // therefore needs a builder field, its initialization and one entry here.
      return ImmutableMap.builderWithExpectedSize(34).put(VideoFullscreenActivity.class, videoFullscreenFactory).put(SessionOverviewActivity.class, sessionOverviewFactory).put(SessionDetailsActivity.class, sessionDetailsFactory).put(StepDetailFragment.class, stepDetailFactory).put(VideoStepFragment.class, videoStepFactory).put(SessionDetailsFragment.class, sessionDetailsFragmentFactory).put(RatingFragment.class, ratingFactory).put(SplashActivity.class, splashFactory).put(OnboardingActivity.class, onboardingFactory).put(CodeOfConductFragment.class, codeOfConductFactory).put(HomeActivity.class, homeFactory).put(CreateUpdateTeamActivity.class, createUpdateTeamFactory).put(CreateUpdateCurriculumActivity.class, createUpdateCurriculumFactory).put(AvailableCurriculumsActivity.class, availableCurriculumsFactory).put(SessionListActivity.class, sessionListFactory).put(DownloadSessionListActivity.class, downloadSessionListFactory).put(PreviewSessionListActivity.class, previewSessionListFactory).put(HandpickSessionListActivity.class, handpickSessionListFactory).put(CurriculumPickerSessionListActivity.class, curriculumPickerSessionListFactory).put(CurriculumPickerTeamListActivity.class, curriculumPickerTeamListFactory).put(SessionFilteringActivity.class, sessionFilteringFactory).put(UploadNoteWorker.class, uploadNoteWorkerFactory).put(UploadRatingWorker.class, uploadRatingWorkerFactory).put(UpdateSessionWorker.class, updateSessionWorkerFactory).put(DeleteSessionWorker.class, deleteSessionWorkerFactory).put(DownloadSessionWorker.class, downloadSessionWorkerFactory).put(ProfileActivity.class, profileFactory).put(LoginActivity.class, loginFactory).put(PreLoginActivity.class, preLoginFactory).put(NotesActivity.class, notesFactory).put(RegistrationActivity.class, registrationFactory).put(ForgotPasswordActivity.class, forgotPasswordFactory).put(ChangePasswordActivity.class, changePasswordFactory).put(CustomWebViewActivity.class, customWebViewFactory).build();
    }

    /**
     * One entry per view-model class, 12 in all, matching the 12 passed first. A factory added in
     * initializeViewModels reaches ViewModelFactory only through an entry here.
     */
    Map viewModelProviders() {
      // Values are the providers themselves, not view models, so ViewModelFactory can obtain a new
      // instance each time one is requested. A duplicate key makes build() throw
      // IllegalArgumentException.
      return ImmutableMap.builderWithExpectedSize(12).put(SplashViewModel.class, splashViewModelFactory).put(OnboardingViewModel.class, onboardingViewModelFactory).put(TeamSyncViewModel.class, teamSyncViewModelFactory).put(LoginViewModel.class, loginViewModelFactory).put(TeamViewModel.class, teamViewModelFactory).put(CreateCurriculumViewModel.class, createCurriculumViewModelFactory).put(AvailableCurriculumsViewModel.class, availableCurriculumsViewModelFactory).put(CurriculumViewModel.class, curriculumViewModelFactory).put(SessionFilteringViewModel.class, sessionFilteringViewModelFactory).put(SessionViewModel.class, sessionViewModelFactory).put(ProfileViewModel.class, profileViewModelFactory).put(NotesViewModel.class, notesViewModelFactory).build();
    }
  }

  /**
   * Web-screen injector. It sets the AndroidInjector and ApiEndpoints only, and writes no
   * ViewModelFactory or application field.
   */
  private static final class CustomWebViewInjector implements CustomWebViewSubcomponent {
    private final CustomWebViewInjector self = this;

    private final AppComponentImpl component;

    /**
     * The activity argument is null-checked by the builder but not kept; injection acts on the
     * instance later passed to inject.
     */
    CustomWebViewInjector(AppComponentImpl appComponent, CustomWebViewActivity arg0) {
      this.component = appComponent;
    }

    /**
     * component.androidInjector() builds a new dispatcher and map for this single activity before
     * the endpoints field is written.
     */
    private CustomWebViewActivity injectMembers(CustomWebViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseWebActivityMembersInjector.injectApiEndpoints(instance, (ApiEndpoints) component.apiEndpointsProvider.get());
      return instance;
    }

    /**
     * Called by the dispatching injector with an untyped instance. The cast selects the typed
     * overload, and any other class throws ClassCastException.
     */
    @Override
    public void inject(Object arg0) {
      inject((CustomWebViewActivity) arg0);
    }

    public void inject(CustomWebViewActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Performs the same two-field injection as the other web screens: the dispatcher and the
   * memoized ApiEndpoints.
   */
  private static final class ChangePasswordInjector implements ChangePasswordSubcomponent {
    private final ChangePasswordInjector self = this;

    private final AppComponentImpl component;

    ChangePasswordInjector(AppComponentImpl appComponent, ChangePasswordActivity arg0) {
      this.component = appComponent;
    }

    /**
     * If injectApplication has already run, this get() returns the same endpoints object the
     * application received.
     */
    private ChangePasswordActivity injectMembers(ChangePasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseWebActivityMembersInjector.injectApiEndpoints(instance, (ApiEndpoints) component.apiEndpointsProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((ChangePasswordActivity) arg0);
    }

    public void inject(ChangePasswordActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Third of the four web-screen injectors, with a body identical to the change-password one apart
   * from the activity class.
   */
  private static final class ForgotPasswordInjector implements ForgotPasswordSubcomponent {
    private final ForgotPasswordInjector self = this;

    private final AppComponentImpl component;

    ForgotPasswordInjector(AppComponentImpl appComponent, ForgotPasswordActivity arg0) {
      this.component = appComponent;
    }

    /**
     * Writes no ViewModelFactory, so this activity cannot obtain view models from the component
     * through the base-activity path.
     */
    private ForgotPasswordActivity injectMembers(ForgotPasswordActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseWebActivityMembersInjector.injectApiEndpoints(instance, (ApiEndpoints) component.apiEndpointsProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((ForgotPasswordActivity) arg0);
    }

    public void inject(ForgotPasswordActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Last of the four web-screen injectors. It holds only the component reference and writes the
   * dispatcher and ApiEndpoints.
   */
  private static final class RegistrationInjector implements RegistrationSubcomponent {
    private final RegistrationInjector self = this;

    private final AppComponentImpl component;

    RegistrationInjector(AppComponentImpl appComponent, RegistrationActivity arg0) {
      this.component = appComponent;
    }

    /**
     * Endpoints are cast from the untyped provider, so a wrong provider assigned to
     * apiEndpointsProvider would surface here as ClassCastException.
     */
    private RegistrationActivity injectMembers(RegistrationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseWebActivityMembersInjector.injectApiEndpoints(instance, (ApiEndpoints) component.apiEndpointsProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((RegistrationActivity) arg0);
    }

    public void inject(RegistrationActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Standard activity injection: dispatcher, a new ViewModelFactory and the application.
   * NotesActivity gets no extra fields.
   */
  private static final class NotesInjector implements NotesSubcomponent {
    private final NotesInjector self = this;

    private final AppComponentImpl component;

    NotesInjector(AppComponentImpl appComponent, NotesActivity arg0) {
      this.component = appComponent;
    }

    private NotesActivity injectMembers(NotesActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      // The factory passed here is new for this injection, and its map holds the NotesViewModel
      // provider among the twelve entries.
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((NotesActivity) arg0);
    }

    public void inject(NotesActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Pre-login screen with only the three base activity fields; unlike LoginActivity, it receives
   * no credential or session objects.
   */
  private static final class PreLoginInjector implements PreLoginSubcomponent {
    private final PreLoginInjector self = this;

    private final AppComponentImpl component;

    PreLoginInjector(AppComponentImpl appComponent, PreLoginActivity arg0) {
      this.component = appComponent;
    }

    /**
     * Base fields only, in the same order every base activity uses: dispatcher, then
     * ViewModelFactory, then application.
     */
    private PreLoginActivity injectMembers(PreLoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((PreLoginActivity) arg0);
    }

    public void inject(PreLoginActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Login screen injector. It adds three login-specific fields after the base fields.
   */
  private static final class LoginInjector implements LoginSubcomponent {
    private final LoginInjector self = this;

    private final AppComponentImpl component;

    LoginInjector(AppComponentImpl appComponent, LoginActivity arg0) {
      this.component = appComponent;
    }

    /**
     * CredentialStore, DeviceSettings and SessionStore are all memoized, so the activity receives
     * the same objects that the LoginViewModel provider uses.
     */
    private LoginActivity injectMembers(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      LoginMembersInjector.injectCredentialStore(instance, (CredentialStore) component.credentialStoreProvider.get());
      LoginMembersInjector.injectAppPreferences(instance, (DeviceSettings) component.deviceSettingsProvider.get());
      LoginMembersInjector.injectUserManager(instance, (SessionStore) component.sessionStoreProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((LoginActivity) arg0);
    }

    public void inject(LoginActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Profile screen injector that writes five fields: the three base ones plus device settings and
   * the session DAO.
   */
  private static final class ProfileInjector implements ProfileSubcomponent {
    private final ProfileInjector self = this;

    private final AppComponentImpl component;

    ProfileInjector(AppComponentImpl appComponent, ProfileActivity arg0) {
      this.component = appComponent;
    }

    /**
     * ProfileViewModelFactory was given the same deviceSettingsProvider and sessionDaoProvider, so
     * the screen and its view model share those objects.
     */
    private ProfileActivity injectMembers(ProfileActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      ProfileActivityInjector.injectAppPreferences(instance, (DeviceSettings) component.deviceSettingsProvider.get());
      ProfileActivityInjector.injectSessionRepository(instance, (SessionDao) component.sessionDaoProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((ProfileActivity) arg0);
    }

    public void inject(ProfileActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Worker injector with no AndroidInjector step. It writes four fields, more than any other
   * worker injector.
   */
  private static final class DownloadSessionWorkerInjector implements DownloadSessionWorkerSubcomponent {
    private final DownloadSessionWorkerInjector self = this;

    private final AppComponentImpl component;

    DownloadSessionWorkerInjector(AppComponentImpl appComponent, DownloadSessionWorker arg0) {
      this.component = appComponent;
    }

    /**
     * The download client and ContentApi were both given the same OkHttp client. Any of these four
     * gets may be the first one, creating the object behind it.
     */
    private DownloadSessionWorker injectMembers(DownloadSessionWorker instance) {
      DownloadSessionWorkerMembersInjector.injectContentApi(instance, (ContentApi) component.contentApiProvider.get());
      DownloadSessionWorkerMembersInjector.injectSessionRepository(instance, (SessionDao) component.sessionDaoProvider.get());
      DownloadSessionWorkerMembersInjector.injectDownloader(instance, (DownloadClient) component.downloaderProvider.get());
      DownloadSessionWorkerMembersInjector.injectAppPreferences(instance, (DeviceSettings) component.deviceSettingsProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((DownloadSessionWorker) arg0);
    }

    public void inject(DownloadSessionWorker arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Needs only ContentApi and the session repository. There is no PpfApi or curriculum DAO here,
   * unlike the update worker.
   */
  private static final class DeleteSessionWorkerInjector implements DeleteSessionWorkerSubcomponent {
    private final DeleteSessionWorkerInjector self = this;

    private final AppComponentImpl component;

    DeleteSessionWorkerInjector(AppComponentImpl appComponent, DeleteSessionWorker arg0) {
      this.component = appComponent;
    }

    /**
     * ContentApi is the only network dependency. Its first get() also creates the shared OkHttp
     * client if nothing has done so yet.
     */
    private DeleteSessionWorker injectMembers(DeleteSessionWorker instance) {
      DeleteSessionWorkerMembersInjector.injectContentApi(instance, (ContentApi) component.contentApiProvider.get());
      DeleteSessionWorkerMembersInjector.injectSessionRepository(instance, (SessionDao) component.sessionDaoProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((DeleteSessionWorker) arg0);
    }

    public void inject(DeleteSessionWorker arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Uses the PpfUploadWorker field writers shared with the two upload workers, plus the
   * curriculum DAO, which only this worker receives.
   */
  private static final class UpdateSessionWorkerInjector implements UpdateSessionWorkerSubcomponent {
    private final UpdateSessionWorkerInjector self = this;

    private final AppComponentImpl component;

    UpdateSessionWorkerInjector(AppComponentImpl appComponent, UpdateSessionWorker arg0) {
      this.component = appComponent;
    }

    /**
     * The shared PpfApi and session repository writers run first, then the curriculum DAO writer.
     * A field for this worker alone goes through UpdateSessionWorkerMembersInjector.
     */
    private UpdateSessionWorker injectMembers(UpdateSessionWorker instance) {
      PpfUploadWorkerMembersInjector.injectPpfApi(instance, (PpfApi) component.ppfApiProvider.get());
      PpfUploadWorkerMembersInjector.injectSessionRepository(instance, (SessionDao) component.sessionDaoProvider.get());
      UpdateSessionWorkerMembersInjector.injectCurriculumDao(instance, (CurriculumDao) component.curriculumDaoProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((UpdateSessionWorker) arg0);
    }

    public void inject(UpdateSessionWorker arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Writes exactly the same two fields as the note upload worker, through the same PpfUploadWorker
   * writers.
   */
  private static final class UploadRatingWorkerInjector implements UploadRatingWorkerSubcomponent {
    private final UploadRatingWorkerInjector self = this;

    private final AppComponentImpl component;

    UploadRatingWorkerInjector(AppComponentImpl appComponent, UploadRatingWorker arg0) {
      this.component = appComponent;
    }

    /**
     * PpfApi and the session DAO are memoized, so rating and note uploads running in separate
     * workers use one API object and one DAO.
     */
    private UploadRatingWorker injectMembers(UploadRatingWorker instance) {
      PpfUploadWorkerMembersInjector.injectPpfApi(instance, (PpfApi) component.ppfApiProvider.get());
      PpfUploadWorkerMembersInjector.injectSessionRepository(instance, (SessionDao) component.sessionDaoProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((UploadRatingWorker) arg0);
    }

    public void inject(UploadRatingWorker arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Same body as the rating worker injector; only the worker class in the casts differs.
   */
  private static final class UploadNoteWorkerInjector implements UploadNoteWorkerSubcomponent {
    private final UploadNoteWorkerInjector self = this;

    private final AppComponentImpl component;

    UploadNoteWorkerInjector(AppComponentImpl appComponent, UploadNoteWorker arg0) {
      this.component = appComponent;
    }

    /**
     * No device settings or scheduler are written, so the upload path depends only on PpfApi and
     * the session repository.
     */
    private UploadNoteWorker injectMembers(UploadNoteWorker instance) {
      PpfUploadWorkerMembersInjector.injectPpfApi(instance, (PpfApi) component.ppfApiProvider.get());
      PpfUploadWorkerMembersInjector.injectSessionRepository(instance, (SessionDao) component.sessionDaoProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((UploadNoteWorker) arg0);
    }

    public void inject(UploadNoteWorker arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Base three fields. The SessionFilteringViewModel this screen may request comes from
   * SessionFilterFactory rather than from a lambda.
   */
  private static final class SessionFilteringInjector implements SessionFilteringSubcomponent {
    private final SessionFilteringInjector self = this;

    private final AppComponentImpl component;

    SessionFilteringInjector(AppComponentImpl appComponent, SessionFilteringActivity arg0) {
      this.component = appComponent;
    }

    private SessionFilteringActivity injectMembers(SessionFilteringActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((SessionFilteringActivity) arg0);
    }

    public void inject(SessionFilteringActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * List screen for picking a team. It takes the base three fields, and its view models come
   * through the shared factory.
   */
  private static final class CurriculumPickerTeamListInjector implements CurriculumPickerTeamListSubcomponent {
    private final CurriculumPickerTeamListInjector self = this;

    private final AppComponentImpl component;

    CurriculumPickerTeamListInjector(AppComponentImpl appComponent,
        CurriculumPickerTeamListActivity arg0) {
      this.component = appComponent;
    }

    private CurriculumPickerTeamListActivity injectMembers(
        CurriculumPickerTeamListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((CurriculumPickerTeamListActivity) arg0);
    }

    public void inject(CurriculumPickerTeamListActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * List screen for picking a curriculum's sessions, with the same three-field injection as the
   * other list screens.
   */
  private static final class CurriculumPickerSessionListInjector implements CurriculumPickerSessionListSubcomponent {
    private final CurriculumPickerSessionListInjector self = this;

    private final AppComponentImpl component;

    CurriculumPickerSessionListInjector(AppComponentImpl appComponent,
        CurriculumPickerSessionListActivity arg0) {
      this.component = appComponent;
    }

    private CurriculumPickerSessionListActivity injectMembers(
        CurriculumPickerSessionListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((CurriculumPickerSessionListActivity) arg0);
    }

    public void inject(CurriculumPickerSessionListActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Handpick list screen. Nothing beyond the base fields is injected.
   */
  private static final class HandpickSessionListInjector implements HandpickSessionListSubcomponent {
    private final HandpickSessionListInjector self = this;

    private final AppComponentImpl component;

    HandpickSessionListInjector(AppComponentImpl appComponent,
        HandpickSessionListActivity arg0) {
      this.component = appComponent;
    }

    private HandpickSessionListActivity injectMembers(HandpickSessionListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((HandpickSessionListActivity) arg0);
    }

    public void inject(HandpickSessionListActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Preview list screen; its injection is identical to the other list screens apart from the cast
   * type.
   */
  private static final class PreviewSessionListInjector implements PreviewSessionListSubcomponent {
    private final PreviewSessionListInjector self = this;

    private final AppComponentImpl component;

    PreviewSessionListInjector(AppComponentImpl appComponent,
        PreviewSessionListActivity arg0) {
      this.component = appComponent;
    }

    private PreviewSessionListActivity injectMembers(PreviewSessionListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((PreviewSessionListActivity) arg0);
    }

    public void inject(PreviewSessionListActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Download list screen. Although downloads are involved, the download client is not injected
   * here; only the view models built through the factory can reach it.
   */
  private static final class DownloadSessionListInjector implements DownloadSessionListSubcomponent {
    private final DownloadSessionListInjector self = this;

    private final AppComponentImpl component;

    DownloadSessionListInjector(AppComponentImpl appComponent,
        DownloadSessionListActivity arg0) {
      this.component = appComponent;
    }

    private DownloadSessionListActivity injectMembers(DownloadSessionListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((DownloadSessionListActivity) arg0);
    }

    public void inject(DownloadSessionListActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Plain session list screen with the three base fields.
   */
  private static final class SessionListInjector implements SessionListSubcomponent {
    private final SessionListInjector self = this;

    private final AppComponentImpl component;

    SessionListInjector(AppComponentImpl appComponent, SessionListActivity arg0) {
      this.component = appComponent;
    }

    private SessionListActivity injectMembers(SessionListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((SessionListActivity) arg0);
    }

    public void inject(SessionListActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Injector for the available-curricula screen. The AvailableCurriculumsViewModel it may request
   * reads both APIs.
   */
  private static final class AvailableCurriculumsInjector implements AvailableCurriculumsSubcomponent {
    private final AvailableCurriculumsInjector self = this;

    private final AppComponentImpl component;

    AvailableCurriculumsInjector(AppComponentImpl appComponent,
        AvailableCurriculumsActivity arg0) {
      this.component = appComponent;
    }

    private AvailableCurriculumsActivity injectMembers(AvailableCurriculumsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((AvailableCurriculumsActivity) arg0);
    }

    public void inject(AvailableCurriculumsActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Injector for the create-or-update curriculum screen, with base fields only. Its
   * CreateCurriculumViewModel needs just PpfApi.
   */
  private static final class CreateUpdateCurriculumInjector implements CreateUpdateCurriculumSubcomponent {
    private final CreateUpdateCurriculumInjector self = this;

    private final AppComponentImpl component;

    CreateUpdateCurriculumInjector(AppComponentImpl appComponent,
        CreateUpdateCurriculumActivity arg0) {
      this.component = appComponent;
    }

    private CreateUpdateCurriculumActivity injectMembers(CreateUpdateCurriculumActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((CreateUpdateCurriculumActivity) arg0);
    }

    public void inject(CreateUpdateCurriculumActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Injector for the create-or-update team screen, with base fields only. A TeamViewModel
   * requested there brings in PpfApi, two DAOs and the scheduler.
   */
  private static final class CreateUpdateTeamInjector implements CreateUpdateTeamSubcomponent {
    private final CreateUpdateTeamInjector self = this;

    private final AppComponentImpl component;

    CreateUpdateTeamInjector(AppComponentImpl appComponent, CreateUpdateTeamActivity arg0) {
      this.component = appComponent;
    }

    private CreateUpdateTeamActivity injectMembers(CreateUpdateTeamActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((CreateUpdateTeamActivity) arg0);
    }

    public void inject(CreateUpdateTeamActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Home screen injector. It writes five fields.
   */
  private static final class HomeInjector implements HomeSubcomponent {
    private final HomeInjector self = this;

    private final AppComponentImpl component;

    HomeInjector(AppComponentImpl appComponent, HomeActivity arg0) {
      this.component = appComponent;
    }

    /**
     * After the base fields it adds device settings and the credential store, the same memoized
     * objects the login screen receives.
     */
    private HomeActivity injectMembers(HomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      HomeMembersInjector.injectAppPreferences(instance, (DeviceSettings) component.deviceSettingsProvider.get());
      HomeMembersInjector.injectCredentialStore(instance, (CredentialStore) component.credentialStoreProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((HomeActivity) arg0);
    }

    public void inject(HomeActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Fragment injector. It calls DaggerFragment_MembersInjector where activity injectors call
   * DaggerAppCompatActivity_MembersInjector, and it gets a ViewModelFactory but no application
   * field.
   */
  private static final class CodeOfConductInjector implements CodeOfConductSubcomponent {
    private final CodeOfConductInjector self = this;

    private final AppComponentImpl component;

    CodeOfConductInjector(AppComponentImpl appComponent, CodeOfConductFragment arg0) {
      this.component = appComponent;
    }

    /**
     * Two fields only: the fragment's own dispatcher and a new ViewModelFactory.
     */
    private CodeOfConductFragment injectMembers(CodeOfConductFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseFragmentMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((CodeOfConductFragment) arg0);
    }

    public void inject(CodeOfConductFragment arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Onboarding screen injector. It writes six fields, the most of any screen here.
   */
  private static final class OnboardingInjector implements OnboardingSubcomponent {
    private final OnboardingInjector self = this;

    private final AppComponentImpl component;

    OnboardingInjector(AppComponentImpl appComponent, OnboardingActivity arg0) {
      this.component = appComponent;
    }

    /**
     * Besides the base fields it gets DeviceSettings, the SessionStore and ApiEndpoints. An
     * OnboardingViewModel built for it receives that same SessionStore.
     */
    private OnboardingActivity injectMembers(OnboardingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      OnboardingMembersInjector.injectAppPreferences(instance, (DeviceSettings) component.deviceSettingsProvider.get());
      OnboardingMembersInjector.injectUserManager(instance, (SessionStore) component.sessionStoreProvider.get());
      OnboardingMembersInjector.injectApiEndpoints(instance, (ApiEndpoints) component.apiEndpointsProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((OnboardingActivity) arg0);
    }

    public void inject(OnboardingActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Splash screen injector. It writes five fields.
   */
  private static final class SplashInjector implements SplashSubcomponent {
    private final SplashInjector self = this;

    private final AppComponentImpl component;

    SplashInjector(AppComponentImpl appComponent, SplashActivity arg0) {
      this.component = appComponent;
    }

    /**
     * The only injector that writes FirebaseRemoteConfig, and the object is the memoized one the
     * endpoints provider also reads.
     */
    private SplashActivity injectMembers(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      SplashMembersInjector.injectAppPreferences(instance, (DeviceSettings) component.deviceSettingsProvider.get());
      SplashMembersInjector.injectFirebaseRemoteConfig(instance, (FirebaseRemoteConfig) component.firebaseConfigProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((SplashActivity) arg0);
    }

    public void inject(SplashActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Fragment injector shared in shape by the four session fragments: dispatcher, ViewModelFactory,
   * session repository and endpoints.
   */
  private static final class RatingInjector implements RatingSubcomponent {
    private final RatingInjector self = this;

    private final AppComponentImpl component;

    RatingInjector(AppComponentImpl appComponent, RatingFragment arg0) {
      this.component = appComponent;
    }

    /**
     * Fragment writers come first, then SessionFragmentMembersInjector adds the session DAO and
     * endpoints.
     */
    private RatingFragment injectMembers(RatingFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseFragmentMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      SessionFragmentMembersInjector.injectSessionRepository(instance, (SessionDao) component.sessionDaoProvider.get());
      SessionFragmentMembersInjector.injectApiEndpoints(instance, (ApiEndpoints) component.apiEndpointsProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((RatingFragment) arg0);
    }

    public void inject(RatingFragment arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Same four-field fragment injection as the rating fragment, for the session details fragment.
   */
  private static final class SessionDetailsFragmentInjector implements SessionDetailsFragmentSubcomponent {
    private final SessionDetailsFragmentInjector self = this;

    private final AppComponentImpl component;

    SessionDetailsFragmentInjector(AppComponentImpl appComponent, SessionDetailsFragment arg0) {
      this.component = appComponent;
    }

    private SessionDetailsFragment injectMembers(SessionDetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseFragmentMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      SessionFragmentMembersInjector.injectSessionRepository(instance, (SessionDao) component.sessionDaoProvider.get());
      SessionFragmentMembersInjector.injectApiEndpoints(instance, (ApiEndpoints) component.apiEndpointsProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((SessionDetailsFragment) arg0);
    }

    public void inject(SessionDetailsFragment arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Video step fragment injector. Its body matches the other session fragments field for field.
   */
  private static final class VideoStepInjector implements VideoStepSubcomponent {
    private final VideoStepInjector self = this;

    private final AppComponentImpl component;

    VideoStepInjector(AppComponentImpl appComponent, VideoStepFragment arg0) {
      this.component = appComponent;
    }

    private VideoStepFragment injectMembers(VideoStepFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseFragmentMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      SessionFragmentMembersInjector.injectSessionRepository(instance, (SessionDao) component.sessionDaoProvider.get());
      SessionFragmentMembersInjector.injectApiEndpoints(instance, (ApiEndpoints) component.apiEndpointsProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((VideoStepFragment) arg0);
    }

    public void inject(VideoStepFragment arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Step detail fragment injector, the last of the four identical session fragment injectors.
   */
  private static final class StepDetailInjector implements StepDetailSubcomponent {
    private final StepDetailInjector self = this;

    private final AppComponentImpl component;

    StepDetailInjector(AppComponentImpl appComponent, StepDetailFragment arg0) {
      this.component = appComponent;
    }

    private StepDetailFragment injectMembers(StepDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseFragmentMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      SessionFragmentMembersInjector.injectSessionRepository(instance, (SessionDao) component.sessionDaoProvider.get());
      SessionFragmentMembersInjector.injectApiEndpoints(instance, (ApiEndpoints) component.apiEndpointsProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((StepDetailFragment) arg0);
    }

    public void inject(StepDetailFragment arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Session details activity with only base fields. Its child fragments get their session fields
   * through their own injectors via the dispatcher written here.
   */
  private static final class SessionDetailsInjector implements SessionDetailsSubcomponent {
    private final SessionDetailsInjector self = this;

    private final AppComponentImpl component;

    SessionDetailsInjector(AppComponentImpl appComponent, SessionDetailsActivity arg0) {
      this.component = appComponent;
    }

    private SessionDetailsActivity injectMembers(SessionDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((SessionDetailsActivity) arg0);
    }

    public void inject(SessionDetailsActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Session overview activity. It adds ApiEndpoints after the base fields.
   */
  private static final class SessionOverviewInjector implements SessionOverviewSubcomponent {
    private final SessionOverviewInjector self = this;

    private final AppComponentImpl component;

    SessionOverviewInjector(AppComponentImpl appComponent, SessionOverviewActivity arg0) {
      this.component = appComponent;
    }

    private SessionOverviewActivity injectMembers(SessionOverviewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      BaseActivityMembersInjector.injectViewModelFactory(instance, component.viewModelFactory());
      BaseActivityMembersInjector.injectApplication(instance, component.application);
      SessionOverviewMembersInjector.injectApiEndpoints(instance, (ApiEndpoints) component.apiEndpointsProvider.get());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((SessionOverviewActivity) arg0);
    }

    public void inject(SessionOverviewActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Fullscreen video activity. It gets only the dispatcher, with no view models, application or
   * endpoints.
   */
  private static final class VideoFullscreenInjector implements VideoFullscreenSubcomponent {
    private final VideoFullscreenInjector self = this;

    private final AppComponentImpl component;

    VideoFullscreenInjector(AppComponentImpl appComponent, VideoFullscreenActivity arg0) {
      this.component = appComponent;
    }

    private VideoFullscreenActivity injectMembers(VideoFullscreenActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.androidInjector());
      return instance;
    }

    @Override
    public void inject(Object arg0) {
      inject((VideoFullscreenActivity) arg0);
    }

    public void inject(VideoFullscreenActivity arg0) {
      injectMembers(arg0);
    }
  }

  /**
   * Builder for the custom web view screen. It is stateless apart from the component reference, so
   * creating one per injection costs only an allocation.
   */
  private static final class CustomWebViewFactory implements CustomWebViewSubcomponent.Builder {
    private final AppComponentImpl component;

    /**
     * Dispatching entry point. The cast fails with ClassCastException for any other class before
     * an injector exists.
     */
    @Override
    public AndroidInjector create(Object arg0) {
      return build((CustomWebViewActivity) arg0);
    }

    public CustomWebViewSubcomponent build(CustomWebViewActivity arg0) {
      // A null activity fails here with NullPointerException, and the returned injector does not
      // keep the activity.
      Preconditions.checkNotNull(arg0);
      return new CustomWebViewInjector(component, arg0);
    }

    /**
     * Private constructor, called from the provider in AppComponentImpl with self.
     */
    private CustomWebViewFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the change-password screen, structured like every other builder: one component
   * field, a casting create and a checking build.
   */
  private static final class ChangePasswordFactory implements ChangePasswordSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((ChangePasswordActivity) arg0);
    }

    public ChangePasswordSubcomponent build(ChangePasswordActivity arg0) {
      // Rejects null before constructing the injector, so the injector never sees a null activity.
      Preconditions.checkNotNull(arg0);
      return new ChangePasswordInjector(component, arg0);
    }

    private ChangePasswordFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the forgot-password screen.
   */
  private static final class ForgotPasswordFactory implements ForgotPasswordSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((ForgotPasswordActivity) arg0);
    }

    /**
     * Typed build: it checks the activity, then hands the component to a new
     * ForgotPasswordInjector.
     */
    public ForgotPasswordSubcomponent build(ForgotPasswordActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ForgotPasswordInjector(component, arg0);
    }

    private ForgotPasswordFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the registration screen.
   */
  private static final class RegistrationFactory implements RegistrationSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((RegistrationActivity) arg0);
    }

    /**
     * Only the null check uses the activity; the injector receives it but stores only the
     * component.
     */
    public RegistrationSubcomponent build(RegistrationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RegistrationInjector(component, arg0);
    }

    private RegistrationFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the notes screen.
   */
  private static final class NotesFactory implements NotesSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((NotesActivity) arg0);
    }

    /**
     * Each call returns a new NotesInjector, because the builder caches nothing.
     */
    public NotesSubcomponent build(NotesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotesInjector(component, arg0);
    }

    private NotesFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the pre-login screen.
   */
  private static final class PreLoginFactory implements PreLoginSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((PreLoginActivity) arg0);
    }

    public PreLoginSubcomponent build(PreLoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PreLoginInjector(component, arg0);
    }

    private PreLoginFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the login screen.
   */
  private static final class LoginFactory implements LoginSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((LoginActivity) arg0);
    }

    /**
     * Null check first, then a LoginInjector that writes the credential, settings and session
     * store fields.
     */
    public LoginSubcomponent build(LoginActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LoginInjector(component, arg0);
    }

    private LoginFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the profile screen.
   */
  private static final class ProfileFactory implements ProfileSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((ProfileActivity) arg0);
    }

    public ProfileSubcomponent build(ProfileActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ProfileInjector(component, arg0);
    }

    private ProfileFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the download session worker, keyed in activityInjectorMap by
   * DownloadSessionWorker.
   */
  private static final class DownloadSessionWorkerFactory implements DownloadSessionWorkerSubcomponent.Builder {
    private final AppComponentImpl component;

    /**
     * The cast runs when the worker dispatcher hands over the worker, so a mismatched key surfaces
     * here as ClassCastException.
     */
    @Override
    public AndroidInjector create(Object arg0) {
      return build((DownloadSessionWorker) arg0);
    }

    public DownloadSessionWorkerSubcomponent build(DownloadSessionWorker arg0) {
      Preconditions.checkNotNull(arg0);
      return new DownloadSessionWorkerInjector(component, arg0);
    }

    private DownloadSessionWorkerFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the delete session worker.
   */
  private static final class DeleteSessionWorkerFactory implements DeleteSessionWorkerSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((DeleteSessionWorker) arg0);
    }

    /**
     * Null check on the worker, then an injector that needs only ContentApi and the session DAO.
     */
    public DeleteSessionWorkerSubcomponent build(DeleteSessionWorker arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeleteSessionWorkerInjector(component, arg0);
    }

    private DeleteSessionWorkerFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the update session worker, registered in initializeInjectors.
   */
  private static final class UpdateSessionWorkerFactory implements UpdateSessionWorkerSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((UpdateSessionWorker) arg0);
    }

    public UpdateSessionWorkerSubcomponent build(UpdateSessionWorker arg0) {
      Preconditions.checkNotNull(arg0);
      return new UpdateSessionWorkerInjector(component, arg0);
    }

    private UpdateSessionWorkerFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the rating upload worker, registered in initializeFactories.
   */
  private static final class UploadRatingWorkerFactory implements UploadRatingWorkerSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((UploadRatingWorker) arg0);
    }

    public UploadRatingWorkerSubcomponent build(UploadRatingWorker arg0) {
      Preconditions.checkNotNull(arg0);
      return new UploadRatingWorkerInjector(component, arg0);
    }

    private UploadRatingWorkerFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the note upload worker.
   */
  private static final class UploadNoteWorkerFactory implements UploadNoteWorkerSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((UploadNoteWorker) arg0);
    }

    /**
     * Same shape as the rating builder; only the worker and injector types differ.
     */
    public UploadNoteWorkerSubcomponent build(UploadNoteWorker arg0) {
      Preconditions.checkNotNull(arg0);
      return new UploadNoteWorkerInjector(component, arg0);
    }

    private UploadNoteWorkerFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the session filtering screen.
   */
  private static final class SessionFilteringFactory implements SessionFilteringSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((SessionFilteringActivity) arg0);
    }

    public SessionFilteringSubcomponent build(SessionFilteringActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SessionFilteringInjector(component, arg0);
    }

    private SessionFilteringFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the team picker list screen.
   */
  private static final class CurriculumPickerTeamListFactory implements CurriculumPickerTeamListSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((CurriculumPickerTeamListActivity) arg0);
    }

    public CurriculumPickerTeamListSubcomponent build(CurriculumPickerTeamListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CurriculumPickerTeamListInjector(component, arg0);
    }

    private CurriculumPickerTeamListFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the curriculum session picker list screen.
   */
  private static final class CurriculumPickerSessionListFactory implements CurriculumPickerSessionListSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((CurriculumPickerSessionListActivity) arg0);
    }

    public CurriculumPickerSessionListSubcomponent build(CurriculumPickerSessionListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CurriculumPickerSessionListInjector(component, arg0);
    }

    private CurriculumPickerSessionListFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the handpick list screen.
   */
  private static final class HandpickSessionListFactory implements HandpickSessionListSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((HandpickSessionListActivity) arg0);
    }

    public HandpickSessionListSubcomponent build(HandpickSessionListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HandpickSessionListInjector(component, arg0);
    }

    private HandpickSessionListFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the preview list screen.
   */
  private static final class PreviewSessionListFactory implements PreviewSessionListSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((PreviewSessionListActivity) arg0);
    }

    public PreviewSessionListSubcomponent build(PreviewSessionListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PreviewSessionListInjector(component, arg0);
    }

    private PreviewSessionListFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the download list screen.
   */
  private static final class DownloadSessionListFactory implements DownloadSessionListSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((DownloadSessionListActivity) arg0);
    }

    public DownloadSessionListSubcomponent build(DownloadSessionListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DownloadSessionListInjector(component, arg0);
    }

    private DownloadSessionListFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the plain session list screen.
   */
  private static final class SessionListFactory implements SessionListSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((SessionListActivity) arg0);
    }

    public SessionListSubcomponent build(SessionListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SessionListInjector(component, arg0);
    }

    private SessionListFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the available-curricula screen.
   */
  private static final class AvailableCurriculumsFactory implements AvailableCurriculumsSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((AvailableCurriculumsActivity) arg0);
    }

    public AvailableCurriculumsSubcomponent build(AvailableCurriculumsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AvailableCurriculumsInjector(component, arg0);
    }

    private AvailableCurriculumsFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the create-or-update curriculum screen.
   */
  private static final class CreateUpdateCurriculumFactory implements CreateUpdateCurriculumSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((CreateUpdateCurriculumActivity) arg0);
    }

    public CreateUpdateCurriculumSubcomponent build(CreateUpdateCurriculumActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateUpdateCurriculumInjector(component, arg0);
    }

    private CreateUpdateCurriculumFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the create-or-update team screen.
   */
  private static final class CreateUpdateTeamFactory implements CreateUpdateTeamSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((CreateUpdateTeamActivity) arg0);
    }

    public CreateUpdateTeamSubcomponent build(CreateUpdateTeamActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateUpdateTeamInjector(component, arg0);
    }

    private CreateUpdateTeamFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the home screen.
   */
  private static final class HomeFactory implements HomeSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((HomeActivity) arg0);
    }

    /**
     * Null check, then a HomeInjector that writes the base fields, device settings and the
     * credential store.
     */
    public HomeSubcomponent build(HomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeInjector(component, arg0);
    }

    private HomeFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Fragment builder keyed by CodeOfConductFragment.
   */
  private static final class CodeOfConductFactory implements CodeOfConductSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((CodeOfConductFragment) arg0);
    }

    /**
     * Takes the fragment type; a null fragment fails with NullPointerException before the injector
     * is built.
     */
    public CodeOfConductSubcomponent build(CodeOfConductFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CodeOfConductInjector(component, arg0);
    }

    private CodeOfConductFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the onboarding screen.
   */
  private static final class OnboardingFactory implements OnboardingSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((OnboardingActivity) arg0);
    }

    public OnboardingSubcomponent build(OnboardingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OnboardingInjector(component, arg0);
    }

    private OnboardingFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the splash screen.
   */
  private static final class SplashFactory implements SplashSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((SplashActivity) arg0);
    }

    public SplashSubcomponent build(SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashInjector(component, arg0);
    }

    private SplashFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the rating fragment, keyed by RatingFragment.
   */
  private static final class RatingFactory implements RatingSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((RatingFragment) arg0);
    }

    public RatingSubcomponent build(RatingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RatingInjector(component, arg0);
    }

    private RatingFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the session details fragment, distinct from the session details activity builder
   * further down.
   */
  private static final class SessionDetailsFragmentFactory implements SessionDetailsFragmentSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((SessionDetailsFragment) arg0);
    }

    public SessionDetailsFragmentSubcomponent build(SessionDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SessionDetailsFragmentInjector(component, arg0);
    }

    private SessionDetailsFragmentFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the video step fragment.
   */
  private static final class VideoStepFactory implements VideoStepSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((VideoStepFragment) arg0);
    }

    public VideoStepSubcomponent build(VideoStepFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoStepInjector(component, arg0);
    }

    private VideoStepFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the step detail fragment.
   */
  private static final class StepDetailFactory implements StepDetailSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((StepDetailFragment) arg0);
    }

    public StepDetailSubcomponent build(StepDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new StepDetailInjector(component, arg0);
    }

    private StepDetailFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the session details activity. It pairs with the fragment builders above, which
   * serve the fragments inside it.
   */
  private static final class SessionDetailsFactory implements SessionDetailsSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((SessionDetailsActivity) arg0);
    }

    public SessionDetailsSubcomponent build(SessionDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SessionDetailsInjector(component, arg0);
    }

    private SessionDetailsFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the session overview screen.
   */
  private static final class SessionOverviewFactory implements SessionOverviewSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((SessionOverviewActivity) arg0);
    }

    public SessionOverviewSubcomponent build(SessionOverviewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SessionOverviewInjector(component, arg0);
    }

    private SessionOverviewFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }

  /**
   * Builder for the fullscreen video screen, whose injector writes only the dispatcher.
   */
  private static final class VideoFullscreenFactory implements VideoFullscreenSubcomponent.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object arg0) {
      return build((VideoFullscreenActivity) arg0);
    }

    /**
     * Checks the activity, then returns an injector that will call androidInjector() once per
     * inject.
     */
    public VideoFullscreenSubcomponent build(VideoFullscreenActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VideoFullscreenInjector(component, arg0);
    }

    private VideoFullscreenFactory(AppComponentImpl appComponent) {
      this.component = appComponent;
    }
  }
}
