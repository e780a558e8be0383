/*
 * Value holder for a home page banner section whose equality and hash come only from its item
 * list.
 */
package app.home.sections;

import java.util.ArrayList;

public final class BannerSection implements HomeSection {
    public final ArrayList items;

    public BannerSection(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BannerSection) {
                BannerSection other = (BannerSection) obj;
                // Equality delegates to ArrayList.equals, so two sections match when their lists
                // hold equal elements in the same order.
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
        return "Banner(title=null, items=" + items + ")";
    }
}
