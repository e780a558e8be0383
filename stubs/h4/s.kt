// Stand-in: Compose UI's PointerInputChange under the minified name h4.s that the code reads
// (c: the pointer's position, a packed Offset); Compose is not served.
package h4

open class s(@JvmField val c: Long)
