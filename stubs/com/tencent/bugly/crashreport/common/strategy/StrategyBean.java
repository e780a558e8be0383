// Stand-in for the Bugly SDK's crash-report strategy bean (the crash service is not served; the
// served crashreport 4.1.9.3 AAR holds another layout of it): the fields the app's crash monitor
// sets and reads, written to a parcel in the order the app's creators read them.
package com.tencent.bugly.crashreport.common.strategy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class StrategyBean implements Parcelable {
    /** The upload urls a strategy starts with; they point at this machine unless set. */
    public static String u = System.getProperty("bugly.report.url", "http://localhost/bugly/report");
    public static String v = System.getProperty("bugly.upload.url", "http://localhost/bugly/upload");

    public long b;
    public boolean c;
    public boolean d;
    public boolean e;
    public boolean f;
    public boolean g;
    public boolean h;
    public boolean i;
    public boolean j;
    public boolean k;
    public long l;
    public long m;
    public String n;
    public String o;
    public String p;
    public Map<String, String> q;
    public int r;
    public long s;
    public long t;

    public StrategyBean(int unused) {
    }

    public static final Creator<StrategyBean> CREATOR = new Creator<StrategyBean>() {
        @Override
        public StrategyBean createFromParcel(Parcel parcel) {
            StrategyBean bean = new StrategyBean(0);
            bean.b = parcel.readLong();
            bean.c = parcel.readByte() == 1;
            bean.d = parcel.readByte() == 1;
            bean.e = parcel.readByte() == 1;
            bean.n = parcel.readString();
            bean.o = parcel.readString();
            bean.p = parcel.readString();
            bean.q = readMap(parcel);
            bean.f = parcel.readByte() == 1;
            bean.g = parcel.readByte() == 1;
            bean.j = parcel.readByte() == 1;
            bean.k = parcel.readByte() == 1;
            bean.m = parcel.readLong();
            bean.h = parcel.readByte() == 1;
            bean.i = parcel.readByte() == 1;
            bean.l = parcel.readLong();
            bean.r = parcel.readInt();
            bean.s = parcel.readLong();
            bean.t = parcel.readLong();
            return bean;
        }

        @Override
        public StrategyBean[] newArray(int size) {
            return new StrategyBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(b);
        parcel.writeByte((byte) (c ? 1 : 0));
        parcel.writeByte((byte) (d ? 1 : 0));
        parcel.writeByte((byte) (e ? 1 : 0));
        parcel.writeString(n);
        parcel.writeString(o);
        parcel.writeString(p);
        writeMap(parcel, q);
        parcel.writeByte((byte) (f ? 1 : 0));
        parcel.writeByte((byte) (g ? 1 : 0));
        parcel.writeByte((byte) (j ? 1 : 0));
        parcel.writeByte((byte) (k ? 1 : 0));
        parcel.writeLong(m);
        parcel.writeByte((byte) (h ? 1 : 0));
        parcel.writeByte((byte) (i ? 1 : 0));
        parcel.writeLong(l);
        parcel.writeInt(r);
        parcel.writeLong(s);
        parcel.writeLong(t);
    }

    /** A map as its size (-1 for none) and then each key and value (the other beans' stand-ins use it too). */
    public static void writeMap(Parcel parcel, Map<String, String> map) {
        if (map == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
    }

    public static Map<String, String> readMap(Parcel parcel) {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (int index = 0; index < size; index++) {
            map.put(parcel.readString(), parcel.readString());
        }
        return map;
    }
}
