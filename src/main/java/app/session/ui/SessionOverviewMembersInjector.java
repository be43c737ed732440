/*
 * One static setter assigns the endpoints straight to the activity's apiEndpoints field, which
 * must therefore stay publicly writable.
 */
package app.session.ui;

import com.mibeno.footballforschools.ui.sessiondetails.SessionOverviewActivity;

import session.ApiEndpoints;

/**
 * Writes the endpoints the session overview loads its banners from.
 */
public final class SessionOverviewMembersInjector {
    public static void injectApiEndpoints(SessionOverviewActivity instance, ApiEndpoints apiEndpoints) {
        instance.apiEndpoints = apiEndpoints;
    }
}
