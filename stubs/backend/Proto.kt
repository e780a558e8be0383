// Part of the stand-in for the app's backend servers (see BackendServer.kt): the protobuf wire
// format that the app's nano messages are sent and read in, written and read by field number.
package backend

import java.io.ByteArrayOutputStream

object Proto {
    /** A message's fields by number: varints as Long, length-delimited fields as ByteArray. */
    class Message(val fields: Map<Int, List<Any>>) {
        fun string(field: Int): String = (fields[field]?.last() as? ByteArray)?.let { String(it, Charsets.UTF_8) } ?: ""
        fun long(field: Int): Long = fields[field]?.last() as? Long ?: 0L
        fun message(field: Int): Message = read(fields[field]?.last() as? ByteArray ?: ByteArray(0))
    }

    fun read(bytes: ByteArray): Message {
        val fields = HashMap<Int, MutableList<Any>>()
        var i = 0
        fun varint(): Long {
            var value = 0L
            var shift = 0
            while (true) {
                val b = bytes[i++].toInt()
                value = value or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return value
                shift += 7
            }
        }
        while (i < bytes.size) {
            val tag = varint().toInt()
            val value: Any = when (tag and 7) {
                0 -> varint()
                2 -> varint().toInt().let { n -> bytes.copyOfRange(i, i + n).also { i += n } }
                1 -> bytes.copyOfRange(i, i + 8).also { i += 8 }
                5 -> bytes.copyOfRange(i, i + 4).also { i += 4 }
                else -> throw IllegalArgumentException("wire type ${tag and 7}")
            }
            fields.getOrPut(tag ushr 3) { ArrayList() }.add(value)
        }
        return Message(fields)
    }

    /** Writes a message field by field. */
    class Writer {
        private val out = ByteArrayOutputStream()

        private fun varint(value: Long) {
            var v = value
            while (v and 0x7fL.inv() != 0L) {
                out.write(((v and 0x7f) or 0x80).toInt())
                v = v ushr 7
            }
            out.write(v.toInt())
        }

        fun long(field: Int, value: Long) = apply { varint((field shl 3).toLong()); varint(value) }

        fun bytes(field: Int, value: ByteArray) = apply {
            varint((field shl 3 or 2).toLong()); varint(value.size.toLong()); out.write(value)
        }

        fun string(field: Int, value: String) = bytes(field, value.toByteArray(Charsets.UTF_8))

        fun message(field: Int, value: Writer) = bytes(field, value.bytes())

        fun bytes(): ByteArray = out.toByteArray()
    }
}
