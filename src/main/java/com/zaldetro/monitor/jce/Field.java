/*
 * Represents a named double stored as tagged fields 0 (string) and 1 (double), with printing,
 * ordering, equality, hashing and Parcel support built on that pair. The value is a primitive, so
 * unlike the name it has no null check and writeTo always emits tag 1, writing it by hand through
 * the writer's buffer. writeToParcel reuses writeTo, so the Parcel bytes match the binary
 * encoding.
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

public class Field extends CosUploader implements Comparable, Cloneable, Parcelable {
    public static final Parcelable.Creator<Field> CREATOR = new ParcelCreators(6);
    public String name;
    public double value;

    public Field() {
        this.name = "";
        this.value = 0.0f;
    }

    public Field(String name, double value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void display(StringBuilder stringBuilder, int indent) {
        StructPrinter printer = new StructPrinter(stringBuilder, indent, 0);
        printer.displayString(this.name, "sName");
        // The double goes straight to StringBuilder.append after the field label, followed by a
        // newline, so it takes Java's default double formatting.
        double d = this.value;
        printer.appendFieldName("fValue");
        stringBuilder.append(d);
        stringBuilder.append('\n');
    }

    @Override
    public final void readFrom(ByteBufferReader reader) {
        this.name = reader.readString(0);
        this.value = reader.readDouble(this.value, 1);
    }

    @Override
    public final void writeTo(ByteBufferWriter writer) {
        if (this.name != null) {
            writer.writeString(0, this.name);
        }
        double d = this.value;
        // Double field: make room, write the head (type 5) and the raw value
        writer.reserve(10);
        writer.writeHead((byte) 5, 1);
        writer.buffer.putDouble(d);
    }

    @Override
    public final int compareTo(Object obj) {
        Field field = (Field) obj;
        int[] iArr = new int[2];
        int marker = EndpointType.marker;
        int nameOrder = ((Comparable) this.name).compareTo(field.name);
        iArr[0] = nameOrder;
        // This is a three-way comparison. When either value is NaN, both tests are false, so this
        // step yields 0 and the two fields order by name alone.
        iArr[1] = this.value < field.value ? -1 : this.value > field.value ? 1 : 0;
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
        Field other = (Field) o;
        return EndpointType.areEqual(this.name, other.name) && this.value == other.value;
    }

    @Override
    public final int hashCode() {
        int[] iArr = new int[2];
        iArr[0] = EndpointType.hashOf(this.name);
        long doubleToLongBits = Double.doubleToLongBits(this.value);
        // Folds the 64-bit pattern into 32 bits by XOR of its halves, then adds 629. For 1.0 the
        // bits are 0x3FF0000000000000, the fold gives 1072693248, and the element becomes
        // 1072693877.
        iArr[1] = ((int) ((doubleToLongBits >> 32) ^ doubleToLongBits)) + 629;
        return Arrays.hashCode(iArr);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ByteBufferWriter writer = new ByteBufferWriter();
        writeTo(writer);
        parcel.writeByteArray(writer.toByteArray());
    }
}
