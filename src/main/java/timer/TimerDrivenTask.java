package timer;

/**
 * One entry of an init task's list: the kind of timer event, the name it runs under (endpoint and
 * key), a detail and a message, and the callback to tell when it fires (may be null). The list is
 * printed with the cache that holds it, so the entry prints its parts.
 */
public final class TimerDrivenTask {
    public final int kind;
    public final String name;
    public final String detail;
    public final String message;
    public final Runnable callback;

    public TimerDrivenTask(int kind, String name, String detail, String message, Runnable callback) {
        this.kind = kind;
        this.name = name;
        this.detail = detail;
        this.message = message;
        this.callback = callback;
    }

    public void fire() {
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public String toString() {
        return name + " " + kind + " " + detail + " " + message;
    }
}
