/*
 * Config callback that copies the show_tool_tab value into the StringState held in the
 * AppInitHelper payload. A missing key becomes "", and nothing is written unless the state is
 * active.
 */
package rainbow.config;

import app.bootstrap.AppInitHelper;

import gp.StringState;

import java.util.AbstractMap;

public final class ToolTabCallback implements ConfigCallback {
    public final AppInitHelper property;

    public ToolTabCallback(AppInitHelper appInitHelper) {
        this.property = appInitHelper;
    }

    @Override // rainbow.config.ConfigCallback
    public final void onResult(AbstractMap map) {
        // The payload must be a StringState, otherwise the cast throws ClassCastException.
        StringState state = (StringState) this.property.payload;
        String value = (String) map.get("show_tool_tab");
        if (value == null) {
            if (state.isActive()) {
                state.setValue("");
            }
        } else if (state.isActive()) {
            state.setValue(value);
        }
    }
}
