package app.debug.panel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch3.CallbackAdapter;
import app.dispatch3.PayChannelAdapter;

import com.renrinex.android.asdk.core.ChannelSelectActivity;
import com.renrinex.android.asdk.core.login.FindAccountActivity;

import logging.Logger2;

/**
 * One listener class serves many views. The kind picks the branch, and target must be the type
 * that branch casts to, or onClick throws ClassCastException. Kinds 3 (ChannelSelectActivity) and
 * 24 (FindAccountActivity) are built; the others stand in ClickDispatcherRoles (out of the build).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 3:
                ChannelSelectActivity channelSelectActivity = (ChannelSelectActivity) this.target;
                Logger2 logger22 = ChannelSelectActivity.logger;
                RecyclerView.Adapter adapter = channelSelectActivity.getProductRecycler().getAdapter();
                // A missing adapter or one of another type gives index 0 instead of a
                // ClassCastException.
                if (!(adapter instanceof PayChannelAdapter)) {
                    adapter = null;
                }
                PayChannelAdapter payChannelAdapter = (PayChannelAdapter) adapter;
                int i = payChannelAdapter != null ? payChannelAdapter.selectedIndex : 0;
                ChannelSelectActivity.logger.debug("点击pay now, 选中的位置是: " + i);
                // The static callback may be unset, and then the selection is only logged.
                CallbackAdapter callbackAdapter = ChannelSelectActivity.resultCallback;
                if (callbackAdapter != null) {
                    callbackAdapter.invoke(i);
                    return;
                }
                return;
            case 24:
                FindAccountActivity findAccountActivity = (FindAccountActivity) this.target;
                String str4 = FindAccountActivity.url;
                findAccountActivity.finish();
                return;
        }
    }
}
