// Roles of TaskRunner that nothing builds or calls, set aside unchanged (out of the build).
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

class TaskRunnerRoles {
    val opcode: Int
    val args: Any?
    val owner: Any?
    val state: Any?
    val tag: Any?
    val params: Any?
    val extra: Any?
    constructor(args: List<*>, owner: ty1, state: String, tag: nq0, params: dp0, extra: View) {
        opcode = 0
        this.args = args
        this.owner = owner
        this.state = state
        this.tag = tag
        this.params = params
        this.extra = extra
    }
    fun role0(): Any? = when (opcode) {
        0 -> nq0.a(args as List<*>, owner as ty1, state as String, tag as nq0, params as dp0, extra as View)
        else -> null
    }
    fun role1(): Any? = when (opcode) {
        1 -> nq0.a(tag as nq0, args as mt_2, extra as View, owner as zp0, state as py1, params as dx3)
        else -> null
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
