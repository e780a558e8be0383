package app.dispatch4

import app.saveable.j

import yads.nq0

/**
 * Runs the captured task selected by [opcode].
 */
class TaskRunner : () -> Any? {
    /**
     * Opcode 0, 1 or 2 is set by whichever constructor ran. The same fields hold different types
     * under each opcode. Only opcode 2 (rememberSaveable's holder update, SaveableStateKt) is built;
     * opcodes 0 and 1 and their constructors stand aside in TaskRunnerRoles.
     */
    @JvmField val opcode: Int
    @JvmField val args: Any?
    @JvmField val owner: Any?
    @JvmField val state: Any?
    @JvmField val tag: Any?
    @JvmField val params: Any?
    @JvmField val extra: Any?

    /**
     * For example, tag is an nq0 for opcodes 0 and 1 but an l3.f for opcode 2. A field whose type
     * does not match its opcode throws on invoke.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (opcode) {
        else -> {
            val holder = args as l3.a_2
            val saver = owner as j
            val registry = tag as l3.f?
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

    constructor(args: l3.a_2, owner: j, tag: l3.f?, state: String, params: Any?, extra: Array<out Any?>) {
        opcode = 2
        this.args = args
        this.owner = owner
        this.tag = tag
        this.state = state
        this.params = params
        this.extra = extra
    }
}
