package app.minigame.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The SUD module install that MiniGameLauncher starts: queue slot, split install, session poll, result. */
@RunWith(RobolectricTestRunner.class)
public class DfmModuleInstallerTest {
    private static final String MODULE = "plugin_sudgame_app";

    private final List<Object[]> results = new ArrayList<>();
    private final Function2<Object, Object, Object> onResult = (success, message) -> {
        results.add(new Object[]{success, message});
        return Unit.INSTANCE;
    };
    private final Function2<Object, Object, Object> onProgress = (percent, text) -> Unit.INSTANCE;

    @Test
    public void installReportsSuccessOnceAndFreesTheQueueSlot() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(DfmModuleInstaller.INSTANCE.isPluginInstalled(context));
        int successesBefore = DfmModuleInstaller.successes.get();

        DfmModuleInstaller.INSTANCE.install(context, MODULE, onProgress, onResult);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertEquals(String.valueOf(results.get(0)[1]), Boolean.TRUE, results.get(0)[0]);
        assertNull(results.get(0)[1]);
        assertTrue(DfmModuleInstaller.INSTANCE.isPluginInstalled(context));
        assertEquals(successesBefore + 1, DfmModuleInstaller.successes.get());
        assertNull(DfmInstallQueue.INSTANCE.getCurrentModule());
        assertNull(DfmModuleInstaller.currentModule);

        // Installed already: the result comes at once, with no second install counted.
        DfmModuleInstaller.INSTANCE.install(context, MODULE, onProgress, onResult);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, results.size());
        assertEquals(Boolean.TRUE, results.get(1)[0]);
        assertEquals(successesBefore + 1, DfmModuleInstaller.successes.get());
    }
}
