/*
 * Parcelable creator for AppCompatDelegateImpl$PanelFeatureState$SavedState. Both createFromParcel
 * forms delegate to its static a, and the form without a loader passes null. newArray returns a
 * correctly typed, empty array of the requested size.
 */
package androidx.appcompat.app;

import android.os.Parcel;
import android.os.Parcelable;

public final class f0 implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        return AppCompatDelegateImpl$PanelFeatureState$SavedState.a(parcel, classLoader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppCompatDelegateImpl$PanelFeatureState$SavedState[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return AppCompatDelegateImpl$PanelFeatureState$SavedState.a(parcel, null);
    }
}
