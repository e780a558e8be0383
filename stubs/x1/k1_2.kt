// Stand-in: a Compose state holder under the minified name x1.k1_2 whose saver keeps f(), its
// current value; Compose is not served.
package x1

class k1_2(private val value: Any?) {
    fun f(): Any? = value
}
