/*
 * Collects the group ids that isGroupOwnedBy matches to uid and passes them, with the callback, to
 * the wrapper's unRegisterGroup. Kind 0 scans a copy of the wrapper's group id collection. Any
 * other kind scans the keys of GuidStore.groups directly. When nothing matches, it only writes a
 * debug log, and unRegisterGroup is not called.
 */
package com.dallevex.lorvavel.wrapper;

import registry.UnregisterCallback;
import dispatch.GuidStore;
import com.tencent.mars.xlog.Log;

import java.util.ArrayList;
import java.util.Iterator;

public final class UnregisterGroupTask implements Runnable {
    public final int kind;
    public final LorvaVelWrapper wrapper;
    public final long uid;
    public final UnregisterCallback callback;

    public UnregisterGroupTask(LorvaVelWrapper wrapper, long uid, UnregisterCallback callback, int i) {
        this.kind = i;
        this.wrapper = wrapper;
        this.uid = uid;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ArrayList<String> groupIds = new ArrayList<>();
                // The copy is taken first, so the loop does not iterate the wrapper's own
                // collection.
                for (String s : new ArrayList<>(LorvaVelWrapper.getGroupIds(this.wrapper))) {
                    if (LorvaVelWrapper.isGroupOwnedBy(this.wrapper, s, this.uid)) {
                        groupIds.add(s);
                    }
                }
                if (groupIds.size() == 0) {
                    try {
                        Log.d("LorvaVelWrapper", "unRegisterGroupByUid groupIds size is 0");
                    } catch (UnsatisfiedLinkError e) {
                    }
                } else {
                    // The callback is passed only when at least one group matched.
                    this.wrapper.unRegisterGroup(groupIds, this.callback);
                }
                return;
            }
            default: {
                ArrayList<String> user = new ArrayList<>();
                // Unlike kind 0, this loop iterates the live key set of GuidStore.groups, not a
                // copy.
                Iterator it = GuidStore.getInstance().groups.keySet().iterator();
                while (it.hasNext()) {
                    String next = (String) it.next();
                    if (LorvaVelWrapper.isGroupOwnedBy(this.wrapper, next, this.uid)) {
                        user.add(next);
                    }
                }
                if (user.size() == 0) {
                    try {
                        Log.d("LorvaVelWrapper", "unRegisterGroup groupIds size is 0");
                    } catch (UnsatisfiedLinkError e) {
                    }
                } else {
                    // The callback is passed only when at least one group matched.
                    this.wrapper.unRegisterGroup(user, this.callback);
                }
                return;
            }
        }
    }

}
