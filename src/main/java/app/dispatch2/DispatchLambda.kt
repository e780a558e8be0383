package app.dispatch2

/**
 * Told once whether an emergency config refresh succeeded (ChannelConfig.requestEmergencyRefresh:
 * the first source that succeeds answers true, or false after the last one fails).
 */
typealias DispatchLambda = (Boolean) -> Unit
