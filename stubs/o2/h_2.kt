// Stand-in for Jetpack Compose UI: ComposeUiNode.Companion's node factory and setters under the
// minified names another build gave them (o2.h_2, factory type o2.z_2); they hand on to n4.f.
package o2

/** The layout node factory (a Function0 that makes one node). */
class z_2(private val make: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = make()
}

/** b makes a node; c, d, e, f set its modifier, locals, measure policy, key hash; g checks a new node. */
object h_2 {
    @JvmField val b: z_2 = z_2(n4.f.b)
    @JvmField val c: (Any?, Any?) -> Unit = n4.f.c
    @JvmField val d: (Any?, Any?) -> Unit = n4.f.d
    @JvmField val e: (Any?, Any?) -> Unit = n4.f.e_3
    @JvmField val f: (Any?, Any?) -> Unit = n4.f.f
    @JvmField val g: (Any?) -> Unit = n4.f.g
}
