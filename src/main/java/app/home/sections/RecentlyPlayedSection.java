/*
 * Home page section for recently played items, with equality, hash and text all taken from its one
 * list.
 */
package app.home.sections;

import java.util.List;

public final class RecentlyPlayedSection implements HomeSection {
    /**
     * Declared as Object although the constructor only accepts a List, so equals and hashCode
     * dispatch to the list's own methods at run time.
     */
    public final Object items;

    public RecentlyPlayedSection(List items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecentlyPlayedSection) {
                RecentlyPlayedSection other = (RecentlyPlayedSection) obj;
                if (!items.equals(other.items)) return false;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }

    @Override
    public final String toString() {
        return "RecentlyPlayed(title=null, items=" + items + ")";
    }
}
