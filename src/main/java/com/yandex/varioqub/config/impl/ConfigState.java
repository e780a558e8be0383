/*
 * Groups the shared state of a configuration session. It holds the adapter, settings and transport
 * given at construction, plus a user id and device id that start empty, an observer set and a lock
 * object.
 */
package com.yandex.varioqub.config.impl;

import com.yandex.varioqub.analyticadapter.VarioqubConfigAdapter;
import com.yandex.varioqub.config.VarioqubSettings;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ConfigState {
    public final Object lock;
    public Set observers;
    public String userId;
    public String deviceId;
    public final VarioqubConfigAdapter adapter;
    public final VarioqubSettings settings;
    public final Transport2 client;

    public ConfigState(
            final VarioqubConfigAdapter adapter,
            final VarioqubSettings settings,
            final Transport2 client
    ) {
        super();
        this.adapter = adapter;
        this.settings = settings;
        this.client = client;
        // A LinkedHashSet keeps observers in the order they were added and ignores a duplicate
        // add.
        this.observers = new LinkedHashSet();
        this.userId = "";
        this.deviceId = "";
        this.lock = new Object();
    }
}
