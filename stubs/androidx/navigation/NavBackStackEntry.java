// Stand-in for AndroidX Navigation's NavBackStackEntry (androidx.navigation is not served): one
// entry of a back stack; c is its destination.
package androidx.navigation;

public class NavBackStackEntry {
    public final Object c;

    public NavBackStackEntry(Object destination) {
        this.c = destination;
    }
}
