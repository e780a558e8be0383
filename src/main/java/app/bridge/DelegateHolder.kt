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
