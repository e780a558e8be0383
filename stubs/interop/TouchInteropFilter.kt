// Stand-in for Jetpack Compose UI's PointerInteropFilter (and its DispatchToViewState) under the
// names the code gives them (interop.TouchInteropFilter / DispatchState). Compose is not served.
package interop

import android.view.MotionEvent

enum class DispatchState { Unknown, Dispatching, NotDispatching }

/** Hands touch events to a view's handler; onTouchEvent answers whether it took the event. */
class TouchInteropFilter(val onTouchEvent: (MotionEvent) -> Boolean)
