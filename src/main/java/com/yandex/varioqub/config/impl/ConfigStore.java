/*
 * Holds the current ConfigMaps in a volatile field so every thread reads the latest pair, plus a
 * listener set.
 */
package com.yandex.varioqub.config.impl;

import java.util.concurrent.CopyOnWriteArraySet;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class ConfigStore {
    public volatile ConfigMaps snapshot;
    public final CopyOnWriteArraySet listeners;

    public ConfigStore() {
        Map emptyCollections = MapsKt.emptyMap();

        this.snapshot = new ConfigMaps(emptyCollections, emptyCollections);
        // Copy-on-write lets a listener be added while another thread iterates; adding the same
        // listener twice keeps one entry.
        this.listeners = new CopyOnWriteArraySet();
    }

    public final void addListener(ConfigListener listener) {
        this.listeners.add(listener);
    }
}
