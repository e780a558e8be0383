/*
 * Runs one of three jobs chosen by mode, casting owner and data to the types that job expects.
 * Mode 0 asks LorvaVelClient to quit P2P groups while the default push long link is up. Mode 1
 * marks groups as unregistered in HySignalFieldsCache and syncs their removal through the wrapper.
 * Any other mode builds and sends a history-message request for a HistoryMsgHelper, using data as
 * its LinkListener. With the first constructor the caller must match mode to the owner and data
 * types, because a mismatch only shows up as a ClassCastException inside run.
 */
package com.dallevex.lorvavel.wrapper;

import com.dallevex.lorvavel.core.LorvaVelClient;
import com.dallevex.lorvavel.jce.WSHistoryMsgReq;
import com.tencent.mars.xlog.Log;
import com.dallevex.mtp.hyns.LinkType;
import lorvavel.transport.LinkListener;
import runtime.HySignalFieldsCache;
import listener.UnregisterCallback;

import java.util.ArrayList;
import java.util.HashMap;

public final class P2pQuitTask implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object data;

    public P2pQuitTask(int mode,Object own,Object callback) {
        this.mode = mode;
        this.owner = own;
        this.data = callback;
    }

    @Override
    public final void run() {
      switch (mode){
          case 0:
              ArrayList<String> groups = (ArrayList<String>) data;
              // When the long link is down, the quit is dropped after logging and is not retried
              // here.
              if (!LorvaVelClient.getInstance().isLongLinkConnected(LinkType.DEF_PUSH_LONG_LINK)) {
                  try {
                      Log.e("LorvaVelWrapper", "requestExitP2p, longlink is not connected");
                  } catch (UnsatisfiedLinkError e) {
                  }
              } else {
                  int taskId = LorvaVelClient.getInstance().quitP2pGroup(groups, groups.size());
                  try {
                      // The log formats groups through joinGroupIds on owner, so mode 0 needs a
                      // LorvaVelWrapper as owner even though the quit call itself only uses data.
                      Log.i("LorvaVelWrapper", "requestExitP2p groups: [%s], taskid: %d", LorvaVelWrapper.joinGroupIds((LorvaVelWrapper)owner, groups), taskId);
                  } catch (UnsatisfiedLinkError e) {
                  }
              }
              break;
          case 1:
              ArrayList<String> list = (ArrayList<String>) data;
              for (String groupID : list) {
                  // Each group is removed from the registered set and given a disabled flag, so
                  // later readers of groupStates see it as off.
                  HySignalFieldsCache.getInstance().registeredGroups.remove(groupID);
                  SignalFlag flag = new SignalFlag();
                  flag.enabled = false;
                  HySignalFieldsCache.getInstance().groupStates.put(groupID, flag);
              }

              // The same list is passed as the groups to unregister, with an empty register list
              // and empty params.
              LorvaVelWrapper.syncGroups((LorvaVelWrapper)owner, new ArrayList<>(), list, new HashMap<>());
              break;
          default:
              WSHistoryMsgReq request = new WSHistoryMsgReq();

              HistoryMsgHelper help=(HistoryMsgHelper) owner;
              // Query type 0 fills the request with the logged-in uid and type 1 with the
              // subscribed groups. Any other type sets neither field.
              if(HistoryMsgHelper.getQueryType(help)== 0){
                  long lUid = HistoryMsgHelper.getUid(help);
                  if (!HistoryMsgHelper.isLogin(help) || lUid == 0) {
                      try {
                          Log.e(HistoryMsgHelper.getTag(help), "pullHistoryMsg is not login");
                      } catch (UnsatisfiedLinkError e) {
                      }
                      HistoryMsgHelper.onPullFinished(help);
                      return;
                  }
                  request.lUid = lUid;
              }else if(HistoryMsgHelper.getQueryType(help)== 1) {
                  ArrayList<String> subedList = HySignalFieldsCache.getInstance().getSubscribedGroups();
                  if (HistoryMsgHelper.isListEmpty(subedList)) {
                      HistoryMsgHelper.onPullFinished(help);
                      return;
                  }
                  request.vGroupId = subedList;
              }
              // When no query id is held yet, the helper's last seen message id seeds it. If that
              // is also 0, as for a helper that has seen no messages, the pull ends without a
              // request.
              if (HistoryMsgHelper.getLastMsgIdForQuery(help) == 0) {
                  HistoryMsgHelper.setLastMsgIdForQuery(help, HistoryMsgHelper.getLastMsgId(help));
              }

              if (HistoryMsgHelper.getLastMsgIdForQuery(help) == 0) {
                  try {
                      Log.d(HistoryMsgHelper.getTag(help), "mLastMsgIdForQuery is 0, return, last:%d", HistoryMsgHelper.getLastMsgId(help));
                  } catch (UnsatisfiedLinkError e) {
                  }
                  HistoryMsgHelper.onPullFinished(help);
              } else {
                  request.lLastMsgId = HistoryMsgHelper.getLastMsgIdForQuery(help);
                  // Only this path leaves onPullFinished uncalled here; every early exit above
                  // calls it.
                  HistoryMsgHelper.sendHistoryMsgReq(help, request,(LinkListener) data);
              }

              break;

      }
    }

    public P2pQuitTask(LorvaVelWrapper own, ArrayList groups, UnregisterCallback callback) {
        this.mode = 1;
        this.owner = own;
        this.data = groups;
    }
}
