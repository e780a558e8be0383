package app.vpn2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.seldenia.booster.dynamic.BundledSetupRecovery;
import com.seldenia.booster.vpn.VpnTransportFailure;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The guards a boost start passes before it may own the tunnel and the backend session. */
@RunWith(RobolectricTestRunner.class)
public class BackendOwnershipTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void tunnelLockIsHeldOncePerProcessAndAStaleHandleCannotFreeANewOne() throws Exception {
        File dir = folder.getRoot();
        LockHandle first = ProcessLockManager.INSTANCE.acquire(dir);
        assertNotNull(first);
        assertNull(ProcessLockManager.INSTANCE.acquire(dir));

        first.close();
        LockHandle second = ProcessLockManager.INSTANCE.acquire(dir);
        assertNotNull(second);
        // Closing the old handle again must leave the new owner's lock in place.
        first.close();
        assertNull(ProcessLockManager.INSTANCE.acquire(dir));
        second.close();
    }

    @Test
    public void stopReceiptIsClearedOnlyForTheSessionThatLeftIt() throws Exception {
        ReceiptStore store = new ReceiptStore(folder.getRoot());
        assertNull(store.read());
        assertTrue(store.write("session-a"));
        // A store opened later (another process) reads the same receipt.
        assertEquals("session-a", new ReceiptStore(folder.getRoot()).read());

        store.clearIfMatches("session-b");
        assertEquals("session-a", store.read());
        assertTrue(store.clearIfMatches("session-a"));
        assertNull(store.read());
    }

    @Test
    public void bundledSetupIsPreparedOnceForATransportFailureAndOtherFailuresFail() {
        BundledSetupRecovery recovery = new BundledSetupRecovery();
        // A failure of the setup itself fails at once and keeps the one recovery for later.
        assertSame(BundledSetupRecovery.Action.FAIL, recovery.onIdle(new IllegalStateException("setup")));

        VpnTransportFailure lost = new VpnTransportFailure("worker gone", null);
        assertSame(BundledSetupRecovery.Action.PREPARE, recovery.onIdle(lost));
        assertSame(BundledSetupRecovery.Action.WAIT, recovery.onIdle(lost));
        assertSame(BundledSetupRecovery.Action.FAIL, recovery.onIdle(new VpnTransportFailure("again", null)));
    }
}
