package app.parcel

/**
 * A pay channel's set-up parameters, as the server sends them in the channel's init_params.
 */
class ChannelInitParams(val values: Map<String, String>)
