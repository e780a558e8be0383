package ipc;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Parcel writing helpers for binder calls.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Writes the interface's binder, or null for no interface. */
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
