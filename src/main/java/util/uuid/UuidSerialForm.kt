/*
 * Serial form of UuidValue. It writes the two halves as raw longs and reads them back in the same
 * order, and readResolve returns a UuidValue, reusing NIL when both halves are zero.
 */
package util.uuid

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * Externalizable needs a public no-argument constructor to rebuild the object before readExternal
 * fills it.
 */
class UuidSerialForm @Suppress("DEPRECATION") constructor() : Externalizable {
    var mostSigBits: Long = 0L
    var leastSigBits: Long = 0L

    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(mostSigBits)
        output.writeLong(leastSigBits)
    }

    override fun readExternal(input: ObjectInput) {
        mostSigBits = input.readLong()
        leastSigBits = input.readLong()
    }

    private fun readResolve(): Any {
        return if (mostSigBits == 0L && leastSigBits == 0L) UuidValue.NIL else UuidValue(mostSigBits, leastSigBits)
    }

    private companion object {
        private const val serialVersionUID: Long = 0L
    }
}
