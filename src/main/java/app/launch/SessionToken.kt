package app.launch

/**
 * The login session an auth-code request started under (xz1.a()): a fetch's result is kept or
 * delivered only while this session is still the cache's current one.
 */
class SessionToken(@JvmField val session: Any?)
