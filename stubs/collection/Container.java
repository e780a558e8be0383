// Stand-in: an androidx.collection map under the name the code gives it (collection.Container);
// the served SimpleArrayMap does the work.
package collection;

import androidx.collection.SimpleArrayMap;

public final class Container extends SimpleArrayMap<Object, Object> {
}
