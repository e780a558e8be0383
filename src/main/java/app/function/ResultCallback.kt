package app.function

/** A one-argument callback (such as a lazy grid's content block, run on its scope) whose result the caller may ignore. */
interface ResultCallback : (Any?) -> Any?
