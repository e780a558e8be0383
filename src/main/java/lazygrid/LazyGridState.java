package lazygrid;

import androidx.compose.foundation.lazy.layout.x;

import app.splash2.Orientation;
import app.state.value.MeasureResult;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * The state of a lazy grid: the last measure result (empty before the first pass), the scroll
 * position it gives, and the animator of its items' placements.
 */
public final class LazyGridState {
    /** The size and placement of a grid that has not been measured: nothing, 0 by 0. */
    private static final MeasureResult EMPTY_LAYOUT = new MeasureResult() {
        @Override
        public int getWidth() {
            return 0;
        }

        @Override
        public int getHeight() {
            return 0;
        }

        @Override
        public Map getAlignmentLines() {
            return Collections.emptyMap();
        }

        @Override
        public Function1 getRulers() {
            return null;
        }

        @Override
        public void placeChildren() {
        }
    };

    public final x itemAnimator = new x();
    public final LazyGridScrollPosition spanProvider = new LazyGridScrollPosition();
    private LazyGridMeasureResult measureResult = new LazyGridMeasureResult(null, 0, false, 0f, EMPTY_LAYOUT, 0f, false, null, null, 0, null, null, Collections.emptyList(), 0, 0, 0, Orientation.Vertical, 0, 0);

    public LazyGridMeasureResult getMeasureResult() {
        return this.measureResult;
    }

    public void applyMeasureResult(LazyGridMeasureResult result) {
        this.measureResult = result;
        this.spanProvider.update(result);
    }
}
