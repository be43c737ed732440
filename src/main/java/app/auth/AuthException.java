/*
 * IOException subclass with no message or cause, so callers can catch it separately.
 */
package app.auth;

import java.io.IOException;

public class AuthException extends IOException {
    public AuthException() {
    }
}
