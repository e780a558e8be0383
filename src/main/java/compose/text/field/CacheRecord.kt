/*
 * Holds density, font scale and packed constraints in a snapshot-tracked layout cache record.
 * copyFrom takes all three values from another record, while copy returns a fresh record with
 * default values.
 */
package compose.text.field

import snapshot.LayoutCache
import snapshot.SnapshotTracker
import units.ConstraintsFactory
import units.ConstraintsKt

public class CacheRecord : LayoutCache(SnapshotTracker.current().id()) {
    /**
     * NaN until a value is assigned or copied in.
     */
    var density: Float = Float.NaN

    var fontScale: Float = Float.NaN

    var constraints: Long = ConstraintsFactory.create(0, 0, 15)

    override fun copyFrom(value: LayoutCache) {
        // A LayoutCache of any other subclass throws ClassCastException here.
        val record = value as CacheRecord
        this.density = record.density
        this.fontScale = record.fontScale
        this.constraints = record.constraints
    }

    override fun copy(): LayoutCache = CacheRecord()

    override fun toString(): String = "CacheRecord(visualText=null, annotations=null, composition=null, textStyle=null, singleLine=false, softWrap=false, densityValue=${this.density}, fontScale=${this.fontScale}, layoutDirection=null, fontFamilyResolver=null, constraints=${ConstraintsKt.describe(this.constraints)}, layoutResult=null)"
}
