package app.config

/** A configured timeout of a splash step, in milliseconds. */
class TimeoutConfig(val timeoutMs: Long)
