// Stand-in for a Bugly SDK report record (the crash service is not served): the two values that a
// report carries and the Bugly channel it goes to.
package app.monitor;

public final class ReportMessage {
    public final long first;
    public final long second;
    public final String channel;

    public ReportMessage(long first, long second, String channel) {
        this.first = first;
        this.second = second;
        this.channel = channel;
    }
}
