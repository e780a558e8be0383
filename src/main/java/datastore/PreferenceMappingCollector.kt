/*
 * Adapts values from several flows before handing them to a downstream collector, with the branch
 * chosen by the caseIndex fixed at construction. Case 0 unwraps a DataStore State into its value
 * or rethrows its failure. Case 1 lets only ConstraintsNotMet through, and cases 2 and 3 turn a
 * Compose Size or Constraints into a Coil size. Any other index builds Settings from a preferences
 * string.
 */
package datastore

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Constraints
import androidx.datastore.preferences.core.MutablePreferences
import androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
import coil.size.Dimension
import coil.size.Size as CoilSize
import kotlinx.coroutines.flow.FlowCollector
import settings.Settings
import settings.SettingsKeys
import settings.SettingsRepository
import kotlin.math.roundToInt

// Maps or filters each emitted value according to caseIndex before passing it downstream.
class PreferenceMappingCollector(val downstream: FlowCollector<Any?>, val caseIndex: Int) : FlowCollector<Any?> {
    /**
     * Index 4 falls to the else branch of emit.
     */
    constructor(downstream: FlowCollector<Any?>, repository: SettingsRepository) : this(downstream, 4)

    override suspend fun emit(value: Any?) {
        when(caseIndex) {
            // Failed or final states end collection by rethrowing their stored exception, so only
            // Data reaches downstream.
            0 -> { return when(val state = value as State<*>) {
                is ReadException -> throw state.exception
                is Data -> downstream.emit(state.value)
                is Final -> throw state.exception
                is UnInitialized -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }}
            1 -> { if (value is ConstraintsNotMet) downstream.emit(value) }
            2 -> {
                val size = value as Size
                // An unspecified size maps to ORIGINAL. Otherwise each side must be at least 0.5,
                // so a 0.4-wide size emits nothing.
                val o = if (size.isUnspecified) CoilSize.ORIGINAL else {
                    var o: CoilSize?
                    if(size.width >= 0.5 && size.height >= 0.5) {
                        val d = size.width
                        var e: Dimension = Dimension.Undefined
                        // An infinite side becomes Undefined, and a finite side rounds to whole
                        // pixels, so 99.5 becomes 100.
                        if(!d.isInfinite()) {
                            if(!d.isNaN()) {
                                val i = size.width.roundToInt()
                                e = Dimension.Pixels(i)
                            }
                        }
                        val b = size.height
                        var c: Dimension = Dimension.Undefined
                        if(!b.isInfinite()) {
                            if(!b.isNaN()) {
                                val i = size.height.roundToInt()
                                c = Dimension.Pixels(i)
                            }
                        }
                        o = CoilSize(e, c)
                    } else o = null
                    o
                }
                if (o != null) { downstream.emit(o) }
            }
            3 -> {
                val constraints = value as Constraints
                // Constraints with a zero maximum width or height produce no size.
                val o = if (constraints.isZero) null else {
                    var o: CoilSize?
                    val i: Dimension
                    // An unbounded side becomes Undefined, so a max width of 300 with an unbounded
                    // height gives Pixels(300) by Undefined.
                    if(constraints.hasBoundedWidth) i = Dimension.Pixels(constraints.maxWidth) else i = Dimension.Undefined
                    val c: Dimension
                    if(constraints.hasBoundedHeight) c = Dimension.Pixels(constraints.maxHeight) else c = Dimension.Undefined
                    o = CoilSize(i, c)
                    o
                }
                if (o != null) { downstream.emit(o) }
            }
            else -> {
                // A missing entry stays null and is still wrapped in Settings.
                val s = (value as MutablePreferences).a(SettingsKeys.key) as String?
                downstream.emit(Settings(s))
            }
        }
    }
}
