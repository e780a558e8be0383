/*
 * Immutable value holding a game's name in four languages plus a link, compared on all five fields
 * and sendable through a Parcel. Instances come either from the mask constructor, which fills each
 * unmarked field with "", or from the plain constructor, which stores its arguments as given.
 * equals, hashCode and writeToParcel all visit the fields in the order en, zh, zhTw, ru, link.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;


import app.serviceinfo.BoosterParcelCreator;
import app.serviceinfo.GameDescCompanion;
import util.StringUtils;

import java.util.Objects;

@kotlinx.serialization.Serializable
public final class GameDesc implements Parcelable {

    public static final GameDescCompanion Companion = new GameDescCompanion();
    /**
     * The creator argument is 0 here, 1 in GameTool and 2 in OriginGameTool.
     */
    public static final Parcelable.Creator<GameDesc> CREATOR = new BoosterParcelCreator(0);

    public final String link;
    public final String nameEn;
    public final String nameRu;
    public final String nameZh;
    public final String nameZhTw;

    // Each bit of the mask marks a present field; absent fields default to an empty string.
    public GameDesc(final String nameEn, final String nameZh, final int n, final String nameZhTw, final String nameRu, final String link) {
        // For example, a mask of 0x13 (binary 10011) keeps nameEn, nameZh and link, while nameZhTw
        // and nameRu become "".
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
    }

    /**
     * No defaults are applied here, so null arguments stay null; hashCode calls hashCode on nameEn
     * and link, so those two must not be null.
     */
    public GameDesc(final String nameEn, final String nameZh, final String nameZhTw, final String nameRu, final String link) {
        this.nameEn = nameEn;
        this.nameZh = nameZh;
        this.nameZhTw = nameZhTw;
        this.nameRu = nameRu;
        this.link = link;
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
        if (!(o instanceof GameDesc)) {
            return false;
        }
        final GameDesc gameDesc = (GameDesc)o;
        // All five fields must match; Objects.equals counts two nulls as equal.
        return Objects.equals(this.nameEn, gameDesc.nameEn) && Objects.equals(this.nameZh, gameDesc.nameZh) && Objects.equals(this.nameZhTw, gameDesc.nameZhTw) && Objects.equals(this.nameRu, gameDesc.nameRu) && Objects.equals(this.link, gameDesc.link);
    }

    @Override
    public final int hashCode() {
        // nameEn's hash times 31 is mixed with nameZh, nameZhTw and nameRu in turn, and link's
        // hash is added last.
        return this.link.hashCode() + StringUtils.mixHash(StringUtils.mixHash(StringUtils.mixHash(this.nameEn.hashCode() * 31, 31, this.nameZh), 31, this.nameZhTw), 31, this.nameRu);
    }

    @Override
    public final String toString() {
        final StringBuilder r = com.tencent.beacon.pack.d_2.r("GameDesc(en=", this.nameEn, ", zh=", this.nameZh, ", zhTw=");
        r.append(this.nameZhTw).append(", ru=").append(this.nameRu).append(", link=");
        return androidx.activity.b.s(r, this.link, ")");
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // Writes the five strings in a fixed order; whatever reads the parcel must read them back
        // in the same order.
        parcel.writeString(this.nameEn);
        parcel.writeString(this.nameZh);
        parcel.writeString(this.nameZhTw);
        parcel.writeString(this.nameRu);
        parcel.writeString(this.link);
    }

}
