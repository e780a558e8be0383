// Stand-in: Jetpack Compose's lazy layout prefetch request (PrefetchHandleProvider's HandleAndRequestImpl)
// under the minified name d1_2, with the members its pause check reads: h() takes the time spent since
// the last step (p) off the time left in the frame (o), g(available, average) says whether a step of
// the average length still fits, r records that the request asked to pause. Compose is not served.
package androidx.compose.foundation.lazy.layout;

public final class d1_2 {
    public boolean r;
    public long p;
    public long o;
    private long stepStart;

    public d1_2(long availableTimeNanos) {
        this.o = availableTimeNanos;
        this.stepStart = System.nanoTime();
    }

    public void h() {
        long now = System.nanoTime();
        this.p = now - this.stepStart;
        this.o -= this.p;
        this.stepStart = now;
    }

    public boolean g(long availableTimeNanos, long averageTimeNanos) {
        return averageTimeNanos < availableTimeNanos;
    }
}
