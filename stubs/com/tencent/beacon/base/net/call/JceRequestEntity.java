// Stand-in: the Beacon analytics SDK's request for one report batch: the request headers and the packed,
// compressed (and optionally encrypted) RequestPackageV2.
package com.tencent.beacon.base.net.call;

import java.util.HashMap;
import java.util.Map;

public class JceRequestEntity {
    private final Map<String, String> header;
    private final byte[] content;

    public JceRequestEntity(Map<String, String> header, byte[] content) {
        this.header = header != null ? header : new HashMap<>();
        this.content = content;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public byte[] getContent() {
        return content;
    }
}
