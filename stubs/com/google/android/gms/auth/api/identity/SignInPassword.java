// Stand-in for Play services auth's identity API (play-services-auth is not served): the
// saved id and password, a safe parcelable (field 1 id, 2 password) with its CREATOR.
package com.google.android.gms.auth.api.identity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInPassword implements Parcelable {
    public static final Parcelable.Creator<SignInPassword> CREATOR = new Parcelable.Creator<SignInPassword>() {
        @Override
        public SignInPassword createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String id = null;
            String password = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int field = SafeParcelReader.getFieldId(header);
                if (field == 1) {
                    id = SafeParcelReader.createString(parcel, header);
                } else if (field == 2) {
                    password = SafeParcelReader.createString(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SignInPassword(id, password);
        }

        @Override
        public SignInPassword[] newArray(int size) {
            return new SignInPassword[size];
        }
    };

    public final String id;
    public final String password;

    public SignInPassword(String id, String password) {
        this.id = id;
        this.password = password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, id, false);
        SafeParcelWriter.writeString(dest, 2, password, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
