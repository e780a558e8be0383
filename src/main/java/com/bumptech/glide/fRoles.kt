package com.bumptech.glide

import axis.ScrollAxis
import closing.CloseHandler
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.play_billing.n0
import com.google.android.gms.internal.play_billing.s1_2
import datainit.DataInitializer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import lines.LineLookup
import scrolling.ScrollingState
import selection.AdjustedAnchor
import selection.BoundaryResolver
import selection.CrossState
import selection.SelectionAnchor
import selection.TextSelection
import selectionlayout.SelectionLayoutInfo
import textlayout.TextLayout
import topcontent.TopContent
import topcontent.TopContentData
import java.io.File
import java.util.Arrays
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * The other roles of the grab-bag f, set aside unchanged: pieces of libraries' internals (text
 * selection handles, scroll state, DataStore migrations, awaitClose, play-billing field updates,
 * file sorting, top-content mapping). Nothing in the program calls them in these forms.
 */
internal object fRoles {

    @JvmStatic
    fun F(
        field: AtomicReferenceFieldUpdater<n0, Any?>,
        target: n0,
        expect: Any?,
        update: Any?,
    ): Boolean {
        // retry while the field still holds the expected value
        do {
            // Compares by reference identity. This returns false only once the field holds some
            // other value, so a failed swap while it still equals expect is retried.
            if (field.compareAndSet(target, expect, update)) return true
        } while (field.get(target) === expect)
        return false
    }

    @JvmStatic
    fun g(files: Array<File>) {
        try {
            Arrays.sort(files, androidx.viewpager.widget.d_2(16))
        } catch (t: Throwable) {
            s1_2.g(t)
        }
    }

    @JvmStatic
    fun i(handleInfo: f4_2, boundary: BoundaryResolver): TextSelection {
        // Both anchors come from the same layout and crossed flag and differ only in the handle
        // side.
        val crossState = handleInfo.c()
        val layout = handleInfo.e as SelectionLayoutInfo
        val handlesCrossed = crossState == CrossState.CROSSED
        return TextSelection(
            l(layout, handlesCrossed, true, boundary),
            l(layout, handlesCrossed, false, boundary),
            handlesCrossed,
        )
    }

    @JvmStatic
    suspend fun j(migrations: List<*>, initializer: DataInitializer) {
        val cleanUps = ArrayList<suspend () -> Unit>()
        // The migrations fill cleanUps during update, and they run only after update has returned.
        initializer.update(androidx.lifecycle.q0(migrations, cleanUps, null))

        // every clean-up runs; the first failure is thrown with the rest suppressed
        var failure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (e: Throwable) {
                if (failure == null) {
                    failure = e
                } else {
                    failure.addSuppressed(e)
                }
            }
        }
        if (failure != null) {
            throw failure
        }
    }

    @JvmStatic
    fun k(
        handleInfo: f4_2,
        layout: SelectionLayoutInfo,
        anchor: SelectionAnchor,
    ): SelectionAnchor {
        val end = layout.endOffset
        val start = layout.startOffset
        val isStartHandle = handleInfo.c
        val currentOffset = if (isStartHandle) start else end
        val textLayout = layout.textLayout as TextLayout
        val previousOffset = layout.previousOffset
        val currentLine = lazy(LazyThreadSafetyMode.NONE, LineLookup(layout, currentOffset, 5))
        val otherOffset = if (isStartHandle) end else start
        val adjusted = lazy(
            LazyThreadSafetyMode.NONE,
            AdjustedAnchor(layout, currentOffset, otherOffset, handleInfo, currentLine),
        )
        // Only the anchor whose selectableId is 1 goes through the previous-offset logic below;
        // every other anchor uses the adjusted value.
        if (1L != anchor.selectableId) {
            return adjusted.value as SelectionAnchor
        }

        // Unchanged offset keeps the current anchor, so the lazy lookups are never computed.
        if (currentOffset == previousOffset) return anchor

        val previousLine = textLayout.paragraphs.lineForOffset(previousOffset)
        if ((currentLine.value as Number).toInt() != previousLine) return adjusted.value as SelectionAnchor

        val anchorOffset = anchor.offset
        val wordBoundary = textLayout.wordBoundary(anchorOffset)

        val crossState = if (start < end) {
            CrossState.NOT_CROSSED
        } else if (start > end) {
            CrossState.CROSSED
        } else {
            CrossState.COLLAPSED
        }
        // The crossed state and the handle side together flip which direction counts as moving
        // inward.
        val movedInward = if ((crossState == CrossState.CROSSED) xor isStartHandle) {
            currentOffset < previousOffset
        } else {
            currentOffset > previousOffset
        }

        // A previousOffset of -1 means there is no earlier position, so this is treated like an
        // inward move.
        if (previousOffset == -1 || currentOffset != previousOffset && movedInward) {
            // wordBoundary packs the word start in the high 32 bits and the end in the low 32
            // bits; an anchor not on either edge is placed at the raw offset.
            return if (anchorOffset != (wordBoundary shr 32).toInt() &&
                anchorOffset != (wordBoundary and 0xFFFFFFFFL).toInt()
            ) {
                layout.anchorAt(currentOffset)
            } else {
                adjusted.value as SelectionAnchor
            }
        }

        return layout.anchorAt(currentOffset)
    }

    @JvmStatic
    fun l(
        layout: SelectionLayoutInfo,
        handlesCrossed: Boolean,
        isStartHandle: Boolean,
        boundary: BoundaryResolver,
    ): SelectionAnchor {
        val range = boundary.resolve(layout, if (isStartHandle) layout.startOffset else layout.endOffset)

        // The packed range holds two offsets. The start handle uncrossed, or the end handle
        // crossed, takes the high half; the other two cases take the low half.
        return layout.anchorAt(
            (if (handlesCrossed xor isStartHandle) range shr 32 else range and 0xFFFFFFFFL).toInt(),
        )
    }

    @JvmStatic
    suspend fun m(scope: ProducerScope<*>, block: () -> Unit) {
        // Must run in the producer's own coroutine, so its Job is the scope.
        if (coroutineContext[Job] !== scope) {
            throw IllegalStateException("awaitClose() can only be invoked from the producer context")
        }
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                scope.invokeOnClose(CloseHandler(4, cont))
            }
        } finally {
            // In finally, so block runs on cancellation too, not only on close.
            block()
        }
    }

    @JvmStatic
    fun o(
        anchor: SelectionAnchor,
        layout: SelectionLayoutInfo,
        offset: Int,
    ): SelectionAnchor {
        // The text direction is taken at the new offset, not from the old anchor.
        val direction = (layout.textLayout as TextLayout).directionAt(offset)
        return SelectionAnchor(direction, offset, anchor.selectableId)
    }

    @JvmStatic
    fun q(state: ScrollingState): Float {
        // the packed offset holds x in the high and y in the low 32 bits
        if (state.config().orientation == ScrollAxis.Horizontal) {
            return Float.fromBits((state.packedOffset() shr 32).toInt())
        }
        return Float.fromBits((state.packedOffset() and 0xFFFFFFFFL).toInt())
    }

    @JvmStatic
    fun TopContentData.s(): TopContent = TopContent(chinese, english)

    @JvmStatic
    fun v(state: ScrollingState, delta: Float): Boolean {
        // When reversed only the negated delta is tested; otherwise the current offset from q() is
        // used and delta is ignored.
        val value = if (state.isReversed()) -delta else q(state)
        // Also true when the value is NaN, since NaN > 0 is false.
        return !(value > 0.0f)
    }

}
