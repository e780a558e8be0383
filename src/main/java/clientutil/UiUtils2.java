package clientutil;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/**
 * A lazy initializer built with its owner and a kind. Kind 16 (TextLayoutInfo kind 22's lazy
 * backing) makes the concurrent set that the owner's other kinds get at once.
 */
public final class UiUtils2 implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public UiUtils2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 16:
            default:
                return Collections.newSetFromMap(new ConcurrentHashMap<>());
        }
    }
}
