/*
 * Message with four fields: iMaxDelay, sMinVersion, sMaxVersion and the string list vVersionSkip.
 * writeTo and readFrom use tags 0 to 3, unlike GetConfigReq which starts at 1, and the two must
 * stay matched. writeToParcel stores that tagged encoding as a byte array. equals and hashCode
 * cover all four fields.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import creator.AdDecision;

import java.util.ArrayList;
import java.util.Arrays;

import mn.a_2;

import ng.b_2;
import ng.c_2;
import ng.d_2;
import ng.e;

public class PullDynamicConfigNotify extends d_2 implements Cloneable, Parcelable {
    public int iMaxDelay;
    public String sMinVersion;
    public String sMaxVersion;
    public ArrayList<String> vVersionSkip;

    /**
     * vVersionSkip defaults to null while strings default to empty, so a fresh notify writes tags
     * 0 to 2 but not 3.
     */
    public PullDynamicConfigNotify() {
        setIMaxDelay(0);
        setSMinVersion("");
        setSMaxVersion("");
        setVVersionSkip(null);
    }

    public String className() {
        return "HUYA.PullDynamicConfigNotify";
    }

    /**
     * Delegates to super.clone; returns null rather than throwing when cloning is refused.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        a_2 fp = new a_2(sb, level, 1);
        fp.k(this.iMaxDelay, "iMaxDelay");
        fp.n(this.sMinVersion, "sMinVersion");
        fp.n(this.sMaxVersion, "sMaxVersion");
        fp.o("vVersionSkip", this.vVersionSkip);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so subclass instances are never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PullDynamicConfigNotify t = (PullDynamicConfigNotify) o;
        if (this.iMaxDelay != t.iMaxDelay || !e.b(this.sMinVersion, t.sMinVersion) || !e.b(this.sMaxVersion, t.sMaxVersion) || !e.b(this.vVersionSkip, t.vVersionSkip)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PullDynamicConfigNotify";
    }

    public int getIMaxDelay() {
        return this.iMaxDelay;
    }

    public String getSMaxVersion() {
        return this.sMaxVersion;
    }

    public String getSMinVersion() {
        return this.sMinVersion;
    }

    public ArrayList<String> getVVersionSkip() {
        return this.vVersionSkip;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, keeping hashes consistent with equality; iMaxDelay
        // is offset by a constant.
        return Arrays.hashCode(new int[]{this.iMaxDelay + 629, e.e(this.sMinVersion), e.e(this.sMaxVersion), e.e(this.vVersionSkip)});
    }

    @Override
    public void readFrom(b_2 jceStream) {
        // Reads tags 0 to 3 in writeTo's order; iMaxDelay's current value is passed with its tag.
        setIMaxDelay(jceStream.d(this.iMaxDelay, 0, false));
        setSMinVersion(jceStream.n(1, false));
        setSMaxVersion(jceStream.n(2, false));
        // Static list holding one empty string, built only on the first readFrom and shared by all
        // later reads of tag 3.
        if (cache_vVersionSkip == null) {
            cache_vVersionSkip = new ArrayList();
            cache_vVersionSkip.add("");
        }
        setVVersionSkip((ArrayList) jceStream.f(3, cache_vVersionSkip, false));
    }

    public void setIMaxDelay(int iMaxDelay) {
        this.iMaxDelay = iMaxDelay;
    }

    public void setSMaxVersion(String sMaxVersion) {
        this.sMaxVersion = sMaxVersion;
    }

    public void setSMinVersion(String sMinVersion) {
        this.sMinVersion = sMinVersion;
    }

    public void setVVersionSkip(ArrayList<String> vVersionSkip) {
        this.vVersionSkip = vVersionSkip;
    }

    @Override
    public void writeTo(c_2 jos) {
        // iMaxDelay is always written; the two strings and the list only when non-null.
        jos.d(this.iMaxDelay, 0);
        String str = this.sMinVersion;
        if (str != null) {
            jos.g(1, str);
        }
        str = this.sMaxVersion;
        if (str != null) {
            jos.g(2, str);
        }
        ArrayList arrayList = this.vVersionSkip;
        if (arrayList != null) {
            jos.h(3, arrayList);
        }
    }

    public PullDynamicConfigNotify(int iMaxDelay, String sMinVersion, String sMaxVersion, ArrayList<String> vVersionSkip) {
        setIMaxDelay(iMaxDelay);
        setSMinVersion(sMinVersion);
        setSMaxVersion(sMaxVersion);
        setVVersionSkip(vVersionSkip);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes via writeTo into a new c_2 and writes the resulting bytes to the Parcel as one
        // array.
        c_2 jos = new c_2();
        writeTo(jos);
        dest.writeByteArray(jos.b());
    }

    public static final Creator<PullDynamicConfigNotify> CREATOR = new AdDecision(13);
    static ArrayList<String> cache_vVersionSkip;
}
