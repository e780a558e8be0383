/*
 * Retry constants: a ready flag of true, a delay of 2 and a limit of 4. Each is produced by a
 * static helper that reads ConfigSet.ITEMS first, and the helpers run when RetryConfig is
 * initialized.
 */
package app.config;

import settings.ConfigSet;

public interface RetryConfig {
    boolean READY = initReady();

    int RETRY_DELAY = initRetryDelay();

    int RETRY_LIMIT = initRetryLimit();

    // The reads of ConfigSet.ITEMS only make sure ConfigSet is initialized first.
    static boolean initReady() {
        ConfigSet[] items = ConfigSet.ITEMS;
        return true;
    }

    static int initRetryDelay() {
        ConfigSet[] items = ConfigSet.ITEMS;
        ConfigSet[] itemsAgain = ConfigSet.ITEMS;
        ConfigSet[] itemsOnceMore = ConfigSet.ITEMS;
        // No unit is given for the delay here; callers decide how to read the value 2.
        return 2;
    }

    static int initRetryLimit() {
        ConfigSet[] items = ConfigSet.ITEMS;
        ConfigSet[] itemsAgain = ConfigSet.ITEMS;
        return 4;
    }
}
