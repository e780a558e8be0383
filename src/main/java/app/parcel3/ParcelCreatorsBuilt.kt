package app.parcel3

import android.os.Parcel
import android.os.Parcelable

import com.tencent.bugly.crashreport.common.strategy.StrategyBean
import com.zaldetro.monitor.jce.Dimension
import com.zaldetro.monitor.jce.Field
import com.zaldetro.monitor.jce.MetricDetail
import com.zaldetro.monitor.jce.MetricDetailSet

import app.monitor5.Codec

import codec.ByteBufferReader

/**
 * One creator serves the parcelable monitor JCE structs. kind picks the type in both createFromParcel and
 * newArray, and the two switches must map each kind to the same class: 5 Dimension, 6 Field, 7 MetricDetail,
 * 8 MetricDetailSet; every other value, including negatives, falls to the crash SDK's StrategyBean branch.
 * The merged class's other kinds (SDK parcelables) are set aside in ParcelCreatorsRoles.
 * T is the class that kind picks: the Java callers make it raw (new ParcelCreators(6)) and hold it as
 * their own type's Parcelable.Creator.
 */
@Suppress("UNCHECKED_CAST")
class ParcelCreators<T>(@JvmField val kind: Int) : Parcelable.Creator<T> {

    /**
     * Each branch must read exactly what its writer wrote, in the writer's order. A branch that
     * reads too much or too little shifts every later read from the same parcel.
     */
    override fun createFromParcel(parcel: Parcel): T {
        when (this.kind) {
            5 -> {
                // Cases 5 to 8 carry the whole object as one length-prefixed byte array. The
                // object decodes itself from it through readFrom, so the byte layout is owned by
                // that type, not by the Parcel.
                val dimensionBytes = parcel.createByteArray()
                val dimensionReader = ByteBufferReader()
                dimensionReader.wrap(dimensionBytes)
                val dimension = Dimension()
                dimension.readFrom(dimensionReader)
                return dimension as T
            }
            6 -> {
                val fieldBytes = parcel.createByteArray()
                val fieldReader = ByteBufferReader()
                fieldReader.wrap(fieldBytes)
                val field = Field()
                field.readFrom(fieldReader)
                return field as T
            }
            7 -> {
                val detailBytes = parcel.createByteArray()
                val detailReader = ByteBufferReader()
                detailReader.wrap(detailBytes)
                val detail = MetricDetail()
                detail.readFrom(detailReader)
                return detail as T
            }
            8 -> {
                val detailSetBytes = parcel.createByteArray()
                val detailSetReader = ByteBufferReader()
                detailSetReader.wrap(detailSetBytes)
                val detailSet = MetricDetailSet()
                detailSet.readFrom(detailSetReader)
                return detailSet as T
            }
            else -> {
                // Defaults are set first so that a read failing below still returns a bean with
                // defaults for the fields not yet reached. For example, m starts at 30000, s at
                // 300000, r at 10, and b and t at -1. Field l gets nothing here and keeps its
                // constructor value.
                val strategyBean = StrategyBean(0)
                strategyBean.b = -1L
                strategyBean.c = true
                strategyBean.d = true
                strategyBean.e = true
                strategyBean.f = true
                strategyBean.g = false
                strategyBean.h = true
                strategyBean.i = true
                strategyBean.j = true
                strategyBean.k = true
                strategyBean.m = 30000L
                strategyBean.n = StrategyBean.u
                strategyBean.o = StrategyBean.v
                strategyBean.r = 10
                strategyBean.s = 300000L
                strategyBean.t = -1L
                // The read order is long, three bytes, three strings, a map, four bytes, long, two
                // bytes, long, int, two longs. The booleans are not read in letter order (f, g, j,
                // k, then h, i), so writer and reader must change together.
                try {
                    strategyBean.b = parcel.readLong()
                    strategyBean.c = parcel.readByte().toInt() == 1
                    strategyBean.d = parcel.readByte().toInt() == 1
                    strategyBean.e = parcel.readByte().toInt() == 1
                    strategyBean.n = parcel.readString()
                    strategyBean.o = parcel.readString()
                    strategyBean.p = parcel.readString()
                    strategyBean.q = Codec.readStringMap(parcel)
                    strategyBean.f = parcel.readByte().toInt() == 1
                    strategyBean.g = parcel.readByte().toInt() == 1
                    strategyBean.j = parcel.readByte().toInt() == 1
                    strategyBean.k = parcel.readByte().toInt() == 1
                    strategyBean.m = parcel.readLong()
                    strategyBean.h = parcel.readByte().toInt() == 1
                    strategyBean.i = parcel.readByte().toInt() == 1
                    strategyBean.l = parcel.readLong()
                    strategyBean.r = parcel.readInt()
                    strategyBean.s = parcel.readLong()
                    strategyBean.t = parcel.readLong()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                return strategyBean as T
            }
        }
    }

    /**
     * newArray must return an array of the same class that createFromParcel builds for this kind.
     * size goes straight to the array constructor, so a negative size throws
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (this.kind) {
            5 -> arrayOfNulls<Dimension>(size)
            6 -> arrayOfNulls<Field>(size)
            7 -> arrayOfNulls<MetricDetail>(size)
            8 -> arrayOfNulls<MetricDetailSet>(size)
            // This branch mirrors the StrategyBean default branch of createFromParcel.
            else -> arrayOfNulls<StrategyBean>(size)
        } as Array<T?>
    }
}
