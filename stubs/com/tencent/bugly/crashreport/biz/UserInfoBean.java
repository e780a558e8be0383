// Stand-in for the Bugly SDK's user-info bean (the crash service is not served; the served
// crashreport 4.1.9.3 AAR holds another layout of it): the fields the app's crash monitor sets and
// reads, written to a parcel in the order the app's creator reads them.
package com.tencent.bugly.crashreport.biz;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.crashreport.common.strategy.StrategyBean;

import java.util.Map;

public class UserInfoBean implements Parcelable {
    public int c;
    public String d;
    public String e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public String k;
    public long l;
    public boolean m;
    public String n;
    public String o;
    public int p;
    public int q;
    public int r;
    public Map<String, String> s;
    public Map<String, String> t;
    public Map<String, String> u;

    public UserInfoBean(int unused) {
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
        parcel.writeLong(f);
        parcel.writeLong(g);
        parcel.writeLong(h);
        parcel.writeLong(i);
        parcel.writeLong(j);
        parcel.writeString(k);
        parcel.writeLong(l);
        parcel.writeByte((byte) (m ? 1 : 0));
        parcel.writeString(n);
        parcel.writeInt(q);
        parcel.writeInt(r);
        StrategyBean.writeMap(parcel, s);
        StrategyBean.writeMap(parcel, t);
        parcel.writeString(o);
        parcel.writeInt(p);
        StrategyBean.writeMap(parcel, u);
    }
}
