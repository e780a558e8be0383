/*
 * Pairs a BoostState with display text as a value object whose equals, hashCode and toString cover
 * both fields.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;

public final class StateItem {
    public final BoostState state;
    public final String text;

    public StateItem(BoostState boostState) {
        this.state = boostState;
        this.text = "";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateItem)) {
            return false;
        }
        StateItem stateItem = (StateItem) obj;
        return this.state == stateItem.state && Intrinsics.areEqual(this.text, stateItem.text);
    }

    public final int hashCode() {
        // The state hash is multiplied by 31 before the text hash is added. text must be non-null,
        // and the two-argument constructor stores it as given.
        return this.text.hashCode() + (this.state.hashCode() * 31);
    }

    public final String toString() {
        return "StateItem(state=" + this.state + ", text=" + this.text + ")";
    }

    public StateItem(BoostState boostState, String str) {
        this.state = boostState;
        this.text = str;
    }
}
