package com.zaldetro.hyhttpdns.jce;

import android.os.Parcel;
import android.os.Parcelable;

import app.serviceinfo.BoosterParcelCreator;

import codec.ByteBufferReader;
import codec.ByteBufferWriter;
import codec.CosUploader;

/**
 * The HTTP DNS query; no caller sets a field of it.
 */
public class QueryHttpDnsReq extends CosUploader implements Cloneable, Parcelable {
    public static final Parcelable.Creator<QueryHttpDnsReq> CREATOR = new BoosterParcelCreator(9);

    @Override
    public final void readFrom(ByteBufferReader reader) {
    }

    @Override
    public final void writeTo(ByteBufferWriter writer) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        return o != null && getClass() == o.getClass();
    }

    @Override
    public final int hashCode() {
        return getClass().hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ByteBufferWriter writer = new ByteBufferWriter();
        writeTo(writer);
        parcel.writeByteArray(writer.toByteArray());
    }
}
