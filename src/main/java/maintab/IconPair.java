/*
 * Immutable pair of int resource ids, one for the normal state and one for the selected state,
 * compared by both fields.
 */
package maintab;

public final class IconPair {
    public final int normal;
    public final int selected;

    public IconPair(int normal, int selected) {
        this.normal = normal;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IconPair)) {
            return false;
        }
        IconPair iconPair = (IconPair) other;
        if (this.normal != iconPair.normal) {
            return false;
        }
        return this.selected == iconPair.selected;
    }

    @Override
    public final int hashCode() {
        // Combines both fields so equal pairs hash alike; for example normal 2 and selected 3
        // gives 2*31+3 = 65.
        return (this.normal * 31) + this.selected;
    }

    @Override
    public final String toString() {
        return "IconPair(normal=" + this.normal + ", selected=" + this.selected + ")";
    }
}
