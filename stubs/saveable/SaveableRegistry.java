// Stand-in: Jetpack Compose's SaveableStateRegistry under the readable name androidx.activity.e
// casts to (Compose is not served); saveValues is its performSave (the stand-in l3.f holds the
// same registry under its minified name, a()).
package saveable;

import java.util.List;
import java.util.Map;

public interface SaveableRegistry {

    /** Every registered key with the values its providers give now (performSave). */
    Map<String, List<Object>> saveValues();
}
