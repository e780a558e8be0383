// Stand-in for androidx.collection's MutableScatterMap (collection 1.4; the served collection is 1.1)
// with the minified names the program's lazy layout calls: d reads a key's value (null when absent),
// m sets it.
package androidx.collection;

import java.util.HashMap;

public final class MutableScatterMap<K, V> {
    private final HashMap<K, V> map = new HashMap<>();

    public V d(K key) {
        return map.get(key);
    }

    public void m(K key, V value) {
        map.put(key, value);
    }
}
