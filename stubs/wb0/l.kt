// Stand-in: Kotlin's Pair under the minified name wb0.l that the code names; b and c are its first and second values.
package wb0

class l(@JvmField val b: Any?, @JvmField val c: Any?)
