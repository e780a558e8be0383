/*
 * Creates a Call from a Request and accepts a map of experiment settings.
 */
package app.netapi;

import java.util.Map;

import lorvavel.Call;
import lorvavel.transport.Request;

public interface NetworkConfigSink {

    Call newCall(Request request);

    void updateExperimentConfig(Map map);
}
