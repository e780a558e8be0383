/*
 * Holds one shared BannerWorker created with the argument 14.
 */
package app.ipc2;

import app.banner4.BannerWorker;

public abstract class PoolHolder  {
    public static final BannerWorker pool = new BannerWorker(14);
}
