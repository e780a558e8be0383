/*
 * Parcelable, serializable value holding a step, a maximum count and an interval in hours, so it
 * can travel in intents and bundles.
 */
package com.dalbemex.sysavik

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class FrequencyConfig(
    val step:Float,
    val maxTimes:Int,
    val intervalHours:Float
):Parcelable{

    /**
     * The order float, int, float must match createFromParcel exactly; changing one side alone
     * shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(step)
        dest.writeInt(maxTimes)
        dest.writeFloat(intervalHours)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        // Reads the fields back in writeToParcel's order (TypedParcelCreator builds other classes).
        @JvmField
        val CREATOR: Parcelable.Creator<FrequencyConfig> = object : Parcelable.Creator<FrequencyConfig> {
            override fun createFromParcel(parcel: Parcel): FrequencyConfig = FrequencyConfig(parcel.readFloat(), parcel.readInt(), parcel.readFloat())

            override fun newArray(size: Int): Array<FrequencyConfig?> = arrayOfNulls(size)
        }
    }
}
