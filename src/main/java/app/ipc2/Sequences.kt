package app.ipc2

/**
 * The diagnostics' switch for errors caught in their report and dispatch tasks: null or true
 * rethrows them, false only prints them. Nothing in the program sets it, so errors are rethrown.
 */
object Sequences {
    @JvmField
    @Volatile
    var rethrowErrors: Boolean? = null

    /**
     * A serial descriptor named [serialName] of [kind] with [typeParameters] and no elements (as an
     * enum descriptor makes one per entry: "Enum.ENTRY", StructureKind.OBJECT).
     */
    @JvmStatic
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    fun build(
        serialName: String,
        kind: kotlinx.serialization.descriptors.SerialKind,
        typeParameters: Array<kotlinx.serialization.descriptors.SerialDescriptor>,
    ): kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.descriptors.buildSerialDescriptor(serialName, kind, *typeParameters)
}
