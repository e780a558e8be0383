/*
 * Listener with two callbacks, onOpened and onClosed, each taking one o argument named signal.
 */
package app.signal2;

import com.dallevex.lorvavel.wrapper.o;

public interface SignalListener {
   void onOpened(o signal);

   void onClosed(o signal);
}
