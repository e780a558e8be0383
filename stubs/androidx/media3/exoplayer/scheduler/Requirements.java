// Stand-in for media3 exoplayer's scheduler Requirements (media3 is not served): the download
// requirement flags, called members only.
package androidx.media3.exoplayer.scheduler;

public final class Requirements {
    public final int requirements;

    public Requirements(int requirements) {
        this.requirements = requirements;
    }
}
