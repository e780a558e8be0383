// Roles of d_2 that nothing builds or calls, set aside unchanged (out of the build).
package com.bumptech.glide

import android.app.ActivityManager
import android.app.UiModeManager
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import androidx.compose.foundation.lazy.layout.e0
import androidx.compose.foundation.lazy.layout.g0
import androidx.compose.foundation.lazy.layout.k0
import androidx.compose.foundation.lazy.layout.m1_2
import androidx.compose.foundation.lazy.layout.o0
import androidx.compose.foundation.lazy.layout.x1_2
import androidx.compose.runtime.u
import ads.AdErrorFail
import ads.AdSlotType
import booster.request.ReportDispatcher
import booster.request.RouteProbeManager
import app.bridge.DelegateHolder
import channels.BufferOverflow
import channels.BufferedChannel
import channels.Channel
import channels.ConflatedBufferedChannel
import com.google.android.gms.internal.ads.bb_2
import com.google.android.gms.internal.play_billing.s1_2
import kotlinx.coroutines.CoroutineScope
import draw.CacheDrawScope
import drawing.DrawHelpers
import drawscope.CanvasDrawScope
import booster.GameRecord
import gestures.FlingBehavior
import gestures.Mode
import graphics.AndroidCanvas
import graphics.AndroidImageBitmap
import graphics.Colors
import graphics.GraphicsContext
import graphics.GraphicsFactory
import grid.LazyGridBeyondBoundsState
import grid.LazyGridMeasurePolicy
import lazygrid.LazyGridMeasuredItem
import grid.LazyGridRestart
import grid.LazyGridSemanticState
import grid.LazyGridSlotsProvider
import grid.LazyGridState
import handle.HandleDrawBlock
import handles.DefaultHandleRestart
import info.AppInfo
import json.JsonCodec
import json.JsonObject
import json.JsonPrimitive
import layout.HorizontalArrangement
import layout.PaddingValues
import layout.Sizes
import layout.Spacers
import layout.VerticalArrangement
import log.Logger
import logging.LogLevel
import compose.memo.ComposableLambda
import memo.ComposableLambdas
import node.ModifierElement
import platform.CompositionLocals
import platform.ViewConfiguration
import popup.PopupProperties
import popup.Popups
import popup.SecureFlagPolicy
import process.ProcessHandlers
import process.ProcessUtils
import scroll.OverscrollEffect
import scroll.Scrollables
import selection.HandleContent
import selection.HandlePositionProvider
import selection.HandleSemantics
import selection.OffsetProvider
import selection.SelectionHandleRestart
import selection.SelectionHandles
import semantics.SemanticsModifiers
import style.TextDirection
import ui.Alignment
import compose.layout.EmptyModifier
import ui.Modifier
import ui.UiDefaults
import java.io.Closeable
import java.io.IOException
import java.math.BigDecimal
import java.util.regex.Pattern
import kotlin.math.ceil
import kotlin.reflect.KProperty0

/**
 * Holds an integer error code whose readable name and message are chosen by matching the instance
 * against the AdSlotType singletons and AdErrorFail. The companion gathers static helpers that
 * share a little mutable state: sharedInstance is filled lazily by getSharedInstance, and
 * anrUnavailable decides what findProcessErrorState returns when its polling runs out. The Compose
 * helpers all follow one sequence: call composer.Y with a fixed key, merge the caller's changed
 * bits with answers from the composer into a dirty word, build or skip content depending on
 * composer.O, then store a restart object in scope.d. showDirectionalBox calls showStackedContent,
 * and join relies on isNullOrEmpty; the other helpers build telemetry maps, channels, bitmaps and
 * strings.
 */
abstract class d_2Roles(@JvmField val errorCode: Int) {

    /**
     * Matches this by identity against the six AdSlotType singletons, then by type for
     * AdErrorFail, whose code goes in brackets: code 3 gives "ADErrorFail_[3]". Any other instance
     * throws NoWhenBranchMatchedException, so every new failure kind needs a branch here.
     */
    fun getErrorName(): String {
        return when (this) {
            AdSlotType.frequencyOverFail -> "FrequencyOverFail"
            AdSlotType.placementIdEmptyFail -> "PlacementIdEmptyFail"
            AdSlotType.initializedFail -> "InitializedFail"
            AdSlotType.timeOutFail -> "TimeOutFail"
            AdSlotType.activityErrorFail -> "ActivityErrorFail"
            AdSlotType.notReadyFail -> "NotReadyFail"
            is AdErrorFail -> "ADErrorFail_[${this.code}]"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun toString(): String {
        // Readable messages are produced only when errorCode is 11, and they use the same identity
        // matching as getErrorName. For example, an AdErrorFail with code 3 and message "x" yields
        // "load error, code[3], msg[x]".
        return if (errorCode == 11) {
            when (this) {
                AdSlotType.frequencyOverFail -> "over frequency"
                AdSlotType.placementIdEmptyFail -> "PlacementId empty"
                AdSlotType.initializedFail -> "Initialized error"
                AdSlotType.timeOutFail -> "time out"
                AdSlotType.activityErrorFail -> "activity error"
                AdSlotType.notReadyFail -> "ad not ready"
                is AdErrorFail -> "load error, code[${this.code}], msg[${this.message}]"
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            // Any other code falls back to Any.toString, which gives the class name and hash, not
            // a message.
            super.toString()
        }
    }

    companion object {
        /**
         * Records a socket that could not be bound to its network in the bind statistics, as a
         * failed bind, and logs why.
         */
        @JvmStatic
        fun r(protocol: String, selectedNetwork: String, message: String?, isDualSend: Boolean, socketIndex: Int?) {
            // The failure is recorded in the bind statistics before the warning is logged. A null
            // socketIndex or message is passed on as null and appears as the text "null" in the
            // log line.
            booster.request.SocketBindReportManager.recordSocketBindFailure(protocol, selectedNetwork, socketIndex, message)
            com.seldenia.booster.utils.BoosterGlobals.logWarn(
                "SocketBindHelper",
                "bind failed: protocol=$protocol, network=$selectedNetwork, dual=$isDualSend, index=$socketIndex, msg=$message",
            )
        }

        /**
         * Filled on first use by getSharedInstance. Because the field is a public var, a direct
         * write elsewhere replaces the instance without taking the lock that method uses.
         */
        @JvmField
        var sharedInstance: DelegateHolder? = null

        @JvmField
        var uiModeManager: UiModeManager? = null

        /**
         * Read only when findProcessErrorState runs out of attempts. While false, that method
         * returns a placeholder ProcessErrorStateInfo; once true, it returns null instead.
         */
        @JvmField
        var anrUnavailable: Boolean = false

        /**
         * Chooses a channel type from the capacity value. -2, -1, 0 and Int.MAX_VALUE are treated
         * as special values, and any other number is used as a buffer size. For example,
         * createChannel(5) builds BufferedChannel(5), while createChannel(5, DROP_OLDEST) builds
         * ConflatedBufferedChannel(5, DROP_OLDEST).
         */
        @JvmStatic
        fun <E> createChannel(
            capacity: Int = 0,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
        ): BufferedChannel<E> {
            return when (capacity) {
                -2 -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    BufferedChannel(Channel.Factory.CHANNEL_DEFAULT_CAPACITY)
                } else {
                    ConflatedBufferedChannel(1, onBufferOverflow)
                }
                -1 -> {
                    // -1, which the message below calls CONFLATED, accepts only the default
                    // SUSPEND policy. It always yields one slot with DROP_OLDEST, regardless of
                    // the policy the caller wanted.
                    if (onBufferOverflow != BufferOverflow.SUSPEND) {
                        throw IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                    }
                    ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
                }
                // A capacity of 0 stays unbuffered only with SUSPEND. With a dropping policy it is
                // raised to a one-slot ConflatedBufferedChannel that carries that policy.
                0 -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    BufferedChannel(0)
                } else {
                    ConflatedBufferedChannel(1, onBufferOverflow)
                }
                // Int.MAX_VALUE ignores onBufferOverflow entirely and always builds a plain
                // BufferedChannel.
                Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE)
                else -> if (onBufferOverflow == BufferOverflow.SUSPEND) {
                    // Negative values other than -1 and -2 also reach this branch and are passed
                    // to the constructor unchanged.
                    BufferedChannel(capacity)
                } else {
                    ConflatedBufferedChannel(capacity, onBufferOverflow)
                }
            }
        }

        /**
         * Shows content in a popup placed by a HandlePositionProvider built from alignment and
         * offsetProvider. The provider is kept on the composer and rebuilt only when the bits mark
         * one of those two inputs as changed, or when nothing has been stored yet.
         */
        @JvmStatic
        fun showStackedContent(
            offsetProvider: OffsetProvider,
            alignment: Alignment,
            content: ComposableLambda,
            composer: u,
            changed: Int
        ) {
            composer.Y(-1090171650)
            var dirty: Int
            // changed holds three bits per parameter: offsetProvider in 0xe, alignment in 0x70 and
            // content in 0x380. A field that is zero is filled from the composer's answer: 4, 32
            // or 256 when the call returns true, and 2, 16 or 128 when it returns false. Bit 8
            // selects composer.h instead of composer.f for offsetProvider.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.f(offsetProvider) else composer.h(offsetProvider)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(alignment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(content)) 256 else 128)
            }
            // The second argument is false only when bit 0 is clear and every field holds its
            // "false" value. For example, dirty = 2 + 16 + 128 = 146 goes to the composer.R
            // branch.
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                // This is true when the alignment field is 32 or the offsetProvider field is 4. It
                // is also true when bit 8 is set and composer.f(offsetProvider) returns true.
                val invalid = ((dirty and 0x70) == 32) or
                        !((dirty and 0xe) != 4 && ((dirty and 8) == 0 || !composer.f(offsetProvider)))
                var positionProvider = composer.L()
                // The stored value is compared by identity with androidx.compose.runtime.o.a, the
                // marker that showLazyContent names empty. Meeting that marker forces a first
                // build.
                if (invalid || positionProvider === androidx.compose.runtime.o.a) {
                    positionProvider = HandlePositionProvider(alignment, offsetProvider)
                    composer.h0(positionProvider)
                }
                // The shift by 3 moves content's field from 0x380 into 0x1c00 of the popup's
                // changed word, and 0x180 is then added. For example, a content field of 256
                // becomes 2048 | 0x180 = 2432.
                Popups.popup(
                    positionProvider as HandlePositionProvider,
                    null,
                    PopupProperties(false, SecureFlagPolicy.Inherit, false),
                    content,
                    composer,
                    dirty shl 3 and 0x1c00 or 0x180,
                    2
                )
            } else {
                composer.R()
            }
            val scope = composer.r()
            if (scope != null) {
                // This runs on both the build and the skip path. It stores e0, made from the same
                // arguments and the original changed value, so the next run sees the caller's bits
                // rather than dirty.
                scope.d = e0(offsetProvider, alignment, content, changed, 9)
            }
        }

        /**
         * Composes a vertical lazy grid. It keeps four values on the composer: an item-provider
         * property, a LazyGridSemanticState, a coroutine scope and a LazyGridMeasurePolicy. Each
         * one is rebuilt only when the inputs it depends on are marked as changed. It then passes
         * a scrollable modifier chain and the policy to l.a.
         */
        @JvmStatic
        fun showLazyContent(
            modifier: Modifier,
            state: LazyGridState,
            slots: LazyGridSlotsProvider,
            contentPadding: PaddingValues,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect,
            verticalArrangement: VerticalArrangement,
            horizontalArrangement: HorizontalArrangement,
            content: (Any?) -> Unit,
            composer: u,
            changed: Int,
            changed1: Int
        ) {
            composer.Y(708740370)
            var dirty: Int
            // dirty uses the same three-bit fields as showStackedContent. In order they hold
            // modifier, state, slots (with bit 0x200 selecting composer.h), contentPadding, the
            // constant false, the constant true, flingBehavior, userScrollEnabled,
            // overscrollEffect and verticalArrangement, ending at 0x70000000. No field is left for
            // horizontalArrangement or content.
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.f(slots) else composer.h(slots)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 2048 else 1024)
            }
            // These two fields come from asking about the literal values false and true, not about
            // a parameter.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.g(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.g(true)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.f(flingBehavior)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.g(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.f(overscrollEffect)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.f(verticalArrangement)) 536870912 else 268435456)
            }
            var dirty1: Int
            // The second word, dirty1, holds horizontalArrangement in 0xe and content in 0x70.
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.f(horizontalArrangement)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.h(content)) 32 else 16)
            }
            // Bit 0 of every field, plus bit 0 of the word, is covered by 0x12492493. 306783378 is
            // that mask with bit 0 of the word cleared, so together with dirty1's 18 the check
            // skips only when all twelve fields hold their "false" value.
            if (composer.O(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                composer.T()
                // composer.R is called between composer.T and composer.q only when bit 0 of
                // changed is set and composer.y() returns false.
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.R()
                }
                composer.q()
                // stateBits moves state's field down into the 0xe position, so a state answer of
                // 32 becomes 4. providerBits then adds the content field from dirty1.
                val shifted = dirty shr 3
                val stateBits = shifted and 0xe
                val providerBits = stateBits or (dirty1 and 0x70)
                val latestContent = androidx.compose.runtime.k.E(content, composer)
                // Masking a field and XORing it with 6 gives a result above 4 only for values 0,
                // 8, 10, 12 and 14. That is, composer.f(state) is asked only when the field is
                // unknown or has bit 8 set, while a field of exactly 4 rebuilds directly. Only
                // state's bits are tested here.
                val providerInvalid = ((providerBits and 0xe xor 6) > 4 && composer.f(state)) || (providerBits and 6) == 4
                var itemProviderRef = composer.L()
                val empty = androidx.compose.runtime.o.a
                if (providerInvalid || itemProviderRef === empty) {
                    val policy = androidx.compose.runtime.h.f
                    // Both derived values use the policy h.f. The stored object is the property
                    // reference itemProviderState::value, so each read through it calls the getter
                    // and sees the current provider, not a copy from this composition.
                    val intervalContent = androidx.compose.runtime.k.p(policy, g0(latestContent, 2))
                    val itemProviderState = androidx.compose.runtime.k.p(policy, m1_2(10, intervalContent, state))
                    itemProviderRef = itemProviderState::value
                    composer.h0(itemProviderRef)
                }
                val itemProvider = itemProviderRef as KProperty0<*>
                // The constant-false field sits at 0xe000 and is shifted right by 9 into 0x70. The
                // semantic state is therefore rebuilt when either state or that field is marked as
                // changed.
                val semanticBits = stateBits or (dirty shr 9 and 0x70)
                val semanticInvalid =
                    (((semanticBits and 0xe xor 6) > 4 && composer.f(state)) || (semanticBits and 6) == 4) or
                            (((semanticBits and 0x70 xor 0x30) > 32 && composer.g(false)) || (semanticBits and 0x30) == 32)
                var semanticStateRef = composer.L()
                if (semanticInvalid || semanticStateRef === empty) {
                    semanticStateRef = LazyGridSemanticState(state)
                    composer.h0(semanticStateRef)
                }
                val semanticState = semanticStateRef as LazyGridSemanticState
                // The coroutine scope is created once by k.n and has no invalidating inputs, so it
                // keeps the same value across recompositions.
                var coroutineScopeRef = composer.L()
                if (coroutineScopeRef === empty) {
                    coroutineScopeRef = androidx.compose.runtime.k.n(composer)
                    composer.h0(coroutineScopeRef)
                }
                val coroutineScope = coroutineScopeRef as CoroutineScope
                val graphicsContext = composer.j(CompositionLocals.localGraphicsContext) as GraphicsContext
                // A prefetch strategy, x1_2.a, is supplied only while localScrollCaptureInProgress
                // is false. During scroll capture the policy receives null.
                val prefetchStrategy: o0? =
                    if (!(composer.j(CompositionLocals.localScrollCaptureInProgress) as Boolean)) x1_2.a else null
                // Rebuilds a word with each input where the checks below expect it. Bits 4 to 18
                // are kept (state through the constant true), horizontalArrangement moves from 0xe
                // to 0x380000 by a shift left of 18, and verticalArrangement moves from 0x70000000
                // to 0x1c00000 by a shift right of 6. flingBehavior's bits are masked out.
                val policyBits = dirty and 0x7fff0 or (dirty1 shl 18 and 0x380000) or (dirty shr 6 and 0x1c00000)
                val stateChanged = ((policyBits and 0x70 xor 0x30) > 32 && composer.f(state)) || (policyBits and 0x30) == 32
                val inputsChanged =
                    (((policyBits and 0x380 xor 0x180) > 256 && composer.f(slots)) || (policyBits and 0x180) == 256) or
                            stateChanged or
                            (((policyBits and 0x1c00 xor 0xc00) > 2048 && composer.f(contentPadding)) || (policyBits and 0xc00) == 2048) or
                            (((policyBits and 0xe000 xor 0x6000) > 16384 && composer.g(false)) || (policyBits and 0x6000) == 16384) or
                            (((policyBits and 0x70000 xor 0x30000) > 131072 && composer.g(true)) || (policyBits and 0x30000) == 131072) or
                            (((policyBits and 0x380000 xor 0x180000) > 1048576 && composer.f(horizontalArrangement)) || (policyBits and 0x180000) == 1048576)
                // The groups are joined with or, not ||, so every group runs and every composer
                // call inside it happens on each pass. The composer.f(graphicsContext) check runs
                // unconditionally.
                val policyInvalid =
                    (((policyBits and 0x1c00000 xor 0xc00000) > 8388608 && composer.f(verticalArrangement)) || (policyBits and 0xc00000) == 8388608) or
                            inputsChanged or
                            composer.f(graphicsContext)
                val cachedPolicy = composer.L()
                val measurePolicyRef: Any?
                if (!policyInvalid && cachedPolicy !== empty) {
                    measurePolicyRef = cachedPolicy
                } else {
                    // The policy receives itemProvider as a property reference, not its value, so
                    // it can read a newer provider later.
                    measurePolicyRef = LazyGridMeasurePolicy(
                        state,
                        contentPadding,
                        itemProvider,
                        slots,
                        verticalArrangement,
                        horizontalArrangement,
                        coroutineScope,
                        graphicsContext,
                        prefetchStrategy
                    )
                    composer.h0(measurePolicyRef)
                }
                val measurePolicy = measurePolicyRef as k0
                // The orientation is always vertical. It feeds both the beyond-bounds modifier and
                // the scrollable modifier.
                val orientation = Mode.Vertical
                val beyondBoundsModifier: Modifier
                // Each branch calls composer.W with its own key and then composer.p(false), so
                // toggling userScrollEnabled moves between two separate keyed blocks.
                if (userScrollEnabled) {
                    composer.W(27281635)
                    // This uses the same rule as providerInvalid, applied to state's field alone.
                    val beyondBoundsInvalid = ((stateBits xor 6) > 4 && composer.f(state)) || (shifted and 6) == 4
                    var beyondBoundsRef = composer.L()
                    if (beyondBoundsInvalid || beyondBoundsRef === empty) {
                        beyondBoundsRef = LazyGridBeyondBoundsState(state)
                        composer.h0(beyondBoundsRef)
                    }
                    beyondBoundsModifier = androidx.compose.foundation.lazy.layout.l.m(
                        beyondBoundsRef as LazyGridBeyondBoundsState,
                        state.beyondBoundsInfo,
                        orientation
                    )
                    composer.p(false)
                } else {
                    composer.W(27577840)
                    composer.p(false)
                    beyondBoundsModifier = EmptyModifier
                }
                // The chain is built from the caller's modifier, then the remeasurement and
                // await-layout modifiers, then l.n with the provider and semantics, then
                // beyond-bounds, then the placement animator. scrollable wraps all of them.
                // Reordering these calls changes which modifier wraps which.
                androidx.compose.foundation.lazy.layout.l.a(
                    itemProvider,
                    Scrollables.scrollable(
                        androidx.compose.foundation.lazy.layout.l.n(
                            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier),
                            itemProvider,
                            semanticState,
                            orientation,
                            userScrollEnabled
                        ).then(beyondBoundsModifier).then(state.placementAnimator.modifier),
                        state,
                        orientation,
                        overscrollEffect,
                        userScrollEnabled,
                        flingBehavior,
                        state.interactionSource,
                        null
                    ),
                    state.prefetchState,
                    measurePolicy,
                    composer,
                    0
                )
            } else {
                composer.R()
            }
            val scope = composer.r()
            if (scope != null) {
                // Both original changed words are stored, not the dirty ones.
                scope.d = LazyGridRestart(
                    modifier,
                    state,
                    slots,
                    contentPadding,
                    flingBehavior,
                    userScrollEnabled,
                    overscrollEffect,
                    verticalArrangement,
                    horizontalArrangement,
                    content,
                    changed,
                    changed1
                )
            }
        }

        /**
         * Creation happens under a lock on the DelegateHolder class object, so concurrent first
         * calls through this method create a single instance. The return reads the field after the
         * lock is released, so it can see a later direct assignment.
         */
        @JvmStatic
        fun getSharedInstance(): DelegateHolder? {
            synchronized(DelegateHolder::class.java) {
                if (sharedInstance == null) {
                    sharedInstance = DelegateHolder()
                }
            }
            return sharedInstance
        }

        /**
         * Picks which side a selection handle hangs on and shows it through showStackedContent.
         * minTouchTargetSize is passed on unchanged as resultSize, and lineHeight only reaches
         * SelectionHandleRestart.
         */
        @JvmStatic
        fun showDirectionalBox(
            offsetProvider: OffsetProvider,
            isStartHandle: Boolean,
            direction: TextDirection,
            handlesCrossed: Boolean,
            minTouchTargetSize: Long,
            lineHeight: Float,
            modifier: ModifierElement,
            composer: u,
            changed: Int
        ) {
            composer.Y(-466280168)
            var touchTargetSize = minTouchTargetSize
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.f(offsetProvider) else composer.h(offsetProvider)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(isStartHandle)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.d(direction.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(handlesCrossed)) 2048 else 1024)
            }
            // The fifth field is set to 0x2000 directly, without asking the composer. The modifier
            // field sits at 0x380000.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 1048576 else 524288)
            }
            val resultSize: Long
            // 533650 is 2 + 16 + 128 + 1024 + 0x2000 + 524288. The check skips only when every
            // tested field holds its "false" value and bit 0 is clear.
            if (composer.O(dirty and 1, (0x82493 and dirty) != 533650)) {
                composer.T()
                val dirtyDefaults: Int
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.R()
                    // Both branches clear the 0xe000 field. They differ only in whether composer.R
                    // is called.
                    dirtyDefaults = dirty and 0xe000.inv()
                } else {
                    dirtyDefaults = dirty and 0xe000.inv()
                }
                composer.q()
                val isLeft: Boolean
                // Worked cases: a start handle with Ltr text and uncrossed handles is left, as is
                // a start handle with Rtl text and crossed handles. An end handle gets the
                // negation of the same test, so an end handle with Ltr text and uncrossed handles
                // is right.
                if (isStartHandle) {
                    isLeft = (direction == TextDirection.Ltr && !handlesCrossed) || (direction == TextDirection.Rtl && handlesCrossed)
                } else {
                    isLeft = !((direction == TextDirection.Ltr && !handlesCrossed) || (direction == TextDirection.Rtl && handlesCrossed))
                }
                // A left handle is aligned by UiDefaults.topRight and a right one by
                // UiDefaults.topLeft.
                val alignment = if (isLeft) UiDefaults.topRight else UiDefaults.topLeft
                val offsetBits = dirtyDefaults and 0xe
                // These checks are joined with or, so composer.g(isLeft) is called on every pass.
                // The offsetProvider field being 4, or bit 8 with composer.h returning true, also
                // forces a rebuild, as does the start-handle field being 32.
                val semanticsInvalid = (offsetBits == 4 || ((dirtyDefaults and 8) != 0 && composer.h(offsetProvider))) or
                        ((dirtyDefaults and 0x70) == 32) or
                        composer.g(isLeft)
                var semanticsRef = composer.L()
                if (semanticsInvalid || semanticsRef === androidx.compose.runtime.o.a) {
                    semanticsRef = HandleSemantics(offsetProvider, isStartHandle, isLeft)
                    composer.h0(semanticsRef)
                }
                @Suppress("UNCHECKED_CAST")
                val semanticsModifier = SemanticsModifiers.semantics(modifier, false, semanticsRef as Function1<Any?, Unit>)
                val viewConfiguration = composer.j(CompositionLocals.localViewConfiguration) as ViewConfiguration
                resultSize = touchTargetSize
                // Only the offsetProvider field is copied into the changed value passed on. Adding
                // 0x180 makes content's field non-zero, so showStackedContent does not query it,
                // while alignment's field stays 0 and is queried.
                showStackedContent(
                    offsetProvider,
                    alignment,
                    ComposableLambdas.composableLambda(
                        1365123137,
                        HandleContent(viewConfiguration, resultSize, isLeft, semanticsModifier, offsetProvider),
                        composer
                    ),
                    composer,
                    offsetBits or 0x180
                )
            } else {
                composer.R()
                resultSize = touchTargetSize
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = SelectionHandleRestart(
                    offsetProvider,
                    isStartHandle,
                    direction,
                    handlesCrossed,
                    resultSize,
                    lineHeight,
                    modifier,
                    changed
                )
            }
        }

        /**
         * Draws a spacer sized SelectionHandles.handleWidth by handleHeight, with a cached draw
         * block from HandleDrawBlock. Unlike modifier, iconVisible and isStartHandle are asked
         * about on every call whatever changed holds. For example, answers of 2, 16 and 128 give
         * 146 and skip the draw.
         */
        @JvmStatic
        fun showActionSurface(
            modifier: Modifier,
            iconVisible: () -> Boolean,
            isStartHandle: Boolean,
            composer: u,
            changed: Int
        ) {
            composer.Y(2111672474)
            val dirty = (if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or
                    (if (composer.h(iconVisible)) 32 else 16) or
                    (if (composer.g(isStartHandle)) 256 else 128)
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                Spacers.spacer(
                    composer,
                    UiDefaults.drawWithCache(
                        Sizes.size(modifier, SelectionHandles.handleWidth, SelectionHandles.handleHeight),
                        HandleDrawBlock(iconVisible, isStartHandle, 1)
                    )
                )
            } else {
                composer.R()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = DefaultHandleRestart(modifier, iconVisible, isStartHandle, changed)
            }
        }

        /**
         * Polls the platform's list of processes in an error state, looking for this process.
         * Polling happens every 500 ms until a crash or ANR entry appears or the attempts run out.
         * A timeout of 2000 gives maxAttempts 4, which means 5 polls and 4 sleeps. Any timeout
         * below 500 gives a single poll with no sleep.
         */
        @JvmStatic
        fun findProcessErrorState(
            manager: ActivityManager?,
            timeout: Long
        ): ActivityManager.ProcessErrorStateInfo? {
            if (manager == null) {
                s1_2.b("get anr state, ActivityManager is null")
                return null
            }
            s1_2.b("get anr state, timeout:%d", timeout)
            val maxAttempts = timeout / 500L
            var attempt = 0
            while (true) {
                val processesInErrorState = manager.processesInErrorState
                var info: ActivityManager.ProcessErrorStateInfo? = null
                if (processesInErrorState != null && !processesInErrorState.isEmpty()) {
                    val myPid = Process.myPid()
                    for (candidate in processesInErrorState) {
                        if (candidate.pid == myPid) {
                            s1_2.b("found current proc in the error state")
                            info = candidate
                            break
                        }
                    }
                    if (info == null) {
                        s1_2.b("current proc not in the error state")
                    }
                } else {
                    s1_2.b("error state info list is null")
                }
                if (info == null) {
                    s1_2.d(LogLevel.DEBUG, "found proc state is null, wait for it", arrayOf<Any?>())
                } else {
                    val condition = info.condition
                    // On ProcessErrorStateInfo, condition 1 is CRASHED and 2 is NOT_RESPONDING.
                    // Any other condition keeps the loop polling.
                    if (condition == 1) {
                        s1_2.d(LogLevel.DEBUG, "found proc state is crashed!", arrayOf<Any?>())
                        return null
                    }
                    if (condition == 2) {
                        s1_2.d(LogLevel.DEBUG, "found proc state is anr! proc:%s", arrayOf<Any?>(info.processName))
                        return info
                    }
                }
                val nextAttempt = attempt + 1
                // The check uses the attempt number before it is incremented, so the final poll
                // happens at attempt == maxAttempts.
                if (attempt >= maxAttempts) {
                    // The placeholder holds only pid, processName and shortMsg. Its condition
                    // field keeps the constructor's default.
                    if (!anrUnavailable) {
                        val result = ActivityManager.ProcessErrorStateInfo()
                        result.pid = Process.myPid()
                        result.processName = ProcessUtils.getProcessName(Process.myPid())
                        result.shortMsg = "Find process anr, but unable to get anr message."
                        return result
                    }
                    return null
                }
                s1_2.d(LogLevel.DEBUG, "try the %s times:", arrayOf<Any?>(nextAttempt))
                val handler: bb_2 = ProcessHandlers.handler
                try {
                    Thread.sleep(500L)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                attempt = nextAttempt
            }
        }

        /**
         * The map keeps insertion order, so the keys always come out as game_uid, package_name,
         * node_id.
         */
        @JvmStatic
        fun buildGameParams(gameContextData: GameRecord): LinkedHashMap<String, String> {
            return linkedMapOf(
                "game_uid" to gameContextData.gameUid,
                "package_name" to gameContextData.packageName,
                "node_id" to gameContextData.currentServer.nodeId
            )
        }

        /**
         * Bundles are compared by reference first, then by their paging extras.
         * A missing bundle matches one without paging extras.
         */
        @JvmStatic
        fun isSamePageBundle(first: Bundle?, second: Bundle?): Boolean {
            // Missing keys read as -1, so a bundle that explicitly stores -1 matches a null one. A
            // PAGE of 0 against null gives false.
            if (first === second) {
                return true
            } else if (first == null) {
                return (second?.getInt("android.media.browse.extra.PAGE", -1) ?: -1) == -1 &&
                        (second?.getInt("android.media.browse.extra.PAGE_SIZE", -1) ?: -1) == -1
            } else if (second == null) {
                return first.getInt("android.media.browse.extra.PAGE", -1) == -1 &&
                        first.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1
            } else {
                return first.getInt("android.media.browse.extra.PAGE", -1) ==
                        second.getInt("android.media.browse.extra.PAGE", -1) &&
                        first.getInt("android.media.browse.extra.PAGE_SIZE", -1) ==
                        second.getInt("android.media.browse.extra.PAGE_SIZE", -1)
            }
        }

        /**
         * Null input does nothing. Only IOException from close is logged; any other exception
         * propagates to the caller.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                Logger.debug("Close %s", closeable)
                try {
                    closeable.close()
                } catch (e: IOException) {
                    Logger.error("exception: %s", e)
                }
            }
        }

        /**
         * Draws into a square bitmap at least 2·ceil(radius) wide: radius 10.2 gives 22. The
         * bitmap, canvas and draw scope kept in fields on e are reused while the cached bitmap is
         * at least that large in both dimensions, otherwise they are replaced. A reused bitmap can
         * be larger, and drawing then covers its full size.
         */
        @JvmStatic
        fun drawHandleBitmap(scope: CacheDrawScope, radius: Float): AndroidImageBitmap {
            val size = ceil(radius).toInt() * 2
            val cachedImage = e.imageBitmap
            val cachedCanvas = e.canvas
            var drawScope = e.drawScope
            val imageBitmap: AndroidImageBitmap
            val canvas: AndroidCanvas
            if (cachedImage != null && cachedCanvas != null &&
                size <= cachedImage.bitmap.width && size <= cachedImage.bitmap.height
            ) {
                imageBitmap = cachedImage
                canvas = cachedCanvas
            } else {
                imageBitmap = GraphicsFactory.createImageBitmap(size, size, 1)
                e.imageBitmap = imageBitmap
                canvas = GraphicsFactory.createCanvas(imageBitmap)
                e.canvas = canvas
            }
            if (drawScope == null) {
                drawScope = CanvasDrawScope()
                e.drawScope = drawScope
            }
            val drawParams = drawScope.drawParams
            val layoutDirection = scope.cacheParams.layoutDirection
            val bitmap = imageBitmap.bitmap
            val width = bitmap.width.toFloat()
            val height = bitmap.height.toFloat()
            // Width and height packed into one long
            val bitmapSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            val previousDensity = drawParams.density
            val previousLayoutDirection = drawParams.layoutDirection
            val previousCanvas = drawParams.canvas
            val previousSize = drawParams.size
            // The shared draw scope's parameters are pointed at this canvas and bitmap only for
            // the drawing below. The earlier values are saved just above and restored afterwards.
            drawParams.density = scope
            drawParams.layoutDirection = layoutDirection
            drawParams.canvas = canvas
            drawParams.size = bitmapSize
            canvas.save()
            // Colors.transparent is drawn over drawContext.size, which is now the full bitmap size
            // set just above.
            DrawHelpers.drawRect(0.0f, 58, Colors.transparent, drawScope.drawContext.size, drawScope)
            val black = GraphicsFactory.color(4278190080L)
            val radiusBits = radius.toRawBits().toLong()
            // The size argument packs radius into both halves, giving a radius-by-radius rect
            // under the width-high, height-low layout.
            DrawHelpers.drawRect(
                0.0f,
                120,
                black,
                (radius.toRawBits().toLong() and 0xffffffffL) or (radiusBits shl 32),
                drawScope
            )
            // The packed long again carries radius in both halves.
            DrawHelpers.drawCircle(
                radius,
                120,
                GraphicsFactory.color(4278190080L),
                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL),
                drawScope
            )
            canvas.restore()
            // Restoring the parameters in reverse order means the cached draw scope does not keep
            // pointing at this canvas for its next user.
            drawParams.density = previousDensity
            drawParams.layoutDirection = previousLayoutDirection
            drawParams.canvas = previousCanvas
            drawParams.size = previousSize
            return imageBitmap
        }

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean {
            // Two nulls are equal through the reference check. A null first argument against a
            // non-null second gives false without calling equals.
            return first === second || (first != null && first.equals(second))
        }

        @JvmStatic
        fun isNullOrEmpty(array: Array<*>?): Boolean {
            return array == null || array.size == 0
        }

        @JvmStatic
        fun getAxisOffset(item: LazyGridMeasuredItem, mode: Mode): Int {
            // Takes the low 32 bits of item.size for Vertical and the high 32 bits otherwise. For
            // example, size (100 shl 32) or 40 gives 40 for Vertical and 100 for any other mode.
            return (if (mode == Mode.Vertical) item.size and 0xffffffffL else item.size shr 32).toInt()
        }

        /**
         * Returns "invalid" when the text does not parse or is not a JSON object, leaving
         * telemetry untouched. Otherwise each of the seven expected fields that passes its checks
         * is copied into telemetry under its own key. The method returns "complete" when none is
         * missing and "partial" when some are.
         */
        @JvmStatic
        fun validatePayload(
            payloadJson: String,
            requestGameId: String?,
            requestSudOrderId: String?,
            telemetry: LinkedHashMap<String, String>
        ): String {
            val payloadObject = try {
                JsonCodec.default.parse(payloadJson) as? JsonObject ?: return "invalid"
            } catch (e: Exception) {
                return "invalid"
            }

            val expectedFields = linkedMapOf(
                "gameId" to "request_game_id",
                "sudTradeNo" to "request_sud_order_id",
                "productId" to "product_id",
                "productName" to "product_name",
                "currency" to "request_currency",
                "unitPrice" to "request_unit_price",
                "quantity" to "request_quantity"
            )
            val missingFields = ArrayList<String>()
            for ((jsonKey, telemetryKey) in expectedFields) {
                // A field is absent when it is missing, not a primitive, or has null content.
                val primitive = payloadObject[jsonKey] as? JsonPrimitive
                val content = primitive?.content
                var value: String? = null
                if (primitive != null && content != null) {
                    // An accepted value is trimmed, 1 to 256 characters long, and not the text
                    // "null". It must also be a string, except for unitPrice and quantity, which
                    // may be bare numbers such as 9.99.
                    val trimmed = content.trim()
                    // Numbers may arrive unquoted; all other fields must be strings
                    if ((primitive.isString || setOf("unitPrice", "quantity").contains(jsonKey)) &&
                        trimmed.length > 0 && trimmed != "null" && trimmed.length <= 256
                    ) {
                        value = trimmed
                    }
                }
                if (setOf("unitPrice", "quantity").contains(jsonKey)) {
                    if (value != null) {
                        val decimal = value.toBigDecimalOrNull()
                        if (decimal != null) {
                            // unitPrice must parse as a number of 0 or more, and quantity must be
                            // greater than 0. So "0" is valid for unitPrice but counts as missing
                            // for quantity, and "abc" counts as missing for both.
                            if (decimal < BigDecimal.ZERO || (jsonKey == "quantity" && decimal <= BigDecimal.ZERO)) {
                                value = null
                            }
                        } else {
                            value = null
                        }
                    }
                }

                if (value == null) {
                    missingFields.add(jsonKey)
                    continue
                }
                telemetry[telemetryKey] = value
            }

            // These two keys are written on both the "complete" and "partial" paths.
            telemetry["price_source"] = "sud_sign_data"
            telemetry["request_price_unit"] = "as_provided"

            val expectedGameId = telemetry["request_game_id"]
            // A match flag is added only when the payload value was accepted and the request value
            // is not blank. The request value is trimmed before comparing, and the payload value
            // is already trimmed.
            if (expectedGameId != null && !requestGameId.isNullOrBlank()) {
                telemetry["game_id_matches"] = if (expectedGameId == requestGameId.trim()) "1" else "0"
            }
            val expectedOrderId = telemetry["request_sud_order_id"]
            if (expectedOrderId != null && !requestSudOrderId.isNullOrBlank()) {
                telemetry["order_id_matches"] = if (expectedOrderId == requestSudOrderId.trim()) "1" else "0"
            }
            if (missingFields.isNotEmpty()) {
                // Missing names are comma-joined in expectedFields order, for example
                // "productName,quantity".
                telemetry["payload_missing_fields"] = missingFields.joinToString(",")
            }

            return if (missingFields.isEmpty()) "complete" else "partial"
        }

        /**
         * Stores the trimmed value only when it is 1 to 256 characters long, the same limit
         * validatePayload uses. Otherwise any existing entry under key is left as it was.
         */
        @JvmStatic
        fun putTrimmed(key: String, value: String?, map: LinkedHashMap<String, String>) {
            if (value != null) {
                val trimmed = value.trim()
                if (trimmed.length > 0 && trimmed.length <= 256) {
                    map[key] = trimmed
                }
            }
        }

        @JvmStatic
        fun logBindFailRouteProbe(
            routeProtocol: String?,
            routeSelected: String?,
            errorMessage: String?,
            useKcp: Boolean,
            socketIdx: Int?
        ) {
            // The KCP text includes the socket index, which shows as "null" when none is given.
            // The other text includes the protocol instead.
            val message = if (useKcp) {
                "Failed to bind KCP socket[$socketIdx]: $errorMessage"
            } else {
                "Failed to bind $routeProtocol socket: $errorMessage"
            }
            // Each event counts one failed bind out of one, with error code -1. The LinkedHashMap
            // keeps keys in insertion order.
            val dataMap: MutableMap<String, Any?> = linkedMapOf(
                "booster_route_protocol" to routeProtocol,
                "booster_route_selected" to routeSelected,
                "booster_bind_success_count" to 0,
                "booster_bind_fail_count" to 1,
                "booster_bind_total_count" to 1,
                "booster_error_code" to -1,
                "booster_msg" to message
            )
            if (socketIdx != null) {
                dataMap["booster_socket_idx"] = socketIdx
            }
            if (useKcp) {
                dataMap["booster_dual_mode"] = "kcp"
            }
            // Merged last, so any key that buildRouteParams returns replaces an earlier entry with
            // the same name.
            dataMap.putAll(RouteProbeManager.buildRouteParams(routeSelected))

            ReportDispatcher.report("huhubooster.socket_bind", dataMap)
        }

        /**
         * Prefixes each name with the process name and a colon when three things hold: there is at
         * least one name, the process name differs from the package name, and the process name
         * contains no comma. For example, process "app:remote" with ["a"] gives ["app:remote:a"].
         * Otherwise the same array instance is returned.
         */
        @JvmStatic
        fun qualifyNames(names: Array<String>, appInfo: AppInfo): Array<String> {
            var result = names
            val processName = appInfo.processName
            if (names.size > 0 && processName != appInfo.packageName &&
                Pattern.compile(",").split(processName).size == 1
            ) {
                val list = ArrayList<String>()
                for (name in names) {
                    list.add("$processName:$name")
                }
                result = list.toTypedArray()
            }
            return result
        }

        @JvmStatic
        fun emptyBrackets(): String {
            // Always returns "[]".
            return StringBuilder("[").append(']').toString()
        }

        @JvmStatic
        fun join(items: Array<String>?): String {
            // The !! below relies on isNullOrEmpty having returned false. A null or empty array
            // returns "".
            if (!isNullOrEmpty(items) && !TextUtils.isEmpty(",")) {
                val sb = StringBuilder()
                for (item in items!!) {
                    sb.append(item)
                    sb.append(",")
                }
                if (sb.length > 0) {
                    // Removes the trailing comma: ["a","b"] builds "a,b," and returns "a,b".
                    sb.setLength(sb.length - 1)
                }
                return sb.toString()
            }
            return ""
        }

        @JvmStatic
        fun checkNotNullElements(size: Int, array: Array<*>) {
            var i = 0
            while (i < size) {
                if (array[i] == null) {
                    throw NullPointerException("at index $i")
                }
                ++i
            }
        }
    }
}
