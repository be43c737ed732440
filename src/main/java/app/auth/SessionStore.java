/*
 * Keeps the session's credentials in device settings: an access token, and a session cookie that
 * is captured from response headers and read back as the refresh token. Nothing is cached here, so
 * every getter reads the settings afresh, and clearSession wipes both values together.
 */
package app.auth;

import app.settings.DeviceSettings;

import session.ApiEndpoints;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import okhttp3.Cookie;
import okhttp3.Headers;
import okhttp3.HttpUrl;

public final class SessionStore {
    private final ApiEndpoints apiEndpoints;
    private final DeviceSettings devicePreferences;

    public SessionStore(ApiEndpoints apiEndpoints, DeviceSettings devicePreferences) {
        Intrinsics.checkNotNullParameter(apiEndpoints, "apiEndpoints");
        Intrinsics.checkNotNullParameter(devicePreferences, "devicePreferences");
        this.apiEndpoints = apiEndpoints;
        this.devicePreferences = devicePreferences;
    }

    public final void clearSession() {
        this.devicePreferences.setAccessToken(null);
        this.devicePreferences.setAuthCookie(null);
    }

    public final String getToken() {
        return this.devicePreferences.getAccessToken();
    }

    public final String getRefreshToken() {
        return this.devicePreferences.getAuthCookie();
    }

    public final boolean hasToken() {
        // Only null counts as absent; an empty token string still returns true.
        return getToken() != null;
    }

    // Stores the first "ffs" cookie found in the headers, if any.
    public final boolean captureSessionCookie(Headers headers) {
        // OkHttp parses each Set-Cookie header against the endpoint URL, and HttpUrl.get throws if
        // that URL string is invalid.
        Iterator it = Cookie.parseAll(HttpUrl.get(this.apiEndpoints.getPpfEndpoint().getUrl()), headers).iterator();
        Cookie sessionCookie = null;
        while (it.hasNext()) {
            Cookie cookie = (Cookie) it.next();
            if (Intrinsics.areEqual(cookie.name(), "ffs")) {
                sessionCookie = cookie;
                break;
            }
        }
        // For example, "Set-Cookie: ffs=abc; Path=/" stores "ffs=abc". When no such cookie is
        // present, the stored value is left as it was.
        if (sessionCookie == null) {
            return false;
        }
        // Saved as name=value, the form a Cookie header sends; it replaces any previous cookie.
        this.devicePreferences.setAuthCookie(sessionCookie.name() + "=" + sessionCookie.value());
        return true;
    }
}
