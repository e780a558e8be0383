/*
 * Home page section holding the most popular items; it is compared and hashed by that list alone.
 */
package app.home.sections;

import java.util.ArrayList;

public final class MostPopularSection implements HomeSection {
    public final ArrayList items;

    public MostPopularSection(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MostPopularSection) {
                MostPopularSection other = (MostPopularSection) obj;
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
        // The text always shows title=null because the class has no title field; only the items
        // part varies.
        return "MostPopular(title=null, items=" + items + ")";
    }
}
