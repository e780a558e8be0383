/*
 * Immutable pair of icon resource ints, one for the normal state and one for the selected state.
 * Equality and hashing use both ints, so the pair can serve as a map key or diff item.
 */
package app.maintab;

import androidx.lifecycle.f1_2;

public final class IconPair {
    public final int normalIcon;
    public final int selectedIcon;

    public IconPair(int normalIcon, int selectedIcon) {
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconPair)) {
            return false;
        }
        IconPair other = (IconPair) obj;
        if (this.normalIcon != other.normalIcon) {
            return false;
        }
        return this.selectedIcon == other.selectedIcon;
    }

    @Override
    public final int hashCode() {
        // Order-sensitive, so swapped icons usually hash apart; for example, normal 2 and selected
        // 3 give 2 * 31 + 3 = 65, while normal 3 and selected 2 give 95.
        return (this.normalIcon * 31) + this.selectedIcon;
    }

    @Override
    public final String toString() {
        return f1_2.f(this.normalIcon, this.selectedIcon, "IconPair(normal=", ", selected=", ")");
    }
}
