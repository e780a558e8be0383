/*
 * Immutable holder of two strings, a key and its value.
 */
package com.yandex.varioqub.config.impl;

public final class StringPair {
    public final String key;
    public final String value;

    public StringPair(final String key, final String value) {
        super();
        this.key = key;
        this.value = value;
    }
}
