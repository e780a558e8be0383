// Stand-in name: Jetpack Compose UI's MeasurePolicy under the minified name a program's layout
// policy uses (app.state.value.p0, measured through b); Compose is not served.
package app.state.value

/** A measure policy: b measures the children under packed constraints and lays the element out. */
interface p0 : androidx.compose.ui.layout.MeasurePolicy {
    fun b(measureScope: r0, measurables: List<o0>, constraints: Long): MeasureResult
}
