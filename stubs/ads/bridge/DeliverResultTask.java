package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class DeliverResultTask implements Runnable {
    public final DecryptTask task;
    public final String result;

    public DeliverResultTask(DecryptTask task, String result) {
        this.task = task;
        this.result = result;
    }

    /** The SDK hands the result to the task's callback, whose handling is not in this build. */
    @Override
    public void run() {
    }
}
