/*
 * Fixed-capacity object store guarded by its own lock; the filled slots are items[0..size).
 */
package pool;

public final class PoolStorage {
    public final Object[] items;
    public final Object lock;
    /**
     * Read and written only while holding lock.
     */
    public int size;

    public PoolStorage(int type) {
        // Type 1 gives 200 slots; every other type gives 100.
        switch (type) {
            case 1:
                this.items = new Object[200];
                this.lock = new Object();
                return;
            case 2:
                this.items = new Object[100];
                this.lock = new Object();
                return;
            default:
                this.items = new Object[100];
                this.lock = new Object();
                return;
        }
    }
}
