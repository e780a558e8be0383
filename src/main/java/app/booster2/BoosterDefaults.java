/*
 * Builds, in a static initializer, the one BoosterConfig that BoosterConfig.shared exposes: its
 * config file is setup.zip under the booster root directory, a ConfigTask is queued, and wifiOn
 * starts true.
 */
package app.booster2;

import app.setup.ConfigTask;
import app.tasks.TaskQueue;

import com.seldenia.booster.util.BoosterEnv;

import java.io.File;

public abstract class BoosterDefaults
{
    public static final BoosterConfig defaults;

    static {
        BoosterConfig config = new BoosterConfig();
        config.configFile =
                new File(BoosterEnv.getRootDir(), "setup.zip");

        ConfigTask task = new ConfigTask(17);
        TaskQueue.enqueue(task);

        config.wifiOn = true;
        defaults = config;
    }
}
