/*
 * Display text for one boost time row, bound by the adapter.
 */
package app.boosttime

data class BoostTimeRecord(
    val title: String,
    val time: String,
    val plusTime: String
)
