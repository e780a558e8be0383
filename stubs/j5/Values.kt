// Stand-in: Compose UI text style values under the minified names j5.* that the code reads;
// Compose is not served.
package j5

/** Text decoration: its line mask. */
class l(@JvmField val a_5: Int)

/** Geometric transform: scaleX and skewX. */
class p(@JvmField val a: Float, @JvmField val b: Float)

/** Text indent: first-line and rest-line indents, packed text units. */
class q(@JvmField val a: Long, @JvmField val b: Long)

/** Baseline shift: its multiplier. */
class a_2(@JvmField val a: Float)

/** A style value saved as its one field. */
class k(@JvmField val a: Any?)

/** A style value saved as its one field. */
class m(@JvmField val a: Any?)

/** A style value saved as its one field. */
class d_2(@JvmField val a: Any?)
