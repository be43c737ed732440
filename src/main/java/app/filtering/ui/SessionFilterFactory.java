/*
 * Dagger factory that builds the session-filtering view model from a ContentApi provider. get asks
 * the provider for an API on every call and returns a new view model each time, while newInstance
 * builds one directly from a given API.
 */
package app.filtering.ui;

import com.mibeno.footballforschools.data.remote.api.ContentApi;
import com.mibeno.footballforschools.ui.sessionfiltering.SessionFilteringViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SessionFilterFactory implements Factory<SessionFilteringViewModel> {
    private final Provider<ContentApi> provider;

    private SessionFilterFactory(Provider<ContentApi> provider) {
        this.provider = provider;
    }

    public static SessionFilterFactory create(Provider<ContentApi> provider) {
        return new SessionFilterFactory(provider);
    }

    public static SessionFilteringViewModel newInstance(ContentApi contentApi) {
        return new SessionFilteringViewModel(contentApi);
    }

    @Override
    public SessionFilteringViewModel get() {
        return newInstance(this.provider.get());
    }
}
