/*
 * Immutable name, link and icon triple for a game tool, compared on all three fields and written
 * to a Parcel in that order.
 */
package com.obsator.booster;

import android.os.Parcel;
import android.os.Parcelable;

import app.serviceinfo.BoosterParcelCreator;
import util.StringUtils;

import java.util.Objects;

public final class GameTool implements Parcelable {

    public static final Parcelable.Creator<GameTool> CREATOR = new BoosterParcelCreator(1);
    public final String icon;
    public final String link;
    public final String name;

    public GameTool(String name, String link, String icon) {
        this.name = name;
        this.link = link;
        this.icon = icon;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof GameTool)) {
            return false;
        }

        GameTool gameTool = (GameTool) other;
        // Fields are compared one at a time and the check stops at the first mismatch; two nulls
        // count as equal.
        if (!Objects.equals(this.name, gameTool.name)) {
            return false;
        }
        if (!Objects.equals(this.link, gameTool.link)) {
            return false;
        }
        if (!Objects.equals(this.icon, gameTool.icon)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // name's hash times 31 is mixed with link, then icon's hash is added; name and icon must
        // not be null, or this throws.
        return this.icon.hashCode() + StringUtils.mixHash(
                this.name.hashCode() * 31,
                31,
                this.link
        );
    }

    @Override
    public final String toString() {
        StringBuilder r = com.tencent.beacon.pack.d_2.r("GameTool(name=", this.name, ", link=", this.link, ", icon=");
        return androidx.activity.b.s(r, this.icon, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order name, link, icon must match whatever reads the parcel back.
        parcel.writeString(this.name);
        parcel.writeString(this.link);
        parcel.writeString(this.icon);
    }

}
