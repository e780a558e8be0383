/*
 * Exposes one shared DynamicConfig, built at class initialization with a null argument.
 */
package com.dallevex.mtp.dynamicconfig;

public abstract class DynamicConfigHolder {
    public static final DynamicConfig instance = new DynamicConfig(null);
}
