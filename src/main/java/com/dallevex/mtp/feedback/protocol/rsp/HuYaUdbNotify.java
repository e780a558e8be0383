/*
 * Carries a notification made of an integer type and a message string, and moves it between a
 * tagged binary stream and an Android Parcel. writeTo and readFrom use matching tags, 0 for the
 * type and 1 for the message. writeToParcel reuses writeTo and stores the resulting bytes as one
 * byte array. equals and hashCode both depend on just these two fields.
 */
package com.dallevex.mtp.feedback.protocol.rsp;

import android.os.Parcel;
import android.os.Parcelable;

import creator.AdDecision;

import java.util.Arrays;

import display.FlagSupplier;

import codec.CosUploader;
import codec.EndpointType;
import codec.ByteBufferReader;
import codec.ByteBufferWriter;

public class HuYaUdbNotify extends CosUploader implements Cloneable, Parcelable {
    private static final String             TAG          = "HUYA.HuYaUdbNotify";
    public static final Parcelable.Creator<HuYaUdbNotify> CREATOR      = new AdDecision(14);
    static int                              cache_eNotifyType;
    /**
     * Starts as the empty string rather than null; a null message is left out by writeTo.
     */
    public               String             sMsg         = "";
    public               int                eNotifyType  = 0;

    public String className() {
        return TAG;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // jce.CosUploader
    public void display(StringBuilder sb, int i) {
        FlagSupplier FlagSupplier = new FlagSupplier(sb, i, 1);
        FlagSupplier.appendInt(this.eNotifyType, "eNotifyType");
        FlagSupplier.appendString(this.sMsg, "sMsg");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof keeps subclasses from comparing equal to
        // this class, so equality stays symmetric.
        if (obj != null && getClass() == obj.getClass()) {
            HuYaUdbNotify huYaUdbNotify = (HuYaUdbNotify) obj;
            int seed = EndpointType.hashSeed;
            if (this.eNotifyType != huYaUdbNotify.eNotifyType) {
                return false;
            }
            return EndpointType.equals(this.sMsg, huYaUdbNotify.sMsg);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HuYaUdbNotify";
    }

    public int getENotifyType() {
        return this.eNotifyType;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int seed = EndpointType.hashSeed;
        // Combines the type, offset by 629, with the message's hash in a fixed order, so both
        // fields affect the result.
        return Arrays.hashCode(new int[]{this.eNotifyType + 629, EndpointType.hashString(this.sMsg)});
    }

    @Override // jce.CosUploader
    public void readFrom(ByteBufferReader jceStream) {
        // Fields are read in tag order, 0 then 1, matching the order writeTo uses.
        setENotifyType(jceStream.readInt(this.eNotifyType, 0, false));
        setSMsg(jceStream.readString(1, false));
    }

    public void setENotifyType(int i) {
        this.eNotifyType = i;
    }

    public void setSMsg(String str) {
        this.sMsg = str;
    }

    @Override // jce.CosUploader
    public void writeTo(ByteBufferWriter jceWriter) {
        jceWriter.writeInt(this.eNotifyType, 0);
        String str = this.sMsg;
        // A null message is skipped instead of written, so the stream then holds only tag 0.
        if (str != null) {
            jceWriter.writeString(1, str);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // A fresh writer per call, so each parcel gets only this object's bytes.
        ByteBufferWriter jceWriter = new ByteBufferWriter();
        writeTo(jceWriter);
        parcel.writeByteArray(jceWriter.toByteArray());
    }

    public HuYaUdbNotify() {
        // Passes the field initialisers, 0 and the empty string, back through the setters.
        setENotifyType(this.eNotifyType);
        setSMsg(this.sMsg);
    }

    public HuYaUdbNotify(int i, String str) {
        setENotifyType(i);
        setSMsg(str);
    }
}
