/*
 * Immutable record of a tool's name in four languages, its link and its icon. The mask constructor
 * fills each field whose bit is clear with "", using bits 0x1 through 0x20 in parameter order. The
 * plain constructor stores its arguments unchanged. equals, hashCode and writeToParcel all visit
 * the fields in the order en, zh, zhTw, ru, link, icon.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;


import app.serviceinfo.BoosterParcelCreator;
import app.serviceinfo.SerializerHolder;
import util.StringUtils;

import java.util.Objects;

@kotlinx.serialization.Serializable
public final class OriginGameTool implements Parcelable {

    public static final SerializerHolder Companion = new SerializerHolder();
    public static final Parcelable.Creator<OriginGameTool> CREATOR = new BoosterParcelCreator(2);

    public final String icon;
    public final String link;
    public final String nameEn;
    public final String nameRu;
    public final String nameZh;
    public final String nameZhTw;

    // Each bit of the mask marks a present field; absent fields default to an empty string.
    public OriginGameTool(final int n, final String nameEn, final String nameZh, final String nameZhTw, final String nameRu, final String link, final String icon) {
        // Unlike GameDesc, the mask comes first here. For example, 0x30 keeps only link and icon,
        // and 0x3F keeps all six fields.
        if ((n & 0x1) == 0x0) {
            this.nameEn = "";
        }
        else {
            this.nameEn = nameEn;
        }
        if ((n & 0x2) == 0x0) {
            this.nameZh = "";
        }
        else {
            this.nameZh = nameZh;
        }
        if ((n & 0x4) == 0x0) {
            this.nameZhTw = "";
        }
        else {
            this.nameZhTw = nameZhTw;
        }
        if ((n & 0x8) == 0x0) {
            this.nameRu = "";
        }
        else {
            this.nameRu = nameRu;
        }
        if ((n & 0x10) == 0x0) {
            this.link = "";
        }
        else {
            this.link = link;
        }
        if ((n & 0x20) == 0x0) {
            this.icon = "";
        }
        else {
            this.icon = icon;
        }
    }

    /**
     * No defaults are applied, so null arguments stay null; hashCode calls hashCode on nameEn and
     * icon and would throw if either were null.
     */
    public OriginGameTool(final String nameEn, final String nameZh, final String nameZhTw, final String nameRu, final String link, final String icon) {
        this.nameEn = nameEn;
        this.nameZh = nameZh;
        this.nameZhTw = nameZhTw;
        this.nameRu = nameRu;
        this.link = link;
        this.icon = icon;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OriginGameTool)) {
            return false;
        }
        final OriginGameTool originGameTool = (OriginGameTool)o;
        // All six fields must match; two nulls count as equal.
        return Objects.equals(this.nameEn, originGameTool.nameEn) && Objects.equals(this.nameZh, originGameTool.nameZh) && Objects.equals(this.nameZhTw, originGameTool.nameZhTw) && Objects.equals(this.nameRu, originGameTool.nameRu) && Objects.equals(this.link, originGameTool.link) && Objects.equals(this.icon, originGameTool.icon);
    }

    @Override
    public final int hashCode() {
        // nameEn's hash times 31 is mixed with nameZh, nameZhTw, nameRu and link in turn, and
        // icon's hash is added last.
        return this.icon.hashCode() + StringUtils.mixHash(StringUtils.mixHash(StringUtils.mixHash(StringUtils.mixHash(this.nameEn.hashCode() * 31, 31, this.nameZh), 31, this.nameZhTw), 31, this.nameRu), 31, this.link);
    }

    @Override
    public final String toString() {
        final StringBuilder r = com.tencent.beacon.pack.d_2.r("OriginGameTool(en=", this.nameEn, ", zh=", this.nameZh, ", zhTw=");
        r.append(this.nameZhTw).append(", ru=").append(this.nameRu).append(", link=");
        r.append(this.link);
        r.append(", icon=");
        r.append(this.icon);
        r.append(")");
        return r.toString();
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Writes six strings in a fixed order; a reader must take them back in exactly this order
        // and number.
        parcel.writeString(this.nameEn);
        parcel.writeString(this.nameZh);
        parcel.writeString(this.nameZhTw);
        parcel.writeString(this.nameRu);
        parcel.writeString(this.link);
        parcel.writeString(this.icon);
    }

}
