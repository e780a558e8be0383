// Stand-in for Jetpack Compose UI's PointerInteropFilter state under the name the code gives it
// (gesture.TouchStateHolder): whether a gesture's events go to the Android view. Compose is not served.
package gesture

import interop.DispatchState

class TouchStateHolder {
    var state: DispatchState = DispatchState.Unknown
}
