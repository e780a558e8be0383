// Stand-in for the Bugly SDK's crash detail bean (the crash service is not served; the served
// crashreport 4.1.9.3 AAR holds another layout of it): the fields the app's crash monitor sets and
// reads, written to a parcel in the order the app's creator reads them.
package com.tencent.bugly.crashreport.crash;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.crashreport.common.info.PlugInBean;
import com.tencent.bugly.crashreport.common.strategy.StrategyBean;

import java.util.ArrayList;
import java.util.Map;

public class CrashDetailBean implements Parcelable {
    public long b;
    public int c;
    public String d;
    public String e;
    public boolean f;
    public boolean g;
    public boolean h;
    public String i;
    public String j;
    public String k;
    public String l;
    public String m;
    public String n;
    public String o;
    public ArrayList<String> p;
    public Map<String, PlugInBean> q;
    public Map<String, PlugInBean> r;
    public boolean s;
    public boolean t;
    public int u;
    public String v;
    public String w;
    public String x;
    public String y;
    public String z;
    public long A;
    public String B;
    public int C;
    public String D;
    public String E;
    public String F;
    public String G;
    public byte[] H;
    public Map<String, String> I;
    public String J;
    public String K;
    public long L;
    public long M;
    public long N;
    public long O;
    public long P;
    public long Q;
    public long R;
    public long S;
    public long T;
    public long U;
    public long V;
    public String W;
    public String X;
    public String Y;
    public String Z;
    public String m0;
    public long n0;
    public boolean o0;
    public Map<String, String> p0;
    /** Not carried in the parcel: a new record starts it as null. */
    public Map<String, String> q0;
    public int r0;
    public int s0;
    public Map<String, String> t0;
    public Map<String, String> u0;
    public byte[] v0;
    public String w0;
    public String x0;
    public String y0;
    public String z0;
    public boolean A0;
    public Map<String, String> B0;
    public String C0;

    public CrashDetailBean(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(c);
        parcel.writeString(d);
        parcel.writeString(e);
        writeFlag(parcel, f);
        writeFlag(parcel, g);
        writeFlag(parcel, h);
        for (String text : new String[] {i, j, k, l, m, n, o}) {
            parcel.writeString(text);
        }
        parcel.writeStringList(p);
        writeFlag(parcel, s);
        writeFlag(parcel, t);
        parcel.writeInt(u);
        for (String text : new String[] {v, w, x, y, z}) {
            parcel.writeString(text);
        }
        parcel.writeLong(A);
        parcel.writeString(B);
        parcel.writeInt(C);
        parcel.writeString(D);
        parcel.writeString(E);
        parcel.writeString(F);
        StrategyBean.writeMap(parcel, I);
        parcel.writeString(J);
        parcel.writeString(K);
        for (long value : new long[] {L, M, N, O, P, Q}) {
            parcel.writeLong(value);
        }
        for (String text : new String[] {W, X, Y, Z, m0}) {
            parcel.writeString(text);
        }
        parcel.writeLong(n0);
        writeFlag(parcel, o0);
        StrategyBean.writeMap(parcel, p0);
        writePlugIns(parcel, q);
        writePlugIns(parcel, r);
        parcel.writeInt(r0);
        parcel.writeInt(s0);
        StrategyBean.writeMap(parcel, t0);
        StrategyBean.writeMap(parcel, u0);
        parcel.writeByteArray(v0);
        parcel.writeByteArray(H);
        parcel.writeString(w0);
        parcel.writeString(x0);
        parcel.writeString(G);
        for (long value : new long[] {R, S, T, U, V}) {
            parcel.writeLong(value);
        }
        parcel.writeString(y0);
        parcel.writeString(z0);
        writeFlag(parcel, A0);
        parcel.writeString(C0);
        StrategyBean.writeMap(parcel, B0);
    }

    private static void writeFlag(Parcel parcel, boolean flag) {
        parcel.writeByte((byte) (flag ? 1 : 0));
    }

    /** Plug-ins as their count (-1 for none) and then each name and bean. */
    private static void writePlugIns(Parcel parcel, Map<String, PlugInBean> plugIns) {
        if (plugIns == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(plugIns.size());
        for (Map.Entry<String, PlugInBean> entry : plugIns.entrySet()) {
            parcel.writeString(entry.getKey());
            entry.getValue().writeToParcel(parcel, 0);
        }
    }
}
