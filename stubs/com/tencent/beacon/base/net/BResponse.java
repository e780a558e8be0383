// Stand-in: the Beacon analytics SDK's HTTP response: headers, status, message and body.
package com.tencent.beacon.base.net;

import java.util.List;
import java.util.Map;

public class BResponse {
    public final Map<String, List<String>> headers;
    public final int code;
    public final String msg;
    public byte[] body;

    public BResponse(Map<String, List<String>> headers, int code, String msg, byte[] body) {
        this.headers = headers;
        this.code = code;
        this.msg = msg;
        this.body = body;
    }
}
