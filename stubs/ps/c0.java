// Stand-in for Google's media3 player (androidx.media3; not on the build's class path) under the minified
// name ps.c0: the collector's queue of the player's media periods (c: oldest first).
package ps;

public final class c0 {
    public vk.l0<t8.x> c = new vk.l0<>();
}
