/*
 * Holds a user identity record (uid, Guid, token, UA, cookie, token type, device info) encoded by
 * wire tags 0 to 6. writeTo and readFrom must keep the same tags; writeToParcel reuses writeTo,
 * and CREATOR rebuilds the struct from the parcel. equals and hashCode both cover all seven
 * fields.
 */
package com.dallevex.mtp.hyns.api;

import creator.AdDecision;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import display.Displayer;
import wire.WireInputStream;
import wire.WireOutputStream;
import wire.WireStruct;
import wire.WireUtil;

public class UserId extends WireStruct implements Cloneable, Parcelable {
    /**
     * Every field starts at zero or an empty string, so a fresh instance encodes all seven tags,
     * because writeTo skips only null strings.
     */
    public long lUid = 0;
    public String sGuid = "";
    public String sToken = "";
    public String sHuYaUA = "";
    public String sCookie = "";
    public int iTokenType = 0;
    public String sDeviceInfo = "";

    public UserId() {
    }

    @Override
    public final Object clone() {
        // Null is returned only when the super call throws CloneNotSupportedException, so callers
        // must be ready for a null result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    @Override
    public final void display(StringBuilder sb, int level) {
        Displayer localDisplayer = new Displayer(sb, level, 2);
        localDisplayer.appendLong(this.lUid, "lUid");
        localDisplayer.appendString(this.sGuid, "sGuid");
        localDisplayer.appendString(this.sToken, "sToken");
        localDisplayer.appendString(this.sHuYaUA, "sHuYaUA");
        localDisplayer.appendString(this.sCookie, "sCookie");
        localDisplayer.appendInt(this.iTokenType, "iTokenType");
        localDisplayer.appendString(this.sDeviceInfo, "sDeviceInfo");
    }

    @Override
    public final boolean equals(Object target) {
        if (this == target) {
            return true;
        } else if ((null == target) || (getClass() != target.getClass())) {
            return false;
        } else {
            UserId localUserId = (UserId)target;
            return WireUtil.equals(this.lUid, localUserId.lUid) &&
                    WireUtil.equals(this.sGuid, localUserId.sGuid) &&
                    WireUtil.equals(this.sToken, localUserId.sToken) &&
                    WireUtil.equals(this.sHuYaUA, localUserId.sHuYaUA) &&
                    WireUtil.equals(this.sCookie, localUserId.sCookie) &&
                    (this.iTokenType == localUserId.iTokenType) &&
                    WireUtil.equals(this.sDeviceInfo, localUserId.sDeviceInfo);
        }
    }

    @Override
    public final int hashCode() {
        // Packs each field's hash into an int array and combines them with Arrays.hashCode, so
        // objects that are equal under equals get equal hashes.
        return Arrays.hashCode(new int[]{WireUtil.getHashCode(this.lUid), WireUtil.getHashCode(this.sGuid), WireUtil.getHashCode(this.sToken), WireUtil.getHashCode(this.sHuYaUA), WireUtil.getHashCode(this.sCookie), this.iTokenType + 629, WireUtil.getHashCode(this.sDeviceInfo)});
    }

    @Override
    public final void readFrom(WireInputStream Str) {
        // Each read uses the same tag as writeTo: uid 0, Guid 1, token 2, UA 3, cookie 4, token
        // type 5, device info 6; the numeric reads also pass in the current field value.
        this.lUid = Str.readLong(this.lUid, 0, false);
        this.sGuid = Str.readString(1, false);
        this.sToken = Str.readString(2, false);
        this.sHuYaUA = Str.readString(3, false);
        this.sCookie = Str.readString(4, false);
        this.iTokenType = Str.readInt(this.iTokenType, 5, false);
        this.sDeviceInfo = Str.readString(6, false);
    }

    @Override
    public final void writeTo(WireOutputStream localJceOutputStream) {
        localJceOutputStream.writeLong(0, this.lUid);
        // Null strings are left out of the encoding, so their tags are absent from the output,
        // while tags 0 and 5 are always written.
        if (this.sGuid != null) {
            localJceOutputStream.writeString(1, this.sGuid);
        }
        if (this.sToken != null) {
            localJceOutputStream.writeString(2, this.sToken);
        }
        if (this.sHuYaUA != null) {
            localJceOutputStream.writeString(3, this.sHuYaUA);
        }
        if (this.sCookie != null) {
            localJceOutputStream.writeString(4, this.sCookie);
        }
        localJceOutputStream.writeInt(this.iTokenType, 5);
        if (this.sDeviceInfo != null) {
            localJceOutputStream.writeString(6, this.sDeviceInfo);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The whole struct is encoded into a fresh stream first, so the parcel holds one byte
        // array rather than separate field writes.
        WireOutputStream jos = new WireOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Unparcelling goes through AdDecision; kind 28 reads the encoded struct back.
     */
    public static final Creator<UserId> CREATOR = new AdDecision(28);
}
