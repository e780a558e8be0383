// Stand-in: Okio's Path (okio.Path) under the minified name oq.x_2 that the code calls; holds the
// served okio.Path. c is the directory separator (Path.DIRECTORY_SEPARATOR).
package oq;

public final class x_2 {
    public static final String c = okio.Path.DIRECTORY_SEPARATOR;

    public final okio.Path path;

    public x_2(okio.Path path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
