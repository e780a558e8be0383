// Stand-in: androidx.collection's shared empty-array constants under the name the code gives them
// (collection.ArrayConstants); androidx.collection is served, but not under this name.
package collection;

public final class ArrayConstants {
    public static final long[] longs = new long[0];

    private ArrayConstants() {
    }
}
