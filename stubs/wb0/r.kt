// Stand-in: Kotlin's Triple under the minified name wb0.r that the code names; b, c and d are its
// first, second and third values.
package wb0

class r(@JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?)
