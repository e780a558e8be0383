/*
 * Task run through SafeRunnable whose only work is closing the channel it was given.
 */
package ads.bridge;

public final class DelegateTask extends SafeRunnable {
    public final Channel channel;

    public DelegateTask(Channel channel) {
        super();
        this.channel = channel;
    }

    @Override
    public final void doWork() {
        this.channel.close();
    }
}
