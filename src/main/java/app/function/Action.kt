package app.function

/** A no-argument callback whose result the caller may ignore. */
interface Action : () -> Any?
