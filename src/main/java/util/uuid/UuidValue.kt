/*
 * An immutable 128-bit UUID held as two longs, with unsigned ordering, value equality and the
 * hyphenated hex string. Serialization goes through UuidSerialForm: writeReplace writes that form
 * and readObject rejects direct reads, so instances from a stream come only from its readResolve.
 */
package util.uuid

import hex.HexWriter
import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

public class UuidValue internal constructor(
    internal val mostSigBits: Long,
    internal val leastSigBits: Long
) : Comparable<UuidValue>, Serializable {
    /**
     * Performs serialization by replacing the instance with a different one
     * that is safe to write into a stream.
     */
    private fun writeReplace(): Any = UuidSerialForm().also {
        it.mostSigBits = mostSigBits
        it.leastSigBits = leastSigBits
    }

    @Suppress("UNUSED_PARAMETER")
    private fun readObject(input: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

    public override fun compareTo(other: UuidValue): Int {
        // XOR with Long.MIN_VALUE flips the sign bit, which turns the signed compare into an
        // unsigned one. -1L becomes MAX_VALUE and sorts after 1L, which becomes MIN_VALUE+1.
        return if (mostSigBits != other.mostSigBits)
            (mostSigBits xor Long.MIN_VALUE).compareTo(other.mostSigBits xor Long.MIN_VALUE)
        else
            (leastSigBits xor Long.MIN_VALUE).compareTo(other.leastSigBits xor Long.MIN_VALUE)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UuidValue) return false
        return mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
    }

    override fun hashCode(): Int {
        // Folds the 128 bits into 32 by XORing the two halves, then the upper and lower 32 bits of
        // that result.
        val bits = mostSigBits xor leastSigBits
        return (bits xor (bits ushr 32)).toInt()
    }

    // 8-4-4-4-12 hex groups separated by hyphens
    override fun toString(): String {
        // Hyphens sit at 8, 13, 18 and 23. The byte ranges 0-4, 4-6 and 6-8 of mostSigBits and 0-2
        // and 2-8 of leastSigBits fill 8, 4, 4, 4 and 12 digits between them.
        val array = ByteArray(UUID_STRING_LENGTH)

        HexWriter.writeHexDigits(mostSigBits, array, 0, 0, 4)
        array[8] = HYPHEN
        HexWriter.writeHexDigits(mostSigBits, array, 9, 4, 6)
        array[13] = HYPHEN
        HexWriter.writeHexDigits(mostSigBits, array, 14, 6, 8)
        array[18] = HYPHEN
        HexWriter.writeHexDigits(leastSigBits, array, 19, 0, 2)
        array[23] = HYPHEN
        HexWriter.writeHexDigits(leastSigBits, array, 24, 2, 8)

        return array.decodeToString()
    }
    public companion object {
        private const val UUID_STRING_LENGTH = 36
        private const val HYPHEN: Byte = 45

        /**
         * The nil UUID is a special form of UUID that is specified to have all 128 bits set to zero.
         */
        public val NIL: UuidValue = UuidValue(mostSigBits = 0x0L, leastSigBits = 0x0L)
    }

}
