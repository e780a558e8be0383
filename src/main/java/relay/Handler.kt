package relay

/** Handles what a relay passes to its target. */
interface Handler
