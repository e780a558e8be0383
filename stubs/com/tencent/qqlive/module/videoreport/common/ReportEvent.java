// Stand-in for the page/element reporting SDK's event (com.tencent.qqlive videoreport; not served):
// one event as the SDK hands it to the app's reporters: its key and its parameters.
package com.tencent.qqlive.module.videoreport.common;

import java.util.HashMap;
import java.util.Map;

public class ReportEvent {
    private final String key;
    private final Map<String, String> params;

    public ReportEvent(String key, Map<String, String> params) {
        this.key = key;
        this.params = params == null ? new HashMap<>() : params;
    }

    public String getKey() {
        return key;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
