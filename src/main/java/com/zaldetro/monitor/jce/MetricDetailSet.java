/*
 * Groups a trace identifier, a list of MetricDetail entries and an application id string, and
 * moves them through tagged fields 0, 1 and 2 of the binary format and through a Parcel. readFrom
 * needs static template objects to know which struct types to decode; it creates them when it
 * finds them null and keeps them for later reads. writeToParcel calls writeTo, so the Parcel holds
 * the same bytes as the binary encoding.
 */
package com.zaldetro.monitor.jce;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel3.ParcelCreators;

import trace.FlagSupplier;

import java.util.ArrayList;
import java.util.Arrays;

import codec.ByteBufferReader;
import codec.ByteBufferWriter;
import codec.CosUploader;
import codec.EndpointType;
import codec.StructPrinter;

public class MetricDetailSet extends CosUploader implements Cloneable, Parcelable {
    public static final Parcelable.Creator<MetricDetailSet> CREATOR = new ParcelCreators(8);
    /**
     * metricDetails and traceId stay null until readFrom fills them or a caller assigns them; only
     * appId starts out as an empty string.
     */
    public ArrayList metricDetails = null;
    public FlagSupplier traceId = null;
    public String appId = "";
    /**
     * Shared by all instances and set up by readFrom when it finds them null. Each holds a single
     * prototype element rather than real data.
     */
    public static ArrayList metricDetailTemplate;
    public static FlagSupplier traceIdTemplate;

    @Override
    public final void display(StringBuilder stringBuilder, int indent) {
        StructPrinter printer = new StructPrinter(stringBuilder, indent, 0);
        printer.displayStruct(this.traceId, "tId");
        printer.displayList("vMetricDetail", this.metricDetails);
        printer.displayString(this.appId, "sAppId");
    }

    @Override
    public final void readFrom(ByteBufferReader reader) {
        // Templates tell the reader which struct types to decode
        if (traceIdTemplate == null) {
            traceIdTemplate = new FlagSupplier();
        }
        this.traceId = (FlagSupplier) reader.readStruct(traceIdTemplate, 0);
        if (metricDetailTemplate == null) {
            metricDetailTemplate = new ArrayList();
            MetricDetail detail = new MetricDetail();
            metricDetailTemplate.add(detail);
        }
        this.metricDetails = (ArrayList) reader.readContainer(1, metricDetailTemplate);
        this.appId = reader.readString(2);
    }

    @Override
    public final void writeTo(ByteBufferWriter writer) {
        // Unlike appId, traceId and the list are passed to the writer without a null check, so how
        // they behave when null depends on writeStruct and writeList.
        writer.writeStruct(this.traceId, 0);
        writer.writeList(1, this.metricDetails);
        if (this.appId != null) {
            writer.writeString(2, this.appId);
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
        MetricDetailSet other = (MetricDetailSet) o;
        return EndpointType.areEqual(this.traceId, other.traceId) && EndpointType.areEqual(this.metricDetails, other.metricDetails) && EndpointType.areEqual(this.appId, other.appId);
    }

    @Override
    public final int hashCode() {
        // The three hashes combine as 31 * (31 * (31 + h0) + h1) + h2, where h0 comes from
        // traceId, h1 from metricDetails and h2 from appId.
        return Arrays.hashCode(new int[]{EndpointType.hashOf(this.traceId), EndpointType.hashOf(this.metricDetails), EndpointType.hashOf(this.appId)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ByteBufferWriter writer = new ByteBufferWriter();
        writeTo(writer);
        parcel.writeByteArray(writer.toByteArray());
    }
}
