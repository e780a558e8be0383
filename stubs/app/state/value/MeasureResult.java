// Stand-in: Jetpack Compose's MeasureResult under the name the lazy grid code gives it (app.state.value):
// a layout's measured size, its alignment lines and rulers, and placeChildren. Compose is not served.
package app.state.value;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public interface MeasureResult {
    int getWidth();

    int getHeight();

    Map getAlignmentLines();

    Function1 getRulers();

    void placeChildren();
}
