/*
 * Request object passed to ConfigCenter.getConfig, carrying seven fields from lUid to sAppId.
 * writeTo and readFrom encode and decode them under tags 1 to 7, which must stay matched on both
 * sides. writeToParcel reuses writeTo, so a Parcel holds the same tagged encoding as a byte array.
 * equals, hashCode and display all cover the seven fields.
 */
package com.dallevex.mtp.dynamicconfig.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import creator.AdDecision;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import mn.a_2;

import ng.b_2;
import ng.c_2;
import ng.d_2;
import ng.e;

public class GetConfigReq extends d_2 implements Cloneable, Parcelable {
    public long lUid;
    public String sUA;
    public String sGuid;
    public String sToken;
    public int iTokenType;
    public Map<String, String> mpVariable;
    public String sAppId;

    /**
     * Numbers default to zero and strings to empty, but mpVariable to null, so writeTo on a fresh
     * request emits tags 1 to 5 and 7 but not 6.
     */
    public GetConfigReq() {
        setLUid(0L);
        setSUA("");
        setSGuid("");
        setSToken("");
        setITokenType(0);
        setMpVariable(null);
        setSAppId("");
    }

    public String className() {
        return "HYCOMM.GetConfigReq";
    }

    /**
     * Delegates to super.clone and returns null instead of throwing if cloning is refused.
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
        // Passes every field with its name to the a_2 instance, in tag order.
        a_2 fp = new a_2(sb, level, 1);
        fp.l(this.lUid, "lUid");
        fp.n(this.sUA, "sUA");
        fp.n(this.sGuid, "sGuid");
        fp.n(this.sToken, "sToken");
        fp.k(this.iTokenType, "iTokenType");
        fp.p("mpVariable", this.mpVariable);
        fp.n(this.sAppId, "sAppId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a GetConfigReq.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetConfigReq t = (GetConfigReq) o;
        if (!e.a(this.lUid, t.lUid) || !e.b(this.sUA, t.sUA) || !e.b(this.sGuid, t.sGuid) || !e.b(this.sToken, t.sToken) || this.iTokenType != t.iTokenType || !e.b(this.mpVariable, t.mpVariable) || !e.b(this.sAppId, t.sAppId)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HYCOMM.GetConfigReq";
    }

    public int getITokenType() {
        return this.iTokenType;
    }

    public long getLUid() {
        return this.lUid;
    }

    public Map<String, String> getMpVariable() {
        return this.mpVariable;
    }

    public String getSAppId() {
        return this.sAppId;
    }

    public String getSGuid() {
        return this.sGuid;
    }

    public String getSToken() {
        return this.sToken;
    }

    public String getSUA() {
        return this.sUA;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal requests hash equally;
        // iTokenType is offset by a constant rather than passed through e.
        return Arrays.hashCode(new int[]{e.d(this.lUid), e.e(this.sUA), e.e(this.sGuid), e.e(this.sToken), this.iTokenType + 629, e.e(this.mpVariable), e.e(this.sAppId)});
    }

    @Override
    public void readFrom(b_2 jceStream) {
        // Fields are read by tag 1 to 7 in the order writeTo writes them; the current lUid and
        // iTokenType values are passed along with their tags.
        setLUid(jceStream.e(this.lUid, 1, false));
        setSUA(jceStream.n(2, false));
        setSGuid(jceStream.n(3, false));
        setSToken(jceStream.n(4, false));
        setITokenType(jceStream.d(this.iTokenType, 5, false));
        // The static cache map, holding one empty-string entry, is created only on the first
        // readFrom and then shared by every later read of tag 6.
        if (cache_mpVariable == null) {
            cache_mpVariable = new HashMap();
            Map hashMap = cache_mpVariable;
            String str = "";
            hashMap.put(str, str);
        }
        setMpVariable((Map) jceStream.f(6, cache_mpVariable, false));
        setSAppId(jceStream.n(7, false));
    }

    public void setITokenType(int iTokenType) {
        this.iTokenType = iTokenType;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setMpVariable(Map<String, String> mpVariable) {
        this.mpVariable = mpVariable;
    }

    public void setSAppId(String sAppId) {
        this.sAppId = sAppId;
    }

    public void setSGuid(String sGuid) {
        this.sGuid = sGuid;
    }

    public void setSToken(String sToken) {
        this.sToken = sToken;
    }

    public void setSUA(String sUA) {
        this.sUA = sUA;
    }

    @Override
    public void writeTo(c_2 jos) {
        // lUid and iTokenType are always written, while each string and the map are written only
        // when non-null; tags here must match readFrom.
        jos.e(1, this.lUid);
        String str = this.sUA;
        if (str != null) {
            jos.g(2, str);
        }
        str = this.sGuid;
        if (str != null) {
            jos.g(3, str);
        }
        str = this.sToken;
        if (str != null) {
            jos.g(4, str);
        }
        jos.d(this.iTokenType, 5);
        Map map = this.mpVariable;
        if (map != null) {
            jos.i(6, map);
        }
        str = this.sAppId;
        if (str != null) {
            jos.g(7, str);
        }
    }

    public GetConfigReq(long lUid, String sUA, String sGuid, String sToken, int iTokenType, Map<String, String> mpVariable, String sAppId) {
        setLUid(lUid);
        setSUA(sUA);
        setSGuid(sGuid);
        setSToken(sToken);
        setITokenType(iTokenType);
        setMpVariable(mpVariable);
        setSAppId(sAppId);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo into a fresh c_2 and writes the bytes from b() as one array, so the
        // Parcel carries the tagged encoding rather than separate fields.
        c_2 jos = new c_2();
        writeTo(jos);
        dest.writeByteArray(jos.b());
    }

    public static final Creator<GetConfigReq> CREATOR = new AdDecision(11);
    static Map<String, String> cache_mpVariable;
}
