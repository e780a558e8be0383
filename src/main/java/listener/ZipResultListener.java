package listener;

/** Told when the directory zip task has its zip file (made now or already there). */
public abstract class ZipResultListener {
    /** The context the task posts its main-thread notice with (an android Context). */
    public final Object context;

    protected ZipResultListener(Object context) {
        this.context = context;
    }

    public abstract void onFinished();
}
