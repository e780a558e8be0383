/*
 * Holds three process-wide objects that are built once, when the class is first initialized, and
 * then shared through public static fields.
 */
package app.shared2;

import java.util.concurrent.CopyOnWriteArrayList;

import app.monitor5.ServiceFunction;

import logging.AdQueue;

import app.banner3.BannerMultiHolder;

public abstract class SharedResources {

    public static final AdQueue configStore = new AdQueue();
    public static final ServiceFunction executor;
    public static final BannerMultiHolder rateLimiter;

    static {
        rateLimiter = new BannerMultiHolder(25, false);
        ServiceFunction serviceFunction = new ServiceFunction(28);
        new CopyOnWriteArrayList();
        executor = serviceFunction;
    }

}
