/*
 * Hands one received push to BoosterConfig.dispatchPush according to its type. Type 38 carries raw
 * data, type 22 a list of WSMsgItem entries sharing one group id, and type 7 a single
 * WSPushMessage. Other types are dropped. Any exception is caught and logged, so none escapes run.
 */
package app.push;

import com.dallevex.lorvavel.jce.WSMsgItem;
import com.dallevex.lorvavel.jce.WSPushMessage;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;

public final class PushDispatchTask implements Runnable {
    public final BoosterConfig owner;
    public final int type;
    public final int from;
    public final byte[] data;
    public final ArrayList items;
    public final String groupId;
    public final WSPushMessage pushMessage;

    public PushDispatchTask(BoosterConfig owner, int type, int from, byte[] data, ArrayList items, String groupId, WSPushMessage pushMessage) {
        this.owner = owner;
        this.type = type;
        this.from = from;
        this.data = data;
        this.items = items;
        this.groupId = groupId;
        this.pushMessage = pushMessage;
    }

    @Override
    public final void run() {
        // The shared pending counter is decremented first, so it drops by one even when the push
        // is dropped or dispatch throws.
        uf.PushStats.getInstance().pendingCount.decrementAndGet();
        try {
            int type = this.type;
            if (type == 38) {
                int from = this.from;
                // Type 38 is accepted only from source 7. It is dispatched with its type negated,
                // so 38 becomes -38, along with an empty group id, message id 0 and a false final
                // flag.
                if (from == 7) {
                    BoosterConfig.dispatchPush(this.owner, -type, this.data, "", 0L, from, false);
                    return;
                }
                try {
                    Log.e("HyMars", "Cloud game push, but from: %d, return", new Object[]{from});
                } catch (UnsatisfiedLinkError unused) {
                }
            } else if (type == 22) {
                ArrayList items = this.items;
                if (items != null) {
                    for (WSMsgItem item : (ArrayList<WSMsgItem>) items) {
                        // Each item goes out with its own uri, payload and message id; a null list
                        // dispatches nothing.
                        BoosterConfig.dispatchPush(this.owner, (int) item.iUri, item.sMsg, this.groupId, item.lMsgId, this.from, true);
                    }
                }
            } else if (type == 7) {
                WSPushMessage message = this.pushMessage;
                if (message != null) {
                    BoosterConfig.dispatchPush(this.owner, (int) message.iUri, message.sMsg, message.sGroupId, message.lMsgId, this.from, true);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Log.e("HyMars", "onPush error: %s", new Object[]{e.toString()});
            } catch (UnsatisfiedLinkError unused3) {
            }
        }
    }
}
