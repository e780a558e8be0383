/*
 * Rebuilds a FastJsonResponse$Field from a parcel written in the tagged safe-parcel layout. It
 * reads the object header to find where the object ends, then reads field headers one by one until
 * that offset. Each known field is stored into a local, and any other field is skipped. Fields
 * absent from the parcel keep their defaults of 0, false or null, and all nine values go to the
 * constructor at the end.
 */
package brivinor;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;

import safeparcel.ParcelReader;

public final class FieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String concreteClassName = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        int fieldId = 0;
        boolean typeInArray = false;
        boolean typeOutArray = false;
        int typeIn = 0;
        zaa converter = null;
        int versionCode = 0;
        String outputFieldName = null;
        int typeOut = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the header int are the field id, and the full header is passed on
            // so the reader can take that field's payload. For example, a header whose low bits
            // are 6 reads outputFieldName.
            switch (readInt & 65535) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    typeIn = ParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    typeInArray = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    typeOut = ParcelReader.readInt(parcel, readInt);
                    break;
                case 5:
                    typeOutArray = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    outputFieldName = ParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    fieldId = ParcelReader.readInt(parcel, readInt);
                    break;
                // '\b' is char 8 and '\t' is char 9, so these cases handle ids 8 and 9.
                case '\b':
                    concreteClassName = ParcelReader.createString(parcel, readInt);
                    break;
                case '\t':
                    converter = (zaa) ParcelReader.createParcelable(parcel, readInt, zaa.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a parcel carrying extra
                    // fields still decodes.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new FastJsonResponse$Field(versionCode, typeIn, typeInArray, typeOut, typeOutArray, outputFieldName, fieldId, concreteClassName, converter);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FastJsonResponse$Field[i];
    }
}
