/*
 * Copies collections into arrays and writes JVM type descriptors, exposed to Java as statics of
 * class l. b fills a new Object array, and c fills the caller's typed array or a new one of the
 * same component type. Both trust the iterator over size: they grow the array when more elements
 * come and trim it when fewer do.
 */
@file:JvmName("l")

package kotlin.jvm.internal

import java.io.IOException

@JvmField
val a = arrayOfNulls<Any>(0)

// Appends the JVM type descriptor of the given class.
@Throws(IOException::class)
fun a(builder: StringBuilder, paramType: Class<*>) {
    var paramType = paramType
    while (paramType.isArray) {
        builder.append("[")
        paramType = paramType.componentType
    }
    if (paramType == Void.TYPE) {
        builder.append("V")
    } else if (paramType == Int::class.javaPrimitiveType) {
        builder.append("I")
    } else if (paramType == Long::class.javaPrimitiveType) {
        builder.append("J")
    } else if (paramType == Short::class.javaPrimitiveType) {
        builder.append("S")
    } else if (paramType == Byte::class.javaPrimitiveType) {
        builder.append("B")
    } else if (paramType == Boolean::class.javaPrimitiveType) {
        builder.append("Z")
    } else if (paramType == Char::class.javaPrimitiveType) {
        builder.append("C")
    } else if (paramType == Float::class.javaPrimitiveType) {
        builder.append("F")
    } else if (paramType == Double::class.javaPrimitiveType) {
        builder.append("D")
    } else {
        builder.append("L").append(paramType.name.replace('.', '/')).append(";")
    }
}

fun <T> c(
    collection: Collection<T>,
    array1: Array<T?>
): Array<T?> {
    val size = collection.size
    if (size == 0) {
        if (array1.size > 0) {
            array1[0] = null
        }
        return array1
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array1.size > 0) {
            array1[0] = null
        }
        return array1
    }
    // A large enough supplied array is filled in place; otherwise the new array keeps the caller's
    // runtime element type.
    var array2: Array<T?> = if (size <= array1.size) array1 else java.lang.reflect.Array.newInstance(array1.javaClass.componentType, size) as Array<T?>
    var i = 0
    while (true) {
        array2[i++] = iterator.next()
        if (i >= array2.size) {
            if (!iterator.hasNext()) {
                return array2
            }

            // Grows by about half: for i = 10, 31 >>> 1 = 15. If overflow leaves the size not
            // above i, it is capped at Int.MAX_VALUE - 2, and reaching that cap throws.
            var newSize: Int = (i * 3 + 1).ushr(1)
            if (newSize <= i) {
                newSize = Int.MAX_VALUE - 2
                if (i >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
            }
            array2 = array2.copyOf(newSize)
            continue
        }
        if (!iterator.hasNext()) {
            // In the caller's array, a null is written right after the last element; a new array
            // is trimmed to i.
            if (array2 === array1) {
                array1[i] = null
                return array1
            }
            return array2.copyOf(i)
        }
    }
}


fun <T> b(collection: Collection<T>): Array<Any?> {
    val n = collection.size
    if (n == 0) {
        return a
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        return a
    }
    var i = 0
    var os: Array<Any?> = arrayOfNulls(n)
    while (true) {
        os[i++] = iterator.next()
        if (i >= os.size) {
            if (!iterator.hasNext()) {
                return os
            }
            // grow the array
            val j = (i * 3 + 1).ushr(1)
            val newSize = if (j > i) j else if (i < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2 else throw OutOfMemoryError()
            os = os.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // An iterator that ends before size is reached yields a copy holding just the i
            // elements read.
            return os.copyOf(i)
        }
    }
}
