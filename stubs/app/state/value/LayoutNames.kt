// Stand-in names: Jetpack Compose UI's layout types under the minified names a program's layout
// policy uses (app.state.value: d1 PlacementScope, e1_2 Placeable, q0 MeasureResult, p0 a
// MeasurePolicy measured through b); Compose is not served.
package app.state.value

typealias d1 = PlacementScope
typealias e1_2 = Placeable
typealias q0 = MeasureResult

/** A measure policy: b measures the children under packed constraints and lays the element out. */
interface p0 : androidx.compose.ui.layout.MeasurePolicy {
    fun b(measureScope: r0, measurables: List<o0>, constraints: Long): MeasureResult
}
