package app.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.monitor.CustomEventMonitor;

import base.BasePlugin;

import monitor.BigBitmapMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plugin.PluginConfig;

/**
 * The monitor's plugin factory (StatReporter kind 9, which ObsaTorApp installs): a configured name
 * gives its plugin, fresh or shared as the name says; an empty or unknown name gives none.
 * (Pending: StatReporter joins the build with app.monitor's plugins.)
 */
@RunWith(RobolectricTestRunner.class)
public class StatReporterPluginFactoryTest {

    private final StatReporter factory = new StatReporter(9);

    @Test
    public void customEventPluginIsFreshAndNotStarted() {
        BasePlugin first = factory.createPlugin(new PluginConfig("custom_event"));
        BasePlugin second = factory.createPlugin(new PluginConfig("custom_event"));
        assertTrue(first instanceof CustomEventMonitor);
        assertFalse(((CustomEventMonitor) first).started);
        assertNotSame(first, second);
    }

    @Test
    public void bigBitmapPluginIsShared() {
        BasePlugin first = factory.createPlugin(new PluginConfig("big_bitmap"));
        assertTrue(first instanceof BigBitmapMonitor);
        assertSame(first, factory.createPlugin(new PluginConfig("big_bitmap")));
    }

    @Test
    public void emptyOrUnknownNameGivesNoPlugin() {
        assertNull(factory.createPlugin(new PluginConfig("")));
        assertNull(factory.createPlugin(new PluginConfig("no_such_plugin")));
    }
}
