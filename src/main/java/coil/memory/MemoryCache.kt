package coil.memory

import android.os.Parcel
import android.os.Parcelable

/**
 * The image loader's memory cache in the program's copy of coil: only its key is used by the
 * callers (app.memorycache.BitmapCache, app.misc.DelegateHolder's cache lookups).
 */
interface MemoryCache {
    /**
     * A cache key: the request's key string and its extras. Written to a parcel as the key, the
     * extras' count and then each key/value pair, the order app.memorycache.TypedParcelCreator
     * kind 0 reads back.
     */
    data class Key(val key: String, val extras: Map<String, String> = emptyMap()) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeInt(extras.size)
            for ((extraKey, extraValue) in extras) {
                dest.writeString(extraKey)
                dest.writeString(extraValue)
            }
        }
    }
}
