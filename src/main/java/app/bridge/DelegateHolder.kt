package app.bridge

import com.dallevex.lorvavel.core.AckPushRunnable
import com.dallevex.lorvavel.core.ResponseCallback
import com.dallevex.lorvavel.jce.WSMsgAckRsp
import com.google.android.gms.internal.ads.d3_2

/**
 * Holds one object for another part to reach: the BannerView whose logger BannerAdapter reports
 * image failures through, the Parcel TextClipboard writes spans into, the dispatcher provider
 * OpenIdProvider hands on. Holding an AckPushRunnable, it is the push ack's answer (onResponse3).
 */
class DelegateHolder @JvmOverloads constructor(@JvmField var delegate: Any? = null) : ResponseCallback {

    /** TextClipboard's span encoding: one byte into the held Parcel. */
    fun writeByte2(value: Byte) {
        (delegate as android.os.Parcel).writeByte(value)
    }

    /** TextClipboard's span encoding: one float into the held Parcel. */
    fun writeFloat2(value: Float) {
        (delegate as android.os.Parcel).writeFloat(value)
    }

    /**
     * TextClipboard's span encoding of a packed text unit: its type byte (0 unspecified, 1 sp, 2 em),
     * then its value when it has a unit.
     */
    fun writeNumber(packed: Long) {
        val typeCode: Byte = when (packed ushr 32) {
            1L -> 1
            2L -> 2
            else -> 0
        }
        writeByte2(typeCode)
        if (typeCode.toInt() != 0) {
            writeFloat2(Float.fromBits(packed.toInt()))
        }
    }

    /** The push ack's answer: the ack is over (another may start); the result is logged. */
    override fun onResponse3(resBody: ByteArray?, netResponse: d3_2) {
        (delegate as AckPushRunnable).owner.ackScheduled = false
        try {
            if (netResponse.b != 0) {
                com.tencent.mars.xlog.Log.e("HyMars", "ackPushMsg failed, errType: %d, code: %d", netResponse.b, netResponse.c)
                return
            }
            val rsp = u9.JceParser.parse(resBody, WSMsgAckRsp()) as WSMsgAckRsp?
            if (rsp == null) {
                com.tencent.mars.xlog.Log.e("HyMars", "ackPushMsg failed, WSMsgAckRsp is empty")
            } else {
                com.tencent.mars.xlog.Log.i("HyMars", "ackPushMsg success, iRet: %d", rsp.iRet)
            }
        } catch (e: UnsatisfiedLinkError) {
        }
    }
}
