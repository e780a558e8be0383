/*
 * Builds a list of header pairs for one received command. The list covers the platform, device
 * model, the owner's app id, the OS SDK level and a fixed library version string, followed by the
 * command id, uri and needAck value. It also fills a list of MediaSupportProvider instances and
 * computes the absolute gap between the current time and a timestamp unpacked from the time field.
 */
package com.dallevex.lorvavel.core;

import android.os.Build;

import java.util.ArrayList;

import monitor.HeaderPair;

import media.MediaSupportProvider;

import logging.AdQueue;

import app.shared2.SharedResources;

public final class StatsReportRunnable implements Runnable {
    public final ClientCore owner;
    public final int cmdId;
    public final long uri;
    public final int needAck;
    public final byte[] data;
    /**
     * This packed value is shifted right by 23 in run, which drops the low 23 bits before the
     * result is added to a fixed epoch constant.
     */
    public final long time;

    public StatsReportRunnable(ClientCore owner, int cmdId, long uri, int needAck, byte[] data, int flags, long time, int stats) {
        this.owner = owner;
        this.cmdId = cmdId;
        this.uri = uri;
        this.needAck = needAck;
        this.data = data;
        this.time = time;
    }

    @Override
    public void run()
    {
        ArrayList<HeaderPair> h = new ArrayList<>();
        ArrayList<MediaSupportProvider> x = new ArrayList<>();
        new ArrayList<>();

        System.currentTimeMillis();
        h.add(new HeaderPair("platform", "adr"));
        h.add(new HeaderPair("device", Build.MODEL));
        // The app id is read from the owner when run executes, not when the runnable is
        // constructed.
        h.add(new HeaderPair("appid", owner.appId));
        h.add(new HeaderPair("osver", String.valueOf(Build.VERSION.SDK_INT)));
        h.add(new HeaderPair("ns_version", "1.10.1527-16k-1"));

        // Numeric fields are converted with String.valueOf, so a cmdId of 35 becomes the header
        // value "35".
        h.add(new HeaderPair("cmdid", String.valueOf(cmdId)));
        h.add(new HeaderPair("uri", String.valueOf(uri)));
        h.add(new HeaderPair("needack", String.valueOf(needAck)));

        if (data != null) {
            int length = data.length;
        }

        x.add(new MediaSupportProvider());
        x.add(new MediaSupportProvider());
        x.add(new MediaSupportProvider());
        x.add(new MediaSupportProvider());

        // the bits above 23 of time hold milliseconds since 2019-01-01 00:00 (UTC+8)
        Math.abs(System.currentTimeMillis() - ((time >> 23) + 1546272000000L));

        x.add(new MediaSupportProvider());
        x.add(new MediaSupportProvider());
        AdQueue queue = SharedResources.configStore;
    }
}
