package app.function

/** A two-argument callback (a composable's restart lambda given composer and changed flags, or a coroutine block) whose result the caller may ignore. */
interface BoostListener : (Any?, Any?) -> Any?
