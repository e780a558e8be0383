/*
 * Home page section of suggested items whose equality and hash depend only on its item list.
 */
package app.home.sections;

import java.util.ArrayList;

public final class YouMayAlsoLikeSection implements HomeSection {
    public final ArrayList items;

    public YouMayAlsoLikeSection(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check returns true at once; null or an object of another class fails
        // instanceof and returns false.
        if (this != obj) {
            if (obj instanceof YouMayAlsoLikeSection) {
                YouMayAlsoLikeSection other = (YouMayAlsoLikeSection) obj;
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
        return "YouMayAlsoLike(title=null, items=" + items + ")";
    }
}
