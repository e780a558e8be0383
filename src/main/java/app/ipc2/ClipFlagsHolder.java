/*
 * Holds one ClipFlags instance. The first access initialises ClipFlags and runs its static block.
 */
package app.ipc2;

public abstract class ClipFlagsHolder {
    public static final ClipFlags flags = new ClipFlags();
}
