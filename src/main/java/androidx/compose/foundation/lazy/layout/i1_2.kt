/*
 * A modifier node that publishes scroll-related semantics: a scroll-axis range, an optional action
 * and values drawn from the d1 state q. z0 derives scrollAxisRange and v from the current fields.
 * z0 runs once in init and again whenever e1_2 changes s, so y always reads a built range and a v
 * that matches s.
 */
package androidx.compose.foundation.lazy.layout

class i1_2(
    @JvmField var p: () -> Any?,
    @JvmField var q: d1,
    @JvmField var r: z1.f1_2,
    @JvmField var s: Boolean
) : o3.o(), n4.w1_2 {

    /**
     * Assigned by z0, so it is set before y can read it; y files it under either the vertical or
     * the horizontal key.
     */
    lateinit var scrollAxisRange: v4.k

    @JvmField
    var v: f1_2? = null

    @JvmField
    val u: f1_2 = f1_2(this, 0)

    /**
     * Must run during construction so the lateinit range exists before the first semantics pass.
     */
    init {
        z0()
    }

    override fun M(): Boolean = false
    override fun O(): Boolean = true
    override fun T(): Boolean = false
    override fun m0(): Boolean = false

    override fun y(properties: v4.a0) {
        v4.y.e(properties)
        properties.b(v4.w.M, this.u)

        // Only an exact Vertical orientation uses the vertical key; any other value of r goes to
        // the horizontal key.
        if (this.r == z1.f1_2.Vertical) {
            properties.b(v4.w.v, this.scrollAxisRange)
        } else {
            properties.b(v4.w.u, this.scrollAxisRange)
        }

        // The action is added only when s was true at the last z0 call; otherwise v is null and
        // the entry is left out.
        val action = this.v
        if (action != null) {
            properties.b(v4.m.f, v4.a_2(null, action))
        }
        val callback = g1_2(this, 2)
        properties.b(v4.m.C, v4.a_2(null, s90.a_2(callback, 8)))

        // Reads q.d() on every semantics pass, so the entry reflects q at that moment.
        properties.b(v4.w.f, this.q.d())
    }

    /**
     * Both g1_2 callbacks and f1_2 hold this node; call it again after changing s, as e1_2.k does,
     * or v will not match s.
     */
    fun z0() {
        this.scrollAxisRange = v4.k(g1_2(this, 0), g1_2(this, 1))
        this.v = if (this.s) f1_2(this, 1) else null
    }
}
