package app.filtering.ui;

import com.mibeno.footballforschools.data.remote.api.ContentApi;
import com.mibeno.footballforschools.ui.sessionfiltering.SessionFilteringViewModel;

import me.c_2;
import me.f_2;

/**
 * Each get builds a new SessionFilteringViewModel, taking the ContentApi from the provider at that
 * moment.
 */
public final class SessionFilterFactory implements c_2 {
    private final f_2 provider;

    private SessionFilterFactory(f_2 provider) {
        this.provider = provider;
    }

    public static SessionFilterFactory create(f_2 provider) {
        return new SessionFilterFactory(provider);
    }

    /**
     * Usable directly when a ContentApi is already at hand.
     */
    public static SessionFilteringViewModel newInstance(ContentApi contentApi) {
        return new SessionFilteringViewModel(contentApi);
    }

    @Override // me.c_2
    public SessionFilteringViewModel get() {
        return newInstance((ContentApi) this.provider.get());
    }
}
