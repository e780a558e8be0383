/*
 * Parcelable, serializable value holding a start time, a hit count and the latest hit time, with a
 * readable toString for logs.
 */
package com.dalbemex.sysavik

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Record(
    val start:Long,
    val hasHitTimes:Int,
    val latestHitTime:Long
):Parcelable{

    /**
     * Leaves out the class name that the data-class default would print.
     */
    override fun toString(): String {
        return "start: $start, hasHitTimes: $hasHitTimes, latestHitTime: $latestHitTime"
    }

    /**
     * Written as long, int, long; CREATOR reads in the same order, so adding a field means
     * changing both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(start)
        dest.writeInt(hasHitTimes)
        dest.writeLong(latestHitTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Reads the fields back in writeToParcel's order (TypedParcelCreator builds other classes).
        @JvmField
        val CREATOR: Parcelable.Creator<Record> = object : Parcelable.Creator<Record> {
            override fun createFromParcel(parcel: Parcel): Record = Record(parcel.readLong(), parcel.readInt(), parcel.readLong())

            override fun newArray(size: Int): Array<Record?> = arrayOfNulls(size)
        }
    }
}
