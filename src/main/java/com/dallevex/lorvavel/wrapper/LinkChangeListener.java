/*
 * Handles link state changes for one channel, chosen at construction by channelType: 0 is the
 * default channel, 1 is QUIC, and any other value is IA. On each connect it checks and marks that
 * channel's ready flag on the shared LorvaVelWrapper. It then asks LorvaVelClient to update remote
 * user info with a per-channel code of 2, 4 or 6. Disconnects are only logged, and linkType is
 * used only in the log text.
 */
package com.dallevex.lorvavel.wrapper;

import com.dallevex.lorvavel.core.LorvaVelClient;
import com.tencent.mars.xlog.Log;
import lorvavel.transport.StateCallback;

public final class LinkChangeListener implements StateCallback {
    /**
     * This value is fixed for the listener's lifetime and picks which ready flag and update code
     * onStateChanged uses.
     */
    public final int channelType;
   public final LorvaVelWrapper wrapper;
    public LinkChangeListener(LorvaVelWrapper service,int chanelType) {
        this.channelType = chanelType;
        this.wrapper=service;
    }
    @Override
    public final void onStateChanged(int linkType, boolean connected) {
        switch (channelType){
            case 0:
                try {
                    Log.i("LorvaVelWrapper", "default channel link change, type:%d, status: %s", linkType, connected);
                } catch (UnsatisfiedLinkError e) {
                }
                if (connected) {
                    // true only on the first connection of this channel
                    boolean pullUserExp = true;
                    // The ready flag is stored on the wrapper, not on this listener, so it
                    // survives reconnects. A second connect on the same channel finds the flag set
                    // and calls updateRemoteUserInfo with pullUserExp false.
                    if (!LorvaVelWrapper.isDefaultChannelReady(wrapper)) {
                        LorvaVelWrapper.markDefaultChannelReady(wrapper);
                    } else {
                        pullUserExp = false;
                    }

                    LorvaVelClient.getInstance().updateRemoteUserInfo(false, 2, pullUserExp);
                }
                break;
            case 1:
                try {
                    Log.i("LorvaVelWrapper", "quic channel link change, type:%d status: %s", linkType, connected);
                } catch (UnsatisfiedLinkError e) {
                }
                if (connected) {
                    boolean pullUserExp = true;
                    // Same first-connect check as the default channel, but for the QUIC ready flag
                    // and update code 4.
                    if (!LorvaVelWrapper.isQuicChannelReady(wrapper)) {
                        LorvaVelWrapper.markQuicChannelReady(wrapper);
                    } else {
                        pullUserExp = false;
                    }
                    LorvaVelClient.getInstance().updateRemoteUserInfo(false, 4, pullUserExp);
                }
                break;
            // Any channelType other than 0 or 1 lands here, and it uses the IA ready flag and
            // update code 6.
            default:
                try {
                    Log.i("LorvaVelWrapper", "ia channel link change, type:%d status: %s", linkType, connected);
                } catch (UnsatisfiedLinkError e) {
                }
                if (connected) {
                    boolean pullUserExp = true;
                    if (!LorvaVelWrapper.isIaChannelReady(wrapper)) {
                        LorvaVelWrapper.markIaChannelReady(wrapper);
                    } else {
                        pullUserExp = false;
                    }
                    LorvaVelClient.getInstance().updateRemoteUserInfo(false, 6, pullUserExp);
                }

        }
    }
}
