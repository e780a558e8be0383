// Stand-in for Jetpack Compose UI's TextFieldValue (not served) under the minified name d5.t: a is
// the field's annotated text (y4.g), b its selection (a packed TextRange: start in the high 32
// bits, end in the low), c its composition range or null.
package d5

open class t(@JvmField val a: y4.g, @JvmField val b: Long = 0L, @JvmField val c: Any? = null)
