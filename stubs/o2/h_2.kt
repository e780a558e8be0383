// Stand-in for Jetpack Compose UI: ComposeUiNode.Companion's node factory and setters under the
// minified names another build gave them (o2.h_2, factory type o2.z_2); they hand on to n4.f.
package o2

/** The layout node factory (a Function0 that makes one node). */
class z_2(private val make: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = make()
}

/** A node setter (node, value), typed as the callers declare it. */
class g_2(private val set: (Any?, Any?) -> Unit) : (Any?, Any?) -> Unit {
    override fun invoke(node: Any?, value: Any?) = set(node, value)
}

/** A node check (node), typed as the callers declare it. */
class d_2(private val check: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(node: Any?) = check(node)
}

/** b makes a node; c, d, e, f set its modifier, locals, measure policy, key hash; g checks a new node. */
object h_2 {
    @JvmField val b: z_2 = z_2(n4.f.b)
    @JvmField val c: g_2 = g_2(n4.f.c)
    @JvmField val d: g_2 = g_2(n4.f.d)
    @JvmField val e: g_2 = g_2(n4.f.e_3)
    @JvmField val f: g_2 = g_2(n4.f.f)
    @JvmField val g: d_2 = d_2(n4.f.g)
}
