package app.bootstrap

/**
 * Route config in the "schema" (v2) format, as Gson reads it.
 */
class EndpointType

/**
 * Route config in the legacy "v" format, as Gson reads it.
 */
class FlagSupplier
