package app.auth2

/**
 * Result of one sign-in attempt that the login screen's view model posts: LoginSuccess with the
 * signed-in user, or FailureResult with the server's code (null when none) and a message.
 */
abstract class AuthOutcome
