package app.login

/** Base of the SDK login states LoginManager holds: LoggingIn, LoginSuccess, LoginFail. */
abstract class CommonUtils
