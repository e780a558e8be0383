/*
 * Serves two roles from one field. Built from a type, it acts as a Gson constructor that makes an
 * empty EnumMap keyed by the first type argument. Built from a stream, it wraps a UTF-8 reader
 * whose byte buffer release() offers back to a shared pool. Each method casts the field to its own
 * role, so calling the other role's method throws ClassCastException.
 */
package json.adapter

import com.google.gson.JsonIOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import textio.ByteArrayPools
import textio.CharsetReader
import textio.PoolLimits

class EnumMapConstructor : com.google.gson.internal.ObjectConstructor<Any> {
    // Either the EnumMap type to construct or a reader whose buffer goes back to the pool
    private val source: Any

    constructor(type: Type) {
        source = type
    }

    constructor(stream: InputStream) {
        source = CharsetReader(stream, Charsets.UTF_8)
    }

    fun release() {
        val reader = source as CharsetReader
        val pool = ByteArrayPools.shared
        val array = reader.byteBuffer.array()
        synchronized(pool) {
            val total = pool.totalBytes
            // The array is pooled only while the pool total plus its size stays below
            // maxPooledBytes; otherwise it is dropped.
            if (array.size + total < PoolLimits.maxPooledBytes) {
                pool.totalBytes = total + array.size / 2
                pool.arrays.addLast(array)
            }
        }
    }

    override fun construct(): Any {
        val type = source as Type
        // A raw EnumMap or a type argument that is not a Class cannot give the key enum, so it
        // falls through to the exception.
        if (type is ParameterizedType) {
            val enumType = type.actualTypeArguments[0]
            if (enumType is Class<*>) {
                @Suppress("UNCHECKED_CAST")
                return EnumMap<Nothing, Any>(enumType as Class<Nothing>)
            }
        }

        // Invalid EnumMap type
        throw JsonIOException("Invalid EnumMap type: $type")
    }
}
