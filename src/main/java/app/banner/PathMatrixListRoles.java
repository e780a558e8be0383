// Roles of PathMatrixList that nothing builds or calls, set aside unchanged (out of the build).
package app.banner;

import android.graphics.Matrix;
import android.graphics.Path;

import shape.TrimSegment;

import java.util.ArrayList;

import geometry.PathUtils;

public final class PathMatrixListRoles {

    public final ArrayList entries;

    /**
     * All three branches build an empty list, so i has no effect on the resulting state.
     */
    public PathMatrixListRoles(int i) {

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

    /**
     * Trims the path by every visible segment, from the last entry to the first.
     *
     * @param dst A destination Path
     */
    public void applyTo(Path dst) {

        ArrayList entries = this.entries;

        for (int i = entries.size() - 1; -1 < i; i--) {

            // Every entry is cast to TrimSegment, so any other type throws ClassCastException.
            // Null entries are skipped.
            TrimSegment segment = (TrimSegment) entries.get(i);
            Matrix matrix = PathUtils.tmpMatrix;

            if (segment != null && !segment.hidden) {
                // start and end are read as percentages and offset as degrees. For example, 25, 75
                // and 90 become 0.25, 0.75 and 0.25.
                PathUtils.applyTrim(dst, segment.start.getValue() / 100.0F, segment.end.getValue() / 100.0F,
                        segment.offset.getValue() / 360.0F);
            }
        }
    }
}
