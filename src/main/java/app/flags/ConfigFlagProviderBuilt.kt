package app.flags

/**
 * Kind 29 (app.init.AppBootstrap) is the registered ad-skip service: AdSkipLocator and
 * SplashAdHelper only check that one is registered. The other kinds stand in
 * ConfigFlagProviderRoles (out of the build).
 */
class ConfigFlagProvider(@JvmField val type: Int)
