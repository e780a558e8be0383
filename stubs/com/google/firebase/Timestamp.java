// Stand-in: Firebase's Timestamp (Firebase is not served by Maven Central): a point in time as
// seconds and nanoseconds. Parcels as seconds (long) then nanoseconds (int), the order
// app.firebase.support.TimestampCreator reads them back in.
package com.google.firebase;

import android.os.Parcel;
import android.os.Parcelable;

import app.firebase.support.TimestampCreator;

public final class Timestamp implements Parcelable {
    public static final Parcelable.Creator<Timestamp> CREATOR = new TimestampCreator();

    private final long seconds;
    private final int nanoseconds;

    public Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public long getSeconds() {
        return seconds;
    }

    public int getNanoseconds() {
        return nanoseconds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(seconds);
        dest.writeInt(nanoseconds);
    }
}
