package com.dallevex.lorvavel.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UidHistoryPullTest {
    @Test
    public void historyPullStartsFromTheLatestMessageAndEndsOnTheLinksAnswer() throws Exception {
        LorvaVelWrapper wrapper = LorvaVelWrapper.getInstance();
        wrapper.updateIsLogin(true);
        wrapper.updateUid(42L);
        wrapper.uidHistory.latestMsgId = 9L;

        // As after a token verify on the push long link (VerifySettings.logVerifyResult).
        wrapper.pullHistoryUidMsg();
        // The pull runs on the signal thread; the answer comes back there too
        // (HistoryMsgCallback -> GroupRegisterTask kind 0).
        signalcore.TaskExecutor.submit(() -> { }).get();
        signalcore.TaskExecutor.submit(() -> { }).get();

        assertEquals(9L, wrapper.uidHistory.lastMsgIdForQuery);
        // The long link stand-in answers as not sent: the pull ends.
        assertFalse(wrapper.uidHistory.pulling);
    }
}
