/*
 * Reads one column from the cursor's current row into the event record when invoked, with the
 * column fixed by the case index given at construction; the cursor must already be positioned on a
 * row.
 */
package app.event

import android.database.Cursor
import kotlin.jvm.internal.Lambda
import model.EventRecord

/** Copies the cursor column selected by [caseIndex] into the event record. */
class EventFieldLoader(
    @JvmField val `$event`: EventRecord,
    @JvmField val `$cursor`: Cursor,
    @JvmField val `$caseIndex`: Int,
) : Lambda<Any?>(0), () -> Any? {
    override operator fun invoke(): Any? {
        // Indexes 0 to 2 copy string columns; every other index, including negatives, copies
        // event_result as an int.
        when (`$caseIndex`) {
            0 -> `$event`.userId =
                `$cursor`.getString(`$cursor`.getColumnIndex("user_id"))

            1 -> `$event`.sdkVersion =
                `$cursor`.getString(`$cursor`.getColumnIndex("sdk_version"))

            2 -> `$event`.eventCode =
                `$cursor`.getString(`$cursor`.getColumnIndex("event_code"))

            else -> `$event`.eventResult =
                `$cursor`.getInt(`$cursor`.getColumnIndex("event_result"))
        }

        // Unit is returned because the function type declares an Any? result.
        return Unit
    }
}
