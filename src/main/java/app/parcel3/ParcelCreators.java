package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.bugly.crashreport.common.strategy.StrategyBean;
import com.zaldetro.monitor.jce.Dimension;
import com.zaldetro.monitor.jce.Field;
import com.zaldetro.monitor.jce.MetricDetail;
import com.zaldetro.monitor.jce.MetricDetailSet;

import app.monitor5.Codec;

import codec.ByteBufferReader;

/**
 * One creator serves the parcelable monitor JCE structs. kind picks the type in both createFromParcel and
 * newArray, and the two switches must map each kind to the same class: 5 Dimension, 6 Field, 7 MetricDetail,
 * 8 MetricDetailSet; every other value, including negatives, falls to the crash SDK's StrategyBean branch.
 * The merged class's other kinds (SDK parcelables) are set aside in ParcelCreatorsRoles.
 */
public final class ParcelCreators implements Parcelable.Creator {
    public final int kind;

    public ParcelCreators(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch must read exactly what its writer wrote, in the writer's order. A branch that
     * reads too much or too little shifts every later read from the same parcel.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 5:
                // Cases 5 to 8 carry the whole object as one length-prefixed byte array. The
                // object decodes itself from it through readFrom, so the byte layout is owned by
                // that type, not by the Parcel.
                byte[] dimensionBytes = parcel.createByteArray();
                ByteBufferReader dimensionReader = new ByteBufferReader();
                dimensionReader.wrap(dimensionBytes);
                Dimension dimension = new Dimension();
                dimension.readFrom(dimensionReader);
                return dimension;
            case 6:
                byte[] fieldBytes = parcel.createByteArray();
                ByteBufferReader fieldReader = new ByteBufferReader();
                fieldReader.wrap(fieldBytes);
                Field field = new Field();
                field.readFrom(fieldReader);
                return field;
            case 7:
                byte[] detailBytes = parcel.createByteArray();
                ByteBufferReader detailReader = new ByteBufferReader();
                detailReader.wrap(detailBytes);
                MetricDetail detail = new MetricDetail();
                detail.readFrom(detailReader);
                return detail;
            case 8:
                byte[] detailSetBytes = parcel.createByteArray();
                ByteBufferReader detailSetReader = new ByteBufferReader();
                detailSetReader.wrap(detailSetBytes);
                MetricDetailSet detailSet = new MetricDetailSet();
                detailSet.readFrom(detailSetReader);
                return detailSet;
            default:
                // Defaults are set first so that a read failing below still returns a bean with
                // defaults for the fields not yet reached. For example, m starts at 30000, s at
                // 300000, r at 10, and b and t at -1. Field l gets nothing here and keeps its
                // constructor value.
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
                // The read order is long, three bytes, three strings, a map, four bytes, long, two
                // bytes, long, int, two longs. The booleans are not read in letter order (f, g, j,
                // k, then h, i), so writer and reader must change together.
                try {
                    strategyBean.b = parcel.readLong();
                    strategyBean.c = parcel.readByte() == 1;
                    strategyBean.d = parcel.readByte() == 1;
                    strategyBean.e = parcel.readByte() == 1;
                    strategyBean.n = parcel.readString();
                    strategyBean.o = parcel.readString();
                    strategyBean.p = parcel.readString();
                    strategyBean.q = Codec.readStringMap(parcel);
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
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return strategyBean;
        }
    }

    /**
     * newArray must return an array of the same class that createFromParcel builds for this kind.
     * size goes straight to the array constructor, so a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 5:
                return new Dimension[size];
            case 6:
                return new Field[size];
            case 7:
                return new MetricDetail[size];
            case 8:
                return new MetricDetailSet[size];
            // This branch mirrors the StrategyBean default branch of createFromParcel.
            default:
                return new StrategyBean[size];
        }
    }
}
