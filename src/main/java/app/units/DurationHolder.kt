package app.units

/** A packed Compose value (here: a pointer position) boxed to be handed through a function reference. */
class DurationHolder(@JvmField val value: Long)
