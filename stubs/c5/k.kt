// Stand-in: Compose's FontWeight as the minified class c5.k that the code reads (b is its weight,
// 1..1000); Compose is not served.
package c5

class k(@JvmField val b: Int)
