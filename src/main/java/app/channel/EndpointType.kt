package app.channel

/**
 * How a client-channel request reaches its host: over HTTP(S), or over the tRPC long link (the two
 * url schemes the request handlers tell apart, "https://" and "trpc://").
 */
enum class EndpointType {
    HTTP,
    TRPC,
}
