// Stand-in for the page/element reporting SDK's event (com.tencent.qqlive videoreport; not served):
// one event as the SDK hands it to the app's reporters: its key and its parameters.
package com.tencent.qqlive.module.videoreport.common;

import java.util.HashMap;
import java.util.Map;

public class ReportEvent {
    private final Object source;
    private final String key;
    private final Map<String, String> params;

    public ReportEvent(String key, Map<String, String> params) {
        this(null, key, params);
    }

    /** An event raised by a page or view: source is that page or view. */
    public ReportEvent(Object source, String key, Map<String, String> params) {
        this.source = source;
        this.key = key;
        this.params = params == null ? new HashMap<>() : params;
    }

    public String getKey() {
        return key;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Object getSource() {
        return source;
    }

    /** The parameters as the event was raised with them (this stand-in adds no common ones). */
    public Map<String, String> getRawParams() {
        return params;
    }
}
