package app.ipc

/** A source of messages that a wrapper (app.dispatch6.SourceWrapper) hands on. */
interface Source
