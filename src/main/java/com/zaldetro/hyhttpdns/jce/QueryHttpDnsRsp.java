/*
 * Holds a response whose map values are HttpDnsItem objects, and converts it to and from the
 * tagged binary form used by ByteBufferReader and ByteBufferWriter, and into an Android Parcel.
 * readFrom fills domain2Ip from tag 0 using a static template built the first time it is needed.
 * writeTo emits that same tag, and writeToParcel reuses writeTo, so both outputs share one
 * encoding.
 */
package com.zaldetro.hyhttpdns.jce;

import android.os.Parcel;
import android.os.Parcelable;

import app.serviceinfo.BoosterParcelCreator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import codec.ByteBufferReader;
import codec.ByteBufferWriter;
import codec.CosUploader;
import codec.EndpointType;
import codec.StructPrinter;

public class QueryHttpDnsRsp extends CosUploader implements Cloneable, Parcelable {
    public static final Parcelable.Creator<QueryHttpDnsRsp> CREATOR = new BoosterParcelCreator(10);
    /**
     * Stays null until readFrom runs or a caller assigns it; while it is null, writeTo writes no
     * tag 0 at all.
     */
    public Map domain2Ip = null;
    public static HashMap itemTemplate;

    @Override
    public final void display(StringBuilder stringBuilder, int indent) {
        new StructPrinter(stringBuilder, indent, 0).displayMap("mDomain2Ip", this.domain2Ip);
    }

    @Override
    public final void readFrom(ByteBufferReader reader) {
        // The template entry tells the reader which value type the map holds
        if (itemTemplate == null) {
            itemTemplate = new HashMap();
            HttpDnsItem item = new HttpDnsItem();
            itemTemplate.put("", item);
        }
        this.domain2Ip = (Map) reader.readContainer(0, itemTemplate);
    }

    @Override
    public final void writeTo(ByteBufferWriter writer) {
        if (this.domain2Ip != null) {
            writer.writeMap(0, this.domain2Ip);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            return EndpointType.areEqual(this.domain2Ip, ((QueryHttpDnsRsp) o).domain2Ip);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode on a one-element array yields 31 + hashOf(domain2Ip), so the result is
        // that hash offset by 31.
        return Arrays.hashCode(new int[]{EndpointType.hashOf(this.domain2Ip)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ByteBufferWriter writer = new ByteBufferWriter();
        writeTo(writer);
        // The parcel carries only the bytes writeTo produced, so anything writeTo skips, such as a
        // null map, is absent from it.
        parcel.writeByteArray(writer.toByteArray());
    }
}
