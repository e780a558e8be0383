package flows

import kotlinx.coroutines.flow.StateFlow

/**
 * A page's read-only UI state flow, as its composable reads it: [current] is the state flow the
 * view model publishes into (the page seeds its state holder from current's value, then collects).
 */
class UiStateFlow<T>(@JvmField val current: StateFlow<T>) : StateFlow<T> by current
