package app.auth

/**
 * The stored sign-in: the user name (email) first, then the password.
 */
typealias Credentials = Pair<String?, String?>
