package app.debug.panel

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.dispatch3.CallbackAdapter
import app.dispatch3.PayChannelAdapter

import com.renrinex.android.asdk.core.ChannelSelectActivity
import com.renrinex.android.asdk.core.login.FindAccountActivity

import logging.Logger2

/**
 * One listener class serves many views. The kind picks the branch, and target must be the type
 * that branch casts to, or onClick throws ClassCastException. Kinds 3 (ChannelSelectActivity) and
 * 24 (FindAccountActivity) are built; the others stand in ClickDispatcherRoles (out of the build).
 */
class ClickDispatcher(obj: Any?, i: Int) : View.OnClickListener {
    @JvmField
    val kind: Int = i

    @JvmField
    val target: Any? = obj

    override fun onClick(view: View?) {
        when (this.kind) {
            3 -> {
                val channelSelectActivity = this.target as ChannelSelectActivity
                @Suppress("UNUSED_VARIABLE")
                val logger22: Logger2 = ChannelSelectActivity.logger
                var adapter: RecyclerView.Adapter<*>? = channelSelectActivity.getProductRecycler().adapter
                // A missing adapter or one of another type gives index 0 instead of a
                // ClassCastException.
                if (adapter !is PayChannelAdapter) {
                    adapter = null
                }
                val payChannelAdapter = adapter as PayChannelAdapter?
                val i = payChannelAdapter?.selectedIndex ?: 0
                ChannelSelectActivity.logger.debug("点击pay now, 选中的位置是: " + i)
                // The static callback may be unset, and then the selection is only logged.
                val callbackAdapter: CallbackAdapter? = ChannelSelectActivity.resultCallback
                if (callbackAdapter != null) {
                    callbackAdapter.invoke(i)
                    return
                }
                return
            }
            24 -> {
                val findAccountActivity = this.target as FindAccountActivity
                @Suppress("UNUSED_VARIABLE")
                val str4: String = FindAccountActivity.url
                findAccountActivity.finish()
                return
            }
        }
    }
}
