// Stand-in: Compose UI's Modifier.then as a modifier element's default (m8.f.e); Compose is not served.
package m8

import androidx.compose.ui.CombinedModifier

object f {
    /** [modifier] followed by [other]; the empty modifier adds nothing. */
    @JvmStatic
    fun e(modifier: o3.p, other: o3.p): o3.p =
        if (other === o3.m.b) modifier else o3.p.of(CombinedModifier(modifier, other))

    /** [prefix] followed by what [builder] holds. */
    @JvmStatic
    fun m(builder: StringBuilder, prefix: String): String = prefix + builder

    /** [first] followed by [second]. */
    @JvmStatic
    fun j(first: String?, second: String?): String = first + second
}
