package com.zaldetro.monitor.jce;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel3.ParcelCreators;

import java.util.ArrayList;
import java.util.Arrays;

import codec.ByteBufferReader;
import codec.ByteBufferWriter;
import codec.CosUploader;
import codec.EndpointType;
import codec.StructPrinter;

/**
 * One metric: its name at tag 0, its Dimension list at tag 1, its Field (value) list at tag 2 and
 * its time in milliseconds at tag 3.
 */
public class MetricDetail extends CosUploader implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MetricDetail> CREATOR = new ParcelCreators(7);
    public String name = "";
    public ArrayList<Dimension> dimensions = null;
    public ArrayList<Field> values = null;
    public long timestamp = 0L;
    /** Extra dimensions a reporter attaches (the booster SDK's HTTP DNS metrics): JCE tag 4, left out when null. */
    public ArrayList<Dimension> extraDimensions = null;

    /** The metric's values under the name the booster SDK sets them by. */
    public ArrayList<Field> getFields() {
        return values;
    }

    public void setFields(ArrayList<Field> fields) {
        values = fields;
    }
    private static ArrayList<Dimension> dimensionTemplate;
    private static ArrayList<Field> valueTemplate;

    @Override
    public final void display(StringBuilder stringBuilder, int indent) {
        StructPrinter printer = new StructPrinter(stringBuilder, indent, 0);
        printer.displayString(this.name, "sMetricName");
        printer.displayList("vDimension", this.dimensions);
        printer.displayList("vField", this.values);
        printer.appendFieldName("iTS");
        stringBuilder.append(this.timestamp);
        stringBuilder.append('\n');
        printer.displayList("vExtraDimension", this.extraDimensions);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void readFrom(ByteBufferReader reader) {
        if (dimensionTemplate == null) {
            dimensionTemplate = new ArrayList<>();
            dimensionTemplate.add(new Dimension());
            valueTemplate = new ArrayList<>();
            valueTemplate.add(new Field());
        }
        this.name = reader.readString(0);
        this.dimensions = (ArrayList<Dimension>) reader.readContainer(1, dimensionTemplate);
        this.values = (ArrayList<Field>) reader.readContainer(2, valueTemplate);
        this.timestamp = reader.readLong(this.timestamp, 3);
        this.extraDimensions = (ArrayList<Dimension>) reader.readContainer(4, dimensionTemplate);
    }

    @Override
    public final void writeTo(ByteBufferWriter writer) {
        if (this.name != null) {
            writer.writeString(0, this.name);
        }
        if (this.dimensions != null) {
            writer.writeList(1, this.dimensions);
        }
        if (this.values != null) {
            writer.writeList(2, this.values);
        }
        writer.writeLong(this.timestamp, 3);
        if (this.extraDimensions != null) {
            writer.writeList(4, this.extraDimensions);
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
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MetricDetail other = (MetricDetail) o;
        return EndpointType.areEqual(this.name, other.name) && EndpointType.areEqual(this.dimensions, other.dimensions)
                && EndpointType.areEqual(this.values, other.values) && this.timestamp == other.timestamp
                && EndpointType.areEqual(this.extraDimensions, other.extraDimensions);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new int[]{EndpointType.hashOf(this.name), EndpointType.hashOf(this.dimensions),
                EndpointType.hashOf(this.values), EndpointType.hashOf(this.timestamp)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ByteBufferWriter writer = new ByteBufferWriter();
        writeTo(writer);
        parcel.writeByteArray(writer.toByteArray());
    }
}
