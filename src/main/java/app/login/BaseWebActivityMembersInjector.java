/*
 * One static setter that stores ApiEndpoints in a BaseWebActivity's apiEndpoints field with no
 * null check; a later call overwrites it.
 */
package app.login;

import app.ui.web.BaseWebActivity;
import session.ApiEndpoints;

/**
 * Writes the endpoints a web screen builds its page address from.
 */
public final class BaseWebActivityMembersInjector {
    public static void injectApiEndpoints(BaseWebActivity instance, ApiEndpoints apiEndpoints) {
        instance.apiEndpoints = apiEndpoints;
    }
}
