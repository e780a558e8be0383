/*
 * Plain mutable holder for the context, logger, flag, tag and timestamp handed to
 * LifecycleTracker.init.
 */
package app.lifecycle;

import android.content.Context;

import logging.Logger2;

public final class InitConfig
{

    public Context context;

    public Logger2 callback;

    public boolean enabled;

    public String tag;

    public long timestamp;
}
