/*
 * Wraps a Function0 so that one class can serve several call sites, chosen by kind. Kinds 0, 1 and
 * 2 run the block only for its side effect and return Unit, while any other kind returns the
 * block's result as a List.
 */
package app.tools;

import kotlin.collections.EmptyList;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class SafeListProvider implements Function0 {
    public final int kind;
    public final Function0 $block;

    public SafeListProvider(Function0 actionCallback, int i) {
        this.kind = i;
        this.$block = actionCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.$block.invoke();
                break;
            case 1:
                this.$block.invoke();
                break;
            case 2:
                this.$block.invoke();
                break;
            default:
                Function0 block = this.$block;
                List list;
                try {
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // Here the block's result must be a List, or the cast throws
                    // ClassCastException.
                    list = (List) block.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    // An unverified peer yields an empty list instead of an error.
                    list = EmptyList.INSTANCE;
                }
                return list;
        }
        // Only kinds 0 to 2 reach this line, and the value their block returned is dropped.
        return Unit.INSTANCE;
    }
}
