package app.serviceinfo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.zaldetro.hyhttpdns.jce.HttpDnsItem;
import com.zaldetro.hyhttpdns.jce.QueryHttpDnsReq;
import com.zaldetro.hyhttpdns.jce.QueryHttpDnsRsp;
import com.obsator.booster.GameDesc;
import com.obsator.booster.GameTool;
import com.obsator.booster.OriginGameTool;
import com.obsator.booster.ServiceGameInfo;
import com.obsator.booster.TerminalInfo;
import com.obsator.booster.Zone;
import com.tencent.bugly.crashreport.common.info.PlugInBean;
import com.tencent.bugly.crashreport.common.strategy.StrategyBean;
import com.tencent.bugly.crashreport.crash.CrashDetailBean;

import vellevel.AppInfo;
import app.monitor.FileUtil;
import codec.ByteBufferReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class BoosterParcelCreator implements Parcelable.Creator {
    // Selects which Parcelable type this creator builds.
    public final int type;

    public BoosterParcelCreator(int n) {
        this.type = n;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                GameDesc gameDesc = new GameDesc(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                return gameDesc;
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int intField1 = 0;
                String stringField2 = null;
                int intField3 = 0;
                // Reads safe-parcel fields by id; unknown ids are skipped.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                SafeParcelReader.skipUnknownField(parcel, header);
                                continue;
                            }
                            intField3 = SafeParcelReader.readInt(parcel, header);
                            continue;
                        }
                        stringField2 = SafeParcelReader.createString(parcel, header);
                        continue;
                    }
                    intField1 = SafeParcelReader.readInt(parcel, header);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                FavaDiagnosticsEntity favaDiagnosticsEntity = new FavaDiagnosticsEntity(intField1, stringField2, intField3);
                return favaDiagnosticsEntity;
            }
            default: {
                CrashDetailBean crashDetailBean2 = new CrashDetailBean(0);
                crashDetailBean2.b = -1L;
                crashDetailBean2.c = 0;
                crashDetailBean2.d = UUID.randomUUID().toString();
                crashDetailBean2.e = AppInfo.defaultValue;
                crashDetailBean2.f = Boolean.FALSE;
                crashDetailBean2.g = false;
                crashDetailBean2.h = false;
                crashDetailBean2.i = "";
                crashDetailBean2.j = "";
                crashDetailBean2.k = "";
                crashDetailBean2.l = "";
                crashDetailBean2.m = "";
                crashDetailBean2.n = "";
                crashDetailBean2.o = "";
                crashDetailBean2.p = null;
                crashDetailBean2.q = null;
                crashDetailBean2.r = null;
                crashDetailBean2.s = false;
                crashDetailBean2.t = false;
                crashDetailBean2.u = 0;
                crashDetailBean2.v = "";
                crashDetailBean2.w = "";
                crashDetailBean2.x = "";
                crashDetailBean2.y = "";
                crashDetailBean2.z = "";
                crashDetailBean2.A = -1L;
                crashDetailBean2.B = null;
                crashDetailBean2.C = 0;
                crashDetailBean2.D = "";
                crashDetailBean2.E = "";
                crashDetailBean2.F = null;
                crashDetailBean2.G = null;
                crashDetailBean2.H = null;
                crashDetailBean2.I = null;
                crashDetailBean2.J = "";
                crashDetailBean2.K = "";
                crashDetailBean2.L = -1L;
                crashDetailBean2.M = -1L;
                crashDetailBean2.N = -1L;
                crashDetailBean2.O = -1L;
                crashDetailBean2.P = -1L;
                crashDetailBean2.Q = -1L;
                crashDetailBean2.R = -1L;
                crashDetailBean2.S = -1L;
                crashDetailBean2.T = -1L;
                crashDetailBean2.U = -1L;
                crashDetailBean2.V = -1L;
                crashDetailBean2.W = "";
                crashDetailBean2.X = "";
                crashDetailBean2.Y = "";
                crashDetailBean2.Z = "";
                crashDetailBean2.m0 = "";
                crashDetailBean2.n0 = -1L;
                crashDetailBean2.o0 = false;
                crashDetailBean2.p0 = null;
                crashDetailBean2.q0 = null;
                crashDetailBean2.r0 = -1;
                crashDetailBean2.s0 = -1;
                crashDetailBean2.t0 = null;
                crashDetailBean2.u0 = null;
                crashDetailBean2.v0 = null;
                crashDetailBean2.w0 = null;
                crashDetailBean2.x0 = null;
                crashDetailBean2.y0 = null;
                crashDetailBean2.z0 = null;
                crashDetailBean2.A0 = false;
                crashDetailBean2.B0 = null;
                crashDetailBean2.C0 = "";
                crashDetailBean2.c = parcel.readInt();
                crashDetailBean2.d = parcel.readString();
                crashDetailBean2.e = parcel.readString();
                crashDetailBean2.f = parcel.readByte() == 1;
                crashDetailBean2.g = parcel.readByte() == 1;
                crashDetailBean2.h = parcel.readByte() == 1;
                crashDetailBean2.i = parcel.readString();
                crashDetailBean2.j = parcel.readString();
                crashDetailBean2.k = parcel.readString();
                crashDetailBean2.l = parcel.readString();
                crashDetailBean2.m = parcel.readString();
                crashDetailBean2.n = parcel.readString();
                crashDetailBean2.o = parcel.readString();
                crashDetailBean2.p = parcel.createStringArrayList();
                crashDetailBean2.s = parcel.readByte() == 1;
                crashDetailBean2.t = parcel.readByte() == 1;
                crashDetailBean2.u = parcel.readInt();
                crashDetailBean2.v = parcel.readString();
                crashDetailBean2.w = parcel.readString();
                crashDetailBean2.x = parcel.readString();
                crashDetailBean2.y = parcel.readString();
                crashDetailBean2.z = parcel.readString();
                crashDetailBean2.A = parcel.readLong();
                crashDetailBean2.B = parcel.readString();
                crashDetailBean2.C = parcel.readInt();
                crashDetailBean2.D = parcel.readString();
                crashDetailBean2.E = parcel.readString();
                crashDetailBean2.F = parcel.readString();
                crashDetailBean2.I = FileUtil.readPersistedMap(parcel);
                crashDetailBean2.J = parcel.readString();
                crashDetailBean2.K = parcel.readString();
                crashDetailBean2.L = parcel.readLong();
                crashDetailBean2.M = parcel.readLong();
                crashDetailBean2.N = parcel.readLong();
                crashDetailBean2.O = parcel.readLong();
                crashDetailBean2.P = parcel.readLong();
                crashDetailBean2.Q = parcel.readLong();
                crashDetailBean2.W = parcel.readString();
                crashDetailBean2.X = parcel.readString();
                crashDetailBean2.Y = parcel.readString();
                crashDetailBean2.Z = parcel.readString();
                crashDetailBean2.m0 = parcel.readString();
                crashDetailBean2.n0 = parcel.readLong();
                crashDetailBean2.o0 = parcel.readByte() == 1;
                crashDetailBean2.p0 = FileUtil.readPersistedMap(parcel);
                crashDetailBean2.q = FileUtil.readStringMap(parcel);
                crashDetailBean2.r = FileUtil.readStringMap(parcel);
                crashDetailBean2.r0 = parcel.readInt();
                crashDetailBean2.s0 = parcel.readInt();
                crashDetailBean2.t0 = FileUtil.readPersistedMap(parcel);
                crashDetailBean2.u0 = FileUtil.readPersistedMap(parcel);
                crashDetailBean2.v0 = parcel.createByteArray();
                crashDetailBean2.H = parcel.createByteArray();
                crashDetailBean2.w0 = parcel.readString();
                crashDetailBean2.x0 = parcel.readString();
                crashDetailBean2.G = parcel.readString();
                crashDetailBean2.R = parcel.readLong();
                crashDetailBean2.S = parcel.readLong();
                crashDetailBean2.T = parcel.readLong();
                crashDetailBean2.U = parcel.readLong();
                crashDetailBean2.V = parcel.readLong();
                crashDetailBean2.y0 = parcel.readString();
                crashDetailBean2.z0 = parcel.readString();
                crashDetailBean2.A0 = parcel.readByte() == 1;
                crashDetailBean2.C0 = parcel.readString();
                crashDetailBean2.B0 = FileUtil.readPersistedMap(parcel);
                return crashDetailBean2;
            }
            case 10: {
                byte[] bytes = parcel.createByteArray();
                ByteBufferReader dispatcher = new ByteBufferReader();
                dispatcher.wrap(bytes);
                QueryHttpDnsRsp rsp = new QueryHttpDnsRsp();
                rsp.readFrom(dispatcher);
                return rsp;
            }
            case 9: {
                byte[] bytes = parcel.createByteArray();
                ByteBufferReader dispatcher = new ByteBufferReader();
                dispatcher.wrap(bytes);
                QueryHttpDnsReq req = new QueryHttpDnsReq();
                req.readFrom(dispatcher);
                return req;
            }
            case 8: {
                byte[] bytes = parcel.createByteArray();
                ByteBufferReader dispatcher = new ByteBufferReader();
                dispatcher.wrap(bytes);
                HttpDnsItem item = new HttpDnsItem();
                item.readFrom(dispatcher);
                return item;
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList features = null;
                String stringField4 = null;
                boolean boolField2 = false;
                String stringField3 = null;
                // Reads safe-parcel fields by id; unknown ids are skipped.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != '\u0001') {
                        if (fieldId != '\u0002') {
                            if (fieldId != '\u0003') {
                                if (fieldId != '\u0004') {
                                    SafeParcelReader.skipUnknownField(parcel, header);
                                    continue;
                                }
                                stringField4 = SafeParcelReader.createString(parcel, header);
                                continue;
                            }
                            stringField3 = SafeParcelReader.createString(parcel, header);
                            continue;
                        }
                        boolField2 = SafeParcelReader.readBoolean(parcel, header);
                        continue;
                    }
                    features = SafeParcelReader.createTypedList(parcel, header, Feature.CREATOR);
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                ApiFeatureRequest request = new ApiFeatureRequest(features, boolField2, stringField3, stringField4);
                return request;
            }
            case 6: {
                return new PlugInBean(parcel);
            }
            case 5: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                Zone zone = new Zone(parcel.readString(), parcel.readString());
                return zone;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                TerminalInfo terminalInfo = new TerminalInfo(parcel.readString(), parcel.readString(), parcel.readString());
                return terminalInfo;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String string = parcel.readString();
                int count = parcel.readInt();
                Map<String, String> map = new LinkedHashMap<>(count);
                for (int i = 0; i != count; i++) {
                    map.put(parcel.readString(), parcel.readString());
                }
                count = parcel.readInt();
                Map<String, String> map1 = new LinkedHashMap<>(count);
                for (int i = 0; i != count; i++) {
                    map1.put(parcel.readString(), parcel.readString());
                }
                String string1 = parcel.readString();
                count = parcel.readInt();
                ArrayList<Zone> zones = new ArrayList<>(count);
                for (int i = 0; i != count; i++) {
                    zones.add(Zone.CREATOR.createFromParcel(parcel));
                }
                count = parcel.readInt();
                ArrayList<OriginGameTool> originGameTools = new ArrayList<>(count);
                for (int i = 0; i != count; i++) {
                    originGameTools.add(OriginGameTool.CREATOR.createFromParcel(parcel));
                }
                count = parcel.readInt();
                Map<String, TerminalInfo> terminals = new LinkedHashMap<>(count);
                for (int i = 0; i != count; i++) {
                    terminals.put(parcel.readString(), TerminalInfo.CREATOR.createFromParcel(parcel));
                }
                int intValue = parcel.readInt();
                count = parcel.readInt();
                Map<String, String> map2 = new LinkedHashMap<>(count);
                for (int i = 0; i != count; i++) {
                    map2.put(parcel.readString(), parcel.readString());
                }
                String string2 = parcel.readString();
                TerminalInfo terminalInfo = parcel.readInt() == 0 ? null : TerminalInfo.CREATOR.createFromParcel(parcel);
                String string3 = parcel.readString();
                String string4 = parcel.readString();
                List<String> stringList = parcel.createStringArrayList();
                String string5 = parcel.readString();
                String string6 = parcel.readString();
                String string7 = parcel.readString();
                count = parcel.readInt();
                ArrayList<GameTool> gameTools = new ArrayList<>(count);
                for (int i = 0; i != count; i++) {
                    gameTools.add(GameTool.CREATOR.createFromParcel(parcel));
                }
                Zone zone = Zone.CREATOR.createFromParcel(parcel);
                int intValue2 = parcel.readInt();
                count = parcel.readInt();
                LinkedHashMap<String, String> map3 = new LinkedHashMap<>(count);
                for (int i = 0; i != count; i++) {
                    map3.put(parcel.readString(), parcel.readString());
                }
                return new ServiceGameInfo(string, map, map1, string1, zones, originGameTools, terminals, intValue, map2, string2, terminalInfo, string3, string4, stringList, string5, string6, string7, gameTools, zone, intValue2, map3);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                OriginGameTool originGameTool = new OriginGameTool(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
                return originGameTool;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                GameTool gameTool = new GameTool(parcel.readString(), parcel.readString(), parcel.readString());
                return gameTool;
            }
            case 11: {
                StrategyBean strategyBean = new StrategyBean(0);
                strategyBean.b = -1L;
                strategyBean.c = true;
                strategyBean.d = true;
                strategyBean.e = true;
                strategyBean.f = true;
                strategyBean.g = false;
                strategyBean.h = true;
                strategyBean.i = true;
                strategyBean.j = true;
                strategyBean.k = true;
                strategyBean.m = 30000L;
                strategyBean.n = StrategyBean.u;
                strategyBean.o = StrategyBean.v;
                strategyBean.r = 10;
                strategyBean.s = 300000L;
                strategyBean.t = -1L;
                try {
                    strategyBean.b = parcel.readLong();
                    strategyBean.c = parcel.readByte() == 1;
                    strategyBean.d = parcel.readByte() == 1;
                    strategyBean.e = parcel.readByte() == 1;
                    strategyBean.n = parcel.readString();
                    strategyBean.o = parcel.readString();
                    strategyBean.p = parcel.readString();
                    strategyBean.q = FileUtil.readPersistedMap(parcel);
                    strategyBean.f = parcel.readByte() == 1;
                    strategyBean.g = parcel.readByte() == 1;
                    strategyBean.j = parcel.readByte() == 1;
                    strategyBean.k = parcel.readByte() == 1;
                    strategyBean.m = parcel.readLong();
                    strategyBean.h = parcel.readByte() == 1;
                    strategyBean.i = parcel.readByte() == 1;
                    strategyBean.l = parcel.readLong();
                    strategyBean.r = parcel.readInt();
                    strategyBean.s = parcel.readLong();
                    strategyBean.t = parcel.readLong();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return strategyBean;
            }
        }
    }

    @Override
    public final Object[] newArray(int n) {
        int n2 = this.type;
        if (n2 != 0) {
            if (n2 != 1) {
                if (n2 != 2) {
                    if (n2 != 3) {
                        if (n2 != 4) {
                            if (n2 != 5) {
                                if (n2 != 6) {
                                    if (n2 != 7) {
                                        if (n2 != 8) {
                                            if (n2 != 9) {
                                                if (n2 != 10) {
                                                    if (n2 != 11) {
                                                        if (n2 != 12) {
                                                            return new CrashDetailBean[n];
                                                        }
                                                        return new FavaDiagnosticsEntity[n];
                                                    }
                                                    return new StrategyBean[n];
                                                }
                                                return new QueryHttpDnsRsp[n];
                                            }
                                            return new QueryHttpDnsReq[n];
                                        }
                                        return new HttpDnsItem[n];
                                    }
                                    return new ApiFeatureRequest[n];
                                }
                                return new PlugInBean[n];
                            }
                            return new Zone[n];
                        }
                        return new TerminalInfo[n];
                    }
                    return new ServiceGameInfo[n];
                }
                return new OriginGameTool[n];
            }
            return new GameTool[n];
        }
        return new GameDesc[n];
    }
}
