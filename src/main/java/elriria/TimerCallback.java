package elriria;

import android.os.Handler;
import android.os.Message;

import app.push.MultiAdapter;

import z8.c_2;
import z8.e_2;

/**
 * Handler callback whose behaviour is chosen by type: 0 drives an ElriRia, 1 serves a
 * MultiAdapter, any other value serves an e_2 handler.
 */
public final class TimerCallback implements Handler.Callback {

    // Selects which kind of target this callback serves.
    public final int type;
    // Object the messages are handled for.
    public final Object target;

    public TimerCallback(Object target, int n) {
        this.type = n;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.type) {
            case 0:
                // Timer callback (ElriRia).
                ElriRia timer = (ElriRia)this.target;
                // Read on each tick, so replacing task takes effect on the next message.
                Runnable task = timer.task;
                if (task != null) {
                    task.run();
                }
                // Re-arming after the run makes ticks self-perpetuating; the next tick starts
                // interval ms after this one finishes, so a slow task stretches the period.
                timer.handler.sendEmptyMessageDelayed(0, timer.interval);
                return true;
            case 1:
                // Only message 0 without payload is expected.
                if (message.what != 0) {
                    return false;
                }
                MultiAdapter adapter = (MultiAdapter)this.target;
                // Any non-null payload is rejected with ClassCastException before the adapter lock
                // is taken.
                if (message.obj != null) {
                    throw new ClassCastException();
                }
                synchronized (adapter.target) {
                    throw null;
                }
            default:
                // Only what == 1 consumes the message.
                e_2 handlerImpl = (e_2) this.target;
                // What 1 hands the payload to b and reports it handled; what 2 passes it to d.j
                // but still returns false; other codes are left for the handler.
                int what = message.what;
                if (what == 1) {
                    handlerImpl.b((c_2) message.obj);
                } else {
                    if (what == 2) {
                        c_2 obj = (c_2) message.obj;
                        handlerImpl.d.j(obj);
                    }
                    return false;
                }
                return true;
        }
    }
}
