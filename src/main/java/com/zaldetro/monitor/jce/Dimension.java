/*
 * Represents a name/value string pair that is encoded to and decoded from tagged fields 0 and 1,
 * and that can also be printed, compared, hashed and placed in a Parcel. readFrom and writeTo must
 * use matching tags. writeToParcel wraps the bytes from writeTo, so the Parcel form follows the
 * same layout.
 */
package com.zaldetro.monitor.jce;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel3.ParcelCreators;

import java.util.Arrays;

import codec.ByteBufferReader;
import codec.ByteBufferWriter;
import codec.CosUploader;
import codec.EndpointType;
import codec.StructPrinter;

public class Dimension extends CosUploader implements Comparable, Cloneable, Parcelable {
    public static final Parcelable.Creator<Dimension> CREATOR = new ParcelCreators(5);
    public String name;
    public String value;

    /**
     * Starting with empty strings rather than null keeps compareTo from hitting a null field on a
     * freshly built instance.
     */
    public Dimension() {
        this.name = "";
        this.value = "";
    }

    public Dimension(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void display(StringBuilder stringBuilder, int indent) {
        StructPrinter printer = new StructPrinter(stringBuilder, indent, 0);
        printer.displayString(this.name, "sName");
        printer.displayString(this.value, "sValue");
    }

    @Override
    public final void readFrom(ByteBufferReader reader) {
        this.name = reader.readString(0);
        this.value = reader.readString(1);
    }

    @Override
    public final void writeTo(ByteBufferWriter writer) {
        // A null field is left out of the output rather than written, so its tag is simply missing
        // from the bytes.
        if (this.name != null) {
            writer.writeString(0, this.name);
        }
        if (this.value != null) {
            writer.writeString(1, this.value);
        }
    }

    @Override
    public final int compareTo(Object obj) {
        Dimension dimension = (Dimension) obj;
        int marker = EndpointType.marker;
        // Orders by name first and uses value only to break ties. All four strings must be
        // non-null, since calling String.compareTo on null, or with null as the argument, throws
        // NullPointerException.
        int[] iArr = new int[]{((Comparable) this.name).compareTo(dimension.name), ((Comparable) this.value).compareTo(dimension.value)};
        for (int i = 0; i < 2; i++) {
            if (iArr[i] != 0) {
                return iArr[i];
            }
        }
        return 0;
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
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Dimension other = (Dimension) o;
        return EndpointType.areEqual(this.name, other.name) && EndpointType.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // For two elements, Arrays.hashCode gives 961 + 31 * hashOf(name) + hashOf(value), so
        // swapping name and value generally changes the hash.
        return Arrays.hashCode(new int[]{EndpointType.hashOf(this.name), EndpointType.hashOf(this.value)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ByteBufferWriter writer = new ByteBufferWriter();
        writeTo(writer);
        parcel.writeByteArray(writer.toByteArray());
    }
}
