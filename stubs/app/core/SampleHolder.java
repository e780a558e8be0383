// Stand-in for a piece of the media player library that Play services ads bundles under minified
// names (not served by Maven Central): where the next sample starts in the
// queue, its size and its crypto data.
package app.core;

public final class SampleHolder {
    public long offset;
    public int size;
    public Object chunk;
}
