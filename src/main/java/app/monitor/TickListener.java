/*
 * Listener with a single callback, onTick, on top of BaseListener.
 */
package app.monitor;

import app.listener.BaseListener;

public interface TickListener extends BaseListener {
   void onTick();
}
