// Stand-in: the page/element reporting SDK's final event data (not served): the event key and the
// params that DataBuilderFactory builds it from.
package com.tencent.qqlive.module.videoreport.reportdata;

import java.util.Map;

public class FinalData {
    public String eventKey;
    public Map<String, Object> eventParams;
}
