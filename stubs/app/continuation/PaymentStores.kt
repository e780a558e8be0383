// Stand-in: Compose foundation's text drag gesture pieces under the names app.continuation.PaymentStore*
// that PaymentSyncCoroutine gives them (Compose is not served): the drag state (a k2.s0 drag observer
// whose steps move the selection through its SelectionObserver), the gesture blocks, the drag-start
// state (a k2.n0) and the end/cancel callbacks. No pointer event arrives in the stand-in Compose.
package app.continuation

import k2.n0
import k2.s0
import v2.SelectionObserver
import v2.w

/** The text drag state: where the drag is (a packed Offset) and whether one is running. */
open class PaymentStore(@JvmField val observer: SelectionObserver) : s0() {
    @JvmField var position: Long = 0L
    @JvmField var dragging: Boolean = false

    /** One drag step: the position moves by [dragAmount] and the selection follows it. */
    override fun c(dragAmount: Long) {
        val x = Float.fromBits((position shr 32).toInt()) + Float.fromBits((dragAmount shr 32).toInt())
        val y = Float.fromBits(position.toInt()) + Float.fromBits(dragAmount.toInt())
        position = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
        if (dragging) observer.d(position, w.d)
    }
}

/**
 * The gesture blocks, by [kind]: 0 one gesture (its events; none come), 8 the detectors' scope
 * (PaymentSyncCoroutine variant 0): each gesture of the pointer input [second] (an h4.v) runs kind 0.
 */
class PaymentStoreTask(private val store: PaymentStore, private val second: Any?, private val kind: Int) :
    suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        0 -> Unit
        8 -> app.splash2.q1_2.e(second as h4.v, PaymentStoreTask(store, null, 0))
        else -> throw IllegalStateException("PaymentStoreTask kind $kind")
    }
}

/** The drag-start state (kind 0): a drag of the selection goes to the store's observer. */
class PaymentStoreAction(@JvmField val store: PaymentStore, @JvmField val kind: Int) : n0(store.observer)

/** The drag's end (kind 0) and cancel (kind 1): the drag stops. */
class PaymentStoreCallback(private val store: PaymentStore, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> store.dragging = false
            else -> throw IllegalStateException("PaymentStoreCallback kind $kind")
        }
    }
}
