package jh

/** One step that maps an input (a database, a cue, a source) to its result; the telemetry store runs its queries through it. */
fun interface Mapper {
    fun apply(input: Any): Any?
}
