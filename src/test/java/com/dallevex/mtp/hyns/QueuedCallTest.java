package com.dallevex.mtp.hyns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A call counts as cancelled only once cancel has been called on it. */
@RunWith(RobolectricTestRunner.class)
public class QueuedCallTest {

    @Test
    public void callIsCanceledOnlyAfterCancel() {
        QueuedCall call = new QueuedCall(null, null, null);

        assertFalse(call.isCanceled());
        call.cancel();
        assertTrue(call.isCanceled());
    }
}
