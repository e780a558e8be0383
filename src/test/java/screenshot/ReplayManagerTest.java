package screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.c0_2;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The replay manager's tracked roots: added roots are kept weakly, a removed one is dropped, and a session hands its views to a manager that joins it; a start after a close captures again. */
@RunWith(RobolectricTestRunner.class)
public class ReplayManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void removedRootLeavesTheTrackedViews() {
        ReplayManager manager = new ReplayManager(new c0_2(0));
        View first = new View(context);
        View second = new View(context);
        manager.trackView(first, true);
        manager.trackView(second, true);
        manager.trackView(second, false);
        assertEquals(1, manager.views.size());
        assertSame(first, ((WeakReference<?>) manager.views.get(0)).get());
    }

    @Test
    public void joiningASessionReplaysItsViews() {
        ReplaySession session = new ReplaySession();
        View root = new View(context);
        session.viewList.add(root);
        ReplayManager manager = new ReplayManager(new c0_2(0));
        session.managers.add(manager);
        assertEquals(1, manager.views.size());
        assertSame(root, ((WeakReference<?>) manager.views.get(0)).get());
    }

    @Test
    public void startAfterCloseCapturesAgain() {
        ReplayManager manager = new ReplayManager(new c0_2(0));
        manager.init();
        manager.enabled = true;
        manager.close();
        manager.start();
        manager.run();
        assertNotNull(manager.captureFuture);
        manager.close();
    }
}
