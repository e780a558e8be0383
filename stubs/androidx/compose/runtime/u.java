// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The composer (ComposerImpl) under its minified name, with its readable and minified members.
 * It keeps a slot table of groups: each group holds its remembered values and its child groups in
 * call order, so a value remembered at one place of a composable is found there again on the next
 * pass. A group whose key does not come back is dropped and its RememberObservers are forgotten.
 * The stand-in never skips: every pass runs the whole content again.
 */
public class u implements Composer {

    private static final int ROOT_KEY = 100;
    private static final int NODE_KEY = 125;
    private static final int DEFAULTS_KEY = -127;
    private static final int PROVIDER_KEY = 201;

    /** One group of the slot table. */
    static final class Group {
        final Object key;
        final ArrayList<Object> items = new ArrayList<>();
        Object node;
        RecomposeScopeImpl scope;

        Group(Object key) {
            this.key = key;
        }
    }

    /** Key of a movable group: its int key joined with its data key. */
    private static final class JoinedKey {
        final int key;
        final Object dataKey;

        JoinedKey(int key, Object dataKey) {
            this.key = key;
            this.dataKey = dataKey;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof JoinedKey && ((JoinedKey) other).key == key
                    && Objects.equals(((JoinedKey) other).dataKey, dataKey);
        }

        @Override
        public int hashCode() {
            return key * 31 + Objects.hashCode(dataKey);
        }
    }

    /** Where a parent group was left when a child group started. */
    private static final class Frame {
        final Group group;
        final int cursor;
        final boolean inserted;
        final long keyHash;

        Frame(Group group, int cursor, boolean inserted, long keyHash) {
            this.group = group;
            this.cursor = cursor;
            this.inserted = inserted;
            this.keyHash = keyHash;
        }
    }

    /** Whether the current group is new on this pass (inserting). */
    public boolean S;
    /** The hash of the keys of the groups from the root to the current one (compositeKeyHash). */
    public long T;

    final CompositionImpl composition;
    private final Applier<Object> applierImpl;
    private final Group root = new Group(ROOT_KEY);
    private Group current = root;
    private int cursor;
    private int lastSlot = -1;
    private int insertDepth;
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<Object> nodes = new ArrayList<>();
    private final ArrayList<RecomposeScopeImpl> scopes = new ArrayList<>();
    private final ArrayList<n1_2> localsStack = new ArrayList<>();
    private n1_2 locals;
    private final ArrayList<RememberObserver> toRemember = new ArrayList<>();
    private final ArrayList<RememberObserver> toForget = new ArrayList<>();
    private final ArrayList<Function0<Unit>> sideEffects = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public u(CompositionImpl composition, Applier<?> applier, n1_2 parentLocals) {
        this.composition = composition;
        this.applierImpl = (Applier<Object>) applier;
        this.locals = parentLocals != null ? parentLocals : n1_2.EMPTY;
    }

    private static final ThreadLocal<u> CURRENT = new ThreadLocal<>();

    /** The composer composing on this thread, or null. */
    public static u current() {
        return CURRENT.get();
    }

    /** Runs one pass of content from the root, then the effects it recorded. */
    void composeContent(Function2<? super Composer, ? super Integer, ?> content, n1_2 parentLocals) {
        u outer = CURRENT.get();
        CURRENT.set(this);
        try {
            composePass(content, parentLocals);
        } finally {
            CURRENT.set(outer);
        }
        dispatchEffects();
    }

    private void composePass(Function2<? super Composer, ? super Integer, ?> content, n1_2 parentLocals) {
        current = root;
        cursor = 0;
        insertDepth = root.items.isEmpty() ? 1 : 0;
        S = insertDepth > 0;
        T = ROOT_KEY;
        frames.clear();
        nodes.clear();
        scopes.clear();
        localsStack.clear();
        locals = parentLocals != null ? parentLocals : n1_2.EMPTY;
        applierImpl.onBeginChanges();
        if (content != null) {
            content.invoke(this, 0);
        }
        trimCurrent();
        applierImpl.onEndChanges();
    }

    /** Forgets everything the composition remembered. */
    void disposeContent() {
        for (Object item : root.items) {
            forget(item);
        }
        root.items.clear();
        dispatchEffects();
        applierImpl.clear();
    }

    private void dispatchEffects() {
        ArrayList<RememberObserver> forgotten = new ArrayList<>(toForget);
        ArrayList<RememberObserver> remembered = new ArrayList<>(toRemember);
        ArrayList<Function0<Unit>> effects = new ArrayList<>(sideEffects);
        toForget.clear();
        toRemember.clear();
        sideEffects.clear();
        for (int i = forgotten.size() - 1; i >= 0; i--) {
            forgotten.get(i).onForgotten();
        }
        for (RememberObserver observer : remembered) {
            observer.onRemembered();
        }
        for (Function0<Unit> effect : effects) {
            effect.invoke();
        }
    }

    // ---- groups

    private void startGroup(Object key) {
        Group group = null;
        ArrayList<Object> items = current.items;
        if (insertDepth == 0) {
            for (int i = cursor; i < items.size(); i++) {
                Object item = items.get(i);
                if (item instanceof Group && Objects.equals(((Group) item).key, key)) {
                    for (int j = i - 1; j >= cursor; j--) {
                        forget(items.remove(j));
                    }
                    group = (Group) item;
                    break;
                }
            }
        }
        boolean inserted = group == null;
        if (inserted) {
            group = new Group(key);
            items.add(cursor, group);
            insertDepth++;
        }
        frames.add(new Frame(current, cursor + 1, inserted, T));
        T = Long.rotateLeft(T, 3) ^ Objects.hashCode(key);
        current = group;
        cursor = 0;
        lastSlot = -1;
        S = insertDepth > 0;
    }

    private void endGroup() {
        trimCurrent();
        Frame frame = frames.remove(frames.size() - 1);
        if (frame.inserted) {
            insertDepth--;
        }
        current = frame.group;
        cursor = frame.cursor;
        T = frame.keyHash;
        lastSlot = -1;
        S = insertDepth > 0;
    }

    private void trimCurrent() {
        ArrayList<Object> items = current.items;
        while (items.size() > cursor) {
            forget(items.remove(items.size() - 1));
        }
    }

    private void forget(Object item) {
        if (item instanceof Group) {
            Group group = (Group) item;
            for (int i = group.items.size() - 1; i >= 0; i--) {
                forget(group.items.get(i));
            }
            if (group.node != null && applierImpl instanceof NodeApplier) {
                ((NodeApplier) applierImpl).detach(group.node);
            }
        } else if (item instanceof RememberObserver) {
            toForget.add((RememberObserver) item);
        }
    }

    private Object nextSlot() {
        ArrayList<Object> items = current.items;
        if (cursor < items.size() && !(items.get(cursor) instanceof Group)) {
            lastSlot = cursor;
            return items.get(cursor++);
        }
        items.add(cursor, h.a);
        lastSlot = cursor++;
        return h.a;
    }

    /** Writes the slot just read, or (with none read, as when a node is inserted) a new slot here. */
    private void updateSlot(Object value) {
        if (lastSlot < 0) {
            current.items.add(cursor, h.a);
            lastSlot = cursor++;
        }
        Object old = current.items.set(lastSlot, value);
        lastSlot = -1;
        if (old != value) {
            if (old instanceof RememberObserver) {
                toForget.add((RememberObserver) old);
            }
            if (value instanceof RememberObserver) {
                toRemember.add((RememberObserver) value);
            }
        }
    }

    @Override
    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    @Override
    public void endReplaceGroup() {
        endGroup();
    }

    @Override
    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    @Override
    public void startMovableGroup(int key, Object dataKey) {
        startGroup(new JoinedKey(key, dataKey));
    }

    @Override
    public void endMovableGroup() {
        endGroup();
    }

    @Override
    public Composer startRestartGroup(int key) {
        startGroup(key);
        if (current.scope == null) {
            current.scope = new RecomposeScopeImpl(composition);
        }
        scopes.add(current.scope);
        return this;
    }

    @Override
    public RecomposeScopeImpl endRestartGroup() {
        RecomposeScopeImpl scope = scopes.isEmpty() ? null : scopes.remove(scopes.size() - 1);
        endGroup();
        return scope;
    }

    @Override
    public void startDefaults() {
        startGroup(DEFAULTS_KEY);
    }

    @Override
    public void endDefaults() {
        endGroup();
    }

    /** Keeps what the rest of the current group holds, as a skipped group does. */
    @Override
    public void skipToGroupEnd() {
        cursor = current.items.size();
    }

    /** The stand-in runs every composable on every pass. */
    @Override
    public boolean shouldExecute(boolean parametersChanged, int flags) {
        return true;
    }

    @Override
    public boolean getInserting() {
        return S;
    }

    @Override
    public boolean getSkipping() {
        return false;
    }

    @Override
    public boolean getDefaultsInvalid() {
        return true;
    }

    @Override
    public Applier<?> getApplier() {
        return applierImpl;
    }

    @Override
    public long getCompositeKeyHashCode() {
        return T;
    }

    @Override
    public int getCompositeKeyHash() {
        return (int) (T ^ (T >>> 32));
    }

    @Override
    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return locals;
    }

    @Override
    public CoroutineContext getApplyCoroutineContext() {
        return composition.getCoroutineContext();
    }

    @Override
    public RecomposeScope getRecomposeScope() {
        return scopes.isEmpty() ? null : scopes.get(scopes.size() - 1);
    }

    // ---- nodes

    @Override
    public void startReusableNode() {
        startGroup(NODE_KEY);
    }

    @Override
    public <T> void createNode(Function0<? extends T> factory) {
        Object node = factory.invoke();
        current.node = node;
        Object parent = nodes.isEmpty() ? applierImpl.getCurrent() : nodes.get(nodes.size() - 1);
        if (applierImpl instanceof NodeApplier) {
            ((NodeApplier) applierImpl).attach(parent, node);
        }
        nodes.add(node);
    }

    @Override
    public void useNode() {
        nodes.add(current.node);
    }

    @Override
    public void endNode() {
        nodes.remove(nodes.size() - 1);
        endGroup();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) {
        ((Function2<Object, Object, Object>) (Function2<?, ?, ?>) block).invoke(nodes.get(nodes.size() - 1), value);
    }

    // ---- slots

    @Override
    public Object rememberedValue() {
        return nextSlot();
    }

    @Override
    public void updateRememberedValue(Object value) {
        updateSlot(value);
    }

    @Override
    public boolean changed(Object value) {
        if (!Objects.equals(nextSlot(), value)) {
            updateSlot(value);
            return true;
        }
        return false;
    }

    @Override
    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(int value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(long value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(float value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(double value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(char value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(byte value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(short value) {
        return changed((Object) value);
    }

    @Override
    public boolean changedInstance(Object value) {
        if (nextSlot() != value) {
            updateSlot(value);
            return true;
        }
        return false;
    }

    // ---- locals and effects

    @Override
    public <T> T consume(CompositionLocal<T> key) {
        return locals.get(key);
    }

    @Override
    public void startProviders(ProvidedValue<?>[] values) {
        startGroup(PROVIDER_KEY);
        localsStack.add(locals);
        locals = locals.plus(values);
    }

    @Override
    public void endProviders() {
        locals = localsStack.remove(localsStack.size() - 1);
        endGroup();
    }

    @Override
    public void recordSideEffect(Function0<Unit> effect) {
        sideEffects.add(effect);
    }

    // ---- minified names

    /** changedInstance. */
    public final boolean f(Object value) {
        return changedInstance(value);
    }

    /** changed(Object). */
    public final boolean h(Object value) {
        return changed(value);
    }

    /** changed(boolean). */
    public final boolean g(boolean value) {
        return changed(value);
    }

    /** changed(int). */
    public final boolean d(int value) {
        return changed(value);
    }

    /** changed(long). */
    public final boolean e(long value) {
        return changed(value);
    }

    /** rememberedValue. */
    public final Object L() {
        return rememberedValue();
    }

    /** updateRememberedValue. */
    public final void h0(Object value) {
        updateRememberedValue(value);
    }

    /** shouldExecute. */
    public final boolean O(int parametersChanged, boolean flags) {
        return shouldExecute(parametersChanged != 0, flags ? 1 : 0);
    }

    /** startReplaceGroup. */
    public final void W(int key) {
        startReplaceGroup(key);
    }

    /** startReplaceableGroup. */
    public final void X(int key) {
        startReplaceableGroup(key);
    }

    /** end: endNode when isNode, else the end of the current group. */
    public final void p(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endGroup();
        }
    }

    /** skipToGroupEnd. */
    public final void R() {
        skipToGroupEnd();
    }

    /** consume. */
    public final <T> T j(CompositionLocal<T> key) {
        return consume(key);
    }

    /** startRestartGroup. */
    public final u Y(int key) {
        startRestartGroup(key);
        return this;
    }

    /** endRestartGroup. */
    public final RecomposeScopeImpl r() {
        return endRestartGroup();
    }

    /** startDefaults. */
    public final void T() {
        startDefaults();
    }

    /** endDefaults. */
    public final void q() {
        endDefaults();
    }

    /** getDefaultsInvalid. */
    public final boolean y() {
        return getDefaultsInvalid();
    }

    /** getCurrentCompositionLocalMap. */
    public final n1_2 l() {
        return locals;
    }

    /** startReusableNode. */
    public final void a0() {
        startReusableNode();
    }

    /** createNode. */
    public final void k(Function0<?> factory) {
        createNode(factory);
    }

    /** useNode. */
    public final void k0() {
        useNode();
    }
}
