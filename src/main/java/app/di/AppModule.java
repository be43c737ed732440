/*
 * Supplies the app's networking and config objects: a FirebaseRemoteConfig with fetch settings and
 * XML defaults, ApiEndpoints built from that config and developer settings, an OkHttpClient whose
 * first interceptor is the session interceptor, a Moshi instance with date and enum adapters, and
 * two Retrofit service interfaces that share the client and Moshi. The objects form a chain:
 * remote config feeds ApiEndpoints, ApiEndpoints feeds the interceptor, the download client and
 * both Retrofit base URLs, and the interceptor feeds the OkHttpClient. Every method with
 * parameters rejects null arguments through Kotlin's parameter checks before building anything.
 */
package app.di;

import android.app.Application;

import com.mibeno.footballforschools.R;
import com.mibeno.footballforschools.data.model.ppf.AgeGroupType;
import com.mibeno.footballforschools.data.model.ppf.AverageSpaceType;
import com.mibeno.footballforschools.data.model.ppf.BallsCountType;
import com.mibeno.footballforschools.data.model.ppf.KidsCountType;
import com.mibeno.footballforschools.data.model.ppf.SessionStatus;
import com.mibeno.footballforschools.data.remote.api.ContentApi;
import com.mibeno.footballforschools.data.remote.api.PpfApi;
import com.google.firebase.Firebase;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigKt;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;

import java.util.Date;

import app.auth.SessionInterceptor;
import app.auth.SessionStore;
import app.download.DownloadClient;
import app.network.Initializer;
import session.ApiEndpoints;
import app.settings.DevSettings;
import app.settings.DeviceSettings;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class AppModule {

    // Remote config is fetched at most once an hour.
    private static Unit applyFetchSettings(FirebaseRemoteConfigSettings.Builder settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        // 60 * 60 gives 3600 seconds for the builder; the method returns Unit so it fits the
        // Kotlin remoteConfigSettings block.
        settings.setMinimumFetchIntervalInSeconds(60 * 60);
        return Unit.INSTANCE;
    }

    public final ApiEndpoints createApiEndpoints(DevSettings developmentPreferences, FirebaseRemoteConfig remoteConfig) {
        Intrinsics.checkNotNullParameter(developmentPreferences, "developmentPreferences");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        // Remote config is handed on to ApiEndpoints, which is where both Retrofit services below
        // read their base URLs.
        return new ApiEndpoints(developmentPreferences, remoteConfig);
    }

    public final SessionInterceptor createAuthInterceptor(DeviceSettings devicePreferences, ApiEndpoints apiEndpoints, SessionStore userRepository) {
        Intrinsics.checkNotNullParameter(devicePreferences, "devicePreferences");
        Intrinsics.checkNotNullParameter(apiEndpoints, "apiEndpoints");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        // Arguments go in a different order from this method's parameters: the session store comes
        // first.
        return new SessionInterceptor(userRepository, devicePreferences, apiEndpoints);
    }

    public final ContentApi provideContentApi(ApiEndpoints apiEndpoints, OkHttpClient okHttpClient, Moshi moshi) {
        Intrinsics.checkNotNullParameter(apiEndpoints, "apiEndpoints");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The base URL is read once here, so a later change in ApiEndpoints does not move an
        // existing ContentApi; Retrofit rejects a base URL whose path does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiEndpoints.getContentEndpoint().getUrl())
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.Companion.create()).build();
        return retrofit.create(ContentApi.class);
    }

    public final FirebaseRemoteConfig provideRemoteConfig(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Initialises the default Firebase app first, since the remote config instance is taken
        // from it.
        FirebaseApp.initializeApp(application);
        FirebaseRemoteConfig remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        // Both settings and defaults are applied asynchronously and not awaited, so the returned
        // object may not yet have them in effect.
        remoteConfig.setConfigSettingsAsync(RemoteConfigKt.remoteConfigSettings(
                AppModule::applyFetchSettings
        ));
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        return remoteConfig;
    }

    public final DownloadClient createDownloadClient(ApiEndpoints apiEndpoints, OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(apiEndpoints, "apiEndpoints");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        return new DownloadClient(okHttpClient, apiEndpoints);
    }

    public final Moshi provideMoshi() {
        // Dates are parsed as RFC 3339 strings; for each of the five enums, a JSON value that
        // matches no constant decodes to null instead of failing the whole response.
        Moshi moshi = new Moshi.Builder()
                .add(Date.class, new Rfc3339DateJsonAdapter())
                .add(AgeGroupType.class, EnumJsonAdapter.create(AgeGroupType.class).withUnknownFallback(null))
                .add(KidsCountType.class, EnumJsonAdapter.create(KidsCountType.class).withUnknownFallback(null))
                .add(BallsCountType.class, EnumJsonAdapter.create(BallsCountType.class).withUnknownFallback(null))
                .add(AverageSpaceType.class, EnumJsonAdapter.create(AverageSpaceType.class).withUnknownFallback(null))
                .add(SessionStatus.class, EnumJsonAdapter.create(SessionStatus.class).withUnknownFallback(null)).build();
        Intrinsics.checkNotNullExpressionValue(moshi, "build(...)");
        return moshi;
    }

    public final OkHttpClient provideOkHttpClient(Application application, SessionInterceptor authInterceptor) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added before Initializer configures the builder, so it precedes any application
        // interceptors configure may add.
        builder.addInterceptor(authInterceptor);
        Initializer initializer = Initializer.INSTANCE;
        initializer.init(application);
        initializer.configure(builder);
        return builder.build();
    }

    public final PpfApi providePpfApi(ApiEndpoints apiEndpoints, OkHttpClient okHttpClient, Moshi moshi) {
        Intrinsics.checkNotNullParameter(apiEndpoints, "apiEndpoints");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Same construction as provideContentApi except the base URL comes from the PPF endpoint;
        // both services share one OkHttpClient, so both go through the session interceptor.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(apiEndpoints.getPpfEndpoint().getUrl())
                .client(okHttpClient)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.Companion.create()).build();
        return retrofit.create(PpfApi.class);
    }
}
