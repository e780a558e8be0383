package androidx.appcompat.app

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import androidx.appcompat.widget.ActionMenuView

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.util.zzg
import com.google.android.gms.ads.internal.zzt
import com.google.android.gms.internal.ads.a00_2
import com.google.android.gms.internal.ads.ac_2
import com.google.android.gms.internal.ads.cc_2
import com.google.android.gms.internal.ads.cj_2
import com.google.android.gms.internal.ads.cs0
import com.google.android.gms.internal.ads.dc_2
import com.google.android.gms.internal.ads.e6_2
import com.google.android.gms.internal.ads.ej0
import com.google.android.gms.internal.ads.gc
import com.google.android.gms.internal.ads.gk_2
import com.google.android.gms.internal.ads.hn0
import com.google.android.gms.internal.ads.ib0_2
import com.google.android.gms.internal.ads.ik
import com.google.android.gms.internal.ads.kb
import com.google.android.gms.internal.ads.ki_2
import com.google.android.gms.internal.ads.lb_2
import com.google.android.gms.internal.ads.mb_2
import com.google.android.gms.internal.ads.na1
import com.google.android.gms.internal.ads.nb_2
import com.google.android.gms.internal.ads.nh0
import com.google.android.gms.internal.ads.pb_2
import com.google.android.gms.internal.ads.pi_2
import com.google.android.gms.internal.ads.px0
import com.google.android.gms.internal.ads.qb_2
import com.google.android.gms.internal.ads.si_2
import com.google.android.gms.internal.ads.tb_2
import com.google.android.gms.internal.ads.ub_2
import com.google.android.gms.internal.ads.ui_2
import com.google.android.gms.internal.ads.vb_2
import com.google.android.gms.internal.ads.vi_2
import com.google.android.gms.internal.ads.wb_2
import com.google.android.gms.internal.ads.ws0
import com.google.android.gms.internal.ads.xb_2
import com.google.android.gms.internal.ads.xj
import com.google.android.gms.internal.ads.yo1
import com.google.android.gms.internal.ads.zzavj
import com.google.android.gms.internal.ads.zzavn
import com.google.android.gms.internal.ads.zzawh
import com.google.android.gms.internal.ads.zzawi
import com.google.android.gms.internal.ads.zzawm
import com.google.android.gms.internal.ads.zzawn
import com.google.android.gms.internal.ads.zzawp
import com.google.android.gms.internal.ads.zzawq
import com.google.android.gms.internal.ads.zzawt
import com.google.android.gms.internal.ads.zzawx
import com.google.android.gms.internal.ads.zzige
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.play_billing.x3_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.hsdp.service.HsdpDeepLinkServiceFactory
import com.seldenia.booster.api.ILogger
import com.seldenia.booster.dto.GameInfoRes
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner

import `j$`.util.Optional

import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

import androidx.core.view.WindowInsetsCompat

import app.monitor5.fa
import app.monitor5.s5_2
import app.monitor5.w7_2
import app.monitor5.y7_2

class CallbackHub : m1.u, na1, ws0, x00.d_2, com.google.android.material.internal.j0, ni.c_2, rl.j,
    com.seldenia.booster.utils.j {

    @JvmField
    var delegate: Any? = null

    @JvmField
    var initialized: Boolean = false

    constructor(mode: Int) {
        when (mode) {
            10 -> {
                val mainLooper = Looper.getMainLooper()
                val callback = hk.a_2(1)
                delegate = Handler(mainLooper, callback)
            }
            13 -> {
                this.initialized = false
                delegate = s5_2()
            }
            14 -> {
                val mainLooper = Looper.getMainLooper()
                val state = y7_2()
                state.f = 0L
                state.g = 0L
                state.h = ""
                state.i = 0L
                state.j = 0L
                state.k = 0L
                state.l = 0L
                state.m = 0
                state.n = AtomicBoolean()
                state.o = ArrayList()
                state.p = ""
                state.b = arrayOfNulls<w7_2>(100) as Array<w7_2>
                state.c = w7_2()
                state.e = 0
                state.d = mainLooper
                delegate = state
                this.initialized = false
            }
            else -> {
                val stack = ac_2(0)
                val codec = e6_2(22)
                val initialCodec = e6_2(false)
                val source = vb_2.b
                val reader = xb_2(source, 0, initialCodec)
                reader.e = codec
                delegate = dc_2(stack, reader)
                this.initialized = false
            }
        }
    }

    constructor(uri: Uri, flag: Boolean, extra: Boolean) {
        this.delegate = uri
        this.initialized = flag
    }

    constructor(o: Any?) {
        delegate = o
    }

    constructor(o: Any?, marker: Byte) {
        delegate = o
        initialized = true
    }

    constructor(o: Any?, flag: Boolean) {
        initialized = flag
        delegate = o
    }

    constructor(heuristic: k6.e?, flag: Boolean) : this(heuristic) {
        this.initialized = flag
    }

    constructor()

    companion object {
        @JvmField
        var sInstance: CallbackHub? = null

        @JvmField
        val INSTANCE_LOCK = Any()

        @JvmStatic
        fun getInstance(): CallbackHub {
            if (sInstance == null) {
                synchronized(INSTANCE_LOCK) {
                    if (sInstance == null) {
                        sInstance = CallbackHub(14)
                    }
                }
            }
            return sInstance!!
        }
    }

    fun createLongRequest(defaultValue: Long, name: String): k4_2 {
        val boxed: Long = defaultValue
        k4_2.g
        return k4_2(this, name, boxed, 0)
    }

    @Throws(zzavj::class, zzavn::class)
    fun loadConfiguration(optional: Optional<*>): Any? {
        val interpreter = delegate as dc_2
        try {
            if (!this.initialized) {
                val missingMessage = ub_2.a("")
                try {
                    val opcodes = cc_2.a
                    val builder = bx.d_2(0.toByte(), 7)
                    builder.A(wb_2.b, gc.f(qb_2.s))
                    builder.A(wb_2.c, e6_2.k(0L))
                    builder.A(wb_2.d, e6_2.k(1L))
                    builder.A(wb_2.e, e6_2.k(2L))
                    builder.A(wb_2.f, e6_2.k(3L))
                    builder.A(wb_2.g, e6_2.k(4L))
                    builder.A(wb_2.h, e6_2.k(7L))
                    builder.A(wb_2.i, e6_2.k(-1L))
                    builder.A(wb_2.j, e6_2.k(-2L))
                    builder.A(wb_2.k, gc.f(pb_2.b))
                    builder.A(wb_2.l, gc.f(pb_2.d))
                    builder.A(wb_2.m, gc.f(pb_2.j))
                    builder.A(wb_2.n, gc.f(pb_2.k))
                    builder.A(wb_2.o, gc.f(pb_2.n))
                    builder.A(wb_2.p, gc.f(qb_2.n))
                    builder.A(wb_2.q, gc.f(pb_2.f))
                    builder.A(wb_2.r, gc.f(pb_2.g))
                    builder.A(wb_2.s, gc.f(pb_2.h))
                    builder.A(wb_2.t, gc.f(pb_2.i))
                    builder.A(wb_2.u, gc.f(qb_2.h))
                    builder.A(wb_2.v, gc.f(qb_2.j))
                    builder.A(wb_2.x, gc.f(pb_2.o))
                    builder.A(wb_2.y, gc.f(pb_2.p))
                    builder.A(wb_2.z, gc.f(pb_2.s))
                    builder.A(wb_2.A, gc.f(pb_2.t))
                    builder.A(wb_2.B, gc.f(pb_2.u))
                    builder.A(wb_2.C, gc.f(pb_2.v))
                    builder.A(wb_2.D, gc.f(qb_2.b))
                    builder.A(wb_2.E, gc.f(qb_2.d))
                    builder.A(wb_2.F, gc.f(qb_2.e))
                    builder.A(wb_2.G, gc.f(qb_2.f))
                    builder.A(wb_2.H, gc.f(qb_2.k))
                    builder.A(wb_2.I, gc.f(qb_2.l))
                    builder.A(wb_2.J, gc.f(qb_2.p))
                    builder.A(wb_2.K, gc.f(qb_2.q))
                    builder.A(wb_2.L, gc.f(qb_2.u))
                    builder.A(wb_2.M, gc.f(qb_2.v))
                    builder.A(wb_2.N, gc.f(tb_2.b))
                    builder.A(wb_2.O, gc.f(tb_2.d))
                    builder.A(wb_2.V, gc.f(tb_2.e))
                    builder.A(wb_2.P, gc.f(tb_2.j))
                    builder.A(wb_2.Q, gc.f(tb_2.k))
                    builder.A(wb_2.R, gc.f(tb_2.n))
                    builder.A(wb_2.S, gc.f(tb_2.q))
                    builder.A(wb_2.T, gc.f(pb_2.q))
                    builder.A(wb_2.U, gc.f(tb_2.l))
                    builder.A(wb_2.W, gc.f(pb_2.l))
                    builder.A(wb_2.X, gc.f(tb_2.g))
                    builder.A(wb_2.Y, gc.f(tb_2.h))
                    builder.A(wb_2.w, gc.f(qb_2.i))
                    builder.A(wb_2.Z, gc.f(tb_2.p))
                    builder.A(wb_2.a0, gc.f(qb_2.m))
                    builder.A(wb_2.b0, gc.f(tb_2.o))
                    builder.A(wb_2.c0, gc.f(qb_2.c))
                    builder.A(wb_2.d0, gc.f(tb_2.c))
                    builder.A(wb_2.e0, gc.f(pb_2.r))
                    builder.A(wb_2.f0, gc.f(tb_2.m))
                    builder.A(wb_2.g0, gc.f(pb_2.e))
                    builder.A(wb_2.h0, gc.f(tb_2.f))
                    builder.A(wb_2.i0, gc.f(qb_2.t))
                    builder.A(wb_2.j0, gc.f(pb_2.c))
                    builder.A(wb_2.k0, gc.f(tb_2.i))
                    builder.A(wb_2.l0, gc.f(qb_2.o))
                    builder.A(wb_2.m0, gc.f(pb_2.m))
                    builder.A(wb_2.n0, gc.f(qb_2.r))
                    builder.A(wb_2.o0, gc.f(qb_2.g))
                    val table = builder.G()
                    var opcode = -1L
                    while (opcode >= -82L) {
                        val key = opcodes[opcode] as wb_2?
                        if (key == null) {
                            val capacity = opcode.toString().length + 36
                            val message = StringBuilder(capacity).append(missingMessage).append(opcode).toString()
                            throw zzawt(message)
                        }
                        interpreter.a.c(table[key] as gc)
                        opcode += -1L
                    }
                    for (index in 82 until 1159) {
                        interpreter.a.c(gc.a(null))
                    }
                } catch (e: zzawq) {
                    throw zzavn(mb_2.c, e)
                }
                this.initialized = true
            }
            val reader = interpreter.c
            val stream = interpreter.c
            try {
                reader.b(0L)
            } catch (e: zzawh) {
                throw AssertionError(ub_2.a(""), e)
            } catch (e: zzawi) {
                throw AssertionError(ub_2.a(""), e)
            }
            reader.d = e6_2(21)
            val magicPrefix = ub_2.a("")
            val versionPrefix = ub_2.a("")
            val header = try {
                stream.f()
            } catch (e: zzawi) {
                throw zzavj(ub_2.a(""), e)
            }
            val magic = (header and 0xffff) shl 16 shr 16
            val version = (header shr 16 and 0xffff) shl 16 shr 16
            if (magic != -14426) {
                val message = magicPrefix + String.format(ub_2.a(""), magic.toShort())
                throw zzavj(message)
            }
            if (version != 5) {
                val message = versionPrefix + String.format(ub_2.a(""), version.toShort())
                throw zzavj(message)
            }
            val signaturePrefix = ub_2.a("")
            val signature = try {
                stream.f()
            } catch (e: zzawi) {
                throw zzavj(ub_2.a(""), e)
            }
            if (signature != 1182321202) {
                val message = signaturePrefix + String.format(ub_2.a(""), signature)
                throw zzavj(message)
            }
            try {
                val seeds = intArrayOf(stream.f())
                val keyTable = kb.a
                val seed = seeds[0]
                val cipher = androidx.compose.runtime.r0(seed, keyTable)
                stream.d = bx.d_2(cipher)
            } catch (e: zzawi) {
                throw zzavn(mb_2.f, e)
            }
            try {
                stream.b(96L)
            } catch (e: zzawh) {
                throw AssertionError(ub_2.a(""), e)
            } catch (e: zzawi) {
                throw AssertionError(ub_2.a(""), e)
            }
            nb_2.a
            Optional.empty<Any>()
            val argument: Any? = if (true != optional.isPresent) gc.a(null) else optional.get()
            val initial = if (argument is gc) argument else gc.g(argument)
            val stack = interpreter.a
            stack.c(initial)
            stack.c(gc.a(null))
            val frames = interpreter.b
            frames.d(0L, 0L, stack.b)
            while (!(frames.c as ArrayDeque<*>).isEmpty()) {
                val current = interpreter.c
                val position = current.c()
                // Runs the next instruction; a failure is reported as an Optional of its error code
                val result: Any? = run step@{
                    val failure: lb_2 = run fail@{
                        val address = try {
                            current.e()
                        } catch (e: zzawi) {
                            return@fail lb_2.w
                        }
                        val handler = try {
                            interpreter.a.e(address)
                        } catch (e: zzawp) {
                            return@fail lb_2.d
                        }
                        val function = try {
                            handler.p()
                        } catch (e: zzawx) {
                            return@fail lb_2.e
                        }
                        try {
                            return@step function.apply(interpreter)
                        } catch (e: Throwable) {
                            lb_2.x
                        }
                    }
                    Optional.of(failure)
                }
                val outcome = result as Optional<*>
                if (outcome.isPresent) {
                    if (!nb_2.a.contains(outcome.get())) {
                        throw zzavn(mb_2.i, outcome.get() as lb_2, position)
                    }
                    val error = outcome.get()
                    val start = interpreter.c.c()
                    var state: Long
                    do {
                        state = try {
                            interpreter.b.i().c
                        } catch (e: zzawn) {
                            throw zzavn(mb_2.i, error as lb_2, start)
                        }
                        val pending = interpreter.a()
                        if (pending.isPresent && pending.get() == lb_2.y) {
                            throw zzavn(mb_2.i, error as lb_2, start)
                        }
                        if (pending.isPresent) {
                            throw zzavn(mb_2.i, pending.get() as lb_2, start)
                        }
                    } while (state != 2L)
                }
            }
            try {
                val results = interpreter.a
                val top = results.d()
                results.d()
                return top.h()
            } catch (e: zzawp) {
                throw zzavn(mb_2.g, e)
            } catch (e: zzawx) {
                throw zzavn(mb_2.h, e)
            }
        } catch (e: zzawq) {
            throw zzavn(mb_2.d, e)
        } catch (e: zzawm) {
            throw zzavn(mb_2.e, e)
        }
    }

    fun createBooleanRequest(name: String, defaultValue: Boolean): k4_2 {
        val boxed: Boolean = defaultValue
        k4_2.g
        return k4_2(this, name, boxed, 1)
    }

    @Throws(zzavj::class, zzavn::class)
    fun continueLoad(offset: Long, optional: Optional<*>): Any? {
        val interpreter = delegate as dc_2
        var parseError: zzawq? = null
        var stateError: zzawm? = null
        try {
            if (!this.initialized) {
                initialize()
            }
            val reader = interpreter.c
            val stream = interpreter.c
            try {
                reader.b(0L)
            } catch (e: zzawh) {
                throw AssertionError(ub_2.a(""), e)
            } catch (e: zzawi) {
                throw AssertionError(ub_2.a(""), e)
            }
            reader.d = e6_2(false)
            val header = try {
                stream.f()
            } catch (e: zzawi) {
                throw zzavj(ub_2.a(""), e as Throwable)
            }
            val magic = (header and 0xffff) shl 16 shr 16
            val version = (header shr 16 and 0xffff) shl 16 shr 16
            if (magic != -14426) {
                val formatted = String.format(ub_2.a(""), magic.toShort())
                val message = ub_2.a("") + formatted
                throw zzavj(message, 0)
            }
            if (version != 5) {
                val formatted = String.format(ub_2.a(""), version.toShort())
                val message = ub_2.a("") + formatted
                throw zzavj(message, 0)
            }
            val constants = IntArray(0)
            val selector = constants[0]
            val left = constants[1]
            val extraLeft = constants[2]
            val right = constants[3]
            val extraRight = constants[4]
            val third = constants[5]
            val fourth = constants[6]
            val dividend = constants[7]
            val mixed = com.applovin.shadow.okio.a_2.i(left and selector.inv() or extraLeft, selector and right or extraRight, third, fourth)
            val expectedSignature = dividend % 30245415 xor mixed
            val signature = try {
                stream.f()
            } catch (e: zzawi) {
                throw zzavj(ub_2.a(""), e as Throwable)
            }
            if (signature != expectedSignature) {
                val formatted = String.format(ub_2.a(""), signature)
                val message = ub_2.a("") + formatted
                throw zzavj(message, 0)
            }
            try {
                val seeds = intArrayOf(stream.f())
                val keyTable = kb.a
                val seed = seeds[0]
                val cipher = androidx.compose.runtime.r0(seed, keyTable)
                stream.d = bx.d_2(cipher)
            } catch (e: zzawi) {
                throw zzavn(mb_2.f, e)
            }
            try {
                stream.b(offset)
            } catch (e: zzawh) {
                throw AssertionError(ub_2.a(""), e)
            } catch (e: zzawi) {
                throw AssertionError(ub_2.a(""), e)
            }
            nb_2.a
            Optional.empty<Any>()
            val argument: Any? = if (true != optional.isPresent) gc.a(null) else optional.get()
            val initial = if (argument is gc) argument else gc.g(argument)
            val stack = interpreter.a
            stack.c(initial)
            stack.c(gc.a(null))
            val frames = interpreter.b
            frames.d(0L, 0L, stack.b)
            while (true) {
                var error: Any? = null
                try {
                    var position: Long
                    var outcome: Optional<*>
                    do {
                        if ((frames.c as ArrayDeque<*>).isEmpty()) {
                            try {
                                val results = interpreter.a
                                val top = results.d()
                                results.d()
                                return top.h()
                            } catch (e: zzawp) {
                                throw zzavn(mb_2.g, e)
                            } catch (e: zzawx) {
                                throw zzavn(mb_2.h, e)
                            }
                        }
                        val current = interpreter.c
                        position = current.c()
                        // Runs the next instruction; a failure is reported as an Optional of its error code
                        val result: Any? = run step@{
                            val failure: lb_2 = run fail@{
                                val address = try {
                                    current.e()
                                } catch (e: zzawi) {
                                    return@fail lb_2.w
                                }
                                val handler = try {
                                    interpreter.a.e(address)
                                } catch (e: zzawp) {
                                    return@fail lb_2.d
                                }
                                val function = try {
                                    handler.p()
                                } catch (e: zzawx) {
                                    return@fail lb_2.e
                                }
                                try {
                                    return@step function.apply(interpreter)
                                } catch (e: Throwable) {
                                    lb_2.x
                                }
                            }
                            Optional.of(failure)
                        }
                        outcome = result as Optional<*>
                    } while (!outcome.isPresent)
                    if (!nb_2.a.contains(outcome.get())) {
                        throw zzavn(mb_2.i, outcome.get() as lb_2, position)
                    }
                    error = outcome.get()
                } catch (e: zzawq) {
                    parseError = e
                    break
                } catch (e: zzawm) {
                    stateError = e
                    break
                }
                val longConstants = LongArray(0)
                val longSelector = longConstants[0]
                val longLeft = longConstants[1]
                val longExtraLeft = longConstants[2]
                val longRight = longConstants[3]
                val longExtraRight = longConstants[4]
                val subtrahend = longConstants[5]
                val addend = longConstants[6]
                val longDividend = longConstants[7]
                val combined = (longSelector.inv() and longLeft or longExtraLeft) + (longSelector and longRight or longExtraRight) - subtrahend + addend
                val remainder = longDividend % 988992210L
                try {
                    val start = interpreter.c.c()
                    var state: Long
                    do {
                        state = try {
                            interpreter.b.i().c
                        } catch (e: zzawn) {
                            throw zzavn(mb_2.i, error as lb_2, start)
                        }
                        val pending = interpreter.a()
                        if (pending.isPresent && pending.get() == lb_2.y) {
                            throw zzavn(mb_2.i, error as lb_2, start)
                        }
                        if (pending.isPresent) {
                            throw zzavn(mb_2.i, pending.get() as lb_2, start)
                        }
                    } while (state != (combined xor remainder))
                } catch (e: zzawq) {
                    parseError = e
                    break
                } catch (e: zzawm) {
                    stateError = e
                    break
                }
            }
        } catch (e: zzawq) {
            parseError = e
        } catch (e: zzawm) {
            stateError = e
        }
        if (parseError != null) {
            throw zzavn(mb_2.d, parseError)
        }
        throw zzavn(mb_2.e, stateError)
    }

    fun createStringRequest(name: String, defaultValue: String): k4_2 {
        k4_2.g
        return k4_2(this, name, defaultValue, 3)
    }

    override fun a(menu: m1.j, allClosing: Boolean) {
        val owner = delegate as p0
        if (this.initialized) {
            return
        }
        this.initialized = true
        val menuView: ActionMenuView? = owner.a_5.a.b
        if (menuView != null) {
            val presenter = menuView.u
            if (presenter != null) {
                presenter.l()
                val popup = presenter.v
                if (popup != null && popup.b()) {
                    popup.j.dismiss()
                }
            }
        }
        owner.b.onPanelClosed(108, menu)
        this.initialized = false
    }

    override fun b(menu: m1.j): Boolean {
        (delegate as p0).b.onMenuOpened(108, menu)
        return true
    }

    override fun c(response: com.seldenia.booster.utils.k) {
        val errorLevel: Int = 6
        val infoLevel: Int = 4
        val emptyResult = xb0.u.b
        val body = response.a_5
        val code = response.b
        val msg = response.c
        try {
            val res = com.seldenia.booster.utils.m.b.fromJson(body, GameInfoRes::class.java)
            if (res == null) {
                val message = "getGameInfo request failed, fromJson failed, code: " + code + ", msg: " + msg
                val logHook = com.seldenia.booster.utils.s.g_2
                logHook?.invoke(errorLevel, "RequestManager", message)
                if (com.seldenia.booster.utils.s.f != null) {
                    val logger: ILogger = com.seldenia.booster.utils.s.f!!
                    logger.e("RequestManager", message)
                } else {
                    Log.e("RequestManager", message)
                }
                (delegate as f2.h).b(false, "fromJson failed, code: " + code + ", msg: " + msg, emptyResult, code)
                return
            }
            xr.y.a
            if (!xr.y.c(res.status)) {
                val statusText = "errorCode: " + res.status.code + ", errorMsg: " + res.status.msg
                val message = "getGameInfo request failed, " + statusText
                val logHook = com.seldenia.booster.utils.s.g_2
                logHook?.invoke(errorLevel, "RequestManager", message)
                if (com.seldenia.booster.utils.s.f != null) {
                    val logger: ILogger = com.seldenia.booster.utils.s.f!!
                    logger.e("RequestManager", message)
                } else {
                    Log.e("RequestManager", message)
                }
                (delegate as f2.h).b(false, statusText, emptyResult, code)
                return
            }
            val statusText = "errorCode: " + res.status.code + ", errorMsg: " + res.status.msg
            if (xr.y.g(res.status)) {
                if (!this.initialized) {
                    val message = "getGameInfo request failed, " + statusText
                    val logHook = com.seldenia.booster.utils.s.g_2
                    logHook?.invoke(infoLevel, "RequestManager", message)
                    if (com.seldenia.booster.utils.s.f != null) {
                        val logger: ILogger = com.seldenia.booster.utils.s.f!!
                        logger.i("RequestManager", message)
                    } else {
                        Log.i("RequestManager", message)
                    }
                    (delegate as f2.h).b(false, statusText, emptyResult, code)
                    return
                }
                val callback = delegate as f2.h
                xr.y.b("getGameInfo", ow.g(callback, 27), fv.d_2(callback, statusText, code, 5))
                return
            }
            val message = "getGameInfo request success, gameInfo length: " + res.game_info.size
            val logHook = com.seldenia.booster.utils.s.g_2
            logHook?.invoke(infoLevel, "RequestManager", message)
            if (com.seldenia.booster.utils.s.f != null) {
                val logger: ILogger = com.seldenia.booster.utils.s.f!!
                logger.i("RequestManager", message)
            } else {
                Log.i("RequestManager", message)
            }
            (delegate as f2.h).b(true, null, res.game_info, code)
            return
        } catch (e: Exception) {
            val message = v1.d_2.A(code, "getGameInfo request error, code: ", ", msg: ", msg, ", body: ").append(body)
                .append(", error: ").append(e).toString()
            val logHook = com.seldenia.booster.utils.s.g_2
            logHook?.invoke(infoLevel, "RequestManager", message)
            if (com.seldenia.booster.utils.s.f != null) {
                val logger: ILogger = com.seldenia.booster.utils.s.f!!
                logger.i("RequestManager", message)
            } else {
                Log.i("RequestManager", message)
            }
            (delegate as f2.h).b(false, message, emptyResult, code)
            return
        }
    }

    override fun d(error: Exception) {
        val errorMsg = error.message.toString()
        val message = "getGameInfo request failed, errorMsg: " + errorMsg
        val logHook = com.seldenia.booster.utils.s.g_2
        logHook?.invoke(6, "RequestManager", message)
        if (com.seldenia.booster.utils.s.f != null) {
            val logger: ILogger = com.seldenia.booster.utils.s.f!!
            logger.e("RequestManager", message)
        } else {
            Log.e("RequestManager", message)
        }
        (delegate as f2.h).b(false, errorMsg, xb0.u.b, -1)
    }

    override fun e(descriptor: rl.i, index: Int) {
        val builder = delegate as StringBuilder
        if (initialized) {
            initialized = false
        } else {
            builder.append(", ")
        }
        builder.append(index)
    }

    fun isSampled(key: String?): Boolean {
        val config = delegate as s5_2
        if (iv.e.c() && !this.initialized) {
            val remote: fa? = d10.e.a.a("atta")
            if (remote is s5_2) {
                val loaded = remote
                val target = config.b
                target.clear()
                target.putAll(loaded.b)
                this.initialized = true
            }
        }
        val random = Math.random()
        val rates = config.b
        val defaultRate = rates["default"] as Float?
        var rate: Float = defaultRate?.toFloat() ?: 0.0f
        if (!TextUtils.isEmpty(key)) {
            val keyRate = rates[key] as Float?
            if (keyRate != null) {
                rate = keyRate
            }
        }
        return random < rate
    }

    override fun h(view: View, insets: WindowInsetsCompat, initialPadding: hn0): WindowInsetsCompat {
        val impl = insets.a
        val barInsets = impl.g(519)
        val gestureInsets = impl.g(32)
        val behavior = delegate as BottomSheetBehavior<*>
        val top = barInsets.b
        val right = barInsets.c
        val left = barInsets.a_5
        behavior.y = top
        val rtl = com.google.android.material.internal.g0.j(view)
        var paddingBottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight
        val fitBottom = behavior.q
        if (fitBottom) {
            paddingBottom = insets.a().also { behavior.x = it } + initialPadding.d
        }
        if (behavior.r_2) {
            paddingLeft = (if (rtl) initialPadding.c else initialPadding.a) + left
        }
        if (behavior.s) {
            paddingRight = (if (rtl) initialPadding.a else initialPadding.c) + right
        }
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        val fitLeftMargin = behavior.u
        var changed = 1
        var marginChanged: Int
        if (fitLeftMargin && layoutParams.leftMargin != left) {
            layoutParams.leftMargin = left
            marginChanged = 1
        } else {
            marginChanged = 0
        }
        if (behavior.v && layoutParams.rightMargin != right) {
            layoutParams.rightMargin = right
            marginChanged = 1
        }
        if (behavior.w) {
            val topMargin = layoutParams.topMargin
            val barTop = barInsets.b
            if (topMargin != barTop) {
                layoutParams.topMargin = barTop
            } else {
                changed = marginChanged
            }
        } else {
            changed = marginChanged
        }
        if (changed != 0) {
            view.layoutParams = layoutParams
        }
        view.setPadding(paddingLeft, view.paddingTop, paddingRight, paddingBottom)
        val applyGestureInsets = this.initialized
        if (applyGestureInsets) {
            behavior.o = gestureInsets.d
        }
        if (!fitBottom && !applyGestureInsets) {
            return insets
        }
        behavior.V()
        return insets
    }

    fun isFlagSet(): Boolean {
        return this.initialized
    }

    fun setFlag() {
        this.initialized = true
    }

    fun isLtrText(count: Int, sequence: CharSequence?): Boolean {
        if (sequence == null || count < 0 || sequence.length - count < 0) {
            throw IllegalArgumentException()
        }
        val heuristic = delegate as k6.e?
        if (heuristic == null) {
            return isFlagSet()
        }
        var state = 2
        var index = 0
        while (index < count && state == 2) {
            val directionality = Character.getDirectionality(sequence[index])
            k6.f.a
            if (directionality.toInt() != 0) {
                if (directionality.toInt() == 1 || directionality.toInt() == 2) {
                    state = 0
                    index++
                    continue
                }
                when (directionality.toInt()) {
                    14, 15 -> {}
                    16, 17 -> {
                        state = 0
                        index++
                        continue
                    }
                    else -> {
                        state = 2
                        index++
                        continue
                    }
                }
            }
            state = 1
            index++
        }
        if (state != 0) {
            if (state != 1) {
                return isFlagSet()
            }
            return false
        }
        return true
    }

    fun clearFlag() {
        this.initialized = false
    }

    override fun m(o: Any) {
        val event = o as d00.v
        val disappearingView = delegate as View
        val tracker = event as d00.s
        val tag = d00.s.i_2
        if (VideoReportInner.getInstance().isDebugMode) {
            y3_2.u(tag, "onPageDestroyed, mCurrentPageInfo = " + tracker.b + ", disappearingView = " + disappearingView)
        }
        var pageInfo = tracker.b
        var hasNewPageOut = false
        if (pageInfo != null && !tracker.d) {
            var view: View? = pageInfo.d()
            var candidate: d00.l? = pageInfo
            while (view != null) {
                if (candidate != null && view === candidate.d()) {
                    candidate = candidate.d
                }
                if (view === disappearingView) {
                    pageInfo = candidate
                    break
                }
                d00.k.a
                var parentView: View? = null
                val logicParent: View? = try {
                    val reference = cz.b_2.g(view, "logic_parent") as WeakReference<*>?
                    if (reference != null) reference.get() as View? else null
                } catch (e: Exception) {
                    null
                }
                if (logicParent == null) {
                    val parent: ViewParent? = view.parent
                    if (parent is View) {
                        parentView = parent
                    }
                    view = parentView
                    continue
                }
                view = logicParent
            }
            val previous = tracker.b
            hasNewPageOut = pageInfo !== previous
            if (hasNewPageOut) {
                tracker.a(pageInfo, previous, true)
            }
            if (pageInfo == null) {
                tracker.d = true
            } else {
                tracker.b = pageInfo
                tracker.d = false
            }
            if (VideoReportInner.getInstance().isDebugMode) {
                y3_2.u(tag, "onPageDestroyed, hasNewPageOut = " + hasNewPageOut)
            }
        }
        this.initialized = hasNewPageOut
    }

    fun resetFlag() {
        this.initialized = false
    }

    fun appendByte(value: Byte) {
        (delegate as sx.b_2).t(value.toLong().toString())
    }

    fun appendChar(value: Char) {
        val builder = delegate as sx.b_2
        builder.l(builder.c, 1)
        (builder.d as CharArray)[builder.c++] = value
    }

    fun appendInt(value: Int) {
        (delegate as sx.b_2).t(value.toLong().toString())
    }

    fun appendLong(value: Long) {
        (delegate as sx.b_2).t(value.toString())
    }

    fun appendString(value: String) {
        (delegate as sx.b_2).t(value)
    }

    fun appendShort(value: Short) {
        (delegate as sx.b_2).t(value.toLong().toString())
    }

    fun appendQuoted(value: String) {
        val builder = delegate as sx.b_2
        val required = value.length + 2
        builder.l(builder.c, required)
        val buffer = builder.d as CharArray
        val start = builder.c
        val contentStart = start + 1
        buffer[start] = 34.toChar()
        val length = value.length
        value.toCharArray(buffer, contentStart, 0, length)
        val end = length + contentStart
        var index = contentStart
        while (index < end) {
            val ch = buffer[index]
            val escapes = yf0.f0.b
            if (ch.code >= escapes.size || escapes[ch.code].toInt() == 0) {
                index++
                continue
            }
            // An escape is needed: rewrite the rest of the string from this character on
            val remaining = value.length
            var position = index - contentStart
            while (position < remaining) {
                builder.l(index, 2)
                val charAt = value[position]
                val table = yf0.f0.b
                val next: Int
                if (charAt.code < table.size) {
                    val escape = table[charAt.code]
                    if (escape.toInt() != 0) {
                        if (escape.toInt() == 1) {
                            val replacement = yf0.f0.a[charAt.code]!!
                            builder.l(index, replacement.length)
                            val target = builder.d as CharArray
                            replacement.toCharArray(target, index, 0, replacement.length)
                            index = replacement.length + index
                            builder.c = index
                            position++
                            continue
                        }
                        val target = builder.d as CharArray
                        target[index] = 92.toChar()
                        target[index + 1] = escape.toInt().toChar()
                        index += 2
                        builder.c = index
                        position++
                        continue
                    }
                    val target = builder.d as CharArray
                    next = index + 1
                    target[index] = charAt
                } else {
                    val target = builder.d as CharArray
                    next = index + 1
                    target[index] = charAt
                }
                index = next
                position++
            }
            builder.l(index, 1)
            (builder.d as CharArray)[index] = 34.toChar()
            builder.c = index + 1
            return
        }
        buffer[end] = 34.toChar()
        builder.c = end + 1
    }

    @kotlin.jvm.Synchronized
    fun runOrPost(task: oe.v, forcePost: Boolean) {
        if (!this.initialized && !forcePost) {
            this.initialized = true
            task.a()
            this.initialized = false
        } else {
            (delegate as Handler).obtainMessage(1, task).sendToTarget()
        }
    }

    fun onShow() {}

    fun onHide() {}

    @Throws(zzavn::class)
    fun initialize() {
        val interpreter = delegate as dc_2
        val ready = this.initialized
        val missingMessage = ub_2.a("")
        if (!ready) {
            try {
                val opcodes = cc_2.a
                val builder = bx.d_2(4, 7)
                builder.A(wb_2.b, gc.f(qb_2.s))
                builder.A(wb_2.c, e6_2.k(0L))
                builder.A(wb_2.d, e6_2.k(1L))
                builder.A(wb_2.e, e6_2.k(2L))
                builder.A(wb_2.f, e6_2.k(3L))
                builder.A(wb_2.g, e6_2.k(4L))
                builder.A(wb_2.h, e6_2.k(7L))
                builder.A(wb_2.i, e6_2.k(-1L))
                builder.A(wb_2.j, e6_2.k(-2L))
                builder.A(wb_2.k, gc.f(pb_2.b))
                builder.A(wb_2.l, gc.f(pb_2.d))
                builder.A(wb_2.m, gc.f(pb_2.j))
                builder.A(wb_2.n, gc.f(pb_2.k))
                builder.A(wb_2.o, gc.f(pb_2.n))
                builder.A(wb_2.p, gc.f(qb_2.n))
                builder.A(wb_2.q, gc.f(pb_2.f))
                builder.A(wb_2.r, gc.f(pb_2.g))
                builder.A(wb_2.s, gc.f(pb_2.h))
                builder.A(wb_2.t, gc.f(pb_2.i))
                builder.A(wb_2.u, gc.f(qb_2.h))
                builder.A(wb_2.v, gc.f(qb_2.j))
                builder.A(wb_2.x, gc.f(pb_2.o))
                builder.A(wb_2.y, gc.f(pb_2.p))
                builder.A(wb_2.z, gc.f(pb_2.s))
                builder.A(wb_2.A, gc.f(pb_2.t))
                builder.A(wb_2.B, gc.f(pb_2.u))
                builder.A(wb_2.C, gc.f(pb_2.v))
                builder.A(wb_2.D, gc.f(qb_2.b))
                builder.A(wb_2.E, gc.f(qb_2.d))
                builder.A(wb_2.F, gc.f(qb_2.e))
                builder.A(wb_2.G, gc.f(qb_2.f))
                builder.A(wb_2.H, gc.f(qb_2.k))
                builder.A(wb_2.I, gc.f(qb_2.l))
                builder.A(wb_2.J, gc.f(qb_2.p))
                builder.A(wb_2.K, gc.f(qb_2.q))
                builder.A(wb_2.L, gc.f(qb_2.u))
                builder.A(wb_2.M, gc.f(qb_2.v))
                builder.A(wb_2.N, gc.f(tb_2.b))
                builder.A(wb_2.O, gc.f(tb_2.d))
                builder.A(wb_2.V, gc.f(tb_2.e))
                builder.A(wb_2.P, gc.f(tb_2.j))
                builder.A(wb_2.Q, gc.f(tb_2.k))
                builder.A(wb_2.R, gc.f(tb_2.n))
                builder.A(wb_2.S, gc.f(tb_2.q))
                builder.A(wb_2.T, gc.f(pb_2.q))
                builder.A(wb_2.U, gc.f(tb_2.l))
                builder.A(wb_2.W, gc.f(pb_2.l))
                builder.A(wb_2.X, gc.f(tb_2.g))
                builder.A(wb_2.Y, gc.f(tb_2.h))
                builder.A(wb_2.w, gc.f(qb_2.i))
                builder.A(wb_2.Z, gc.f(tb_2.p))
                builder.A(wb_2.a0, gc.f(qb_2.m))
                builder.A(wb_2.b0, gc.f(tb_2.o))
                builder.A(wb_2.c0, gc.f(qb_2.c))
                builder.A(wb_2.d0, gc.f(tb_2.c))
                builder.A(wb_2.e0, gc.f(pb_2.r))
                builder.A(wb_2.f0, gc.f(tb_2.m))
                builder.A(wb_2.g0, gc.f(pb_2.e))
                builder.A(wb_2.h0, gc.f(tb_2.f))
                builder.A(wb_2.i0, gc.f(qb_2.t))
                builder.A(wb_2.j0, gc.f(pb_2.c))
                builder.A(wb_2.k0, gc.f(tb_2.i))
                builder.A(wb_2.l0, gc.f(qb_2.o))
                builder.A(wb_2.m0, gc.f(pb_2.m))
                builder.A(wb_2.n0, gc.f(qb_2.r))
                builder.A(wb_2.o0, gc.f(qb_2.g))
                val table = builder.J(true)
                var opcode = -1L
                while (opcode >= -82L) {
                    val key = opcodes[opcode] as wb_2?
                    if (key == null) {
                        val capacity = opcode.toString().length + 36
                        val message = StringBuilder(capacity).append(missingMessage).append(opcode).toString()
                        throw zzawt(message, 0)
                    }
                    interpreter.a.c(table[key] as gc)
                    opcode += -1L
                }
                for (index in 82 until 1159) {
                    interpreter.a.c(gc.a(null))
                }
            } catch (e: zzawq) {
                throw zzavn(mb_2.c, e)
            }
            this.initialized = true
            return
        }
    }

    fun logBillingEvent(event: x3_2) {
        if (this.initialized) {
            com.google.android.gms.internal.play_billing.w.h("BillingLogger",
                "Skipping logging since initialization failed.")
            return
        }
        try {
            (delegate as a20.b_2).H(zg.a_2(event, zg.d_2.DEFAULT, null), a80.d_2(27))
            return
        } catch (e: Throwable) {
            com.google.android.gms.internal.play_billing.w.h("BillingLogger", "logging failed.")
            return
        }
    }

    override fun zza(): Any? {
        return HsdpDeepLinkServiceFactory.`_lambda$createInternal$0`(delegate as Context, initialized)
    }

    override fun zzb(o: Any) {
        val signals = delegate as ej0
        val bundle = o as Bundle
        if (!(signals.a as zzg).zzx()) {
            val rawTypes = bundle.get("ad_types")
            val candidates: List<*>? = when {
                rawTypes is List<*> -> rawTypes
                rawTypes is Array<*> && rawTypes.isArrayOf<String>() -> Arrays.asList(*(rawTypes as Array<String>))
                else -> null
            }
            val adTypes: List<*>
            if (candidates == null) {
                adTypes = Collections.EMPTY_LIST
            } else {
                val filtered = ArrayList<String>(candidates.size)
                for (item in candidates) {
                    if (item is String) {
                        filtered.add(item)
                    }
                }
                adTypes = Collections.unmodifiableList(filtered)
            }
            val formats = ArrayList<xj>()
            for (type in adTypes) {
                val format: xj = when (type) {
                    "banner" -> xj.BANNER
                    "native" -> xj.NATIVE_APP_INSTALL
                    "rewarded" -> xj.REWARD_BASED_VIDEO_AD
                    "interstitial" -> xj.INTERSTITIAL
                    else -> xj.AD_FORMAT_TYPE_UNSPECIFIED
                }
                formats.add(format)
            }
            val networkState = yo1.d(yo1.d(bundle, "device"), "network").getInt("active_network_state", -1)
            val networkType = ej0.h.get(networkState, ui_2.UNSPECIFIED) as ui_2
            val builder = pi_2.z()
            val count = bundle.getInt("cnt", -2)
            val reason = bundle.getInt("", 0)
            if (count == -1) {
                signals.g = gk_2.ENUM_TRUE
            } else {
                signals.g = gk_2.ENUM_FALSE
                var category = 2
                if (count != 0) {
                    if (count != 1) {
                        builder.b()
                        (builder.c as pi_2).A(1)
                    } else {
                        builder.b()
                        (builder.c as pi_2).A(3)
                    }
                } else {
                    builder.b()
                    (builder.c as pi_2).A(2)
                }
                if (reason != 1 && reason != 2 && reason != 4 && reason != 7 && reason != 11 && reason != 16) {
                    if (reason != 3 && reason != 5 && reason != 6 && reason != 8 && reason != 9 && reason != 10 && reason != 12 && reason != 14 && reason != 15 && reason != 17) {
                        if (reason != 13) {
                            category = 1
                        } else {
                            category = 4
                        }
                    } else {
                        category = 3
                    }
                }
                builder.b()
                (builder.c as pi_2).B(category)
            }
            val info = builder.e() as pi_2
            val flag = this.initialized
            val task = px0(this, flag, formats, info, networkType)
            (signals.b as ib0_2).k(task)
        }
    }

    override fun zza(error: Throwable) {
        zze.zza
        zzo.zzf("Failed to get signals bundle")
    }

    override fun zza_4(o: Any?): Any? {
        val store = delegate as cs0
        val deleteOnly = this.initialized
        val database = o as SQLiteDatabase
        if (deleteOnly) {
            (store.c as Context).deleteDatabase("OfflineUpload.db")
            return null
        }
        val signals = ArrayList<si_2>()
        val cursor = database.query("offline_signal_contents", arrayOf("serialized_proto_data"), null, null,
            null, null, null)
        while (cursor.moveToNext()) {
            val blob = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_proto_data"))
            try {
                signals.add(si_2.O(blob))
            } catch (e: zzige) {
                zze.zza
                zzo.zzf("Unable to deserialize proto from offline signals database:")
                zzo.zzf(e.message)
            }
        }
        cursor.close()
        val context = store.c as Context
        val builder = vi_2.z()
        val packageName = context.packageName
        builder.b()
        (builder.c as vi_2).E(packageName)
        Build.MODEL
        builder.b()
        (builder.c as vi_2).F()
        val firstCount = a00_2.v(database, 0)
        builder.b()
        (builder.c as vi_2).B(firstCount)
        builder.b()
        (builder.c as vi_2).A(signals)
        val secondCount = a00_2.v(database, 1)
        builder.b()
        (builder.c as vi_2).C(secondCount)
        val fourthCount = a00_2.v(database, 3)
        builder.b()
        (builder.c as vi_2).H(fourthCount)
        val currentTimeMillis = zzt.zzk().currentTimeMillis()
        builder.b()
        (builder.c as vi_2).D(currentTimeMillis)
        val statsCursor = a00_2.L(database, 2)
        val lastRequestTime: Long
        if (statsCursor.count > 0) {
            statsCursor.moveToNext()
            lastRequestTime = statsCursor.getLong(statsCursor.getColumnIndexOrThrow("value"))
        } else {
            lastRequestTime = 0L
        }
        statsCursor.close()
        builder.b()
        (builder.c as vi_2).G(lastRequestTime)
        val upload = builder.e() as vi_2
        val size = signals.size
        var latestSuccess = 0L
        for (index in 0 until size) {
            val signal = signals[index]
            if (signal.N() == gk_2.ENUM_TRUE && signal.M() > latestSuccess) {
                latestSuccess = signal.M()
            }
        }
        if (latestSuccess != 0L) {
            val values = ContentValues()
            values.put("value", java.lang.Long.valueOf(latestSuccess))
            database.update("offline_signal_statistics", values, "statistic_name = 'last_successful_request_time'",
                null)
        }
        val logger = store.d as ki_2
        synchronized(logger) {
            if (logger.c) {
                try {
                    val logBuilder = logger.b
                    logBuilder.b()
                    (logBuilder.c as ik).H(upload)
                } catch (e: NullPointerException) {
                    zzt.zzh().f("AdMobClearcutLogger.modify", e)
                }
            }
        }
        val versionInfo = store.e as VersionInfoParcel
        val versionBuilder = cj_2.A()
        val buddyApkVersion = versionInfo.buddyApkVersion
        versionBuilder.b()
        (versionBuilder.c as cj_2).B(buddyApkVersion)
        val clientJarVersion = versionInfo.clientJarVersion
        versionBuilder.b()
        (versionBuilder.c as cj_2).C(clientJarVersion)
        val clientType = if (true != versionInfo.isClientJar) 2 else 0
        versionBuilder.b()
        (versionBuilder.c as cj_2).z(clientType)
        val clientInfo = versionBuilder.e() as cj_2
        logger.a(nh0(clientInfo, 3))
        logger.b(10004)
        database.delete("offline_signal_contents", null, null)
        a00_2.P(database, "failed_requests")
        a00_2.P(database, "total_requests")
        a00_2.P(database, "completed_requests")
        return null
    }
}
