package app.pool;

/** A resource that a handler gives back to its pool on the main thread. */
public interface Recyclable {
    void recycle();
}
