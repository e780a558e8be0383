package app.dispatch4

import android.view.View

import app.saveable.j

import yads.dp0
import yads.dx3
import yads.mt_2
import yads.nq0
import yads.py1
import yads.ty1
import yads.zp0

/**
 * Runs the captured task selected by [opcode].
 */
class TaskRunner : () -> Any? {
    /**
     * Opcode 0, 1 or 2 is set by whichever constructor ran. The same fields hold different types
     * under each opcode.
     */
    @JvmField val opcode: Int
    @JvmField val args: Any?
    @JvmField val owner: Any?
    @JvmField val state: Any?
    @JvmField val tag: Any?
    @JvmField val params: Any?
    @JvmField val extra: Any?

    constructor(args: List<*>, owner: ty1, state: String, tag: nq0, params: dp0, extra: View) {
        opcode = 0
        this.args = args
        this.owner = owner
        this.state = state
        this.tag = tag
        this.params = params
        this.extra = extra
    }

    /**
     * For example, tag is an nq0 for opcodes 0 and 1 but an l3.f for opcode 2. A field whose type
     * does not match its opcode throws on invoke.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (opcode) {
        0 -> nq0.a(args as List<*>, owner as ty1, state as String, tag as nq0, params as dp0, extra as View)
        1 -> nq0.a(tag as nq0, args as mt_2, extra as View, owner as zp0, state as py1, params as dx3)
        else -> {
            val holder = args as l3.a_2
            val saver = owner as j
            val registry = tag as l3.f
            val key = state as String
            val inputs = extra as Array<Any?>
            var changed = false
            // The registry is compared by identity and the key by equals. Only these two set
            // changed.
            if (holder.c !== registry) {
                holder.c = registry
                changed = true
            }
            if (holder.d != key) {
                holder.d = key
                changed = true
            }
            // saver, params and inputs are overwritten on every run, whether or not anything
            // changed.
            holder.b = saver
            holder.e = params
            holder.f = inputs
            val entry = holder.g
            // A changed registry or key invalidates the current registration.
            if (entry != null && changed) {
                (entry as s00.a_2).P()
                holder.g = null
                holder.d()
            }
            Unit
        }
    }

    constructor(args: l3.a_2, owner: j, tag: l3.f, state: String, params: Any?, extra: Array<Any?>) {
        opcode = 2
        this.args = args
        this.owner = owner
        this.tag = tag
        this.state = state
        this.params = params
        this.extra = extra
    }

    /**
     * The parameter order differs from the field order. Each argument is assigned by name, so the
     * order does not matter.
     */
    constructor(tag: nq0, args: mt_2, extra: View, owner: zp0, state: py1, params: dx3) {
        opcode = 1
        this.tag = tag
        this.args = args
        this.extra = extra
        this.owner = owner
        this.state = state
        this.params = params
    }
}
