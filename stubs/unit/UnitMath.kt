// Stand-in for Jetpack Compose UI unit's TextUnit arithmetic (Compose is not served) under the names
// app.theme.SpecDefaults calls: a TextUnit packed in a Long keeps its unit type in bits 32 to 39 and
// its Float value in the low 32 bits (as textunits.TextUnits packs it).
package unit

/** A TextUnit's unit type (TextUnitType): 0 unspecified, 1 shl 32 sp, 2 shl 32 em. */
class UnitTrack(@JvmField val type: Long)

object UnitMath {
    /** The unit types by index: Unspecified, Sp, Em. */
    @JvmField
    val types: Array<UnitTrack> = arrayOf(UnitTrack(0L), UnitTrack(1L shl 32), UnitTrack(2L shl 32))

    /** The Float value of a packed TextUnit. */
    @JvmStatic
    fun value(packed: Long): Float = Float.fromBits(packed.toInt())
}

object UnitPreconditions {
    /** Rejects an operation that its TextUnit can't take. */
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
