// The safe-parcel reader of Google Play services (SafeParcelReader, served in play-services-basement)
// under the minified name and method names the code calls; each method hands on to the served one.
package qh;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class e_2 {
    private e_2() {
    }

    /** validateObjectHeader: the end position of the object that starts here. */
    public static int W(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static int N(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static String q(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static boolean L(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static <T> ArrayList<T> t(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }

    public static void T(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void u(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
