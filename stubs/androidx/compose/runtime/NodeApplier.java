// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/** The stand-in's applier: it keeps which node was emitted under which, and draws nothing. */
public class NodeApplier extends AbstractApplier<Object> {
    private final IdentityHashMap<Object, List<Object>> children = new IdentityHashMap<>();
    private final IdentityHashMap<Object, Object> parents = new IdentityHashMap<>();

    public NodeApplier(Object root) {
        super(root);
    }

    /** The nodes emitted directly under parent, in order. */
    public List<Object> childrenOf(Object parent) {
        List<Object> list = children.get(parent);
        return list != null ? new ArrayList<>(list) : new ArrayList<>();
    }

    void attach(Object parent, Object node) {
        children.computeIfAbsent(parent, key -> new ArrayList<>()).add(node);
        parents.put(node, parent);
    }

    void detach(Object node) {
        Object parent = parents.remove(node);
        List<Object> list = parent != null ? children.get(parent) : null;
        if (list != null) {
            list.remove(node);
        }
        children.remove(node);
    }

    @Override
    public void remove(int index, int count) {
        List<Object> list = children.get(getCurrent());
        for (int i = 0; list != null && i < count && index < list.size(); i++) {
            parents.remove(list.remove(index));
        }
    }

    @Override
    public void move(int from, int to, int count) {
        List<Object> list = children.get(getCurrent());
        if (list == null) {
            return;
        }
        List<Object> moved = new ArrayList<>(list.subList(from, from + count));
        list.subList(from, from + count).clear();
        list.addAll(to > from ? to - count : to, moved);
    }

    @Override
    protected void onClear() {
        children.clear();
        parents.clear();
    }
}
