/*
 * Component that exposes its configuration as a Config through getConfig.
 */
package config2;

import base.Component;

public interface ConfigSource extends Component {
    Config getConfig();
}
