/*
 * Holds running and enabled flags behind synchronized accessors and reads the version name and
 * channel from the shared ConfigHolder app config. getCount returns 0, isAvailable returns true,
 * and the lifecycle methods (init, release, pause, resume, flush, clear, reset) have empty bodies.
 */
package app.monitor;

import config.ConfigHolder;

public final class MonitorState
{
    public boolean running;
    public boolean enabled;
    
    /**
     * Reads the shared app config on every call without caching, so any later change to
     * ConfigHolder.appConfig shows up here.
     */
    public final synchronized String getVersionName() {
        return ConfigHolder.appConfig.appVersion;
    }
    
    public final synchronized String getBuildChannel() {
        return ConfigHolder.appConfig.appChannel;
    }
    
    public final synchronized long getCount() {
        return 0L;
    }
    
    public final synchronized void init() {
    }
    
    public final synchronized void release() {
    }
    
    public final synchronized boolean isAvailable() {
        return true;
    }
    
    public final synchronized void setRunning(final boolean running) {
        this.running = running;
    }
    
    public final synchronized boolean isRunning() {
        return this.running;
    }
    
    public final synchronized void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }
    
    public final synchronized boolean isEnabled() {
        return this.enabled;
    }
    
    public final synchronized void pause() {
    }
    
    public final synchronized void resume() {
    }
    
    public final synchronized void flush() {
    }
    
    public final synchronized void clear() {
    }
    
    public final synchronized void reset() {
    }
}
