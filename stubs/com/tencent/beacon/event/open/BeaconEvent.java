// Stand-in: the Beacon SDK's event (code, params, success flag, type) and its builder.
package com.tencent.beacon.event.open;

import java.util.HashMap;
import java.util.Map;

public final class BeaconEvent {
    public final String code;
    public final Map params;
    public final boolean succeed;
    public final EventType type;

    private BeaconEvent(Builder builder) {
        code = builder.code;
        params = builder.params;
        succeed = builder.succeed;
        type = builder.type;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        String code;
        Map params = new HashMap();
        boolean succeed = true;
        EventType type = EventType.NORMAL;

        public Builder withCode(String code) {
            this.code = code;
            return this;
        }

        public Builder withParams(Map params) {
            this.params = params == null ? new HashMap() : params;
            return this;
        }

        public Builder withIsSucceed(boolean succeed) {
            this.succeed = succeed;
            return this;
        }

        public Builder withType(EventType type) {
            this.type = type;
            return this;
        }

        public BeaconEvent build() {
            return new BeaconEvent(this);
        }
    }
}
