/*
 * A one-argument function object that stores seven values plus a shared ty1 and, when called,
 * passes them with its argument to one of two static targets. Each constructor fixes opcode: the
 * ak1-first constructor sets 0 and routes to uj1.a with the argument cast to Boolean, and the
 * t61-first constructor sets 1 and routes to y61.a with the argument passed uncast. Both roles
 * reuse the same untyped fields, so invoke must cast each field back in the order its matching
 * constructor stored it.
 */
package app.dispatch4

import android.text.method.KeyListener

import java.util.ArrayList

import yads.ak1
import yads.f81
import yads.mt_2
import yads.ni1
import yads.qj1
import yads.qu1
import yads.t61
import yads.ty1
import yads.uj1
import yads.xw0
import yads.y61

/**
 * Forwards its single argument, together with the captured values, to the target selected by [opcode].
 */
class CaptureInvoker : (Any?) -> Any? {
    /**
     * Set only by the constructors: 0 selects uj1.a and any other value selects y61.a.
     */
    @JvmField val opcode: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val shared: ty1
    /**
     * Holds uj1 under opcode 0 but f81 under opcode 1; shared is the only field whose type is the
     * same in both roles.
     */
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?

    constructor(
        first: ak1,
        second: qj1,
        shared: ty1,
        third: uj1,
        fourth: mt_2,
        fifth: xw0,
        sixth: ni1,
        seventh: ArrayList<*>,
    ) {
        opcode = 0
        this.first = first
        this.second = second
        this.shared = shared
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * A field of the wrong type, or a non-Boolean argument under opcode 0, fails here with
     * ClassCastException rather than at construction.
     */
    override fun invoke(p1: Any?): Any? = when (opcode) {
        0 -> uj1.a(
            first as ak1,
            second as qj1,
            shared,
            third as uj1,
            fourth as mt_2,
            fifth as xw0,
            sixth as ni1,
            seventh as ArrayList<*>,
            p1 as Boolean
        )
        else -> y61.a(
            first as t61,
            second as kotlin.jvm.internal.Ref.ObjectRef<Any?>,
            third as f81,
            fourth as KeyListener,
            shared,
            fifth as Function1<*, *>,
            sixth as androidx.compose.runtime.v,
            seventh as qu1,
            p1
        )
    }

    constructor(
        first: t61,
        second: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
        third: f81,
        fourth: KeyListener,
        shared: ty1,
        fifth: Function1<*, *>,
        sixth: androidx.compose.runtime.v,
        seventh: qu1,
    ) {
        // Here shared is the fifth parameter, while y61.a receives it fifth and third is passed
        // before fourth.
        opcode = 1
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.shared = shared
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }
}
