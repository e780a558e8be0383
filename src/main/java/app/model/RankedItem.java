/*
 * Read-only view of a ranked entry made of string fields, two of which need Resources to produce
 * localized text.
 */
package app.model;

import android.content.res.Resources;

public interface RankedItem {
    String id();

    String title();

    String average();

    String subtitle();

    String name();

    String localizedDescription(Resources resources);

    String summary();

    String localizedLabel(Resources resources);
}
