/*
 * Callback that receives a map of config keys to values once a lookup or fetch completes.
 */
package rainbow.config;

import java.util.AbstractMap;

public interface ConfigCallback {
    void onResult(AbstractMap map);
}
