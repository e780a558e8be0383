/*
 * Holds one join-group result: mode, session id, group ids, code and flags. When run, it passes
 * them unchanged to the wrapper's onJoinGroupFromNative, so the result is handled on whichever
 * thread runs this object.
 */
package com.dallevex.lorvavel.wrapper;

public final class JoinGroupNativeCallback implements Runnable {
    public final LorvaVelWrapper wrapper;
    public final int mode;
    public final int sessionId;
    public final String[] groupIds;
    public final int code;
    public final int flags;

    @Override
    public final void run() {
        int code = this.code;
        int flags = this.flags;
        this.wrapper.onJoinGroupFromNative(this.mode, this.sessionId, this.groupIds, code, flags);
    }

    public JoinGroupNativeCallback(LorvaVelWrapper wrapper, int mode, int sessionId, String[] groupIds, int code, int flags) {
        this.wrapper = wrapper;
        this.mode = mode;
        this.sessionId = sessionId;
        this.groupIds = groupIds;
        this.code = code;
        this.flags = flags;
    }
}
