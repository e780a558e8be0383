package app.login

/** LoginManager's login state: the latest LoggingIn / LoginSuccess / LoginFail, null before any login. */
class EndpointType {
    @Volatile
    var state: CommonUtils? = null
}
