// Stand-in for Google's media3 player (androidx.media3; not on the build's class path) under the minified
// name t8.x: MediaPeriodId, which media period of which item an event belongs to.
package t8;

public final class x {
    public final Object periodUid;

    public x(Object periodUid) {
        this.periodUid = periodUid;
    }
}
