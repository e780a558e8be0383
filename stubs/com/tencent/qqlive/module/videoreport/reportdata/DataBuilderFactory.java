// Stand-in: the page/element reporting SDK's report-data builder (not served): build copies an
// element's params into a FinalData under the given event key.
package com.tencent.qqlive.module.videoreport.reportdata;

import java.util.HashMap;
import java.util.Map;

public class DataBuilderFactory {
    private static final DataBuilderFactory INSTANCE = new DataBuilderFactory();

    public static DataBuilderFactory obtain() {
        return INSTANCE;
    }

    public FinalData build(String eventKey, Map params) {
        FinalData data = new FinalData();
        data.eventKey = eventKey;
        data.eventParams = params == null ? new HashMap<>() : new HashMap<String, Object>(params);
        return data;
    }
}
