/*
 * Two static setters write a StepDetailFragment's sessionsDao and apiEndpoints fields directly;
 * neither reads the other's field, so they may run in any order.
 */
package app.session.ui;

import app.dao.SessionDao;

import session.ApiEndpoints;

/**
 * Writes the fields every step page of a session gets from the graph.
 */
public final class SessionFragmentMembersInjector {
    public static void injectSessionRepository(StepDetailFragment instance, SessionDao sessionDao) {
        instance.sessionsDao = sessionDao;
    }

    public static void injectApiEndpoints(StepDetailFragment instance, ApiEndpoints apiEndpoints) {
        instance.apiEndpoints = apiEndpoints;
    }
}
