package logs;

/** A log API under one tag. */
public final class TaggedLog {
    public final String tag;

    public TaggedLog(String tag) {
        this.tag = tag;
    }
}
