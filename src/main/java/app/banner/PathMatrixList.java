package app.banner;

import java.util.ArrayList;

/**
 * A plain list; BannerAdapter keeps the banner ids it has reported in it. Its trim-path member, which
 * nothing calls, is set aside unchanged in PathMatrixListRoles.
 */
public final class PathMatrixList {

    public final ArrayList entries;

    /**
     * All three branches build an empty list, so i has no effect on the resulting state.
     */
    public PathMatrixList(int i) {

        switch (i) {

            case 1:

                this.entries = new ArrayList();

                break;

            case 2:

                this.entries = new ArrayList();

                break;

            default:

                this.entries = new ArrayList();

                break;
        }
    }
}
