package task;

/** A task the monitor runs on its worker thread; the subclass says what it does. */
public abstract class BaseTask implements Runnable {
}
