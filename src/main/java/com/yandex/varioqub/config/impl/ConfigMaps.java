/*
 * Pairs two final map references, values and defaults, so ConfigStore can swap both in a single
 * volatile write.
 */
package com.yandex.varioqub.config.impl;

import java.util.Map;

public final class ConfigMaps {
    public final Map values;
    public final Map defaults;

    public ConfigMaps(final Map values, final Map defaults) {
        super();
        this.values = values;
        this.defaults = defaults;
    }
}
