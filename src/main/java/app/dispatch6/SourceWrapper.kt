package app.dispatch6

import app.ipc.Source

/** Holds one [source] so that it can be handed on as a value. */
class SourceWrapper(@JvmField val source: Source)
