/*
 * Pairs a BoostState with display text that defaults to empty.
 */
package app.booster.ui2

import app.click.BoostState

data class StateItem(
    val state: BoostState,
    val text: String = ""
)
