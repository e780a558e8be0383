/*
 * Shared, raw-typed empty List constant for use as a placeholder.
 */
package app.constants2;

import java.util.Collections;
import java.util.List;

public interface EmptyListHolder {
    List EMPTY_PLACEHOLDER = Collections.EMPTY_LIST;
}
